// Stand-in for AMap (not served): a circle the map keeps (not drawn).
package com.amap.api.maps.model;

public final class Circle {

    private final CircleOptions mOptions;
    private float mStrokeWidth;

    public Circle(CircleOptions options) {
        mOptions = options;
    }

    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
    }
}
