// Stand-in for AMap (not served): a line the map keeps (not drawn).
package com.amap.api.maps.model;

public final class Polyline {

    private final PolylineOptions mOptions;

    public Polyline(PolylineOptions options) {
        mOptions = options;
    }
}
