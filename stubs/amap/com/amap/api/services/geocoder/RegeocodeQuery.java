// Stand-in for AMap (not served): a point to name, with the radius (metres) to look within.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    final LatLonPoint mPoint;
    final float mRadius;

    /** The type of the point's coordinates is not used: every point here is in AMap's. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        mPoint = point;
        mRadius = radius;
    }
}
