// Stand-in for AMap (not served): AMap's input tips, answered on the main thread from the run's
// places file (see PlacesFile): every entry that matches the text, a place with its point, an
// area (province, city, district) without one.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlacesFile;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private final InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    public void requestInputtipsAsyn() {
        PlacesFile.post(() -> {
            if (mListener == null) {
                return;
            }
            List<PlacesFile.Place> lPlaces = PlacesFile.load();
            List<Tip> lTips = new ArrayList<>();
            if (lPlaces == null) {
                mListener.onGetInputtips(lTips, AMapException.CODE_AMAP_NO_SERVICE);
                return;
            }
            for (PlacesFile.Place lPlace : lPlaces) {
                if (lPlace.matches(mQuery.mKeyword) && (!mQuery.mCityLimit || lPlace.inCity(mQuery.mCity))) {
                    lTips.add(new Tip(lPlace.name, lPlace.isArea() ? null : lPlace.point()));
                }
            }
            mListener.onGetInputtips(lTips, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
