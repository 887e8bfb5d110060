// Stand-in for AMap (not served): a change of where the map looks, with the Web Mercator sums
// (256-pixel world at zoom 0) that the map uses to place things.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public abstract class CameraUpdate {

    static final float MIN_ZOOM = 3;
    static final float MAX_ZOOM = 20;

    CameraUpdate() {
    }

    /** The new position, from the current one and the size of the map in pixels (0 when unknown). */
    abstract CameraPosition apply(CameraPosition current, int width, int height);

    static float clampZoom(double zoom) {
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** The world's width in pixels at a zoom level. */
    static double worldSize(float zoom) {
        return 256 * Math.pow(2, zoom);
    }

    /** 0 to 1 from west to east. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** 0 to 1 from north to south. */
    static double y(double latitude) {
        double lSin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + lSin) / (1 - lSin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }
}
