/*
 * Shows the check-in page for the current project and task (both read from AppApplication). It has
 * a header card filled by getCheckinData and a per-day sign-in section filled by getMySignData for
 * the day held in mData. initView sends the header request and the selectable-date request.
 * initCheckData resets the day to today and reloads the sign section; it runs from loadData and
 * from every onResume. Picking a day stores it in mData and calls srfresh.autoRefresh, whose
 * listener reloads with mData. Each sign response sets canChein, and the button's click listeners
 * read it when tapped.
 */
package com.cynodex.youshiyun.ui.action.checkin.Fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.LayoutFragmentCheckInBinding;
import com.cynodex.youshiyun.ui.action.OtherSpaceActivity;
import com.cynodex.youshiyun.ui.action.checkin.LocationCheckInActivity;
import com.cynodex.youshiyun.ui.action.code.ScanerCodeActivity;
import com.cynodex.youshiyun.ui.action.file.GallaryActivity;
import com.cynodex.youshiyun.ui.adapter.AdpAccess;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCheckInData2Bean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCheckinBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NUserBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("ConstantConditions")
public class CheckInFragment extends BasePagerFragment<LayoutFragmentCheckInBinding> {
    /**
     * Single shared fragment returned by getInstance. onDestroy sets it back to null so that the
     * next getInstance call builds a new fragment.
     */
    @SuppressLint("StaticFieldLeak")
    private static CheckInFragment instance;

    /**
     * Creates the fragment lazily. The second null check inside the class lock keeps two threads
     * that both passed the first check from each creating one.
     */
    public static CheckInFragment getInstance() {
        if (instance == null)
            synchronized (CheckInFragment.class) {
                if (instance == null)
                    instance = new CheckInFragment();
            }
        return instance;
    }

    /**
     * Free date picker, used only when the server returns no selectable dates. It is built on the
     * first tap and reused after that.
     */
    private TimePickerView mTimePickerView;
    /**
     * Picker over the server's list of date strings. It is rebuilt each time the date list
     * arrives.
     */
    private OptionsPickerView<String> mdataPicker;
    /**
     * Day whose sign data is shown, as a yyyy-MM-dd string. initCheckData sets it to today and
     * either picker can replace it. The refresh listener reads it at refresh time.
     */
    private String mData;

    @Override
    public int setContent() {
        return R.layout.layout_fragment_check_in;
    }

    @Override
    public void loadData() {
        // 加载数据
        initCheckData();
    }

    /**
     * Every resume sets the shown day back to today and reloads, so a day picked earlier is not
     * kept across a pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        initCheckData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    /**
     * Sends the header and date-list requests once per view. The gradient strip llJianbian is
     * hidden when the scroll view does not nest-scroll. On API 23 and up it is also hidden on any
     * scroll change. mAdptwo is created here so it exists before a sign response fills it.
     */
    @Override
    public void initView() {
        initCountData();
        if (!bindingView.scroll.isNestedScrollingEnabled()) {
            bindingView.llJianbian.setVisibility(View.GONE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bindingView.scroll.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> bindingView.llJianbian.setVisibility(View.GONE));
        }
        mAdptwo = new SignDetailAdptwo();
    }

    /**
     * 获取我的签到数据
     */
    public void initCheckData() {
        // Today's date is formatted with the yyyy-MM-dd pattern in the device's default time zone,
        // the same shape the pickers produce.
        long time = System.currentTimeMillis();
        Date date = new Date(time);//获取当前时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        mData = format.format(date);

        bindingView.tvTimeChoose.setText(mData);
        // Only pull-to-refresh is used; loading more is turned off.
        bindingView.srfresh.setEnableLoadMore(false);
        initCheckInData(mData);
        // The lambda reads the field mData when it fires, not the value set just above. A day
        // chosen later through a picker is therefore what a refresh loads. Each call replaces the
        // previous listener.
        bindingView.srfresh.setOnRefreshListener(refreshlayout -> {
            initCheckInData(mData);
        });


    }

    /**
     * Whether the first sign location allows signing. Each sign response writes it, and the
     * button's click listeners read it when the button is tapped.
     */
    private boolean canChein = false;

