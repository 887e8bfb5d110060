// Stand-in for AMap (not served): the location that the map's my-location layer delivers, with
// the address fields that AMap's location service adds to a fix (see AMap).
package com.autonavi.amap.mapcore;

import android.location.Location;

public class Inner_3dMap_location extends Location {

    private String mAddress = "";
    private String mProvince = "";
    private String mCity = "";
    private String mDistrict = "";

    public Inner_3dMap_location(String provider) {
        super(provider);
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getProvince() {
        return mProvince;
    }

    public void setProvince(String province) {
        mProvince = province;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getDistrict() {
        return mDistrict;
    }

    public void setDistrict(String district) {
        mDistrict = district;
    }
}
