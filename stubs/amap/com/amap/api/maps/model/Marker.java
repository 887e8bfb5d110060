// Stand-in for AMap (not served): a marker the map keeps. Its info window is the view that the
// map's info-window adapter makes, put over the map by the map (see AMap).
package com.amap.api.maps.model;

public final class Marker {

    /** The map's side of a marker's info window (the stand-in's own, not a type of the SDK). */
    public interface InfoWindowHost {
        /** Shows (again) the marker's info window, in place of any other. */
        void showInfoWindow(Marker marker);

        boolean isInfoWindowShown(Marker marker);
    }

    private final InfoWindowHost mHost;
    private final LatLng mPosition;
    private String mTitle;
    private final String mSnippet;

    public Marker(MarkerOptions options, InfoWindowHost host) {
        mHost = host;
        mPosition = options.mPosition;
        mTitle = options.mTitle;
        mSnippet = options.mSnippet;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    /** A shown info window shows the new title. */
    public void setTitle(String title) {
        mTitle = title;
        if (isInfoWindowShown()) {
            mHost.showInfoWindow(this);
        }
    }

    public String getSnippet() {
        return mSnippet;
    }

    public void showInfoWindow() {
        mHost.showInfoWindow(this);
    }

    public boolean isInfoWindowShown() {
        return mHost.isInfoWindowShown(this);
    }
}
