// Stand-in for AMap (not served): the name of the areas a district search looks for.
package com.amap.api.services.district;

public class DistrictSearchQuery {

    String mKeywords;
    boolean mShowBoundary;

    public DistrictSearchQuery() {
    }

    public void setKeywords(String keywords) {
        mKeywords = keywords;
    }

    /** True brings each area's boundary with it. */
    public void setShowBoundary(boolean showBoundary) {
        mShowBoundary = showBoundary;
    }
}
