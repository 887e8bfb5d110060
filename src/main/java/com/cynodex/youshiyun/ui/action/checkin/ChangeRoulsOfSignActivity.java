/*
 * Edits the check-in rules of the current task, in either a QR-code mode or a location mode, and
 * shows the panel for whichever mode is active. Data comes in through getLocaData (on create and
 * on resume) and loadData (on pull-to-refresh). Both set mLsway, switch between the ll_codeway and
 * ll_locaway panels, and fill the adapters. In QR mode the user edits a list of sign times held in
 * mTimesItems and shown by TimeAdapter, then saves it as JSON through saveLocationSign. In
 * location mode the user picks a valid range, which is saved at once, and can open
 * RoulsOfLocationActivity for the record cached in mSignData.
 */
package com.cynodex.youshiyun.ui.action.checkin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.bean.TimesItem;
import com.cynodex.youshiyun.databinding.ActivityChangeRoulsOfSignBinding;
import com.cynodex.youshiyun.ui.action.checkin.Fragment.CheckInSettingFragment;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCheckInRules;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NSignData;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxLogTool;
import com.vondear.rxtool.view.RxToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Much of the state is shared between network callbacks, pickers and adapters. mLsway decides
 * which panel is visible, mTimesItems is the single list behind the time editor, and mSignData is
 * the location record passed on to the location screen.
 */
public class ChangeRoulsOfSignActivity extends BaseActivity<ActivityChangeRoulsOfSignBinding> {
    /**
     * Mode labels offered by the mode picker; an option index maps straight into this list.
     */
    private List<String> lsWays = new ArrayList<>();
    private OptionsPickerView<String> mCheckInWayPicker;

