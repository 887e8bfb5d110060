/*
 * Shows a paged list of project activity resources in a RecyclerView inside a SmartRefreshLayout,
 * loaded through NetUtil.ProjectActivityResourceList ten items at a time. loadData fetches the
 * first page and chooses the base fragment's content, empty or error view. Pull-to-refresh resets
 * to page 1 and replaces the list, and load-more appends the page the counter points at. The
 * counter goes up only when a reply carries a non-empty list. Refresh and load-more replies always
 * finish with loadFish to stop the indicators.
 */
package com.cynodex.youshiyun.ui.action.activity.maneage.resFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.RvListLayoutBinding;
import com.cynodex.youshiyun.ui.action.activity.maneage.resAdapter.ResSourceAdpter;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProAcSourceBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class ProAcSourceFragment extends BasePagerFragment<RvListLayoutBinding> {


    /**
     * One-based: loadData asks for page 1, a successful reply moves the counter to 2 for the next
     * load-more, and refresh puts it back to 1.
     */
    private Integer page = 1;
    private Integer limit = 10;
    /**
     * Single adapter shared by all three request paths; refresh empties it, load-more appends to
     * it.
     */
    private ResSourceAdpter mAdpter = new ResSourceAdpter();

    @Override
    public int setContent() {
        // Layout whose generated RvListLayoutBinding provides bindingView.rv and
        // bindingView.srefresh.
        return R.layout.rv_list_layout;
    }

    @Override
    public void initView() {

        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingView.rv.setAdapter(mAdpter);
        bindingView.srefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The counter is reset before the request is built, so the call below sends page
                // 1.
                page = 1;
                mAdpter.clear();
                // 重置加载状态
                bindingView.srefresh.setNoMoreData(false);
                // Every call in this class passes the same leading 2, followed by page and limit.
                NetUtil.getInstance().ProjectActivityResourceList(2, page, limit, new NetCacheCallback<NetCacheBean<NPList<NProAcSourceBean>>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        loadFish();
                        RxToast.error(errString);
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<NPList<NProAcSourceBean>>> response) {
                        loadFish();
                        NPList<NProAcSourceBean> lData = response.body().data;
                        if (lData == null) {
                            // A null data field gets an error toast, while an empty list below
                            // gets none; both end paging.
                            RxToast.error(getResources().getString(R.string.no_data));
                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        List<NProAcSourceBean> lList = lData.getList();

                        if (RxDataTool.isEmpty(lList)) {
                            // 数据为空
                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // 加载成功
                        mAdpter.setData(lList);
                        // Counter moves from 1 to 2 so load-more continues after the refreshed
                        // page.
                        page++;
                    }
                });

            }
        });
        bindingView.srefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Asks for the page named by the counter; on an error or empty reply the counter
                // is left alone, so the next load-more retries the same page.
                NetUtil.getInstance().ProjectActivityResourceList(2, page, limit, new NetCacheCallback<NetCacheBean<NPList<NProAcSourceBean>>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        loadFish();
                        RxToast.error(errString);
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<NPList<NProAcSourceBean>>> response) {
                        loadFish();
                        NPList<NProAcSourceBean> lData = response.body().data;
                        if (lData == null) {
                            RxToast.error(getResources().getString(R.string.no_data));
                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        List<NProAcSourceBean> lList = lData.getList();

                        if (RxDataTool.isEmpty(lList)) {
                            // 数据为空
                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }
                        // 加载成功
                        mAdpter.AddAll(lList);
                        // Example: pages 1 and 2 shown means the counter is now 3.
                        page++;
                    }
                });
            }
        });

    }

    /**
     * Stops both indicators, because the refresh and load-more callbacks share it and neither
     * knows which gesture is active.
     */
    private void loadFish() {
        bindingView.srefresh.finishRefresh();
        bindingView.srefresh.finishLoadMore();
    }


    @Override
    public void loadData() {

        // First load, started by the base class with the counter at its initial 1.
        NetUtil.getInstance().ProjectActivityResourceList(2, page, limit, new NetCacheCallback<NetCacheBean<NPList<NProAcSourceBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                loadFish();
                // On failure this path shows the error view without a toast.
                showError();
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPList<NProAcSourceBean>>> response) {
                showContentView();
                loadFish();
                showContentView();
                NPList<NProAcSourceBean> lData = response.body().data;
                // A null data field leads to the empty view.
                if (lData==null){
                    RxToast.error(getResources().getString(R.string.no_data));
                    showEmpty();
                    return;
                }
                List<NProAcSourceBean> lList = lData.getList();
                if (RxDataTool.isEmpty(lList)){
                    // 数据为空
                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                // 刷新成功
                mAdpter.setData(lList);
                // After the first page the counter is 2, matching what refresh leaves behind.
                page++;
            }
        });

    }


    /**
     * Creates the fragment with an empty argument Bundle; nothing in this class reads it.
     */
    public static ProAcSourceFragment newInstance() {

        Bundle args = new Bundle();

        ProAcSourceFragment fragment = new ProAcSourceFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
