/*
 * Shows a project's members in two swipeable tabs, finished at position 0 and unfinished at
 * position 1, each with its own pull-to-refresh list, no-data view and page counter. initViewPage
 * inflates both pages and registers one adapter per tab in memberHashMap under the plain tab
 * title, then onCreate requests the first page of both lists. getFinishData and getUnFinishData
 * each fetch one page, replace the list on page 1 and append on later pages, put the total into
 * the tab title on page 1, and step the page counter back when a page fails. Toolbar icons open
 * member search and the ranking list with the same relation id and type.
 */
package com.cynodex.youshiyun.ui.action.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.ClassMemberBean;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 成员管理
 */
public class MemberManagementActivity extends ShiYunBaseActivity {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.anchor_tagContainer)
    TabLayout anchorTagContainer;

    private View noFinishData;
    private View noUnFinishData;
    private MemberManagementPageAdapter pageAdapter;
    private SmartRefreshLayout finishRefresh;
    private SmartRefreshLayout unFinishRefresh;
    /**
     * These plain titles are the permanent keys into memberHashMap; mTitleList entries later gain
     * a count suffix, so adapter lookups must keep using these fields, not the displayed titles.
     */
    private String finishd = "已完成";
    private String unfinidhd = "未完成";
    /**
     * Positions double as keys in mTitleList and viewHashMap and as the loop index in
     * initViewPage, so they must stay 0 and 1.
     */
    private int finishPosition = 0;
    private int unFinishPosition = 1;
    private Map<Integer, String> mTitleList = new HashMap<>();
    HashMap<Integer, View> viewHashMap = new HashMap<>();
    /**
     * Pages are 1-based; 1 means the next response replaces the list, anything higher means it
     * appends.
     */
    private int finishPage = 1;
    private int unfinishPage = 1;
    private HashMap<String, Object> memberHashMap;
    private String relationId;
    /**
     * Stay empty strings when no cached user exists and are sent as they are in both requests.
     */
    private String userId = "";
    private String deviceCode = "";
    /**
     * Defaults to 1 when the launching intent has no type extra; relationId stays null in the
     * matching case.
     */
    private int type = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.project_member_manager_layout);
        ButterKnife.bind(this);
        if (getIntent().hasExtra("relationId")) {
            relationId = getIntent().getStringExtra("relationId");
        }
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 1);
        }
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            userId = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
        }
        // The pages and adapters must exist before the first requests, because the callbacks look
        // up adapters, refresh layouts and no-data views that initViewPage sets up.
        initViewPage();
        getFinishData();
        getUnFinishData();
        // The loading indicator is dismissed only in the finished-list callbacks.
        showLoding();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both list requests are tagged with this class's simple name, so this cancels any still
        // in flight for this screen.
        OkGo.getInstance().cancelTag(this.getClass().getSimpleName());
    }

    @OnClick({R.id.iv_back, R.id.iv_serch, R.id.iv_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_serch:
                Intent intent = new Intent(this, ProjectMemberSerchActivity.class);
                intent.putExtra("relationId", relationId);
                intent.putExtra("type", type);
                // projectId is forwarded straight from this activity's own intent; the ranking
                // screen receives only relationId and type.
                intent.putExtra("projectId", getIntent().getStringExtra("projectId"));
                startActivity(intent);
                break;
            case R.id.iv_rank:
                Intent intent1 = new Intent(this, RankingListActivity.class);
                intent1.putExtra("relationId", relationId);
                intent1.putExtra("type", type);
                startActivity(intent1);
                break;
        }
    }

    private void initViewPage() {
        mTitleList.put(finishPosition, finishd);
        mTitleList.put(unFinishPosition, unfinidhd);

        // The index i serves as both the mTitleList key and the page position, which holds because
        // the keys are exactly 0 and 1.
        for (int i = 0; i < mTitleList.size(); i++) {
            View view1 = LayoutInflater.from(this).inflate(R.layout.active_main_viewpage_layout, null);
            activeViewInit(view1, mTitleList.get(i));
            viewHashMap.put(i, view1);
            anchorTagContainer.addTab(anchorTagContainer.newTab().setText(mTitleList.get(i)));
            // Comparing against finishd works only because the titles carry no count suffix yet at
            // this point.
            if (mTitleList.get(i).equals(finishd)) {
                noFinishData = view1.findViewById(R.id.ll_nodata);
                finishRefresh = view1.findViewById(R.id.refresh);
                finishRefresh.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                        // Pull-to-refresh resets to page 1 so the response replaces the list and
                        // refreshes the tab total; load-more increments first, so the callback
                        // sees the new page number.
                        finishPage = 1;
                        getFinishData();
                    }
                });
                finishRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                        finishPage++;
                        getFinishData();
                    }
                });
            } else {
                noUnFinishData = view1.findViewById(R.id.ll_nodata);
                unFinishRefresh = view1.findViewById(R.id.refresh);
                unFinishRefresh.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                        unfinishPage = 1;
                        getUnFinishData();
                    }
                });
                unFinishRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

                        unfinishPage++;
                        getUnFinishData();
                    }
                });
            }
        }
        pageAdapter = new MemberManagementPageAdapter(this, mTitleList, viewHashMap);
        viewpager.setAdapter(pageAdapter);
        anchorTagContainer.setupWithViewPager(viewpager);
    }

    /**
     * Each page gets its own vertical list and adapter, stored under the tab's plain title so the
     * callbacks can find it; memberHashMap is created on the first call.
     */
    private void activeViewInit(View view1, String title) {
        RecyclerView activeRecyclerView = (RecyclerView) view1.findViewById(R.id.recyclerview);
        if (memberHashMap == null) {
            memberHashMap = new HashMap<String, Object>();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MemberManagementActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        activeRecyclerView.setLayoutManager(linearLayoutManager);
        MemberManagementAdapter memberManagementAdapter = new MemberManagementAdapter(this, R.layout.project_member_item_layout);
        activeRecyclerView.setAdapter(memberManagementAdapter);
        memberHashMap.put(title, memberManagementAdapter);
        memberManagementAdapter.setItemClick(new MemberManagementAdapter.ItemClick() {
            @Override
            public void itemClick(ClassMemberBean classMemberBean) {
                // A member tap opens the student statistics screen with that member's id and the
                // projectId taken from this activity's intent.
                Intent intent = new Intent(MemberManagementActivity.this, StudentStatisticsActivity.class);
                intent.putExtra("memberId", classMemberBean.getMemberId());
                intent.putExtra("projectId", getIntent().getStringExtra("projectId"));
                startActivity(intent);
            }
        });
    }

    /**
     * 已完成
     */
    private void getFinishData() {
        NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>> netCacheCallback = new NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>>() {
            @Override
            public void onSuccess(Response<NetCacheBean<NPList<ClassMemberBean>>> response) {
                if (!isFinishing()) {
                    dissmissLoding();
                    // Both finish calls are made so whichever of refresh or load-more started the
                    // request stops its indicator.
                    if (finishRefresh != null) {
                        finishRefresh.finishLoadMore();
                        finishRefresh.finishRefresh();
                    }
                    if (response != null && response.body() != null) {
                        if (response.body().code == 200) {
                            // A total of 35, for example, turns the first tab's title into
                            // 已完成(35); the count is refreshed only on page 1.
                            if (finishPage == 1 && response.body().data != null) {
                                mTitleList.put(finishPosition, finishd + "(" + response.body().data.getTotal() + ")");
                                pageAdapter.setTitleList(mTitleList);
                            }
                            if (noFinishData != null) {
                                noFinishData.setVisibility(View.GONE);
                            }
                            if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                                // Page 1 with rows replaces the adapter's items; later pages
                                // append to them.
                                if (finishPage == 1) {
                                    ((MemberManagementAdapter) memberHashMap.get(finishd)).setItem(response.body().data.getList());
                                } else {
                                    ((MemberManagementAdapter) memberHashMap.get(finishd)).addData(response.body().data.getList());
                                }
                            } else {
                                // An empty page 1 clears stale rows and shows the no-data view; an
                                // empty later page leaves the list as it is.
                                if (finishPage == 1) ((MemberManagementAdapter) memberHashMap.get(finishd)).setItem(new ArrayList<ClassMemberBean>());
                                if (noFinishData != null && finishPage == 1) {
                                    noFinishData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (noFinishData != null && finishPage == 1) {
                                noFinishData.setVisibility(View.VISIBLE);
                            }
                            // A rejected later page steps the counter back, e.g. page 3 failing
                            // returns it to 2, so the next load-more asks for page 3 again.
                            if (finishPage > 1) {
                                finishPage--;
                            }
                        }
                    }
                }
            }

            @Override
            public void onNetCallErro(String errString) {
                if (!isFinishing()) {
                    dissmissLoding();
                    RxToast.error(errString);
                    if (finishRefresh != null) {
                        finishRefresh.finishLoadMore();
                        finishRefresh.finishRefresh();
                    }
                    // Failures follow the same rule as a non-200 code: no-data view on page 1,
                    // page counter rolled back otherwise.
                    if (noFinishData != null && finishPage == 1) {
                        noFinishData.setVisibility(View.VISIBLE);
                    }
                    if (finishPage > 1) {
                        finishPage--;
                    }
                }
            }
        };
        // The finished request passes 2 and the unfinished one passes 1 in the same position; both
        // send 20 and the tab's current page counter.
        NetUtil.getInstance().getClassMemberList(this.getClass().getSimpleName(), type, relationId, deviceCode, 2, userId, 20,
                finishPage, "", netCacheCallback);
    }

    /**
     * 未完成
     */
    private void getUnFinishData() {

        // Mirrors getFinishData for the unfinished tab, using unfinishPage, noUnFinishData and the
        // adapter stored under unfinidhd.
        NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>> netCacheCallback = new NetCacheCallback<NetCacheBean<NPList<ClassMemberBean>>>() {
            @Override
            public void onSuccess(Response<NetCacheBean<NPList<ClassMemberBean>>> response) {
                if (unFinishRefresh != null) {
                    unFinishRefresh.finishLoadMore();
                    unFinishRefresh.finishRefresh();
                }
                if (response != null && response.body() != null) {
                    if (response.body().code == 200) {
                        if (unfinishPage == 1 && response.body().data != null) {
                            // On page 1 the total is written into the second tab's title, e.g.
                            // 未完成(12).
                            mTitleList.put(unFinishPosition, unfinidhd + "(" + response.body().data.getTotal() + ")");
                            pageAdapter.setTitleList(mTitleList);
                        }
                        if (noUnFinishData != null) {
                            noUnFinishData.setVisibility(View.GONE);
                        }
                        if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                            if (unfinishPage == 1) {
                                ((MemberManagementAdapter) memberHashMap.get(unfinidhd)).setItem(response.body().data.getList());
                            } else {
                                ((MemberManagementAdapter) memberHashMap.get(unfinidhd)).addData(response.body().data.getList());
                            }

                        } else {
                            // Same empty-page rule as the finished tab: page 1 clears and shows
                            // the no-data view, later pages change nothing.
                            if (unfinishPage == 1) ((MemberManagementAdapter) memberHashMap.get(unfinidhd)).setItem(new ArrayList<ClassMemberBean>());
                            if (noUnFinishData != null && unfinishPage == 1) {
                                noUnFinishData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (noUnFinishData != null && unfinishPage == 1) {
                            noUnFinishData.setVisibility(View.VISIBLE);
                        }
                        if (unfinishPage > 1) {
                            unfinishPage--;
                        }
                    }
                }
            }

            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
                if (noUnFinishData != null && unfinishPage == 1) {
                    noUnFinishData.setVisibility(View.VISIBLE);
                }
                // Rolls back a failed load-more before stopping the indicators, so a retry
                // requests the same page.
                if (unfinishPage > 1) {
                    unfinishPage--;
                }
                if (unFinishRefresh != null) {
                    unFinishRefresh.finishLoadMore();
                    unFinishRefresh.finishRefresh();
                }
            }
        };
        // Tagged with the same class name as the finished request, so onDestroy cancels both.
        NetUtil.getInstance().getClassMemberList(this.getClass().getSimpleName(), type, relationId, deviceCode, 1, userId, 20,
                unfinishPage, "", netCacheCallback);
    }
}
