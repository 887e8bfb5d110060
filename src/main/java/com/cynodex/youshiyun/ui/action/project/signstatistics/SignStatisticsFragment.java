/*
 * Shows sign-in statistics for a project: the list of sign sessions, a circular ratio of signed
 * users and three tabbed lists for normal, late and unsigned users. onViewCreated sets up
 * pull-to-refresh and the three pages, then getTitmeList fetches the sessions. The first session
 * is selected by storing its drawId and signId, and getSignDetails fetches its statistics, which
 * dataSet and dealData put on screen. Picking another date in the picker repeats getSignDetails
 * for that session. The export button asks for an email and sends it through export.
 */
package com.cynodex.youshiyun.ui.action.project.signstatistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.CircularStatisticsView;
import com.cynodex.youshiyun.View.ExportMailboxDialog;
import com.cynodex.youshiyun.base.SignStatisticsEntity;
import com.cynodex.youshiyun.bean.SignEntity;
import com.cynodex.youshiyun.ui.action.activity.publish.Adapter.PreviewFormAdapter;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignStatisticsFragment extends Fragment {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.anchor_tagContainer)
    TabLayout anchorTagContainer;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.statistics_view)
    CircularStatisticsView statisticsView;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_no_sign)
    TextView tvNoSign;
    /**
     * Set when views are bound in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * These three titles serve as tab labels and also as the keys of viewHashMap, so dealData
     * finds each page by the same constant.
     */
    private final String NORMAL_CHECK = "正常签到";
    private final String LATE = "迟到";
    private final String NO_SIGN = "未签到";
    private List<String> mTitleList = new ArrayList<>();
    private PreviewFormAdapter previewFormAdapter;
    /**
     * Maps each page title to its inflated page view, which holds a recyclerview and an ll_nodata
     * placeholder.
     */
    HashMap<String, View> viewHashMap = new HashMap<>();
    private String projectId;
    private String id;
    /**
     * Sessions from the last non-empty list response; the picker's selected index is used directly
     * as an index into this list.
     */
    private List<SignEntity> timeList;
    /**
     * Dates shown in the picker, copied from timeList each time the picker is built.
     */
    List<String> dateList = new ArrayList<>();
    /**
     * Null means the picker must be rebuilt on the next tap; it is cleared whenever a new session
     * list arrives.
     */
    private OptionsPickerView<String> pickerView;
    /**
     * drawId and signId identify the selected session and are sent by getSignDetails.
     */
    private String drawId;
    private String signId;
    private ExportMailboxDialog exportMailboxDialog;

    /**
     * The values go into the arguments bundle, so they survive fragment recreation and are read
     * back in onCreate.
     */
    public static Fragment newInstance(String id, String projectId) {
        SignStatisticsFragment myFragment = new SignStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("projectId", projectId);
        bundle.putString("id", id);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
            id = getArguments().getString("id");

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.project_sign_statistics_layout, null);
        // The unbinder is kept so that onDestroyView can release the bindings for this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before any request, so the picker and the list callback always have a list to
        // work with.
        timeList = new ArrayList<>();
        initView();
        initViewPageView();
        getTitmeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // The export dialog and picker belong to the old view; dropping the picker forces a
        // rebuild if a new view is created.
        if (exportMailboxDialog != null) {
            exportMailboxDialog.destroy();
        }
        if (pickerView != null) {
            pickerView = null;
        }
    }

    @OnClick({R.id.tv_time, R.id.tv_export_sign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // The picker is built on the first tap after each load, from timeList as it is at
                // that moment.
                if (pickerView == null) {
                    getPickView();
                }
                pickerView.show();
                break;
            case R.id.tv_export_sign:
                // The dialog is created once per view, and its send listener passes the entered
                // address to export.
                if (exportMailboxDialog == null) {
                    exportMailboxDialog = new ExportMailboxDialog();
                    exportMailboxDialog.setDialogSendListner(new ExportMailboxDialog.DialogSendListner() {
                        @Override
                        public void send(String email) {
                            export(email);
                        }
                    });
                }
                exportMailboxDialog.show(getContext());
                break;
        }
    }


    private void initView() {
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getActivity()!=null){
                    getActivity().finish();
                }
            }
        });
        swipeLayout.setColorSchemeResources(R.color.color_007aff);
        swipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        // The spinner is turned on here for the first load started in onViewCreated. Both
        // callbacks of getTitmeList turn it off again.
        swipeLayout.measure(0, 0);
        swipeLayout.setRefreshing(true);
        // The spinner's end offset is 24dp, converted to pixels for the current screen density.
        swipeLayout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        swipeLayout.setPadding(0,50,0,0);
        // Pull-to-refresh reloads the session list, which in turn reselects the first session and
        // fetches its details again.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTitmeList();
            }
        });
    }


    /**
     * 统计说明,总人数,和比率
     */
    private void dataSet(SignStatisticsEntity signStatisticsEntity) {
        if (signStatisticsEntity != null) {
            if (signStatisticsEntity.getAllCount() != 0) {
                tvSign.setText(signStatisticsEntity.getNormalCount() + signStatisticsEntity.getLateCount() + "/" + signStatisticsEntity.getAllCount());
            }
            statisticsView.setPercentage(signStatisticsEntity.getAllCount(), signStatisticsEntity.getNormalCount() + signStatisticsEntity.getLateCount());
        }

    }

    /**
     * 设置viewpageView
     */
    private void initViewPageView() {
        // Clearing first keeps the title list at exactly three entries, in the order normal, late,
        // not signed; dealData's page indexes 0, 1 and 2 rely on that order.
        mTitleList.clear();
        mTitleList.add(NORMAL_CHECK);
        mTitleList.add(LATE);
        mTitleList.add(NO_SIGN);
        View view;
        for (int i = 0; i < mTitleList.size(); i++) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.project_sign_viewpage_item_layout, null);
            viewHashMap.put(mTitleList.get(i), view);
            anchorTagContainer.addTab(anchorTagContainer.newTab().setText(mTitleList.get(i)));
            // Each page gets its own RecyclerView and SignStatisticsAdapter; dealData later casts
            // getAdapter() back to SignStatisticsAdapter.
            viewPageItemInit(view);
            ((TextView) view.findViewById(R.id.no_data_message)).setText("没有成员哦~");
        }
        previewFormAdapter = new PreviewFormAdapter(getContext(), mTitleList, viewHashMap);
        viewpager.setAdapter(previewFormAdapter);
        // Links the tabs to the pager, so tab selection and page swipes stay in step.
        anchorTagContainer.setupWithViewPager(viewpager);

    }

    private void viewPageItemInit(View view) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(linearLayoutManager);
        SignStatisticsAdapter signStatisticsAdapter = new SignStatisticsAdapter(getContext(), R.layout.project_sign_statistics_item_layout);
        recyclerView.setAdapter(signStatisticsAdapter);
    }

    /**
     * Builds the date picker from timeList as it is now. A selection at index i shows that
     * session's date, stores its drawId and signId, and fetches its statistics. The size check
     * skips an index that no longer exists in timeList.
     */
    private void getPickView() {
        pickerView = new OptionsPickerBuilder(getContext(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Log.d("showPickView", "options1 = " + options1);
                Log.d("showPickView", "options2 = " + options2);
                Log.d("showPickView", "options3 = " + options3);
                if (timeList.size() > options1) {
                    tvTime.setText(timeList.get(options1).getSignDate());
                    drawId = timeList.get(options1).getDrawerId();
                    signId = timeList.get(options1).getSignId();
                    getSignDetails();
                }

            }
        }).build();
        // The options are rebuilt from scratch, so dates from earlier loads never pile up in the
        // picker.
        dateList.clear();
        for (SignEntity signEntity : timeList) {
            dateList.add(signEntity.getSignDate());
        }
        pickerView.setPicker(dateList);
        pickerView.setTitleText("请选择签到日期");

    }


    /**
     * Used for the first load and for every pull-to-refresh. Both callbacks return before touching
     * views once the fragment is detached or its view is gone, and both stop the spinner.
     */
    private void getTitmeList() {
        NetCacheCallback<NetCacheBean<ArrayList<SignEntity>>> cacheCallback = new NetCacheCallback<NetCacheBean<ArrayList<SignEntity>>>() {
            @Override
            public void onNetCallErro(String errString) {
                // Returns before touching views if the fragment is no longer attached or its view
                // is gone.
                if (isDetached() || !isAdded() || getView() == null) {
                    return;
                }
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                RxToast.info("抱歉,服务器异常");
            }

            @Override
            public void onSuccess(Response<NetCacheBean<ArrayList<SignEntity>>> response) {
                if (isDetached() || !isAdded() || getView() == null) {
                    return;
                }
                if (swipeLayout.isRefreshing()) {
                    swipeLayout.setRefreshing(false);
                }
                if (response != null && response.body() != null) {
                    if (response.body().code == 200) {
                        // A non-empty list replaces timeList, clears the picker so its dates are
                        // rebuilt, hides the no-sign notice and selects the first session. An
                        // empty list only shows tvNoSign; the earlier sessions and statistics stay
                        // as they were.
                        if (response.body().data != null && response.body().data != null && response.body().data.size() > 0) {
                            timeList.clear();
                            timeList.addAll(response.body().getData());
                            pickerView = null;
                            tvNoSign.setVisibility(View.GONE);
                            drawId = timeList.get(0).getDrawerId();
                            signId = timeList.get(0).getSignId();
                            tvTime.setText(timeList.get(0).getSignDate());
                            getSignDetails();
                        } else {
                            tvNoSign.setVisibility(View.VISIBLE);
                        }
                    } else {
                        RxToast.info(response.body().message);
                    }

                }
            }
        };
        NetUtil.getInstance().getSignList(id, projectId, cacheCallback);
    }

    /**
     * Requests statistics for the session currently held in drawId and signId. The error path only
     * shows a toast, so it checks attachment but not the view.
     */
    private void getSignDetails() {
        NetCacheCallback<NetCacheBean<SignStatisticsEntity>> cacheCallback = new NetCacheCallback<NetCacheBean<SignStatisticsEntity>>() {
            @Override
            public void onNetCallErro(String errString) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                RxToast.info("抱歉,服务器异常");
            }

            @Override
            public void onSuccess(Response<NetCacheBean<SignStatisticsEntity>> response) {
                if (isDetached() || !isAdded() || getView() == null) {
                    return;
                }
                if (response != null && response.body() != null) {
                    if (response.body().code == 200) {
                        // The same entity feeds dataSet, which sets the summary ratio, and
                        // dealData, which sets the tab counts and lists.
                        dataSet(response.body().data);
                        dealData(response.body().data);
                    } else {
                        RxToast.info(response.body().message);
                    }

                }
            }
        };
        NetUtil.getInstance().getSignInfo(drawId, projectId, signId, id, cacheCallback);
    }

    /**
     * Sets each tab title with its count, for example a normal count of 8 gives "正常签到(8)". Nl
     * fills the normal page, Ll the late page and Ol the not-signed page. A non-empty list
     * replaces that adapter's rows and hides ll_nodata; a null or empty list shows ll_nodata and
     * leaves the adapter's earlier rows in place.
     */
    private void dealData(SignStatisticsEntity signEntity) {
        if (signEntity != null) {
            previewFormAdapter.setPageTitle(0, "正常签到(" + signEntity.getNormalCount() + ")");
            previewFormAdapter.setPageTitle(1, "迟到(" + signEntity.getLateCount() + ")");
            previewFormAdapter.setPageTitle(2, "未签到(" + signEntity.getOffCount() + ")");
            RecyclerView recyclerView0 = (RecyclerView) viewHashMap.get(NORMAL_CHECK).findViewById(R.id.recyclerview);
            if (signEntity.getNl() != null && signEntity.getNl().size() > 0) {
                ((SignStatisticsAdapter) recyclerView0.getAdapter()).setItem(signEntity.getNl());
                viewHashMap.get(NORMAL_CHECK).findViewById(R.id.ll_nodata).setVisibility(View.GONE);
            } else {
                viewHashMap.get(NORMAL_CHECK).findViewById(R.id.ll_nodata).setVisibility(View.VISIBLE);
            }
            RecyclerView recyclerView1 = (RecyclerView) viewHashMap.get(LATE).findViewById(R.id.recyclerview);
            if (signEntity.getLl() != null && signEntity.getLl().size() > 0) {
                ((SignStatisticsAdapter) recyclerView1.getAdapter()).setItem(signEntity.getLl());
                viewHashMap.get(LATE).findViewById(R.id.ll_nodata).setVisibility(View.GONE);
            } else {
                viewHashMap.get(LATE).findViewById(R.id.ll_nodata).setVisibility(View.VISIBLE);
            }
            RecyclerView recyclerView2 = (RecyclerView) viewHashMap.get(NO_SIGN).findViewById(R.id.recyclerview);
            if (signEntity.getOl() != null && signEntity.getOl().size() > 0) {
                ((SignStatisticsAdapter) recyclerView2.getAdapter()).setItem(signEntity.getOl());
                viewHashMap.get(NO_SIGN).findViewById(R.id.ll_nodata).setVisibility(View.GONE);
            } else {
                viewHashMap.get(NO_SIGN).findViewById(R.id.ll_nodata).setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Sends the export request for the fragment's id and projectId to the given email; the
     * selected session is not part of the request. A network error and a body whose error code is
     * not 200 both show the same failure toast.
     */
    private void export(String email) {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.info("抱歉导出失败");
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (JsonUtils.getErrorCode(response.body()) != 200) {
                    RxToast.info("抱歉导出失败");
                } else {
                    RxToast.info("发送成功");
                }

            }
        };
        NetUtil.getInstance().extprot(id, email, projectId, stringCallback);

    }

}
