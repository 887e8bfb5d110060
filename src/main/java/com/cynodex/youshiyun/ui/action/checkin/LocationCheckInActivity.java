/*
 * Shows a map screen where the user checks in by location. A caller passes a target point, a
 * radius and an ID through start, which stores them in static fields before launching the screen.
 * init sets up the toolbar, then the map and its location layer, then the target marker, range
 * circle and check-in button, then permission requests. Each location fix from the map updates the
 * shown address and time, and enables the button only when the fix lies within the radius of the
 * target. A tap sends the current address and coordinates to the server; on success a dialog
 * appears whose confirm closes the screen.
 */
package com.cynodex.youshiyun.ui.action.checkin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.SignSucessDialog;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityLocationCheckInBinding;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;

import java.text.SimpleDateFormat;

public class LocationCheckInActivity extends BaseActivity<ActivityLocationCheckInBinding> implements AMap.OnMyLocationChangeListener {


    /**
     * Static, so it is shared by every instance of this screen; start writes it just before
     * launching, and the check-in request reads it.
     */
    private static String locationId;
    private AMap mMap;
    /**
     * Target point, also static and written by start; initEvent puts in a fixed default only when
     * nothing has set it yet.
     */
    private static LatLng checkPoint;
    /**
     * Radius of the check-in range. The same value sizes the drawn circle and is the limit in the
     * distance test, so the two always agree.
     */
    private static long during = 100;
    private Marker mCheckInPoin;
    private static final String TAG = "LocationCheckInActivity";
    /**
     * Stays null until the first fix arrives; the click handler returns early while it is null, so
     * no request can be sent before a position is known.
     */
    private Location mSelfLocation;
    private SignSucessDialog signSucessDialog;


    boolean a = true;

    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    /**
     * Guards channel creation in buildNotification so the channel is registered at most once per
     * instance.
     */
    boolean isCreateChannel = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view must receive onCreate with the saved state before any other use; the later
        // lifecycle overrides forward to it in the same way.
        setContentView(R.layout.activity_location_check_in);
        //创建地图
        bindingView.map.onCreate(savedInstanceState);

    }

    private void initPermission() {
        RxPermissionsTool
                .with(this)
                .addPermission(Manifest.permission.INTERNET)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                .addPermission(Manifest.permission.ACCESS_WIFI_STATE)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .initPermission();
        // Builds the notification right after the permission request; the returned Notification is
        // not stored here.
        buildNotification();

    }

    /**
     * Order matters: initMap assigns mMap and the location listener, and initEvent then adds the
     * marker and circle to that map, so swapping them would use a null map.
     */
    @Override
    protected void init() {
        initToolBar();
        initMap();
        initEvent();
        initPermission();
        showContentView();
    }

    @Override
    protected void onRefresh() {
        // Reruns the full init sequence, including adding the marker and circle to the map again.
        init();
    }

    private void initEvent() {
        if (checkPoint == null) {
            // Fallback used when the screen is opened without start; the radius keeps its initial
            // 100 in that case.
            checkPoint = new LatLng(29.535, 106.559407);
        }

        MarkerOptions lMarkerOptions = new MarkerOptions()
                .position(checkPoint)
                .title("签到位置")
                .title("未到签到范围")
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.myloca)));
        // The marker's title is replaced on every fix by onMyLocationChange, so the titles set
        // here only last until the first fix.
        lMarkerOptions.draggable(false);
        //显示中心点
        mCheckInPoin = mMap.addMarker(lMarkerOptions);

        //添加范围
        mMap.addCircle(new CircleOptions()
                .center(checkPoint)
                .radius(during)
                .fillColor(getResources().getColor(R.color.fillcolor))
                .strokeColor(getResources().getColor(R.color.strokecolor)))
                .setStrokeWidth(2);
