// Stand-in for AMap (not served): one area found by a district search.
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {

    private final LatLonPoint mCenter;
    private final String[] mBoundary;

    DistrictItem(LatLonPoint center, String[] boundary) {
        mCenter = center;
        mBoundary = boundary;
    }

    public LatLonPoint getCenter() {
        return mCenter;
    }

    /** Its rings, each "lng,lat;lng,lat;..."; empty unless the query asked for the boundary. */
    public String[] districtBoundary() {
        return mBoundary;
    }
}
