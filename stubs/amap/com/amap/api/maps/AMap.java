// Stand-in for AMap (not served): the map of a MapView. It draws nothing: it keeps the markers,
// circles, lines and camera position given to it, and shows a marker's info window (the view its
// InfoWindowAdapter makes) over the MapView, above the marker's point.
// Its my-location layer stands in for the device's location: while location is on and the view is
// resumed, it delivers a fix, once or every interval as the MyLocationStyle says, taken from the
// system property amap.location ("lat,lng[,address]"); while that is unset or unreadable there is
// no fix. As AMap's location service does, it names the fix after the nearest place of the run's
// places file (see PlacesFile): province, city, district and, when the setting gives none, address.
package com.amap.api.maps;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.PlacesFile;
import com.autonavi.amap.mapcore.Inner_3dMap_location;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    private static final String TAG = "AMap";
    private static final String LOCATION_PROPERTY = "amap.location";
    private static final String KEY_CAMERA = "amap.camera";

    private final MapView mMapView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UiSettings mUiSettings = new UiSettings();
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Circle> mCircles = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private CameraPosition mCameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private MyLocationStyle mMyLocationStyle = new MyLocationStyle();
    private boolean mMyLocationEnabled;
    private boolean mResumed;
    private OnMyLocationChangeListener mOnMyLocationChangeListener;
    private InfoWindowAdapter mInfoWindowAdapter;
    private OnPOIClickListener mOnPOIClickListener;
    private Marker mInfoWindowMarker;
    private View mInfoWindow;

    private final Marker.InfoWindowHost mInfoWindowHost = new Marker.InfoWindowHost() {
        @Override
        public void showInfoWindow(Marker marker) {
            AMap.this.showInfoWindow(marker);
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker == mInfoWindowMarker;
        }
    };

    private final Runnable mLocate = new Runnable() {
        @Override
        public void run() {
            Location lLocation = locate();
            int lType = mMyLocationStyle.getMyLocationType();
            if (lLocation != null) {
                if (lType >= 1 && lType <= 4) {
                    applyCamera(CameraUpdateFactory.newLatLng(new LatLng(lLocation.getLatitude(), lLocation.getLongitude())));
                }
                if (mOnMyLocationChangeListener != null) {
                    mOnMyLocationChangeListener.onMyLocationChange(lLocation);
                }
            }
            if (lType >= 2 && mMyLocationEnabled && mResumed) {
                mHandler.postDelayed(this, Math.max(1, mMyLocationStyle.getInterval()));
            }
        }
    };

    AMap(MapView mapView) {
        mMapView = mapView;
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker lMarker = new Marker(options, mInfoWindowHost);
        mMarkers.add(lMarker);
        return lMarker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle lCircle = new Circle(options);
        mCircles.add(lCircle);
        return lCircle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline lPolyline = new Polyline(options);
        mPolylines.add(lPolyline);
        return lPolyline;
    }

    /** Removes every marker, circle and line, and the info window. */
    public void clear() {
        hideInfoWindow();
        mMarkers.clear();
        mCircles.clear();
        mPolylines.clear();
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** Nothing is drawn, so nothing is animated: the camera moves at once. */
    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        mMyLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
        restartLocating();
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        mOnMyLocationChangeListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        mInfoWindowAdapter = adapter;
    }

    /** The map draws no places of its own, so none is tapped and the listener is only kept. */
    public void setOnPOIClickListener(OnPOIClickListener listener) {
        mOnPOIClickListener = listener;
    }

    void onResume() {
        mResumed = true;
        restartLocating();
    }

    void onPause() {
        mResumed = false;
        mHandler.removeCallbacks(mLocate);
    }

    void onDestroy() {
        onPause();
        clear();
    }

    void saveState(Bundle outState) {
        outState.putDoubleArray(KEY_CAMERA, new double[]{mCameraPosition.target.latitude,
                mCameraPosition.target.longitude, mCameraPosition.zoom});
    }

    void restoreState(Bundle savedState) {
        double[] lCamera = savedState.getDoubleArray(KEY_CAMERA);
        if (lCamera != null) {
            mCameraPosition = new CameraPosition(new LatLng(lCamera[0], lCamera[1]), (float) lCamera[2]);
        }
    }

    private void restartLocating() {
        mHandler.removeCallbacks(mLocate);
        if (mMyLocationEnabled && mResumed) {
            mHandler.post(mLocate);
        }
    }

    /** The device's position from the run's setting, or null. */
    private Location locate() {
        String lSetting = System.getProperty(LOCATION_PROPERTY);
        if (lSetting == null || lSetting.trim().isEmpty()) {
            return null;
        }
        String[] lParts = lSetting.split(",", 3);
        double lLatitude;
        double lLongitude;
        try {
            lLatitude = Double.parseDouble(lParts[0].trim());
            lLongitude = Double.parseDouble(lParts[1].trim());
        } catch (RuntimeException e) {
            Log.w(TAG, LOCATION_PROPERTY + " is not lat,lng[,address]: " + lSetting);
            return null;
        }
        Inner_3dMap_location lLocation = new Inner_3dMap_location("lbs");
        lLocation.setLatitude(lLatitude);
        lLocation.setLongitude(lLongitude);
        lLocation.setTime(System.currentTimeMillis());
        PlacesFile.Place lPlace = PlacesFile.nearest(PlacesFile.load(), lLatitude, lLongitude, Double.MAX_VALUE);
        if (lPlace != null) {
            lLocation.setProvince(lPlace.province);
            lLocation.setCity(lPlace.city);
            lLocation.setDistrict(lPlace.district);
            lLocation.setAddress(lPlace.address);
        }
        if (lParts.length > 2) {
            lLocation.setAddress(lParts[2].trim());
        }
        return lLocation;
    }

    private void applyCamera(CameraUpdate pUpdate) {
        mCameraPosition = pUpdate.apply(mCameraPosition, mMapView.getWidth(), mMapView.getHeight());
        placeInfoWindow();
    }

    /** The adapter's window, else its contents, else the title (and snippet) as plain text. */
    private void showInfoWindow(Marker pMarker) {
        hideInfoWindow();
        mInfoWindowMarker = pMarker;
        View lWindow = null;
        if (mInfoWindowAdapter != null) {
            lWindow = mInfoWindowAdapter.getInfoWindow(pMarker);
            if (lWindow == null) {
                lWindow = mInfoWindowAdapter.getInfoContents(pMarker);
            }
        }
        if (lWindow == null && pMarker.getTitle() != null) {
            TextView lText = new TextView(mMapView.getContext());
            lText.setText(pMarker.getSnippet() == null ? pMarker.getTitle() : pMarker.getTitle() + "\n" + pMarker.getSnippet());
            lText.setBackgroundColor(Color.WHITE);
            lText.setPadding(16, 8, 16, 8);
            lWindow = lText;
        }
        if (lWindow != null) {
            mInfoWindow = lWindow;
            mMapView.addView(lWindow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            placeInfoWindow();
        }
    }

    private void hideInfoWindow() {
        if (mInfoWindow != null) {
            mMapView.removeView(mInfoWindow);
        }
        mInfoWindow = null;
        mInfoWindowMarker = null;
    }

    /** Puts the window's lower edge on its marker's point; the map's centre is the camera's target. */
    private void placeInfoWindow() {
        if (mInfoWindow == null || mInfoWindowMarker.getPosition() == null) {
            return;
        }
        LatLng lPoint = mInfoWindowMarker.getPosition();
        LatLng lTarget = mCameraPosition.target;
        double lWorld = CameraUpdate.worldSize(mCameraPosition.zoom);
        mInfoWindow.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mInfoWindow.setTranslationX((float) ((CameraUpdate.x(lPoint.longitude) - CameraUpdate.x(lTarget.longitude)) * lWorld));
        mInfoWindow.setTranslationY((float) ((CameraUpdate.y(lPoint.latitude) - CameraUpdate.y(lTarget.latitude)) * lWorld)
                - mInfoWindow.getMeasuredHeight() / 2f);
    }
}