//        添加默认中心点
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(checkPoint, 16));

        // The button stays unclickable until onMyLocationChange finds the user inside the range.
        bindingView.llChecking.setOnClickListener(new View.OnClickListener() {
            // Per-listener flag that blocks a second tap while a request is in flight; it is set
            // before the call and cleared only on error.
            boolean ing = false;

            @Override
            public void onClick(View v) {
                if (mSelfLocation == null) {
                    return;
                }
                if (ing) {
                    return;
                }
                ing = true;
                // Assumes the map delivers its fixes as Inner_3dMap_location; any other Location
                // type would make this cast throw.
                String lAddress = ((Inner_3dMap_location) mSelfLocation).getAddress();

                // Province, city, district and address are joined with no separator to form the
                // place name sent with the request.
                String placeName = ((Inner_3dMap_location) mSelfLocation).getProvince() +
                        ((Inner_3dMap_location) mSelfLocation).getCity() +
                        ((Inner_3dMap_location) mSelfLocation).getDistrict() +
                        ((Inner_3dMap_location) mSelfLocation).getAddress();
                NetUtil.getInstance().locaSign(locationId, lAddress, placeName,
                        String.valueOf(mSelfLocation.getLatitude()),
                        String.valueOf(mSelfLocation.getLongitude()),
                        new NetCacheCallback<NetCacheBean<String>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                ing = false;
                                RxToast.error(errString);
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<String>> response) {
                                // Left set after success, so further taps do nothing while the
                                // dialog is up; the dialog's confirm then finishes the screen.
                                ing = true;
                                showSignSucess(lAddress, RxTimeTool.getCurTimeString(new SimpleDateFormat("HH:mm")));


                            }


                        });
            }
        });
    }


    private void initMap() {

        mMap = bindingView.map.getMap();
        MyLocationStyle lMyLocationStyle = new MyLocationStyle();
        // Interval of 1000 ms below sets how often fixes reach onMyLocationChange.
        lMyLocationStyle.myLocationType(6);
        //连续定位，定位蓝点跟随设备移动。（1秒1次定位）
        lMyLocationStyle.showMyLocation(true);
        lMyLocationStyle.interval(1000);
        lMyLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.loca_main)));
        // Transparent fill and stroke hide the accuracy circle around the user's dot, leaving only
        // the custom icon.
        lMyLocationStyle.radiusFillColor(
                getResources().getColor(R.color.transparent));
        lMyLocationStyle.strokeColor(
                getResources().getColor(R.color.transparent));
        lMyLocationStyle.strokeWidth(2);
        mMap.setMyLocationStyle(lMyLocationStyle);//设置定位蓝点的Style
        mMap.setOnMyLocationChangeListener(this);
        UiSettings lUiSettings = mMap.getUiSettings();
        lUiSettings.setZoomControlsEnabled(false);
        lUiSettings.setCompassEnabled(false);
        lUiSettings.setZoomGesturesEnabled(true);
        lUiSettings.setScrollGesturesEnabled(true);
        lUiSettings.setRotateGesturesEnabled(false);
        lUiSettings.setTiltGesturesEnabled(false);
        lUiSettings.setMyLocationButtonEnabled(true);
        mMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。


        // Both callbacks inflate the same layout showing only the marker title with the snippet
        // hidden; the title is the range status text set in onMyLocationChange.
        mMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker pMarker) {
                View CostumWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
                String lTitle = pMarker.getTitle();

                TextView tvTitle = (TextView) CostumWindow.findViewById(R.id.tv_title);
                tvTitle.setText(lTitle);
                View tvSnippet = CostumWindow.findViewById(R.id.tv_snippet);
                tvSnippet.setVisibility(View.GONE);
                return CostumWindow;
            }

            @Override
            public View getInfoContents(Marker pMarker) {
                View CostumWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
                String lTitle = pMarker.getTitle();

                TextView tvTitle = (TextView) CostumWindow.findViewById(R.id.tv_title);
                tvTitle.setText(lTitle);
                View tvSnippet = CostumWindow.findViewById(R.id.tv_snippet);
                tvSnippet.setVisibility(View.GONE);
                return CostumWindow;
            }
        });
    }

    private void initToolBar() {
        mBaseBinding.toolBar.setVisibility(View.VISIBLE);
        mBaseBinding.tvTitle.setText("签到");
        mBaseBinding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_line));
    }


    @Override
    protected void onResume() {
        super.onResume();
        bindingView.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bindingView.map.onPause();
    }

