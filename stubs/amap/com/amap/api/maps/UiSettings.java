// Stand-in for AMap (not served): the map's controls and gestures. The map here draws no controls
// and takes no gestures; the settings are kept.
package com.amap.api.maps;

/**
 * Each setter only stores its flag, and the class has no getters, so no setting ever changes how
 * this map behaves.
 */
public class UiSettings {

    private boolean mZoomControlsEnabled = true;
    private boolean mCompassEnabled;
    private boolean mZoomGesturesEnabled = true;
    private boolean mScrollGesturesEnabled = true;
    private boolean mRotateGesturesEnabled = true;
    private boolean mTiltGesturesEnabled = true;
    private boolean mMyLocationButtonEnabled;
    private boolean mGestureScaleByMapCenter;

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        mZoomControlsEnabled = enabled;
    }

    public void setCompassEnabled(boolean enabled) {
        mCompassEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mZoomGesturesEnabled = enabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mScrollGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        mRotateGesturesEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        mTiltGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        mMyLocationButtonEnabled = enabled;
    }

    public void setGestureScaleByMapCenter(boolean byCenter) {
        mGestureScaleByMapCenter = byCenter;
    }
}
