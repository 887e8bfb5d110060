/*
 * Edits a location check-in rule, made of a place (coordinates, name, address and range) plus a
 * list of dated sign times, and saves it through NetUtil.saveLocationSign. The start methods set
 * the rule and place in static fields before launch. init copies the rule into those fields and
 * into mTimesItems, and onResume redraws the place labels each time the screen returns. The inner
 * TimeAdapter holds the same list object as mTimesItems, so its pickers and deletes change what
 * the save button sends.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.bean.TimesItem;
import com.cynodex.youshiyun.databinding.ActivityRoulsOfLocationBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NSignData;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoulsOfLocationActivity extends BaseActivity<ActivityRoulsOfLocationBinding> {
    private List<Integer>          times          = new ArrayList<>();
    private TimeAdapter            mTimeAdapter;
    private List<TimesItem>        mTimesItems    = new ArrayList<>();
    /**
     * Server id of the rule being edited, copied from mSigndata in initData; it stays unset when
     * the screen was opened with start(Context), because initData then skips the copy.
     */
    private Integer                mSigndataId;
    /**
     * Static so a value written by the static start methods is still there when the new instance
     * runs init; null means a new rule.
     */
    private static NSignData       mSigndata;
    /**
     * The chosen place lives in public statics. Both start methods reset them, initData fills them
     * from an existing rule that has a place name, and setPlace shows the name and address.
     */
    public static LatLng           mLatLng;
    public static String           mAddress;
    public static String           mPlaceName;
    /**
     * Check-in range taken from the rule and passed with mLatLng to the location screen; it is 0
     * for a new rule.
     */
    private       int              mDuring;
    private       OptionsPickerView<Integer> timesOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rouls_of_location);
        showContentView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so place values changed while it was hidden are
        // shown.
        setPlace();
    }

    @SuppressLint("SetTextI18n")
    private void initData() {
        for (int i = 0; i < 100; i++) {
            times.add(i);
        }
        if (!RxDataTool.isEmpty(mSigndata)){
            // Place fields are copied only when the rule has a place name; otherwise they keep the
            // blank values set by start.
            if (!TextUtils.isEmpty(mSigndata.getPlaceName())) {
                mPlaceName = mSigndata.getPlaceName();
                mAddress   = mSigndata.getAddress();
                setPlace();
                mLatLng = new LatLng(Double.valueOf(mSigndata.getLat()), Double.valueOf(mSigndata.getLng()));
                mDuring = mSigndata.getRange();
            }
            mSigndataId = mSigndata.getId();
            // The count label starts from the rule's own getRule value; later adds and deletes
            // overwrite it with the list size.
            bindingView.tvStTimes.setText(mSigndata.getRule() + "");
            List<NSignData.RuleListBean> lRuleList = mSigndata.getRuleList();
            if (lRuleList != null) {
                for (int i = 0; i < lRuleList.size(); i++) {
                    NSignData.RuleListBean lRuleListBean = lRuleList.get(i);
                    String                 lSignTime     = lRuleListBean.getSignTime();
                    // Each server sign time is split into two display strings: a date with weekday
                    // name in "yyyy.MM.dd EEEE" and a time such as "08:30" in "HH:mm". The save
                    // button joins them with a space and parses them back with the same combined
                    // pattern.
                    Date        lDate        = CommonUtils.StringforData(lSignTime);
                    TimesItem   lTimesItem   = new TimesItem();
                    // The id is kept as a string so the delete button can tell saved rows
                    // (non-empty id) from rows added on this screen.
                    lTimesItem.setId(lRuleListBean.getId()+"");
                    String dateString = CommonUtils.fromtDatafromString(lDate, "yyyy.MM.dd EEEE");
                    lTimesItem.setDate(dateString);
                    String timeString = CommonUtils.fromtDatafromString(lDate, "HH:mm");
                    lTimesItem.setTime(timeString);
                    mTimesItems.add(lTimesItem);
                }
            }
            // Needs mTimeAdapter, which only initOther creates, so init must call initOther before
            // initData.
            mTimeAdapter.setData(mTimesItems);
        }

    }
    /**
     * Called from initData and on every onResume; it shows only name and address, not the
     * coordinates.
     */
    public void setPlace() {
        bindingView.tvStName.setText(mPlaceName);
        bindingView.tvStDetail.setText(mAddress);
    }

    @Override
    protected void init() {
        initToolBar();
        initOther();
        initData();
    }

    @Override
    protected void onRefresh() {
        // Rebuilds the whole screen, including a new adapter over mTimesItems.
        init();
    }

    @SuppressLint("SetTextI18n")
    private void initOther() {
        // Appends a blank row with empty date and time; the save button refuses to send until both
        // are picked. The id is not set here, so deleting the row stays local and never calls the
        // server.
        bindingView.llStTimes.setOnClickListener(v -> {
                                                  TimesItem lTimesItem = new TimesItem();
                                                  lTimesItem.setTime("");
                                                  lTimesItem.setDate("");
                                                  mTimesItems.add(lTimesItem);
                                                  bindingView.tvStTimes.setText(mTimesItems.size()+"");
                                                  // Passing the non-empty list hands the adapter the
                                                  // same object, so later edits made in the adapter
                                                  // land in mTimesItems.
                                                  mTimeAdapter.setData(mTimesItems);
                                              });

        mTimeAdapter = new TimeAdapter();
        mTimeAdapter.setData(mTimesItems);
        bindingView.lvTime.setAdapter(mTimeAdapter);
        bindingView.llChooseLocation.setOnClickListener(v -> {
            // Opens the location screen with the current point and range, which are null and 0 for
            // a new rule.
            LocaCheckInSettingActivity.start(v.getContext(),mLatLng,mDuring);

        });
        bindingView.btnSave.setOnClickListener(v -> {
          //提交修改 或者保存
            if (RxDataTool.isEmpty(mLatLng) || RxDataTool.isEmpty(mPlaceName.trim())||RxDataTool.isEmpty(mAddress.trim())){
                RxToast.warning("请选择签到地点！");
                return;
            }
            if (RxDataTool.isEmpty(mTimesItems)){
                RxToast.warning("请添加签到时间！");
                return;
            }
            boolean allTimesSet = true;
            Gson            gson            = new Gson();
            List<Map<String, String>> lsignDates=new ArrayList<>();
            for (int i = 0; i < mTimesItems.size(); i++) {
                TimesItem lTimesItem = mTimesItems.get(i);
                // Every row is joined and converted before the blank check takes effect, but
                // nothing is sent if any single row is blank.
                String signTime = lTimesItem.getDate() + " " + lTimesItem.getTime();
                if (RxDataTool.isEmpty(lTimesItem.getDate().trim())){
                    allTimesSet=false;
                }
                if (RxDataTool.isEmpty(lTimesItem.getTime().trim())) {
                    allTimesSet=false;
                }
                // Reformats the display text, a weekday date plus " 08:30", from the display
                // pattern into the "yyyy-MM-dd HH:mm:SS" pattern used in the request.
                signTime=CommonUtils.NODataString(signTime, "yyyy.MM.dd EEEE HH:mm", "yyyy-MM-dd HH:mm:SS");
                Map<String, String> signData = new HashMap<>();
                // Each entry pairs the row id with its converted time; rows added on this screen
                // carry whatever id TimesItem holds when none was set.
                signData.put("id",lTimesItem.getId());
                signData.put("signTime",signTime);
                lsignDates.add(signData);
            }
            if (!allTimesSet){
                RxToast.warning("请选择日期和时间！");
                return;
            }
            // Serialised as a JSON array of objects with "id" and "signTime" keys.
            String        signDates = gson.toJson(lsignDates);
            // The loading view stays until one of the two callbacks restores the content view.
            showLoading();
            NetUtil.getInstance().saveLocationSign(2, String.valueOf(mSigndataId), mPlaceName, mAddress, String.valueOf(mLatLng.latitude), String.valueOf(mLatLng.longitude),signDates,new NetCacheCallback<NetCacheBean<String>>() {
                @Override
                public void onNetCallErro(String errString) {
                    RoulsOfLocationActivity.this.showContentView();
                    RxToast.error(errString);
                }

                @Override
                public void onSuccess(Response<NetCacheBean<String>> response) {
                    RoulsOfLocationActivity.this.showContentView();
                    // The screen closes only on success; on error it stays open with the edits
                    // intact so the user can retry.
                    RoulsOfLocationActivity.this.finish();
                }
            });


        });

    }


    private void initToolBar() {
        mBaseBinding.toolBar.setVisibility(View.VISIBLE);
        mBaseBinding.tvTitle.setText("规则设置");
    }

    public static void start(Context context) {
        // New rule: every static is cleared, so nothing from an earlier rule is shown or sent.
        mSigndata=null;
        mLatLng=null;
        mAddress="";
        mPlaceName="";
        Intent starter = new Intent(context, RoulsOfLocationActivity.class);
        context.startActivity(starter);
    }

    /**
     * Edits an existing rule. The place fields are reset first, and initData fills them only
     * when pData carries a place name.
     */
    public static void start(Context context, NSignData pData) {
        mSigndata = pData;
        mLatLng=null;
        mAddress="";
        mPlaceName="";
        Intent starter = new Intent(context, RoulsOfLocationActivity.class);
        context.startActivity(starter);
    }

    /**
     * Inner so it can update tvStTimes in the activity after a row is deleted.
     */
    private class TimeAdapter extends BaseAdapter {
        private List<TimesItem> data = new ArrayList<>();

        public List<TimesItem> getData() {
            return data;
        }

        /**
         * When RxDataTool.isEmpty holds for pData, the current list is cleared in place; otherwise
         * pData itself is adopted, not copied.
         */
        public void setData(List<TimesItem> pData) {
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
            // The position doubles as the id, so ids shift as rows are removed.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TimeHolder holder;
            // Recycled rows reuse the holder stored in the view tag instead of looking up their
            // views again.
            if (convertView == null) {

                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tiems_item, null);
                holder = new TimeHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (TimeHolder) convertView.getTag();
            }
            // Listeners are set again on every bind, so each one captures this row's item and
            // position.
            TimesItem timesItem = data.get(position);
            holder.mTvDate.setText(timesItem.getDate());
            holder.mTvTime.setText(timesItem.getTime());
            // Opens a year-month-day picker; the setType flags run year, month, day, hour, minute,
            // second. If the row has no time yet, a time picker follows at once, so a new row gets
            // both parts in one pass.
            holder.mTvDate.setOnClickListener(v -> {
                TimePickerView    timePickerView  = new TimePickerBuilder(v.getContext(), (date, pickerView) -> {
                    String sdate = CommonUtils.fromtDatafromString(date, "yyyy.MM.dd EEEE");
                    timesItem.setDate(sdate);
                    data.set(position, timesItem);
                    if (RxDataTool.isEmpty(timesItem.getTime())) {
                        new TimePickerBuilder(RoulsOfLocationActivity.this, (date1, pickerView1) -> {
                            String sdate1 = CommonUtils.fromtDatafromString(date1, "HH:mm");
                            timesItem.setTime(sdate1);
                            data.set(position, timesItem);
                            notifyDataSetChanged();
                        }).setTitleText("请设置时间")
                          .setType(new boolean[]{false, false, false, true, true, false})
                          .build()
                          .show();

                    }
                    notifyDataSetChanged();
                }).setTitleText("请设置签到日期").setType(new boolean[]{true, true, true, false, false, false}).build();
                timePickerView.show();
            });
            holder.mTvTime.setOnClickListener(v -> {
                TimePickerView timePickerView = new TimePickerBuilder(v.getContext(), (date, pickerView) -> {
                    String sdate = CommonUtils.fromtDatafromString(date, "HH:mm");
                    timesItem.setTime(sdate);
                    data.set(position, timesItem);
                    notifyDataSetChanged();
                }).setTitleText("请设置时间")
                  .setType(new boolean[]{false, false, false, true, true, false})
                  .build();
                timePickerView.show();
            });
            // Deleting asks for confirmation first. Rows without an id are dropped locally; saved
            // rows are deleted on the server and removed from the list only on success.
            holder.mIvDelate.setOnClickListener(new View.OnClickListener() {
                // Blocks a second server delete while one is in flight; the flag belongs to this
                // listener, which is replaced on each bind.
                boolean isDeleting = false;

                @SuppressLint("SetTextI18n")
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(v.getContext()).setTitle("提示:").setMessage("确定删除？")
                                                           .setPositiveButton("是的", (dialog, which) -> {
                                                               if (RxDataTool.isEmpty(timesItem.getId())){
                                                                   if (data.contains(timesItem)) {
                                                                       data.remove(timesItem);
                                                                       bindingView.tvStTimes.setText(data.size()+"");
                                                                       notifyDataSetChanged();
                                                                   }
                                                               }else {
                                                                   if (!isDeleting) {
                                                                       isDeleting = true;
                                                                       NetUtil.getInstance().deLocationSigRule(timesItem.getId(), new NetCacheCallback<NetCacheBean<String>>() {
                                                                           @Override
                                                                           public void onNetCallErro(String errString) {
                                                                               isDeleting = false;
                                                                               RxToast.error(errString);
                                                                           }

                                                                           @Override
                                                                           public void onSuccess(Response<NetCacheBean<String>> response) {
                                                                               isDeleting = false;
                                                                               RxToast.info("已经删除该条时间！");
                                                                               // Checked again because the list may have changed
                                                                               // while the request ran.
                                                                               if (data.contains(timesItem)) {
                                                                                   data.remove(timesItem);
                                                                                   bindingView.tvStTimes.setText(data.size()+"");
                                                                                   notifyDataSetChanged();
                                                                               }
                                                                           }
                                                                       });
                                                                   }
                                                               }


                                                           })
                                                           .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                                                           .create()
                                                           .show();

                }

            });


            return convertView;
        }
    }

    /**
     * Static and public so the standalone TimeAdapter in this package can reuse it with the same
     * tiems_item layout.
     */
    public static class TimeHolder {
        public  View      rootView;
        ImageView mIvDelate;
        TextView  mTvDate;
        TextView  mTvTime;

        TimeHolder(View rootView) {
            this.rootView = rootView;
            mTvDate = rootView.findViewById(R.id.tv_date);
            mTvTime = rootView.findViewById(R.id.tv_time);
            mIvDelate = rootView.findViewById(R.id.iv_delete);
        }

    }

}
