// Stand-in for AMap (not served): the map view. No map renderer runs here: it is a plain
// FrameLayout that draws no map; it holds the AMap (which keeps what is added to it) and shows
// the info window of a marker over itself. It passes the activity's lifecycle to the map.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private AMap mMap;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        if (mMap == null) {
            mMap = new AMap(this);
        }
        return mMap;
    }

    /** Takes back the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            getMap().restoreState(savedInstanceState);
        }
    }

    public void onResume() {
        getMap().onResume();
    }

    public void onPause() {
        if (mMap != null) {
            mMap.onPause();
        }
    }

    public void onDestroy() {
        if (mMap != null) {
            mMap.onDestroy();
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (mMap != null) {
            mMap.saveState(outState);
        }
    }
}
