// Stand-in for AMap (not served): how a circle is made; radius in metres.
package com.amap.api.maps.model;

public final class CircleOptions {

    LatLng mCenter;
    double mRadius;
    int mFillColor;
    int mStrokeColor;

    public CircleOptions center(LatLng center) {
        mCenter = center;
        return this;
    }

    public CircleOptions radius(double radius) {
        mRadius = radius;
        return this;
    }

    public CircleOptions fillColor(int color) {
        mFillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        mStrokeColor = color;
        return this;
    }
}
