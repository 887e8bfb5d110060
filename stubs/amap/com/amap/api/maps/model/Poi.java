// Stand-in for AMap (not served): a place of the map's own, as a tap on it gives. The map here
// draws no places, so none is ever tapped.
package com.amap.api.maps.model;

public class Poi {

    private final String mName;
    private final LatLng mCoordinate;

    public Poi(String name, LatLng coordinate) {
        mName = name;
        mCoordinate = coordinate;
    }

    public String getName() {
        return mName;
    }

    public LatLng getCoordinate() {
        return mCoordinate;
    }
}
