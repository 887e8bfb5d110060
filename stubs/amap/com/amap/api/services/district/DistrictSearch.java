// Stand-in for AMap (not served): AMap's district search, answered on the main thread from the
// areas of the run's places file (see PlacesFile) whose name holds the keywords.
package com.amap.api.services.district;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlacesFile;

import java.util.ArrayList;
import java.util.List;

public class DistrictSearch {

    private DistrictSearchQuery mQuery = new DistrictSearchQuery();
    private OnDistrictSearchListener mListener;

    /**
     * The context is ignored in this stub, while AMap's search uses it to reach its service and
     * read its key.
     */
    public DistrictSearch(Context context) {
    }

    public void setQuery(DistrictSearchQuery query) {
        mQuery = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        mListener = listener;
    }

    public void searchDistrictAnsy() {
        PlacesFile.post(() -> {
            if (mListener == null) {
                return;
            }
            List<PlacesFile.Place> lPlaces = PlacesFile.load();
            ArrayList<DistrictItem> lItems = new ArrayList<>();
            if (lPlaces == null) {
                mListener.onDistrictSearched(new DistrictResult(lItems,
                        new AMapException("no service", AMapException.CODE_AMAP_NO_SERVICE)));
                return;
            }
            String lKeywords = mQuery.mKeywords == null ? "" : mQuery.mKeywords.trim();
            for (PlacesFile.Place lPlace : lPlaces) {
                if (lPlace.isArea() && lPlace.name.contains(lKeywords)) {
                    lItems.add(new DistrictItem(lPlace.point(),
                            mQuery.mShowBoundary ? lPlace.boundary : new String[0]));
                }
            }
            mListener.onDistrictSearched(new DistrictResult(lItems,
                    new AMapException("success", AMapException.CODE_AMAP_SUCCESS)));
        });
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