//    相当于onDestroy()
    @Override
    public void onDestroy() {
        // The map view is destroyed and the dialog released before the base class finishes
        // teardown.
        if (bindingView.map != null) {
            bindingView.map.onDestroy();

        }
        if (signSucessDialog != null) {

            signSucessDialog.destroy();
        }
        super.onDestroy();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bindingView.map.onSaveInstanceState(outState);
    }

    /**
     * The persistable bundle is not passed to the map; it only saves into the regular bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        bindingView.map.onSaveInstanceState(outState);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onMyLocationChange(Location pLocation) {
        // Only the first fix moves the camera, so later fixes do not keep pulling the view away
        // from where the user has panned.
        if (mSelfLocation == null) {
            InCenter(pLocation);
        }

        mSelfLocation = pLocation;
        bindingView.tvTime.setText("时间：" + RxTimeTool.getCurTimeString());
        bindingView.tvLoca.setText("您的位置:" + ((Inner_3dMap_location) pLocation).getAddress());


        Log.e(TAG, "onLocationChanged: 经度" + pLocation.getLatitude() + "\n纬度：" + pLocation.getLongitude());
        LatLng loPiont = new LatLng(pLocation.getLatitude(), pLocation.getLongitude());
        // Straight-line distance between the target and the fix. With a radius of 100, a distance
        // of 80 enables the button; a distance of 150 greys it out and makes it unclickable.
        float distance = AMapUtils.calculateLineDistance(checkPoint, loPiont);


        if (distance <= during) {
            bindingView.llChecking.setBackgroundResource(R.drawable.round_checkin);
            bindingView.tvCanLoca.setText("位置签到");
            mCheckInPoin.setTitle("你已进入签到范围");
            bindingView.llChecking.setClickable(true);
        } else {
            bindingView.llChecking.setBackgroundResource(R.drawable.round_gray);
            bindingView.tvCanLoca.setText("未到范围");
            mCheckInPoin.setTitle("未到签到范围");
            bindingView.llChecking.setClickable(false);
        }
        // Reopens the info window on each fix if it was closed, so the status title stays visible.
        if (!mCheckInPoin.isInfoWindowShown()) {
            mCheckInPoin.showInfoWindow();
        }
    }

    /**
     * Builds bounds holding both the user's fix and the target and animates the camera to fit them
     * with 200 pixels of padding, so both points are visible at once.
     */
    private void InCenter(Location pLocation) {
        LatLngBounds.Builder lBuilder = new LatLngBounds.Builder();
        lBuilder.include(new LatLng(pLocation.getLatitude(), pLocation.getLongitude()));
        lBuilder.include(checkPoint);
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(lBuilder.build(), 200));
    }

    /**
     * The values are written to static fields rather than the Intent, so they must be set through
     * this method before the screen starts; a later call overwrites them for any open instance
     * too.
     */
    public static void start(Context context, @NonNull LatLng pCheckPoint, long pDuring, String locationID) {
        Intent starter = new Intent(context, LocationCheckInActivity.class);
        checkPoint = pCheckPoint;
        during = pDuring;
        locationId = locationID;
        context.startActivity(starter);
    }

    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder;
        Notification notification;
        // From API 26 a notification needs a channel. The package name is the channel ID, so every
        // instance shares one channel even though each instance tracks creation separately.
        if (Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26
            //建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) this.getSystemService(this.NOTIFICATION_SERVICE);
            }
            String channelId = this.getPackageName();
            if(!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//是否开启指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //是否显示桌面角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("优师云")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // Below API 16 the older getNotification call is used, because build is not available
        // there.
        if (Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }

    private void showSignSucess(String location, String time) {
        // The dialog is created once and reused on later successes; onDestroy releases it.
        if (signSucessDialog == null){

            signSucessDialog = new SignSucessDialog(new SignSucessDialog.DialogListner() {
                @Override
                public void confim() {
                    LocationCheckInActivity.this.finish();
                }
            });
        }

        signSucessDialog.show(this, location, time);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