    /**
     * Label of the current mode, matched against literal strings in changeWay and onResume; it
     * stays null until a load or a pick sets it.
     */
    private String mLsway;
    private OptionsPickerView<String> mChooseDuring;
    /**
     * Last range the server accepted, or the last one loaded; it is put back on screen when a
     * range save fails.
     */
    private String mRange;
    /**
     * Range options as strings, in the same order the range picker shows them.
     */
    private List<String> mDuring = new ArrayList<>();
    private List<NCheckInRules.SignDetailsBean> mSignDetails;
    /**
     * Offers the counts held in mTimes, 0 to 99, built in init.
     */
    private OptionsPickerView<Integer> mTimesPicker;
    private int times;
    private TimePickerView mTimePicker;
    private SignAdapter mAdapter = new SignAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_rouls_of_sign);
        // Starts the first load; the response decides which mode panel appears.
        getLocaData();
    }

    @Override
    protected void onResume() {
        // Reloads on every resume except in QR mode. Just after creation mLsway is usually still
        // null, so the first resume also sends a request.
        if (!"二维码签到".equals(mLsway)) {
            getLocaData();
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Asks the settings fragment singleton to reload before this screen closes, so it shows
        // the rules as edited here.
        CheckInSettingFragment.getInstance().loadData();
        if (mDuring.equals(0)) {
            RxToast.warning("请选择一个有效范围！");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the panel that matches mLsway; a label matching neither case changes nothing. In QR
     * mode it also rebuilds mTimesItems from the cached mSignData. Each signTime is split into a
     * date formatted "yyyy.MM.dd EEEE" and a time formatted "HH:mm", the same patterns the save
     * button joins and parses back.
     */
    private void changeWay() {
        switch (mLsway) {
            case "地理位置签到":
                mLsway = "地理位置签到";
                bindingView.tvSignCount.setText(mLsway);
                findViewById(R.id.ll_codeway).setVisibility(View.GONE);
                findViewById(R.id.ll_locaway).setVisibility(View.VISIBLE);
                break;
            case "二维码签到":
                mLsway = "二维码签到";
                bindingView.tvSignCount.setText(mLsway);
                findViewById(R.id.ll_codeway).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_locaway).setVisibility(View.GONE);
                // Without cached rules the current list and count are left as they are.
                if (mSignData != null && mSignData.getRuleList() != null && mSignData.getRuleList().size() > 0) {
                    mTimesItems.clear();
                    for (int a = 0; a < mSignData.getRuleList().size(); a++) {
                        NSignData.RuleListBean lRuleListBean = mSignData.getRuleList().get(a);
                        String lSignTime = lRuleListBean.getSignTime();
                        Date lDate = CommonUtils.StringforData(lSignTime);
                        TimesItem lTimesItem = new TimesItem();
                        lTimesItem.setId(lRuleListBean.getId() + "");
                        lTimesItem.setDate(CommonUtils.fromtDatafromString(lDate, "yyyy.MM.dd EEEE"));
                        lTimesItem.setTime(CommonUtils.fromtDatafromString(lDate, "HH:mm"));
                        mTimesItems.add(lTimesItem);
                    }
                    bindingView.tvNumTimes.setText(mTimesItems.size() + "次");
                    mTimeAdapter.setData(mTimesItems);
                }
                break;
        }
    }

    /**
     * Builds the mode picker and the range picker from fixed option lists; init calls it after the
     * views are wired.
     */
    private void initData() {
        lsWays.clear();
        lsWays.add("二维码签到");
        lsWays.add("地理位置签到");
        // Calls changeWay only when no mode is set yet or the picked mode differs from the current
        // one, so picking the same mode again does nothing.
        mCheckInWayPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            boolean ing = false;

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String way = lsWays.get(options1);
                if (TextUtils.isEmpty(mLsway)) {
                    mLsway = way;
                    changeWay();
                } else if (!mLsway.equals(way)) {
                    mLsway = way;
                    changeWay();
                }
            }
        }).setTitleText("请选择签到方式").build();
        mCheckInWayPicker.setPicker(lsWays);
        mDuring.clear();
        mDuring.add("1500");
        mDuring.add("2000");
        mDuring.add("3000");
        mDuring.add("5000");
        mDuring.add("8000");
        mDuring.add("10000");
        mChooseDuring = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            boolean ing = false;

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Ignores new picks while a range save is in flight; both callbacks clear the flag
                // so the next pick goes through.
                if (!ing) {
                    final String mDuring1 = mDuring.get(options1);
                    ing = true;
                    NetUtil.getInstance().saveRange(mDuring1, new NetCacheCallback<NetCacheBean<String>>() {
                        @Override
                        public void onNetCallErro(String errString) {
                            ing = false;
                            // The label goes back to the last accepted range, so a failed save
                            // leaves no unsaved value on screen.
                            bindingView.tvDuring.setText(mRange);
                            RxToast.error(errString);
                        }

                        @Override
                        public void onSuccess(Response<NetCacheBean<String>> response) {
                            ing = false;
                            // An empty pick falls back to "1500", the first option.
                            if (RxDataTool.isEmpty(mDuring1)) {
                                mRange = "1500";
                            } else {
                                mRange = mDuring1;
                            }
                            bindingView.tvDuring.setText(mRange);
                            RxToast.info("范围设置成功");
                        }
                    });
                }
            }
        }).setTitleText("请选择有效范围").build();
        mChooseDuring.setPicker(mDuring);
        showContentView();
    }

    /**
     * Fetches the rules for the project and task ids held in AppApplication's static fields; the
     * pull-to-refresh listener calls it.
     */
    private void loadData() {
        NetUtil.getInstance().getCheckInRules(AppApplication.Currentpro.getId() + "", AppApplication.TaskItem.getId() + "", new NetCacheCallback<NetCacheBean<NCheckInRules>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
                FishFreshing();
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(Response<NetCacheBean<NCheckInRules>> response) {
                // Stops the refresh indicator before reading the body, so it stops even when there
                // is no data.
                FishFreshing();
                NCheckInRules lData = response.body().data;
                if (RxDataTool.isEmpty(lData)) {
                    RxToast.error("没有数据！");
                } else {
                    mSignDetails = lData.getSignDetails();
                    mAdapter.setSignDetails(mSignDetails);
                    CommonUtils.loadImag(ChangeRoulsOfSignActivity.this, lData.getCodeUrl(), bindingView.ivCode);
                    int lSignWay = lData.getSignWay();
                    // signWay 1 selects QR mode and 2 selects location mode; any other value
                    // leaves the panels untouched. Location mode also triggers getLocaData to load
                    // its records.
                    if (lSignWay == 1) {
                        mLsway = "二维码签到";
                        bindingView.tvSignCount.setText(mLsway);
                        findViewById(R.id.ll_codeway).setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_locaway).setVisibility(View.GONE);
                    } else if (lSignWay == 2) {
                        mLsway = "地理位置签到";
                        bindingView.tvSignCount.setText(mLsway);
                        findViewById(R.id.ll_codeway).setVisibility(View.GONE);
                        findViewById(R.id.ll_locaway).setVisibility(View.VISIBLE);
                        getLocaData();
                    }
                    // In QR mode the label is then replaced by other wording, while mLsway keeps
                    // the label that changeWay and onResume compare against.
                    if (lData.getSignWay() == 1) {
                        bindingView.tvSignCount.setText("扫二维码签到");
                    }
                    bindingView.tvNumTimes.setText(lData.getCount() + "次");
                }
            }
        });
    }

    /**
     * Null check on the refresh layout before it is told to stop.
     */
    private void FishFreshing() {
        if (bindingView.srfresh != null) {
            bindingView.srfresh.finishRefresh();
        }
    }

    /**
     * Wires every click handler, builds the count picker and both list adapters, then calls
     * initData. onRefresh runs it again, which rebuilds all of this.
     */
    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    @Override
    protected void init() {
        bindingView.srfresh.setEnableLoadMore(false);
        bindingView.srfresh.setOnRefreshListener(refreshlayout -> loadData());
        bindingView.btnBack.setOnClickListener(v -> onBackPressed());
        bindingView.llSettingWay.setOnClickListener(v -> {
            if (mCheckInWayPicker != null) {
                mCheckInWayPicker.show();
            }
        });
        bindingView.llChoseDuring.setOnClickListener(v -> {
            if (mChooseDuring != null) {
                mChooseDuring.show();

            }
        });
        // This empty listener is replaced by the one set further down, since a View keeps only one
        // click listener.
        bindingView.llSettingTimes.setOnClickListener(v -> {

        });

        // Count options 0 to 99; an option index equals its value.
        mTimes.clear();
        for (int i = 0; i < 100; i++) {
            mTimes.add(i);
        }
        // On a pick, makes that many SignAdapter rows, all stamped with the current time. The
        // pattern "yyyy-MM dd HH:mm" gives three space-separated parts (year-month, day, time),
        // which is what SignAdapter.getView splits on.
        mTimesPicker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            times = mTimes.get(options1);
            bindingView.tvNumTimes.setText(times + "次");
            long time = System.currentTimeMillis();
            Date date = new Date(time);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM dd HH:mm");
            String signtime = "" + format.format(date);
            SimpleDateFormat format1 = new SimpleDateFormat("EEEE");
            String week = "" + format1.format(date);
            List<NCheckInRules.SignDetailsBean> lList = new ArrayList<>();
            for (int a = 0; a < times; a++) {
                NCheckInRules.SignDetailsBean lBean = new NCheckInRules.SignDetailsBean();
                lBean.setSignDate(signtime);
                lBean.setWeek(week);
                lList.add(lBean);
            }
            mAdapter.setSignDetails(lList);
        }).setTitleText("请设置签到次数").build();
        mTimesPicker.setPicker(mTimes);
        // Appends a blank time with no id. Save rejects it until a date and a time are filled in,
        // and deleting it only touches the local list.
        bindingView.llSettingTimes.setOnClickListener(v -> {
            TimesItem lTimesItem = new TimesItem();
            lTimesItem.setTime("");
            lTimesItem.setDate("");
            mTimesItems.add(lTimesItem);
            // This count label has no unit suffix, unlike the one set on load.
            bindingView.tvNumTimes.setText("" + mTimesItems.size());
            mTimeAdapter.setData(mTimesItems);
        });
        mTimeAdapter = new TimeAdapter();
        mTimeAdapter.setData(mTimesItems);
        bindingView.lvDate.setAdapter(mTimeAdapter);
        // Row deletions go through deleteTime, which asks for confirmation first.
        mTimeAdapter.setClickListner(new TimeAdapter.ClickListner() {
            @Override
            public void delete(TimesItem b) {
                deleteTime(b);
            }
        });
        // Save is refused for an empty list. Otherwise every item is converted to a map of id and
        // signTime, and the whole list is sent as one JSON string.
        bindingView.btnSave.setOnClickListener(v -> {
            if (RxDataTool.isEmpty(mTimesItems)) {
                RxToast.warning("请添加签到时间！");
            } else {
                // Stays true only when every item has both a non-blank date and a non-blank time;
                // one blank field blocks the whole save.
                boolean canLogin = true;
                Gson g = new Gson();
                List<Map<String, String>> lsignDates = new ArrayList<>();
                for (int a = 0; a < mTimesItems.size(); a++) {
                    TimesItem lTimesItem = mTimesItems.get(a);
                    // Date and time are joined with a space to match "yyyy.MM.dd EEEE HH:mm",
                    // which CommonUtils.NODataString reparses into the server pattern.
                    String signTime = lTimesItem.getDate() + " " + lTimesItem.getTime();
                    if (RxDataTool.isEmpty(lTimesItem.getDate().trim())) {
                        canLogin = false;
                    }
                    if (RxDataTool.isEmpty(lTimesItem.getTime().trim())) {
                        canLogin = false;
                    }
                    signTime = CommonUtils.NODataString(signTime, "yyyy.MM.dd EEEE HH:mm", "yyyy-MM-dd HH:mm:SS");
                    Map<String, String> signData = new HashMap<>();
                    // New items carry an empty id, so this entry is sent without an existing rule
                    // id.
                    signData.put("id", lTimesItem.getId());
                    signData.put("signTime", signTime);
                    lsignDates.add(signData);
                }
                if (!canLogin) {
                    RxToast.warning("请选择日期和时间！");
                } else {
                    String signDates = g.toJson(lsignDates);
                    showLoading();
                    // Only signDates carries content; the leading 1 and the five empty strings are
                    // passed as fixed values.
                    NetUtil.getInstance().saveLocationSign(1, "", "", "", "", "", signDates, new NetCacheCallback<NetCacheBean<String>>() {
                        @Override
                        public void onNetCallErro(String errString) {
                            showContentView();
                            RxToast.error(errString);
                        }

                        @Override
                        public void onSuccess(Response<NetCacheBean<String>> response) {
                            showContentView();
                            // The screen closes only after the server confirms; on error it stays
                            // open with the list intact.
                            finish();
                        }
                    });
                }
            }
        });
        // Opens the location screen for the cached record, or with no record when nothing has been
        // loaded.
        bindingView.llSetLocaTimes.setOnClickListener(v -> {
            if (RxDataTool.isEmpty(mSignData)) {
                RoulsOfLocationActivity.start(v.getContext());
            } else {
                RoulsOfLocationActivity.start(v.getContext(), mSignData);
            }
        });
        // Created here, so any getLocaData callback that uses it must arrive after init has run.
        mLocaAdapter = new LocaAdapter();
        bindingView.lvLoca.setAdapter(mLocaAdapter);
        initData();
        showContentView();
    }

    @Override
    protected void onRefresh() {
        // Reruns the whole setup, re-registering listeners and rebuilding pickers and adapters.
        init();
    }

    private LocaAdapter mLocaAdapter;

    /**
     * Loads the sign setup as a raw JSON string and reads errorCode, data.signWay and data.list
     * with JsonUtils. signWay 1 fills the QR time list, and any other value fills the location
     * list and the range label.
     */
    private void getLocaData() {
        showLoading();
        NetUtil.getInstance().getLocationSign(new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                showContentView();
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // Drops the response if the activity is already closing, so views are not updated
                // after finish.
                if (isFinishing()) {
                    return;
                }
                showContentView();
                if (response.body() == null) {
                    RxToast.info("抱歉数据异常");
                    return;
                }
                if (JsonUtils.getErrorCode(response.body()) == 200) {
                    // Defaults to 2, so a missing or unparsable signWay falls through to location
                    // mode.
                    int signWay = 2;
                    try {
                        signWay = Integer.parseInt(JsonUtils.getResult(JsonUtils.getData(response.body()), "signWay"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String listJson = JsonUtils.getResult(JsonUtils.getData(response.body()), "list");
                    if (signWay == 1) {
                        mLsway = "二维码签到";
                        bindingView.tvSignCount.setText(mLsway);
                        findViewById(R.id.ll_codeway).setVisibility(View.VISIBLE);
                        findViewById(R.id.ll_locaway).setVisibility(View.GONE);
                        List<NSignData> lData = JsonUtils.fromJsonToList(listJson, NSignData.class);
                        // Only the first record is used; it is cached in mSignData for changeWay
                        // and the location screen, and its rule list replaces mTimesItems.
                        if (lData != null && lData.size() > 0 && lData.get(0).getRuleList() != null) {
                            mSignData = lData.get(0);
                            mTimesItems.clear();
                            for (int a = 0; a < lData.get(0).getRuleList().size(); a++) {
                                NSignData.RuleListBean lRuleListBean = lData.get(0).getRuleList().get(a);
                                String lSignTime = lRuleListBean.getSignTime();
                                Date lDate = CommonUtils.StringforData(lSignTime);
                                TimesItem lTimesItem = new TimesItem();
                                lTimesItem.setId(lRuleListBean.getId() + "");
                                lTimesItem.setDate(CommonUtils.fromtDatafromString(lDate, "yyyy.MM.dd EEEE"));
                                lTimesItem.setTime(CommonUtils.fromtDatafromString(lDate, "HH:mm"));
                                mTimesItems.add(lTimesItem);
                            }
                            mTimeAdapter.setData(mTimesItems);
                        }
                    } else {
                        mLsway = "地理位置签到";
                        bindingView.tvSignCount.setText(mLsway);
                        findViewById(R.id.ll_codeway).setVisibility(View.GONE);
                        findViewById(R.id.ll_locaway).setVisibility(View.VISIBLE);
                        List<NSignData> lData = JsonUtils.fromJsonToList(listJson, NSignData.class);
                        // Range is read from the first record; with an empty list the previous
                        // label stays.
                        if (!RxDataTool.isEmpty(lData)) {
                            NSignData lNSignData = lData.get(0);
                            mRange = lNSignData.getRange() + "";
                            bindingView.tvDuring.setText(mRange);
                        }
                        // A null or empty list clears the location rows.
                        mLocaAdapter.setData(lData);
                    }
                } else {
                    RxToast.info(JsonUtils.getErrorMessage(response.body()));
                }
            }
        });
    }

    /**
     * Holds the three text views of one location row so recycled rows skip the lookups.
     */
    public static class LocaViewHolder {
        public View rootView;
        TextView mTvLocaAnme;
        TextView mTvDetail;
        TextView mTvLocaTimes;

        LocaViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvLocaAnme = (TextView) rootView.findViewById(R.id.tv_loca_anme);
            this.mTvDetail = (TextView) rootView.findViewById(R.id.tv_detail);
            this.mTvLocaTimes = (TextView) rootView.findViewById(R.id.tv_loca_times);
        }
    }

    /**
     * Lists location records with place name, address and rule; tapping a row opens that record in
     * RoulsOfLocationActivity.
     */
    public class LocaAdapter extends BaseAdapter {
        private List<NSignData> data = new ArrayList<>();

        public List<NSignData> getData() {
            return data;
        }

        /**
         * An empty or null input clears the current list. Otherwise the passed list itself is
         * adopted, so later changes by the caller show on the next refresh.
         */
        public void setData(List<NSignData> pData) {
            if (RxDataTool.isEmpty(pData)) {
                data.clear();
            } else {
                data = pData;
            }
            notifyDataSetChanged();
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

        @SuppressLint({"InflateParams", "SetTextI18n"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LocaViewHolder h = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.location_item, null);
                h = new LocaViewHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (LocaViewHolder) convertView.getTag();
            }
            // Drawing row 0 also sets mSignData to the first record, so the location-times button
            // opens that record.
            if (position == 0) {
                mSignData = data.get(position);
            }
            final NSignData b = data.get(position);
            h.mTvLocaAnme.setText(b.getPlaceName());
            h.mTvDetail.setText(b.getAddress());
            h.mTvLocaTimes.setText("" + b.getRule());
            h.rootView.setOnClickListener(v -> RoulsOfLocationActivity.start(v.getContext(), b));
            return convertView;
        }
    }

    /**
     * Holds the year-month, day, time and week views of one sign-time row.
     */
    public class ViewHolder {
        TextView mTvYm;
        TextView mTvDay;
        TextView mTvTime;
        TextView mTvWeek;
        public View rootView;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvYm = (TextView) rootView.findViewById(R.id.tv_ym);
            this.mTvDay = (TextView) rootView.findViewById(R.id.tv_day);
            this.mTvTime = (TextView) rootView.findViewById(R.id.tv_time);
            this.mTvWeek = (TextView) rootView.findViewById(R.id.tv_week);
        }
    }

    /**
     * 签到时间适配器
     */
    public class SignAdapter extends BaseAdapter {
        /**
         * Rows of the sign-time list; each SignDetailsBean carries a signDate string and a week
         * name.
         */
        private List<NCheckInRules.SignDetailsBean> mSignDetails = new ArrayList<>();

        /**
         * A null list is ignored and the old rows stay.
         */
        void setSignDetails(List<NCheckInRules.SignDetailsBean> pSignDetails) {
            if (pSignDetails != null) {
                this.mSignDetails = pSignDetails;
                notifyDataSetChanged();
            }
        }

        List<NCheckInRules.SignDetailsBean> getSignDetails() {
            return mSignDetails;
        }

        /**
         * Replaces the row at positon in place, so the index must already exist in the list.
         */
        void setOnSingData(int positon, NCheckInRules.SignDetailsBean newBean) {
            mSignDetails.set(positon, newBean);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mSignDetails.size();
        }

        @Override
        public Object getItem(int position) {
            return mSignDetails.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("SimpleDateFormat")
        @Override
        public View getView(final int p, View convertView, ViewGroup parent) {
            ViewHolder h;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_date_item, parent, false);
                h = new ViewHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHolder) convertView.getTag();
            }
            NCheckInRules.SignDetailsBean lSignDetailsBean = mSignDetails.get(p);
            // signDate must hold at least three space-separated parts. With fewer, reading ss[1]
            // or ss[2] throws an index error.
            String[] ss = lSignDetailsBean.getSignDate().split(" ");
            h.mTvYm.setText(ss[0]);
            h.mTvDay.setText(ss[1]);
            h.mTvTime.setText(ss[2]);
            h.mTvWeek.setText(lSignDetailsBean.getWeek());
            h.rootView.setOnClickListener(v -> {
                // A new time picker is built on each tap. Its labels place "-" after year and
                // month and ":" after hour and minute.
                mTimePicker = new TimePickerBuilder(ChangeRoulsOfSignActivity.this, (date, v1) -> {//选中事件回调
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM dd HH:mm");
                    String signtime = "" + format.format(date);
                    SimpleDateFormat format1 = new SimpleDateFormat("EEEE");
                    String week = "" + format1.format(date);
                    NCheckInRules.SignDetailsBean lBean = new NCheckInRules.SignDetailsBean();
                    lBean.setSignDate(signtime);
                    lBean.setWeek(week);
                    RxLogTool.e(p + "=============================");
                    // p is the tapped row, captured as final, so the pick replaces exactly that
                    // row.
                    setOnSingData(p, lBean);
                }).setLabel("-", "-", "", ":", ":", "").build();
                mTimePicker.show();
            });
            return convertView;
        }
    }

    /**
     * First location record from the last load, or from row 0 of the location list.
     */
    private NSignData mSignData;
    private TimeAdapter mTimeAdapter;

    /**
     * Asks for confirmation first. An item without an id was never saved, so it is only removed
     * locally. An item with an id is deleted on the server and removed locally only after the
     * server confirms.
     */
    private void deleteTime(TimesItem item) {
        new AlertDialog.Builder(this).setTitle("提示:").setMessage("确定删除？").setPositiveButton("是的", (dialog, which) -> {
            if (RxDataTool.isEmpty(item.getId())) {
                if (mTimesItems.contains(item)) {
                    mTimesItems.remove(item);
                    bindingView.tvNumTimes.setText("" + mTimesItems.size());
                    mTimeAdapter.notifyDataSetChanged();
                }
            } else {
                NetUtil.getInstance().deLocationSigRule(item.getId(), new NetCacheCallback<NetCacheBean<String>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        RxToast.error(errString);
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<String>> response) {
                        RxToast.info("已经删除该条时间！");
                        if (mTimesItems.contains(item)) {
                            mTimesItems.remove(item);
                            bindingView.tvNumTimes.setText("" + mTimesItems.size());
                            mTimeAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    /**
     * Builds the intent with a "Title" extra; it is an instance method, so a caller needs an
     * existing instance.
     */
    public void start(Context pContext, String title) {
        Intent i = new Intent(pContext, ChangeRoulsOfSignActivity.class);
        i.putExtra("Title", title);
        pContext.startActivity(i);
    }

    /**
     * Single list shared by the add button, deleteTime, both loaders and TimeAdapter, which is
     * handed this same list.
     */
    private List<TimesItem> mTimesItems = new ArrayList<>();
    private List<Integer> mTimes = new ArrayList<>();
}
