// Stand-in for AMap (not served): a district search's answer; its exception carries the code,
// CODE_AMAP_SUCCESS when answered.
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictResult {

    private final ArrayList<DistrictItem> mDistrict;
    private final AMapException mAMapException;

    DistrictResult(ArrayList<DistrictItem> district, AMapException exception) {
        mDistrict = district;
        mAMapException = exception;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return mDistrict;
    }

    public AMapException getAMapException() {
        return mAMapException;
    }
}
