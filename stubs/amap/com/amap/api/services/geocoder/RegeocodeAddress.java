// Stand-in for AMap (not served): the address that reverse geocoding gives a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String mFormatAddress;

    RegeocodeAddress(String formatAddress) {
        mFormatAddress = formatAddress;
    }

    /** Province, city, district and address joined; empty when no place is near. */
    public String getFormatAddress() {
        return mFormatAddress;
    }
}
