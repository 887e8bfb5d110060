// Stand-in for AMap (not served): AMap's POI search, answered on the main thread from the run's
// places file (see PlacesFile): the places that match the keyword (and city, when given), within
// the bound when one is set (nearest first), one page of them.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlacesFile;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {

    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void searchPOIAsyn() {
        PlacesFile.post(() -> {
            if (mListener == null) {
                return;
            }
            List<PlacesFile.Place> lPlaces = PlacesFile.load();
            if (lPlaces == null) {
                mListener.onPoiSearched(null, AMapException.CODE_AMAP_NO_SERVICE);
                return;
            }
            List<PlacesFile.Place> lFound = new ArrayList<>();
            for (PlacesFile.Place lPlace : lPlaces) {
                if (!lPlace.isArea() && lPlace.matches(mQuery.mKeyword) && lPlace.inCity(mQuery.mCity)
                        && (mBound == null || distance(lPlace) <= mBound.mRadius)) {
                    lFound.add(lPlace);
                }
            }
            if (mBound != null) {
                Collections.sort(lFound, (a, b) -> Double.compare(distance(a), distance(b)));
            }
            // Pages are numbered from 1.
            int lFrom = Math.max(0, mQuery.mPageNum - 1) * mQuery.mPageSize;
            ArrayList<PoiItem> lPage = new ArrayList<>();
            for (int i = lFrom; i < lFound.size() && i < lFrom + mQuery.mPageSize; i++) {
                lPage.add(lFound.get(i).toPoiItem());
            }
            mListener.onPoiSearched(new PoiResult(mQuery, lPage), AMapException.CODE_AMAP_SUCCESS);
        });
    }

    private double distance(PlacesFile.Place pPlace) {
        return PlacesFile.distance(mBound.mCenter.getLatitude(), mBound.mCenter.getLongitude(), pPlace.lat, pPlace.lng);
    }

    public static class Query {
        final String mKeyword;
        final String mCity;
        int mPageSize = 20;
        int mPageNum = 1;

        /** The type is not used: the places file has no types. */
        public Query(String keyword, String type, String city) {
            mKeyword = keyword;
            mCity = city;
        }

        public void setPageSize(int pageSize) {
            mPageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    /** A circle around a point, radius in metres. */
    public static class SearchBound {
        final LatLonPoint mCenter;
        final int mRadius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            mCenter = center;
            mRadius = radiusInMeters;
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
