// Stand-in for AMap (not served): distances on the map.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.PlacesFile;

public class AMapUtils {

    private AMapUtils() {
    }

    /** Great-circle distance between the two points, in metres. */
    public static float calculateLineDistance(LatLng start, LatLng end) {
        return (float) PlacesFile.distance(start.latitude, start.longitude, end.latitude, end.longitude);
    }
}
