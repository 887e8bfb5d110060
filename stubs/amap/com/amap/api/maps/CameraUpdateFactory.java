// Stand-in for AMap (not served): makes the camera changes that the code asks for.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(latLng, current.zoom);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(latLng, clampZoom(zoom));
            }
        };
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(current.target, clampZoom(zoom));
            }
        };
    }

    /**
     * Centres the box and zooms so that it fits the map less the padding (pixels) on every side;
     * the zoom stays while the map has no size yet or the box is a single point.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                double lWest = x(bounds.southwest.longitude);
                double lEast = x(bounds.northeast.longitude);
                double lNorth = y(bounds.northeast.latitude);
                double lSouth = y(bounds.southwest.latitude);
                double lFit = Double.MAX_VALUE;
                if (lEast > lWest) {
                    lFit = Math.min(lFit, (width - 2 * padding) / (256 * (lEast - lWest)));
                }
                if (lSouth > lNorth) {
                    lFit = Math.min(lFit, (height - 2 * padding) / (256 * (lSouth - lNorth)));
                }
                float lZoom = current.zoom;
                if (width > 0 && height > 0 && lFit != Double.MAX_VALUE) {
                    lZoom = lFit > 0 ? clampZoom(Math.log(lFit) / Math.log(2)) : MIN_ZOOM;
                }
                return new CameraPosition(latLng((lWest + lEast) / 2, (lNorth + lSouth) / 2), lZoom);
            }
        };
    }
}
