/*
 * Shows a paged, filterable list of project activities in a swipe-refresh list with a side drawer
 * of filters. A ProAcListFgVM holds the sort type, status, subject code, section code, page and
 * limit, and every request reads these at the moment it is made. loadData does the first fetch and
 * replaces the list. Pull-to-refresh clears the list, resets the page to 1 and fetches again,
 * while load-more appends the next page. The Presenter handlers, bound in the layout, change the
 * filters and call autoRefresh, which runs the refresh listener. initView creates the view model,
 * so it must run before loadData or any handler.
 */
package com.cynodex.youshiyun.ui.action.activity.maneage.ProListFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.FragmentProAcListBinding;
import com.cynodex.youshiyun.moudle.ProAcListFgVM;
import com.cynodex.youshiyun.ui.action.activity.maneage.ManeageAcActivity;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NActivityitmeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCNLBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProAclistFragment extends BasePagerFragment<FragmentProAcListBinding> {
    /**
     * Created in initView; the first load, refresh and load-more all feed this one adapter.
     */
    ProAcListAdpter mProAcListAdpter;
    /**
     * Weak reference to the view model; the binding receives the same object through setB.
     */
    private WeakReference<ProAcListFgVM> mBean = null;

    @Override
    public int setContent() {
        return R.layout.fragment_pro_ac_list;
    }

    @Override
    public void initView() {
        this.mProAcListAdpter = new ProAcListAdpter(getContext());
        ProAcListFgVM lBean = new ProAcListFgVM();
        this.mBean = new WeakReference<>(lBean);
        // Exposes the view model and the presenter to the layout as its b and p variables.
        bindingView.setB(lBean);
        bindingView.setP(new Presenter());
        bindingView.srefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //清除Item
                mProAcListAdpter.clear();
                //重置page
                mBean.get().setPage(1);
                //恢复更多状态
                bindingView.srefresh.setNoMoreData(false);
                // At this point the page is 1, so a refresh always asks for the first page using
                // the current filters.
                NetUtil.getInstance().ProjectActivityList(
                        //排序
                        mBean.get().getSortType()
                        //状态
                        , mBean.get().getStatus()
                        //学科
                        , mBean.get().getSubjectCode()
                        //学段
                        , mBean.get().getSectionCode()
                        , mBean.get().getPage()
                        , mBean.get().getLimit()
                        , new NetCacheCallback<NetCacheBean<NPList<NActivityitmeBean>>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                RxToast.warning(errString);
                                // Ends the spinner even on failure, so the list does not stay
                                // stuck in the refreshing state.
                                loadFalish();
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<NPList<NActivityitmeBean>>> response) {
                                showContentView();
                                loadFalish();
                                final NPList<NActivityitmeBean> lData = response.body().data;
                                // A missing page object or an empty list shows a no-data toast and
                                // tells the footer there is nothing more to load. The list was
                                // already cleared, so it stays empty.
                                if (RxDataTool.isEmpty(lData)) {
                                    RxToast.warning(getResources().getString(R.string.no_data));
                                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                    return;
                                }
                                List<NActivityitmeBean> DataList = lData.getList();
                                if (RxDataTool.isEmpty(DataList)) {
                                    RxToast.warning(getResources().getString(R.string.no_data));
                                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    // The page moves on only after a non-empty response. For
                                    // example, a refresh fetches page 1 and leaves the page at 2,
                                    // so the next load-more asks for page 2.
                                    mBean.get().setPage(mBean.get().getPage() + 1);
                                    // Replaces the adapter's list with the response list itself
                                    // rather than a copy.
                                    mProAcListAdpter.setData(DataList);
                                }

                            }
                        }
                );
            }
        });
        bindingView.srefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Unlike refresh, the page is not reset, so this asks for whatever page the last
                // successful call left.
                NetUtil.getInstance().ProjectActivityList(
                        //排序
                        mBean.get().getSortType()
                        //状态
                        , mBean.get().getStatus()
                        //学科
                        , mBean.get().getSubjectCode()
                        //学段
                        , mBean.get().getSectionCode()
                        , mBean.get().getPage()
                        , mBean.get().getLimit()
                        , new NetCacheCallback<NetCacheBean<NPList<NActivityitmeBean>>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                RxToast.warning(errString);
                                loadFalish();
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<NPList<NActivityitmeBean>>> response) {
                                showContentView();
                                loadFalish();
                                final NPList<NActivityitmeBean> lData = response.body().data;
                                // An empty result here gives no toast. The footer simply shows
                                // that no more data is available.
                                if (RxDataTool.isEmpty(lData)) {
                                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                    return;
                                }
                                List<NActivityitmeBean> DataList = lData.getList();
                                if (RxDataTool.isEmpty(DataList)) {
                                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    mBean.get().setPage(mBean.get().getPage() + 1);
                                    // Appends, so earlier pages stay in place above the new rows.
                                    mProAcListAdpter.addAll(DataList);
                                }

                            }
                        }
                );
            }
        });
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingView.rv.setAdapter(mProAcListAdpter);
        // The row count changes, but the RecyclerView keeps its own size, so changes to the data
        // do not force it to be measured again.
        bindingView.rv.setHasFixedSize(true);

        //侧滑菜单
        bindingView.rvXuduan.setLayoutManager(new GridLayoutManager(getContext(), 3));
        bindingView.rvXuduan.setHasFixedSize(true);
        // Both filter grids in the side drawer show three items per row.
        bindingView.rvXueke.setLayoutManager(new GridLayoutManager(getContext(), 3));
        bindingView.rvXueke.setHasFixedSize(true);
        // Switches to the content state before the first request returns.
        showContentView();
    }

    /**
     * Ends both the refresh and the load-more animation, whichever one is running. Every request
     * calls this on both success and failure.
     */
    private void loadFalish() {
        bindingView.srefresh.finishRefresh();
        bindingView.srefresh.finishLoadMore();
    }


    @Override
    public void loadData() {
        // Initial load. It uses whatever page the view model holds, which is the same filter and
        // paging path as the listeners above.
        NetUtil.getInstance().ProjectActivityList(
                //排序
                mBean.get().getSortType()
                //状态
                , mBean.get().getStatus()
                //学科
                , mBean.get().getSubjectCode()
                //学段
                , mBean.get().getSectionCode()
                , mBean.get().getPage()
                , mBean.get().getLimit()
                , new NetCacheCallback<NetCacheBean<NPList<NActivityitmeBean>>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        // On the first load a failure shows the error state instead of a toast,
                        // because there is no list yet to keep showing.
                        showError();
                        loadFalish();
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<NPList<NActivityitmeBean>>> response) {
                        showContentView();
                        loadFalish();
                        final NPList<NActivityitmeBean> lData = response.body().data;
                        if (RxDataTool.isEmpty(lData)) {
                            RxToast.warning("没有活动！");
                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        List<NActivityitmeBean> DataList = lData.getList();
                        if (RxDataTool.isEmpty(DataList)) {
                            RxToast.warning("没有活动！");
                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            // Replaces the list first and then moves the page on, so a later
                            // load-more continues from the next page.
                            mProAcListAdpter.setData(DataList);
                            mBean.get().setPage(mBean.get().getPage() + 1);
                        }

                    }
                }
        );
    }

    /**
     * Click handlers that the layout reaches through the p variable; each reads and writes the
     * shared view model.
     */
    public class Presenter {
        /**
         * 活动智能排序
         */
        public void SmartRank(int statu) {
            // Toggles the status menu, stores the chosen status, updates the label, then
            // autoRefresh runs the refresh listener with the new status.
            if (bindingView.lvMenu.getVisibility() == View.VISIBLE) {
                bindingView.lvMenu.setVisibility(View.GONE);
            } else {
                bindingView.lvMenu.setVisibility(View.VISIBLE);
            }
            mBean.get().setStatus(statu);
            RankString();
            bindingView.srefresh.autoRefresh();
        }

        /**
         * 智能排序点击事件
         */
        public void SmartClick() {
            if (bindingView.lvMenu.getVisibility() == View.VISIBLE) {
                bindingView.lvMenu.setVisibility(View.GONE);
            } else {
                bindingView.lvMenu.setVisibility(View.VISIBLE);
            }
        }

        public void RankString() {
            Integer status = mBean.get().getStatus();
            // Statuses 1, 2 and 3 get their own labels; any other value falls back to the default
            // smart-rank text.
            switch (status) {
                case 1:
                    bindingView.tvSmart.setText(getResources().getString(R.string.rank_unstart));
                    break;
                case 2:
                    bindingView.tvSmart.setText(getResources().getString(R.string.rank_ing));
                    break;
                case 3:
                    bindingView.tvSmart.setText(getResources().getString(R.string.rank_finish));
                    break;
                default:
                    bindingView.tvSmart.setText(getResources().getString(R.string.smartRank));
                    break;
            }
        }

        /**
         * 排序方式 1/2 切换
         */
        public void MemClick() {
            // Any sort type other than 2, such as 1, 3 or 4, becomes 2 with the down arrow. A
            // second tap turns 2 into 1 with the up arrow.
            if (mBean.get().getSortType() != 2) {
                mBean.get().setSortType(2);
                bindingView.ivRankMem.setImageResource(R.drawable.sterdown);
            } else {
                mBean.get().setSortType(1);
                bindingView.ivRankMem.setImageResource(R.drawable.sterup);
            }
            // The other sort icon is greyed out because only one sort key is active at a time.
            bindingView.ivRankPub.setImageResource(R.drawable.sterdown_grea);
            bindingView.srefresh.autoRefresh();
        }

        /**
         * 排序方式 3/4 切换
         */
        public void PubClick() {
            // Same toggle on the other key: anything other than 4 becomes 4, and 4 becomes 3.
            if (mBean.get().getSortType() != 4) {
                mBean.get().setSortType(4);
                bindingView.ivRankPub.setImageResource(R.drawable.sterdown);
            } else {
                mBean.get().setSortType(3);
                bindingView.ivRankPub.setImageResource(R.drawable.sterup);
            }
            bindingView.ivRankMem.setImageResource(R.drawable.sterdown_grea);
            bindingView.srefresh.autoRefresh();
        }

        public void Screening() {
            // Opens the drawer only when the host is ManeageAcActivity; with any other host the
            // tap does nothing.
            if (getActivity() != null && (getActivity() instanceof ManeageAcActivity)) {
                ((ManeageAcActivity) getActivity()).openDraw();
            }
        }

        /**
         * 取消
         */
        public void DrawerCancle() {
            if (bindingView.drawer.isDrawerOpen(GravityCompat.END)) {
                bindingView.drawer.closeDrawer(GravityCompat.END);
            }
        }

        /**
         * 决定
         */
        public void DrawerSure() {
            // Reads the current selection from the view model's section and subject adapters. A
            // null selection keeps the previous code, so that filter stays unchanged.
            NCNLBean mSecBean = mBean.get().getSecAdapter().getSelected();
            NCNLBean mSubBean = mBean.get().getSubAdapter().getSelected();
            if (mSecBean != null) {
                mBean.get().setSectionCode(mSecBean.getCode());
            }
            if (mSubBean != null) {
                mBean.get().setSubjectCode(mSubBean.getCode());
            }
            if (bindingView.drawer.isDrawerOpen(GravityCompat.END)) {
                bindingView.drawer.closeDrawer(GravityCompat.END);
            }
            // Always refreshes, even when neither filter changed.
            bindingView.srefresh.autoRefresh();
        }

    }

    /**
     * Same steps as Presenter.DrawerSure, except the section and subject come from the caller;
     * null arguments leave their filters unchanged.
     */
    public void drawerSure(NCNLBean section,NCNLBean subject) {
        if (section != null) {
            mBean.get().setSectionCode(section.getCode());
        }
        if (subject != null) {
            mBean.get().setSubjectCode(subject.getCode());
        }
        if (bindingView.drawer.isDrawerOpen(GravityCompat.END)) {
            bindingView.drawer.closeDrawer(GravityCompat.END);
        }
        bindingView.srefresh.autoRefresh();
    }


    public static ProAclistFragment newInstance() {

        // An empty argument bundle; the fragment reads no arguments and builds its state in
        // initView.
        Bundle args = new Bundle();
        ProAclistFragment fragment = new ProAclistFragment();
        fragment.setArguments(args);
        return fragment;

    }
}