    /**
     * Loads the user's sign data for the current project id, task id and day pData. The error path
     * toasts, shows the error view and ends the refresh spinner. The success path styles the sign
     * button by sign way and fills mAdptwo from the first location only.
     */
    private void initCheckInData(final String pData) {
        NPTaskBean.NPTaskItem lTaskItem = AppApplication.TaskItem;
        NetUtil.getInstance()
                .getMySignData("" + AppApplication.Currentpro.getId(), "" + lTaskItem.getId(),
                        pData, new NetCacheCallback<NetCacheBean<NCheckInData2Bean>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                RxToast.error(errString);
                                showError();
                                flishload();
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<NCheckInData2Bean>> response) {
                                // Drops responses that arrive after the fragment has left its
                                // activity, because the code below calls getActivity() and
                                // getResources().
                                if (CheckInFragment.this.isDetached() || !CheckInFragment.this.isAdded())
                                    return;
                                showContentView();
                                flishload();
                                // HTTP 200 with non-empty data shows the sign button. 401 only
                                // shows a toast. Any other code, or empty data, shows the no-check
                                // text instead.
                                if (response.code() == 200) {
                                    final NCheckInData2Bean lData = response.body().data;
                                    if (!RxDataTool.isEmpty(lData)) {
                                        bindingView.llChecking.setVisibility(View.VISIBLE);
                                        bindingView.tvNoCheck.setVisibility(View.GONE);

                                        NUserBean lUser = lData.getUser();
                                        if (!RxDataTool.isEmpty(lUser)) {
                                            // 设置标题头像
                                            CommonUtils.loadHeadImag(getActivity(), lUser.getAvatar(), bindingView.ivHeadTow);
                                            bindingView.tvNameTow.setText(lUser.getUserName());
                                        }
                                        // 设置签到方式
                                        final int lSignWay = lData.getSignWay();//1 == 扫码；2 == 定位 ；...
                                        if (lSignWay == 1) {// 扫码

                                            bindingView.tvPicText.setText("扫码签到");
                                            bindingView.ivIconCheckin.setImageDrawable(getResources().getDrawable(R.drawable.code));
                                            // 适配器数据
                                            List<NCheckInData2Bean.LocationListBean> lLocationList = lData.getLocationList();
                                            if (!RxDataTool.isEmpty(lLocationList)) {
                                                NCheckInData2Bean.LocationListBean lListBean = lLocationList.get(0);
                                                mAdptwo.setMplaceName(lListBean.getPlaceName());//地点名
                                                List<NCheckInData2Bean.LocationListBean.RuleListBean> lRuleList = lListBean.getRuleList();
                                                mAdptwo.setDetails(lRuleList);
                                                bindingView.lvMySignData.setAdapter(mAdptwo);
                                                bindingView.llChecking.setVisibility(View.VISIBLE);
                                                bindingView.tvNoCheck.setVisibility(View.GONE);
                                            } else {
                                                bindingView.llChecking.setVisibility(View.GONE);
                                                bindingView.tvNoCheck.setVisibility(View.VISIBLE);

                                            }
                                            //判断是否能签到
                                            // == 0 不能；其他 能
                                            int lCanSign = 0;
                                            if (lData != null && lData.getLocationList() != null && lData.getLocationList().size() > 0) {
                                                lCanSign = lData.getLocationList().get(0).getCanSign();
                                            }
                                            // The setOnClickListener call below makes the view
                                            // clickable again. The listener's canChein check is
                                            // therefore what actually blocks a tap in this state.
                                            if (lCanSign == 0) {
                                                // 不能签到
                                                canChein = false;
                                                bindingView.llChecking.setClickable(false);
                                                bindingView.llChecking.setBackground(getActivity().getResources().getDrawable(R.drawable.round_gray));
                                                bindingView.tvPicText.setText("不能签到");
                                            } else {
                                                // 能
                                                canChein = true;
                                                bindingView.llChecking.setClickable(true);
                                                bindingView.llChecking.setBackground(getActivity().getResources().getDrawable(R.drawable.round_checkin));
                                                bindingView.tvPicText.setText("扫码签到");
                                            }

                                            // Opens the scanner in "CheckIn" mode. It passes the
                                            // first location's id when one exists, read from this
                                            // response's lData.
                                            bindingView.llChecking.setOnClickListener(v -> {
                                                if (canChein)
                                                    if (lData.getLocationList() != null && lData.getLocationList().size() > 0) {
                                                        ScanerCodeActivity.start(getContext(), "CheckIn", "" + lData.getLocationList().get(0).getId());
                                                    } else {
                                                        ScanerCodeActivity.start(getContext(), "CheckIn");
                                                    }
                                            });

                                        } else if (lSignWay == 2) {// 位置
                                            bindingView.ivIconCheckin.setImageDrawable(getResources().getDrawable(R.drawable.action_loca));
                                            bindingView.tvPicText.setText("定位签到");

                                            List<NCheckInData2Bean.LocationListBean> lLocationList1 = lData.getLocationList();
                                            if (!RxDataTool.isEmpty(lLocationList1)) {
                                                NCheckInData2Bean.LocationListBean lLocationListBean = lLocationList1.get(0);
                                                int lCanSign = lLocationListBean.getCanSign();
                                                if (lCanSign == 0) {
                                                    // 不能签到
                                                    canChein = false;
                                                    bindingView.llChecking.setClickable(false);
                                                    bindingView.llChecking.setBackground(getActivity().getResources().getDrawable(R.drawable.round_gray));
                                                    bindingView.tvPicText.setText("不能签到");
                                                } else {
                                                    // 能
                                                    canChein = true;
                                                    bindingView.llChecking.setClickable(true);
                                                    bindingView.llChecking.setBackground(getActivity().getResources().getDrawable(R.drawable.round_checkin));
                                                    bindingView.tvPicText.setText("定位签到");
                                                }
                                            }

                                            // 适配器数据
                                            List<NCheckInData2Bean.LocationListBean> lLocationList = lData.getLocationList();
                                            if (!RxDataTool.isEmpty(lLocationList)) {
                                                final NCheckInData2Bean.LocationListBean lListBean = lLocationList.get(0);
                                                mAdptwo.setMplaceName(lListBean.getPlaceName());//地点名
                                                List<NCheckInData2Bean.LocationListBean.RuleListBean> lRuleList = lListBean.getRuleList();
                                                mAdptwo.setDetails(lRuleList);
                                                bindingView.lvMySignData.setAdapter(mAdptwo);

                                                // 进入签到
                                                bindingView.llChecking.setOnClickListener(v -> {
                                                    if (canChein) {
                                                        LocationCheckInActivity.start(v.getContext(),
                                                                new LatLng(Double.valueOf(lListBean.getLat()),
                                                                        Double.valueOf(lListBean.getLng()))
                                                                , lListBean.getRange(), "" + lListBean.getId());
                                                    }
                                                });

                                            } else {
                                                bindingView.llChecking.setVisibility(View.GONE);
                                                bindingView.tvNoCheck.setVisibility(View.VISIBLE);
                                            }
                                        }

                                    } else {
                                        bindingView.llChecking.setVisibility(View.GONE);
                                        bindingView.tvNoCheck.setVisibility(View.VISIBLE);
                                    }
                                } else if (response.code() == 401) {
                                    RxToast.info("抱歉,未设置签到请联系管理员");
                                } else {
                                    bindingView.llChecking.setVisibility(View.GONE);
                                    bindingView.tvNoCheck.setVisibility(View.VISIBLE);
                                }
                            }
                        });
    }

    /**
     * Ends the pull-to-refresh animation. It is called on both the error and the success path of
     * the sign request.
     */
    private void flishload() {
        bindingView.srfresh.finishRefresh();
    }

    /**
     * Sends two independent requests whose callbacks may finish in either order. The first fills
     * the header card: null data shows the empty view, and data with a null user leaves the card
     * untouched. The second decides which date picker the date text opens.
     */
    private void initCountData() {
        //签到数据
        NetUtil.getInstance()
                .getCheckinData("" + AppApplication.Currentpro.getId(), "" + AppApplication.TaskItem.getId(),
                        new NetCacheCallback<NetCacheBean<NCheckinBean>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                showError();
                                RxToast.error(errString);
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<NCheckinBean>> response) {
                                showContentView();
                                NCheckinBean lData = response.body().data;
                                if (lData != null) {
                                    NUserBean lUser = lData.getUser();
                                    if (lUser != null) {
                                        // 设置头像
                                        CommonUtils.loadHeadImag(getActivity(), lUser.getAvatar(), bindingView.ivHeadOne);
                                        // Tapping the header avatar opens that user's space page,
                                        // using the user id.
                                        bindingView.ivHeadOne.setOnClickListener(v -> {
                                            OtherSpaceActivity.start(getActivity(), "" + lUser.getUserId());
                                        });
                                        //设置标题
                                        bindingView.tvNameOne.setText(lUser.getUserName());
                                        bindingView.tvRoal.setText(lUser.getRoleName());

                                        // 设置备注内容
                                        bindingView.tvCount.setText(lData.getContent());

                                        // 设置照片
                                        LinearLayoutManager lManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                                        bindingView.rvPicGroup.setLayoutManager(lManager);
                                        bindingView.rvPicGroup.setHasFixedSize(false);
                                        bindingView.rvPicGroup.setAdapter(new PicGropAdapter(lData.getImages()));

                                        // 设置附件
                                        AdpAccess lAdpAccess = new AdpAccess();
                                        lAdpAccess.addAll(lData.getFiles());
                                        bindingView.lvAcccesss.setAdapter(lAdpAccess);
                                    }
                                } else {
                                    showEmpty();
                                }
                            }
                        });
        //可选择日期数据
        NetUtil.getInstance().getSignDate(new NetCacheCallback<NetCacheBean<List<String>>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.warning(errString);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<NetCacheBean<List<String>>> response) {
                List<String> lData = response.body().data;
                if (RxDataTool.isEmpty(lData)) {
                    bindingView.tvTimeChoose.setOnClickListener(v -> {
                        if (mTimePickerView == null)
                            mTimePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                                @Override
                                public void onTimeSelect(Date date, View v) {
                                    mData = CommonUtils.fromtDatafromString(date, "yyyy-MM-dd");
                                    bindingView.tvTimeChoose.setText(mData + "");
                                    bindingView.srfresh.autoRefresh();
                                }
                            }).setTitleText("请选择签到时间").build();
                        mTimePickerView.show();
                    });
                } else {
                    // Only this branch sets the date text visible; the free-picker branch leaves
                    // its visibility as the layout sets it.
                    bindingView.tvTimeChoose.setVisibility(View.VISIBLE);
                    mdataPicker = new OptionsPickerBuilder(getContext(), (options1, options2, options3, v) -> {
                        // options1 is the index of the chosen row in lData. For a list ["A", "B"],
                        // choosing the second row gives options1 = 1, so mData becomes "B".
                        String lsData = lData.get(options1);
                        mData = lsData;
                        bindingView.tvTimeChoose.setText(mData + "");
                        bindingView.srfresh.autoRefresh();
                    }).setTitleText("请选择签到日期").build();
                    mdataPicker.setPicker(lData);
                    bindingView.tvTimeChoose.setOnClickListener(v -> mdataPicker.show());
                }
            }
        });
    }

    /**
     * Caches the view lookups for one layout_sign_mysign_item row. It is stored as the row's tag,
     * so recycled rows skip findViewById. Both list adapters use it.
     */
    public static class MysignHolder {
        ImageView mIvStatuOne;
        TextView mTvTitleOne;
        TextView mTvTimeOne;
        TextView mTvLocalOne;
        LinearLayout mLlLocation;
        TextView mTvResCheckIn;
        TextView mTvTrueTime;
        public View rootView;

        MysignHolder(View rootView) {
            this.rootView = rootView;
            mIvStatuOne = rootView.findViewById(R.id.iv_statu_one);
            mTvTitleOne = rootView.findViewById(R.id.tv_title_one);
            mTvTimeOne = rootView.findViewById(R.id.tv_time_one);
            mTvLocalOne = rootView.findViewById(R.id.tv_local_one);
            mLlLocation = rootView.findViewById(R.id.ll_location);
            mTvResCheckIn = rootView.findViewById(R.id.tv_res_check_in);
            mTvTrueTime = rootView.findViewById(R.id.tv_true_time);
        }

    }

    /**
     * One adapter reused across all sign responses. Its data is replaced, and it is set on the
     * list again each time.
     */
    private SignDetailAdptwo mAdptwo;

    /**
     * One row per rule of the first sign location. Each row shows the shared place name, the
     * rule's show time and its status name.
     */
    private class SignDetailAdptwo extends BaseAdapter {
        private List<NCheckInData2Bean.LocationListBean.RuleListBean> details = new ArrayList<>();
        private String mplaceName = "签到地点";

        void setMplaceName(final String pMplaceName) {
            this.mplaceName = pMplaceName;
        }

        SignDetailAdptwo() {
        }

        /**
         * Empty or null input clears the list held now. Non-empty input is kept by reference, not
         * copied, so a later clear empties that same list object. No change notification is sent;
         * the caller redraws by setting the adapter again.
         */
        void setDetails(final List<NCheckInData2Bean.LocationListBean.RuleListBean> pDetails) {
            if (RxDataTool.isEmpty(pDetails)) {
                details.clear();
            } else {
                details = pDetails;
            }
        }

        @Override
        public int getCount() {
            return details.size();
        }

        @Override
        public Object getItem(final int position) {
            return details.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final NCheckInData2Bean.LocationListBean.RuleListBean b = details.get(position);
            MysignHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sign_mysign_item, null);
                holder = new MysignHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MysignHolder) convertView.getTag();
            }
            // The place row is shown only when mplaceName is non-null and non-empty. mplaceName
            // keeps its default label until setMplaceName is first called. The actual sign time is
            // always hidden in this adapter.
            holder.mLlLocation.setVisibility(View.VISIBLE);
            holder.mTvTrueTime.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mplaceName))
                holder.mLlLocation.setVisibility(View.VISIBLE);
            else holder.mLlLocation.setVisibility(View.GONE);
            holder.mTvLocalOne.setText(mplaceName);

            holder.mTvTimeOne.setText(b.getShowTime());
            holder.mTvResCheckIn.setText(b.getUserStatesName());

            return convertView;
        }
    }

    /**
     * Rows built from DetailsBean entries. The list passed in is held by reference, and null gives
     * an empty list.
     */
    private class SignDetailAdp extends BaseAdapter {
        private List<NCheckInData2Bean.DetailsBean> details = new ArrayList<>();

        SignDetailAdp(final List<NCheckInData2Bean.DetailsBean> pDetails) {
            if (pDetails != null) {
                details = pDetails;
            } else {
                details.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return details.size();
        }

        @Override
        public Object getItem(final int position) {
            return details.get(position);
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @SuppressLint({"SetTextI18n", "InflateParams"})
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final NCheckInData2Bean.DetailsBean lDetailsBean = details.get(position);
            MysignHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sign_mysign_item, null);
                holder = new MysignHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (MysignHolder) convertView.getTag();
            }
            // Recycled rows carry the previous row's visibility, so both optional parts are hidden
            // first and then shown again only as needed.
            holder.mLlLocation.setVisibility(View.GONE);
            holder.mTvTrueTime.setVisibility(View.GONE);

            holder.mTvTitleOne.setText(lDetailsBean.getTitle());
            holder.mTvTimeOne.setText(lDetailsBean.getTime());
            holder.mTvResCheckIn.setText(lDetailsBean.getUserStatusName());
            // The actual sign time is shown only when the string is non-null, non-empty and not
            // the literal text "null".
            if (lDetailsBean.getMySignDate() != null && !lDetailsBean.getMySignDate().equals("") && !lDetailsBean.getMySignDate().equals("null")) {
                holder.mTvTrueTime.setVisibility(View.VISIBLE);
                holder.mTvTrueTime.setText(lDetailsBean.getMySignDate() + "");
            } else {
                holder.mTvTrueTime.setVisibility(View.GONE);
            }

            // Status codes 0 to 6 overwrite the status-name text set above with fixed labels. Any
            // other code keeps getUserStatusName's text.
            final int lStatus = lDetailsBean.getStatus();
            switch (lStatus) {
                case 0:
                    holder.mTvResCheckIn.setText("正常签到");
                    break;
                case 1:
                    holder.mTvResCheckIn.setText("正常");
                    break;
                case 2:
                    holder.mTvResCheckIn.setText("迟到");
                    break;
                case 3:
                    holder.mTvResCheckIn.setText("严重迟到");
                    break;
                case 4:
                    holder.mTvResCheckIn.setText("未签到，旷工");
                    break;
                case 5:
                    holder.mTvResCheckIn.setText("未签到，可以签到");
                    break;
                case 6:
                    holder.mTvResCheckIn.setText("未签到时间，不能签到");
                    break;
                default:

                    break;
            }
            return convertView;
        }

    }

    /**
     * Horizontal list of remark photos. The image list is held by reference, and null gives an
     * empty strip.
     */
    private class PicGropAdapter extends RecyclerView.Adapter<PicHolder> {
        private List<NFile> imgs = new ArrayList<>();

        PicGropAdapter(final List<NFile> pImages) {
            if (pImages != null) {
                imgs = pImages;
                notifyDataSetChanged();
            }
        }

        @Override
        public PicHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            final View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, null);
            return new PicHolder(lView);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final PicHolder holder, final int position) {

            // Loads each image from its URL. A tap opens the gallery at this position with the
            // whole list, so the user can swipe through all the images.
            CommonUtils.loadImag(holder.rootView.getContext(), imgs.get(position).getUrl(), holder.mIvCount);
            holder.rootView.setOnClickListener(v -> GallaryActivity.start(getContext(), position, imgs));
        }

        @Override
        public int getItemCount() {
            return imgs.size();
        }

    }

    /**
     * Holds the row view and its image view, so binding does not repeat the lookup.
     */
    private class PicHolder extends RecyclerView.ViewHolder {
        ImageView mIvCount;
        public View rootView;

        PicHolder(final View itemView) {
            super(itemView);
            rootView = itemView;
            mIvCount = itemView.findViewById(R.id.iv_count);
        }
    }

}
