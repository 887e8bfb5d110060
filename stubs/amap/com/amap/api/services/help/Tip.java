// Stand-in for AMap (not served): one input tip; an area's tip has no point.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {

    private final String mName;
    private final LatLonPoint mPoint;

    Tip(String name, LatLonPoint point) {
        mName = name;
        mPoint = point;
    }

    public String getName() {
        return mName;
    }

    public LatLonPoint getPoint() {
        return mPoint;
    }
}
