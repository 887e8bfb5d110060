/*
 * Shows project activity topics as a paged list in a RecyclerView inside a SmartRefreshLayout,
 * fetched through NetUtil.ProjectActivityTopicList with ten items per page. loadData brings in the
 * first page and picks the base fragment's content, empty or error view. Pull-to-refresh starts
 * over from page 1 and replaces the list, while load-more appends the next page. The page counter
 * is shared by the three paths and goes up only after a reply with a non-empty list. Refresh and
 * load-more callbacks end with FlishLoad on success and on error, so the indicator always stops.
 */
package com.cynodex.youshiyun.ui.action.activity.maneage.resFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.RvListLayoutBinding;
import com.cynodex.youshiyun.ui.action.activity.maneage.resAdapter.ResTopAdapter;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NproAcTopBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class ProAcTopFragment extends BasePagerFragment<RvListLayoutBinding> {
    /**
     * One adapter for the lifetime of the fragment; refresh replaces its contents and load-more
     * adds to them.
     */
    private ResTopAdapter mAdapter = new ResTopAdapter();
    /**
     * One-based: the first request sends 1, each non-empty reply moves it up by one, and an error
     * or empty reply leaves it in place so that page is asked for again.
     */
    private Integer page = 1;
    /**
     * Page size passed with every request and never changed here.
     */
    private Integer limit = 10;

    @Override
    public int setContent() {
        // Layout whose generated RvListLayoutBinding gives bindingView.rv and
        // bindingView.srefresh.
        return R.layout.rv_list_layout;
    }

    @Override
    public void initView() {

        // 刷新加载
        bindingView.srefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 页码重置为1
                page = 1;
                // 清空adapter数据
                mAdapter.clear();
                // Lifts a no-more-data state left by an earlier empty reply; otherwise
                // SmartRefreshLayout would keep load-more switched off after the refresh.
                bindingView.srefresh.setNoMoreData(false);
                NetUtil.getInstance()
                        .ProjectActivityTopicList(page, limit,
                                new NetCacheCallback<NetCacheBean<NPList<NproAcTopBean>>>() {
                                    @Override
                                    public void onNetCallErro(String errString) {
                                        RxToast.error(errString);
                                        // On failure the list stays cleared and the counter stays
                                        // at 1.
                                        FlishLoad();
                                    }

                                    @Override
                                    public void onSuccess(Response<NetCacheBean<NPList<NproAcTopBean>>> response) {
                                        FlishLoad();
                                        NPList<NproAcTopBean> lData = response.body().data;
                                        // A null data field and an empty list both show a warning
                                        // toast and stop further load-more until the next refresh.
                                        if (lData==null){
                                            RxToast.warning(getResources().getString(R.string.no_data));
                                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                            return;
                                        }

                                        List<NproAcTopBean> lList = lData.getList();
                                        if (RxDataTool.isEmpty(lList)){
                                            // 数据为空
                                            RxToast.warning(getResources().getString(R.string.no_data));
                                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                            return;
                                        }
                                        // 刷新成功
                                        mAdapter.setData(lList);
                                        // Counter goes from 1 to 2, so the next load-more
                                        // continues after the refreshed page.
                                        page++;
                                    }
                                });
            }
        });

        bindingView.srefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the current counter; an empty reply shows no toast here and only ends
                // paging.
                NetUtil.getInstance()
                        .ProjectActivityTopicList(page, limit,
                                new NetCacheCallback<NetCacheBean<NPList<NproAcTopBean>>>() {
                                    @Override
                                    public void onNetCallErro(String errString) {
                                        RxToast.error(errString);
                                        FlishLoad();
                                    }

                                    @Override
                                    public void onSuccess(Response<NetCacheBean<NPList<NproAcTopBean>>> response) {
                                        FlishLoad();
                                        NPList<NproAcTopBean> lData = response.body().data;
                                        if (lData==null){
                                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                            return;
                                        }

                                        List<NproAcTopBean> lList = lData.getList();
                                        if (RxDataTool.isEmpty(lList)){
                                            // 数据为空
                                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                            return;
                                        }
                                        // 加载成功
                                        mAdapter.addAll(lList);
                                        // Example: after loadData and two load-mores with items,
                                        // pages 1 to 3 are shown and the counter is 4.
                                        page++;
                                    }
                                });
            }
        });
        bindingView.rv.setAdapter(mAdapter);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingView.rv.setHasFixedSize(true);
    }
    /**
     * Ends both refresh and load-more, since the refresh and load-more callbacks both call it
     * without telling which gesture is in progress.
     */
    private void FlishLoad(){
        bindingView.srefresh.finishRefresh();
        bindingView.srefresh.finishLoadMore();
    }

    @Override
    public void loadData() {

        // First load, started by the base class with the counter at its initial 1.
        NetUtil.getInstance()
                .ProjectActivityTopicList(page, limit,
                        new NetCacheCallback<NetCacheBean<NPList<NproAcTopBean>>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                RxToast.error(errString);
                                // Failure here goes to the error view instead of the refresh
                                // indicator.
                                showError();
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<NPList<NproAcTopBean>>> response) {
                                // Content view is shown before the data is checked; a null data
                                // field then switches to the empty view.
                                showContentView();
                                NPList<NproAcTopBean> lData = response.body().data;
                                if (lData==null){
                                    RxToast.error(getResources().getString(R.string.no_data));
                                    showEmpty();
                                    return;
                                }

                                List<NproAcTopBean> lList = lData.getList();
                                if (RxDataTool.isEmpty(lList)){
                                    // 数据为空
                                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                    return;
                                }
                                // 刷新成功
                                mAdapter.setData(lList);
                                // Leaves the counter at 2, the same state a successful refresh
                                // produces.
                                page++;
                            }
                        });

    }

    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads it.
     */
    public static ProAcTopFragment newInstance() {
        Bundle args = new Bundle();
        ProAcTopFragment fragment = new ProAcTopFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
