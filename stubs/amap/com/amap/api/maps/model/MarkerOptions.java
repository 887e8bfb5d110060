// Stand-in for AMap (not served): how a marker is made.
package com.amap.api.maps.model;

/**
 * The setters store settings and can be chained, but Marker reads only position, title and
 * snippet, so anchor, icon and draggable do nothing here.
 */
public final class MarkerOptions {

    LatLng mPosition;
    String mTitle;
    String mSnippet;
    float mAnchorU = 0.5f;
    float mAnchorV = 1f;
    BitmapDescriptor mIcon;
    boolean mDraggable;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        mSnippet = snippet;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        mAnchorU = u;
        mAnchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        mDraggable = draggable;
        return this;
    }
}
