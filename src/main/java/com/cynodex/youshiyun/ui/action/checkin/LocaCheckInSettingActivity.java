/*
 * Screen for choosing a check-in location on an AMap map view and passing it back to
 * RoulsOfLocationActivity. A location can come from the device's location fix, a tapped map POI, a
 * picked autocomplete tip or a row in the nearby-POI list. Each choice goes through setTheMarker,
 * which stores the name and coordinate, redraws the marker and sets whether the confirm button is
 * enabled. It then usually starts a POI search that fills SearchResultAdapter. Confirming
 * reverse-geocodes the stored position and writes name, address and coordinate into static fields
 * of RoulsOfLocationActivity before finishing. start() must be called to launch the screen,
 * because it sets the static starting position and search radius; nothing is passed through the
 * Intent.
 */
package com.cynodex.youshiyun.ui.action.checkin;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.autonavi.amap.mapcore.Inner_3dMap_location;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityLocaCheckInBinding;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：设置签到位置
 */
public class LocaCheckInSettingActivity extends BaseActivity<ActivityLocaCheckInBinding> {
    /**
     * Tracks whether the sliding drawer is open; it is updated only by the drawer listeners in
     * initSildDrawer.
     */
    private boolean isOpen = false;
    private AMap mMap;
    /**
     * Static so that start() can set it before the activity exists; it holds the currently chosen
     * coordinate and is read by the confirm step and initBtnComple.
     */
    private static LatLng mPosition;
    /**
     * Non-null once any marker has been placed; setTheMarker uses this to decide whether the map
     * must be cleared first.
     */
    private Marker mMarker;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Latest autocomplete tips, in the same order as the dropdown strings, so a dropdown position
     * indexes straight into this list.
     */
    private List<Tip> mTips;
    private SearchResultAdapter mSearchResultAdapter;
    /**
     * While false, incoming tip results close the dropdown instead of showing it; cleared when a
     * tip is picked, set again when the search text becomes empty.
     */
    private boolean mlistTips = true;
    /**
     * Radius of the bounded POI search in QuerZBPoi; static so that start() can set it, default
     * 1000.
     */
    private static int mDuring = 1000;
    /**
     * Display name of the chosen place; an empty value keeps the confirm button disabled.
     */
    private String mPointKey;
    private String mAdress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loca_check_in);
        // The MapView must receive onCreate with the saved state before getMap() is used in
        // initMap; the other lifecycle overrides below forward the rest.
        bindingView.map.onCreate(savedInstanceState);

    }

    @Override
    protected void init() {
        // Toolbar setup comes first because it wires the confirm button that initBtnComple later
        // enables or disables.
        initToolBar();
        iniPermission();
        initMap();
        initOther();
        initSildDrawer();
        showContentView();
    }

    @Override
    protected void onRefresh() {

        // Runs the whole setup again, so every listener and adapter is attached once more.
        init();
    }


    /*初始化侧滑*/
    private void initSildDrawer() {
        // Swaps the arrow icon to match the drawer state and records it in isOpen.
        bindingView.slidingdrawer.setOnDrawerOpenListener(() -> {
            bindingView.ivSlide.setImageResource(R.drawable.ic_ddow);
            isOpen = true;
        });
        bindingView.slidingdrawer.setOnDrawerCloseListener(() -> {
            bindingView.ivSlide.setImageResource(R.drawable.ic_dup);
            isOpen = false;
        });
    }

    private void initOther() {
        mSearchResultAdapter = new SearchResultAdapter();
        bindingView.locList.setAdapter(mSearchResultAdapter);

        // Each non-empty edit sends an asynchronous input-tip request with no city restriction;
        // the reply replaces the dropdown adapter.
        bindingView.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString().trim();
                if (newText.length() > 0) {
                    InputtipsQuery inputquery = new InputtipsQuery(newText, "");
                    Inputtips inputTips = new Inputtips(LocaCheckInSettingActivity.this, inputquery);
                    inputquery.setCityLimit(false);
                    inputTips.setInputtipsListener((pList, rCode) -> {
                        if (rCode == AMapException.CODE_AMAP_SUCCESS) {// 正确返回
                            mTips = pList;
                            List<String> listString = new ArrayList<String>();
                            // Builds the dropdown strings from the tip names index for index,
                            // keeping the mapping to mTips used by the item click listener.
                            for (int i = 0; i < pList.size(); i++) {
                                listString.add(pList.get(i).getName());

                            }
                            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(getApplicationContext(),
                                    R.layout.route_inputs, listString);
                            bindingView.etSearch.setAdapter(aAdapter);
                            aAdapter.notifyDataSetChanged();
                            if (mlistTips) {
                                bindingView.etSearch.showDropDown();
                            } else {
                                bindingView.etSearch.dismissDropDown();
                            }

                        } else {
                            RxToast.warning("错误代码：" + rCode);
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                } else {
                    // An empty field re-arms the dropdown so the next typed text shows suggestions
                    // again.
                    mlistTips = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        /*补充提示词选中监听事件*/
        bindingView.etSearch.setOnItemClickListener((parent, view, position, id) -> {
            // The bounds check stops a click on a stale dropdown row from indexing past a newer,
            // shorter tip list.
            if (mTips != null && mTips.size() > position) {
                Tip tip = mTips.get(position);
                LatLonPoint lTipPoint = tip.getPoint();
                if (bindingView.etSearch.isPopupShowing()) {
                    bindingView.etSearch.dismissDropDown();
                    mlistTips = false;
                }
                // A tip with a point is a concrete place: mark it and search within mDuring of it.
                // A tip without a point is treated as a district name and handled by QueryDist.
                if (lTipPoint != null) {
                    mPosition = new LatLng(lTipPoint.getLatitude(), lTipPoint.getLongitude());
                    setTheMarker(mPosition, tip.getName());
                    QuerZBPoi(tip.getName(), lTipPoint);
                } else {
                    /*按字符串城市区域搜索*/
                    QueryDist(tip.getName());
                }
            }
        });
        // Tapping the search field closes the result drawer so the dropdown is not covered.
        bindingView.etSearch.setOnClickListener((v) -> {
            if (bindingView.slidingdrawer.isOpened()) {
                bindingView.slidingdrawer.close();
            }
        });
        RxKeyboardTool.hideSoftInput(this);
    }

    /*初始化地图*/
    private void initMap() {
        mMap = bindingView.map.getMap();
        UiSettings lUiSettings = mMap.getUiSettings();  //地图控件处理对象
        MyLocationStyle lMyLocationStyle = new MyLocationStyle();
        // The location style asks for a single locate; the blue dot is hidden and the accuracy
        // circle made transparent, so the custom marker from setTheMarker is the only visible
        // position indicator.
        lMyLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        lMyLocationStyle.anchor(0f, 1f);
        lMyLocationStyle.strokeColor(getResources().getColor(R.color.transparent));  //设置圆形的边框颜色
        lMyLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent));  //设置圆形的填充颜色
        lMyLocationStyle.strokeWidth(2f);
        lMyLocationStyle.showMyLocation(false);
        lUiSettings.setGestureScaleByMapCenter(false);
        lUiSettings.setZoomGesturesEnabled(true);
        lUiSettings.setScrollGesturesEnabled(true);
        lUiSettings.setRotateGesturesEnabled(false);
        lUiSettings.setTiltGesturesEnabled(false);
        lUiSettings.setMyLocationButtonEnabled(false);
        mMap.setMyLocationStyle(lMyLocationStyle);
        mMap.setMyLocationEnabled(true);

        /*定位变化时在当前位置设置标记并搜索周边POI*/
        mMap.setOnMyLocationChangeListener(pLocation -> {
            setTheMarker(new LatLng(pLocation.getLatitude(), pLocation.getLongitude()),
                    ((Inner_3dMap_location) (pLocation)).getAddress());
            QuerZBPoi(((Inner_3dMap_location) (pLocation)).getAddress(),
                    new LatLonPoint(pLocation.getLatitude(), pLocation.getLongitude()));

        });

        // Both callbacks return the same custom view with the marker title and the "(lat,lng)"
        // snippet built in setTheMarker.
        mMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker pMarker) {
                View CostumWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
                String lTitle = pMarker.getTitle();
                String lSnippet = pMarker.getSnippet();
                ((TextView) CostumWindow.findViewById(R.id.tv_title)).setText(lTitle);
                ((TextView) CostumWindow.findViewById(R.id.tv_snippet)).setText(lSnippet);
                return CostumWindow;
            }

            @Override
            public View getInfoContents(Marker pMarker) {
                View CostumWindow = getLayoutInflater().inflate(R.layout.custom_info_window, null);
                String lTitle = pMarker.getTitle();
                String lSnippet = pMarker.getSnippet();
                ((TextView) CostumWindow.findViewById(R.id.tv_title)).setText(lTitle);
                ((TextView) CostumWindow.findViewById(R.id.tv_snippet)).setText(lSnippet);
                return CostumWindow;
            }
        });
        /*改变地图显示级别*/
        mMap.animateCamera(CameraUpdateFactory.zoomTo(16));

        /*POI点点击监听*/
        mMap.setOnPOIClickListener(pPoi -> {
            // Tapping a map POI selects it and runs an unbounded keyword search on its name.
            setTheMarker(pPoi.getCoordinate(), pPoi.getName());
            QuerPoi(pPoi.getName());
        });

        /*地图的逆地址解析*/
        mGeocodeSearch = new GeocodeSearch(this);
    }

    /*逆地址解析*/
    private void GeocodeSerch(GeocodeSearch.OnGeocodeSearchListener pSearchListener) {
        // Depends on mPosition being non-null; the confirm button that calls this is enabled only
        // when initBtnComple sees a position. The 200 radius and AMAP coordinate type go into the
        // reverse-geocode query.
        mGeocodeSearch.setOnGeocodeSearchListener(pSearchListener);
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mPosition.latitude, mPosition.longitude),
                200, GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(query);
    }

    /*设置地图图标*/
    private void setTheMarker(LatLng pLatLng, String title) {
        // Updates both pieces of shared selection state before drawing, so the marker, the confirm
        // step and initBtnComple all see the same place.
        mPointKey = title;
        mPosition = pLatLng;
        MarkerOptions lMarkerOptions = new MarkerOptions();
        lMarkerOptions.position(mPosition);
        lMarkerOptions.title(title);
        lMarkerOptions.anchor(0.5f, 0.5f);
        // The snippet shows raw coordinates, e.g. 39.9 and 116.4 give "(39.9,116.4)".
        lMarkerOptions.snippet("(" + mPosition.latitude + "," + mPosition.longitude + ")");
        lMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.myloca)));
        if (mMarker != null) {
            // clear() removes every overlay, including district boundary lines drawn by QueryDist,
            // not just the previous marker.
            mMap.clear();
        }
        mMarker = mMap.addMarker(lMarkerOptions);
        mMarker.showInfoWindow();
        mMap.animateCamera(CameraUpdateFactory.newLatLng(mPosition));
        // Re-evaluates the confirm button after each new selection.
        initBtnComple();

    }


    private void initBtnComple() {
        // The button is enabled only when both a non-empty name and a position exist; QueryDist
        // resets both, which disables it.
        if (!RxDataTool.isEmpty(mPointKey) && (!RxDataTool.isEmpty(mPosition))) {
            mBaseBinding.tvRight.setEnabled(true);
        } else {
            mBaseBinding.tvRight.setEnabled(false);
        }

    }


    /**
     * 按关键字查询行政区域
     */

    public void QueryDist(String name) {
        // A district pick has no POI list to show, so the list and spinner are hidden and the
        // empty view is shown.
        bindingView.pbList.setVisibility(View.GONE);
        bindingView.locList.setVisibility(View.GONE);
        bindingView.noData.setVisibility(View.VISIBLE);

        DistrictSearch search = new DistrictSearch(this);
        DistrictSearchQuery query = new DistrictSearchQuery();
        query.setKeywords(name);//传入关键字
        query.setShowBoundary(true);

        search.setQuery(query);
        search.setOnDistrictSearchListener(districtResult -> {
            // The search text is cleared on every reply, which also re-arms the tip dropdown
            // through the TextWatcher.
            bindingView.etSearch.setText("");
            if (districtResult == null || districtResult.getDistrict() == null || districtResult.getDistrict().isEmpty()) {
                return;
            }
            // Only the first district of a reply with this error code is used; other codes with an
            // exception are just logged.
            if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == 1000) {
                DistrictItem item = districtResult.getDistrict().get(0);
                if (item == null) {
                    return;
                }

                LatLonPoint centerLatLng = item.getCenter();
                if (centerLatLng != null) {
                    // Zoom 8 is a regional view, so the whole district outline fits better than at
                    // the street zoom 16 used elsewhere.
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(centerLatLng.getLatitude(), centerLatLng.getLongitude()), 8));

                }

                // A district is not a valid check-in point, so the selection is wiped and the
                // confirm button disabled until a concrete place is chosen.
                mMap.clear();
                mPosition = null;
                mPointKey = "";
                initBtnComple();
                // The boundary strings are parsed inside a Runnable passed to the Thread, and
                // run() is called on it directly.
                new Thread(() -> {
                    String[] polyStr = item.districtBoundary();
                    if (polyStr == null || polyStr.length == 0) {
                        return;
                    }
                    for (String s : polyStr) {
                        // Each boundary string is a ring of "lng,lat" pairs separated by ';';
                        // LatLng takes latitude first, so the two parts are swapped.
                        String[] lat = s.split(";");
                        PolylineOptions polylineOption = new PolylineOptions();
                        boolean isFirst = true;
                        LatLng firstLatLng = null;
                        for (String latstr : lat) {
                            String[] lats = latstr.split(",");
                            // The first point is remembered so it can be appended again, closing
                            // the ring. For "116.1,39.9;116.2,39.8" the line runs (39.9,116.1) →
                            // (39.8,116.2) → (39.9,116.1).
                            if (isFirst) {
                                isFirst = false;
                                firstLatLng = new LatLng(Double.parseDouble(lats[1]),
                                        Double.parseDouble(lats[0]));
                            }
                            polylineOption.add(new LatLng(Double.parseDouble(lats[1]),
                                    Double.parseDouble(lats[0])));

                        }
                        if (firstLatLng != null) {
                            polylineOption.add(firstLatLng);
                        }
                        polylineOption.width(2).color(getResources().getColor(R.color.distrct));
                        mMap.addPolyline(polylineOption);
                    }

                }).run();
            } else if (districtResult.getAMapException() != null) {
                Log.e(getLocalClassName(), "onDistrictSearched: erro" + districtResult.getAMapException().getErrorCode());
            }
        });


        search.searchDistrictAnsy();//异步搜索
    }

    /*按POI关键字查询POI*/
    private void QuerPoi(String KeyWord) {
        // Unlike QuerZBPoi, this keeps the list visible and searches by keyword only, with no area
        // bound.
        bindingView.locList.setVisibility(View.VISIBLE);
        bindingView.pbList.setVisibility(View.GONE);
        PoiSearch.Query lQuery = new PoiSearch.Query(KeyWord, "", "");
        // Only the first page of up to 50 results is requested; further pages are never fetched.
        lQuery.setPageSize(50);
        lQuery.setPageNum(1);
        PoiSearch lPoiSearch = new PoiSearch(this, lQuery);
        lPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult pPoiResult, int pI) {
                bindingView.etSearch.setText("");
                if (pI == AMapException.CODE_AMAP_SUCCESS) {
                    bindingView.pbList.setVisibility(View.GONE);
                    bindingView.locList.setVisibility(View.VISIBLE);
                    if (pPoiResult != null && pPoiResult.getQuery() != null) {
                        ArrayList<PoiItem> lItems = pPoiResult.getPois();
                        // Resets the highlighted row to 0 before new data arrives; setData puts
                        // the last clicked POI at index 0, so that row gets the "current
                        // selection" label.
                        mSearchResultAdapter.setSelectedPostion();
                        mSearchResultAdapter.setData(lItems);
                        if (RxDataTool.isEmpty(lItems)) {
                            bindingView.pbList.setVisibility(View.GONE);
                            bindingView.noData.setVisibility(View.VISIBLE);
                        } else {

                            bindingView.noData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Log.e(getLocalClassName(), "onPoiSearched: erro" + pI);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem pPoiItem, int pI) {

            }
        });
        lPoiSearch.searchPOIAsyn();
    }

    /*在指定中心坐标的范围内搜索POI*/
    private void QuerZBPoi(String KeyWord, LatLonPoint pLonPoint) {
        // The spinner is shown and the list hidden until the reply arrives. Clearing the text here
        // also sets mlistTips back to true through the TextWatcher.
        bindingView.etSearch.setText("");
        bindingView.locList.setVisibility(View.GONE);
        bindingView.pbList.setVisibility(View.VISIBLE);
        PoiSearch.Query lQuery = new PoiSearch.Query(KeyWord, "", "");
        lQuery.setPageSize(50);
        lQuery.setPageNum(1);
        PoiSearch lPoiSearch = new PoiSearch(this, lQuery);
        // Limits results to a circle of radius mDuring around the given point, which start() can
        // set.
        lPoiSearch.setBound(new PoiSearch.SearchBound(pLonPoint, mDuring));
        lPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult pPoiResult, int pI) {
                bindingView.etSearch.setText("");
                if (pI == AMapException.CODE_AMAP_SUCCESS) {
                    bindingView.pbList.setVisibility(View.GONE);
                    bindingView.locList.setVisibility(View.VISIBLE);
                    if (pPoiResult != null && pPoiResult.getQuery() != null) {
                        ArrayList<PoiItem> lItems = pPoiResult.getPois();
                        mSearchResultAdapter.setSelectedPostion();
                        mSearchResultAdapter.setData(lItems);
                        if (RxDataTool.isEmpty(lItems)) {
                            bindingView.pbList.setVisibility(View.GONE);
                            bindingView.noData.setVisibility(View.VISIBLE);
                        } else {
                            bindingView.noData.setVisibility(View.GONE);
                        }
                    }
                } else {
                    Log.e(getLocalClassName(), "onPoiSearched: erro" + pI);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem pPoiItem, int pI) {

            }
        });
        lPoiSearch.searchPOIAsyn();
    }

    /**
     * Adapter for the nearby-POI list. A clicked row becomes the selection, is moved to the top of
     * the next result set and is labelled as the current choice.
     */
    public class SearchResultAdapter extends BaseAdapter {
        private List<PoiItem> data = new ArrayList<>();
        private int selectedPostion = 0;
        /**
         * The POI the user last clicked in the list, kept across searches so setData can move it
         * to the front.
         */
        private PoiItem slectPoion;


        /**
         * An empty or null result clears the list. Otherwise the given list is kept as is and the
         * clicked POI is moved to index 0: [A,B,C] with B selected becomes [B,A,C]. A selected POI
         * missing from the results is still inserted, making the list one longer.
         */
        public void setData(List<PoiItem> pData) {
            if (RxDataTool.isEmpty(pData)) {
                data.clear();
            } else {
                data = pData;
                if (!RxDataTool.isEmpty(slectPoion)) {
                    data.remove(slectPoion);
                    data.add(0, slectPoion);
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Always resets to 0; no other value is ever set.
         */
        void setSelectedPostion() {
            this.selectedPostion = 0;

        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"SetTextI18n", "InflateParams"})
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder h;
            final PoiItem poiItem = data.get(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_poiitem, null);
                h = new ViewHolder(convertView);
                convertView.setTag(h);

            } else {
                h = (ViewHolder) convertView.getTag();
            }
            // Only the row at selectedPostion, row 0 after each search, gets the "current
            // selection" prefix.
            if (position == selectedPostion) {
                h.mTvName.setText("当前选择位置：" + poiItem.toString());
            } else {
                h.mTvName.setText(poiItem.toString());
            }
            // A row click makes that POI the selection, then starts a bounded search for its area
            // name around its point. The reply puts this POI first.
            h.rootView.setOnClickListener(v -> {
                slectPoion = poiItem;
                LatLonPoint lLatLonPoint = poiItem.getLatLonPoint();
                LatLng lLatLng = new LatLng(lLatLonPoint.getLatitude(), lLatLonPoint.getLongitude());
                setTheMarker(lLatLng, poiItem.toString());
                QuerZBPoi(poiItem.getAdName(), lLatLonPoint);

            });
            return convertView;
        }
    }

    /**
     * Caches the row views so getView can reuse a recycled row without calling findViewById again.
     */
    public static class ViewHolder {
        public View rootView;

        TextView mTvName;
        LinearLayout mLinearLayout;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvName = (TextView) rootView.findViewById(R.id.tv_name);
            this.mLinearLayout = rootView.findViewById(R.id.item_poiitem);
        }
    }

    private void iniPermission() {
        // Requests location, network, Wi-Fi, phone-state, storage and Bluetooth permissions
        // together through RxPermissionsTool before the map starts locating.
        RxPermissionsTool.with(this).addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                .addPermission(Manifest.permission.ACCESS_WIFI_STATE)
                .addPermission(Manifest.permission.CHANGE_WIFI_STATE)
                .addPermission(Manifest.permission.INTERNET)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .addPermission(Manifest.permission.BLUETOOTH)
                .addPermission(Manifest.permission.BLUETOOTH_ADMIN).initPermission();

    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sets the static starting position and search radius, then launches the screen; these static
     * values persist across launches until overwritten.
     */
    public static void start(Context context, LatLng oPosition, int pDuring) {
        mPosition = oPosition;
        mDuring = pDuring;
        Intent starter = new Intent(context, LocaCheckInSettingActivity.class);
        context.startActivity(starter);
    }

    /*初始化标题*/
    private void initToolBar() {
        mBaseBinding.toolBar.setVisibility(View.VISIBLE);
        mBaseBinding.tvTitle.setText("设置签到位置");
        mBaseBinding.toolBar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back_line));
        mBaseBinding.tvRight.setVisibility(View.VISIBLE);
        mBaseBinding.tvRight.setText("确定");
        // Confirm reverse-geocodes mPosition. Only a successful reply hands the name, formatted
        // address and coordinate to RoulsOfLocationActivity and closes the screen; a failure shows
        // the error code and keeps the screen open.
        mBaseBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GeocodeSerch(new GeocodeSearch.OnGeocodeSearchListener() {
                    @Override
                    public void onRegeocodeSearched(RegeocodeResult pRegeocodeResult, int pI) {
                        if (pI == AMapException.CODE_AMAP_SUCCESS) {
                            mAdress = pRegeocodeResult.getRegeocodeAddress().getFormatAddress();
                            RoulsOfLocationActivity.mPlaceName = mPointKey;
                            RoulsOfLocationActivity.mAddress = mAdress;
                            RoulsOfLocationActivity.mLatLng = mPosition;
                            finish();
                        } else {
                            RxToast.warning("错误：" + pI);
                        }
                    }

                    @Override
                    public void onGeocodeSearched(GeocodeResult pGeocodeResult, int pI) {
                        // Forward geocoding is never requested here; this only warns on a failure
                        // code.
                        if (pI != AMapException.CODE_AMAP_SUCCESS) {
                            RxToast.warning("错误：" + pI);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        // MapView needs each lifecycle event forwarded so that map rendering pauses, resumes and
        // releases along with the activity.
        bindingView.map.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        bindingView.map.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        bindingView.map.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        bindingView.map.onSaveInstanceState(outState);
    }
}
