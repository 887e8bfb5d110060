// Stand-in for AMap (not served): the answer of geocoding (a name to a point). The code only asks
// for reverse geocoding, so none is ever made; it stands in the listener's signature.
package com.amap.api.services.geocoder;

public class GeocodeResult {

    private GeocodeResult() {
    }
}
