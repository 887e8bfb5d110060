/*
 * Shows a paged ranking list and an average study-power gauge for the relation and type passed in
 * the intent. onCreate reads the extras and wires the list and pull-to-refresh in initView. It
 * then starts the ranking request (getData) and the study-power request (studyPower), and shows a
 * loading indicator that getData's callbacks dismiss. pageIndex is shared between the refresh
 * listeners and the getData callbacks: the listeners move it before a request, and the callbacks
 * move it back when a later page fails, so the next load-more asks for that page again. onDestroy
 * cancels pending requests and tears down the help dialog.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.LearningAbilityDialog;
import com.cynodex.youshiyun.View.SweepGradientCircleProgressBar;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ClassMemberBean;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.view.RxToast;

public class RankingListActivity extends ShiYunBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.progress_bar)
    SweepGradientCircleProgressBar progressBar;
    @BindView(R.id.tv_study_count)
    TextView tvStudyCount;
    /**
     * Stays null when the intent has no relationId extra; it is passed as is to both requests.
     */
    private String relationId;
    /**
     * Read from the intent with a default of 1 and sent with both requests.
     */
    private int type;
    /**
     * 1-based page number of the most recent ranking request; each page holds limit rows.
     */
    private int pageIndex = 1;
    private int limit = 20;
    /**
     * Created on the first tap of R.id.tv and reused on later taps.
     */
    private LearningAbilityDialog learningAbilityDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_ranking_list_layout);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("relationId")) {
            relationId = getIntent().getStringExtra("relationId");
        }
        type = getIntent().getIntExtra("type", 1);
        initView();
        getData();
        studyPower();
        // Both requests are already issued here; only getData's callbacks dismiss this indicator,
        // studyPower's do not.
        showLoding();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests under this class's simple name, the same string passed first to
        // every NetUtil call below.
        OkGo.getInstance().cancelTag(getClass().getSimpleName());
        if (learningAbilityDialog != null) {
            learningAbilityDialog.dismiss();
            learningAbilityDialog.destroy();
        }
    }

    @OnClick(R.id.tv)
    public void onViewClicked() {
        if (learningAbilityDialog == null) {
            learningAbilityDialog = new LearningAbilityDialog();
        }
        learningAbilityDialog.show(this);
    }

    private void initView() {
        RxBarTool.transparencyBar(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        LinearLayoutManager linearLayout = new LinearLayoutManager(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayout);
        // The callbacks in getData reach this adapter only through recyclerview.getAdapter(), so
        // their casts depend on this type.
        RankingListAdapter rankingListAdapter = new RankingListAdapter(this, R.layout.project_rank_list_item_layout);
        recyclerview.setAdapter(rankingListAdapter);

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; onNetCallErro or a non-200 reply steps it back.
                pageIndex++;
                getData();
            }
        });

        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to the first page so onSuccess replaces the rows with setItem instead of
                // appending.
                pageIndex = 1;
                getData();
            }
        });
    }

    private void getData() {
        NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>> stringNetCacheCallback = new NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>>() {

            @Override
            public void onNetCallErro(String errString) {
                // Skipped once the activity is finishing, so a late reply does not touch its
                // views.
                if (!isFinishing()) {
                    dissmissLoding();
                    RxToast.info("数据异常");
                    // Rolls back a failed load-more: a failed page 3 leaves pageIndex at 2, so the
                    // next load-more requests page 3 again. Page 1 is never lowered to 0.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                    // Both finish calls run whichever gesture started the request, so neither
                    // spinner stays visible.
                    refresh.finishLoadMore();
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPList<ClassMemberBean>>> response) {
                if (!isFinishing()) {
                    dissmissLoding();
                    refresh.finishLoadMore();
                    refresh.finishRefresh();
                    if (response.body() != null && response.body().data != null) {
                        if (response.body().code == 200) {
                            // Page 1 replaces the adapter's rows; later pages are appended through
                            // addData.
                            if (pageIndex == 1) {
                                ((RankingListAdapter) recyclerview.getAdapter()).setItem(response.body().data.getList());
                            } else {
                                ((RankingListAdapter) recyclerview.getAdapter()).addData(response.body().data.getList());
                            }
                        } else {
                            // The server message is shown only for the first page; a failed later
                            // page is rolled back without a message.
                            if (pageIndex == 1) {
                                RxToast.info(response.body().message);
                            } else {
                                pageIndex--;
                            }
                        }
                    }

                }
            }
        };
        // Empty strings are sent when no cached user exists; userId is turned into text by string
        // concatenation.
        String deviceCode = "";
        String userId = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
            userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
        }
        // Requests limit (20) rows of page pageIndex for the given type and relationId.
        NetUtil.getInstance().getRankList(getClass().getSimpleName(), type, relationId, deviceCode, userId, limit, pageIndex, stringNetCacheCallback);
    }

    private void studyPower() {
        StringCallback studyPower = new StringCallback() {
            @Override
            public void onNetCallErro(String errString) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isFinishing()) {
                    if (response != null && !TextUtils.isEmpty(response.body())) {
                        if (JsonUtils.getErrorCode(response.body()) == 200) {
                            try {
                                // The data part of the body is extracted first, then avgStudyPower
                                // is read from it.
                                String data = JsonUtils.getData(response.body());
                                String avgStudyPower = JsonUtils.getResult(data, "avgStudyPower");
                                // A missing or non-numeric value throws here, and the catch leaves
                                // the gauge and text unchanged.
                                float fl = Float.parseFloat(avgStudyPower);
                                tvStudyCount.setText("" + fl);
                                progressBar.setMax(100);
                                // The text keeps the decimal but the bar takes the value truncated
                                // to an int: 87.6 shows "87.6" and progress 87 of 100.
                                progressBar.setProgress((int) fl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        };

        String deviceCode = "";
        String userId = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
            userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
        }
        NetUtil.getInstance().studyPower(getClass().getSimpleName(), type, relationId, deviceCode, userId, studyPower);
    }
}
