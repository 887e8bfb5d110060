// Stand-in for AMap (not served): a place found by a POI search, made from an entry of the
// run's places file (see PlacesFile). Two items are equal when they have the same id.
package com.amap.api.services.core;

public class PoiItem {

    private final String mPoiId;
    private final LatLonPoint mLatLonPoint;
    private final String mTitle;
    private final String mAdName;

    PoiItem(String poiId, LatLonPoint latLonPoint, String title, String adName) {
        mPoiId = poiId;
        mLatLonPoint = latLonPoint;
        mTitle = title;
        mAdName = adName;
    }

    public LatLonPoint getLatLonPoint() {
        return mLatLonPoint;
    }

    /** The name of its district. */
    public String getAdName() {
        return mAdName;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PoiItem && mPoiId.equals(((PoiItem) o).mPoiId);
    }

    @Override
    public int hashCode() {
        return mPoiId.hashCode();
    }

    /** Its name. */
    @Override
    public String toString() {
        return mTitle;
    }
}
