// Stand-in for AMap (not served): the answer of reverse geocoding.
package com.amap.api.services.geocoder;

public class RegeocodeResult {

    private final RegeocodeAddress mRegeocodeAddress;

    RegeocodeResult(RegeocodeAddress address) {
        mRegeocodeAddress = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return mRegeocodeAddress;
    }
}
