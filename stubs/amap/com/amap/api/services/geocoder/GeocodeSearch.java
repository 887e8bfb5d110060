// Stand-in for AMap (not served): AMap's reverse geocoding, answered on the main thread from the
// run's places file (see PlacesFile): the address of the place nearest the point within the
// query's radius, an empty address when none is.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlacesFile;

import java.util.List;

public class GeocodeSearch {

    /** Coordinates in AMap's system. */
    public static final String AMAP = "autonavi";

    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PlacesFile.post(() -> {
            if (mListener == null) {
                return;
            }
            List<PlacesFile.Place> lPlaces = PlacesFile.load();
            if (lPlaces == null) {
                mListener.onRegeocodeSearched(null, AMapException.CODE_AMAP_NO_SERVICE);
                return;
            }
            PlacesFile.Place lPlace = PlacesFile.nearest(lPlaces, query.mPoint.getLatitude(),
                    query.mPoint.getLongitude(), query.mRadius);
            mListener.onRegeocodeSearched(new RegeocodeResult(
                    new RegeocodeAddress(lPlace == null ? "" : lPlace.formatAddress())), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
