/*
 * Shows project activity comments in a RecyclerView wrapped in a SmartRefreshLayout, fetched
 * through NetUtil.ProjectActivityCommentList ten at a time. loadData fetches the first page and
 * picks the base fragment's content, empty or error view. Pull-to-refresh clears the list and
 * starts again, and load-more appends the next page. All three paths share the page counter, which
 * names the page to request next and increases only after a reply with a non-empty list. Each
 * refresh or load-more reply, success or error, ends with loadFish so the indicator stops.
 */
package com.cynodex.youshiyun.ui.action.activity.maneage.resFragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.RvListLayoutBinding;
import com.cynodex.youshiyun.ui.action.activity.maneage.resAdapter.ResCommentAdapter;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProAcCommBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class ProAcComFragment extends BasePagerFragment<RvListLayoutBinding> {

    /**
     * One adapter instance is bound in initView and fed by every reply, so refresh has to empty it
     * and load-more appends to it.
     */
    ResCommentAdapter mAdapter = new ResCommentAdapter();

    /**
     * Zero-based here: the first request asks for page 0, a successful reply moves it to 1, the
     * next load-more asks for page 1, and so on; an error or empty reply leaves it unchanged, so
     * the same page is requested again next time.
     */
    private Integer page = 0;
    /**
     * Page size sent with every request; nothing in this class changes it.
     */
    private Integer limit = 10;

    @Override
    public int setContent() {
        // rv_list_layout matches the RvListLayoutBinding type parameter, which is where
        // bindingView.rv and bindingView.srefresh come from.
        return R.layout.rv_list_layout;
    }

    @Override
    public void initView() {

        bindingView.rv.setAdapter(mAdapter);
        bindingView.rv.setHasFixedSize(true);
        bindingView.rv.setLayoutManager(new LinearLayoutManager(getContext()));

        // Refresh drops what is shown and refetches from page 0; the no-more-data flag is lifted
        // first, because an earlier empty reply may have set it and SmartRefreshLayout would
        // otherwise keep load-more switched off.
        bindingView.srefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 清空 刷新数据重置页码为0
                mAdapter.clear();
                // Redraws at once, so the old rows disappear before the reply arrives; if the
                // request then fails, the list stays empty.
                mAdapter.notifyDataSetChanged();
                page = 0;
                bindingView.srefresh.setNoMoreData(false);

                NetUtil.getInstance()
                        .ProjectActivityCommentList(page, limit,
                                new NetCacheCallback<NetCacheBean<NPList<NProAcCommBean>>>() {
                                    @Override
                                    public void onNetCallErro(String errString) {
                                        RxToast.error(errString);
                                        // Only stops the indicator; page stays at 0 and the list
                                        // stays empty.
                                        loadFish();
                                    }

                                    @Override
                                    public void onSuccess(Response<NetCacheBean<NPList<NProAcCommBean>>> response) {
                                        loadFish();
                                        // A null data field and an empty list are handled the same
                                        // way: a toast plus the no-more-data state.
                                        NPList<NProAcCommBean> lData = response.body().data;
                                        if (lData==null){
                                            RxToast.warning(getResources().getString(R.string.no_data));
                                            // Keeps load-more off until the next refresh calls
                                            // setNoMoreData(false).
                                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                            return;
                                        }
                                        List<NProAcCommBean> lList = lData.getList();
                                        if (RxDataTool.isEmpty(lList)){
                                            // 数据为空
                                            RxToast.warning(getResources().getString(R.string.no_data));
                                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                            return;
                                        }
                                        // 刷新成功
                                        mAdapter.setData(lList);
                                        // Puts the first page in place and moves the counter past
                                        // it, from 0 to 1, so the following load-more asks for
                                        // page 1.
                                        page++;
                                    }
                                });

            }
        });
        // Requests whatever page the counter points at and appends it; unlike refresh, an empty
        // reply shows no toast here and only ends paging.
        bindingView.srefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                NetUtil.getInstance()
                        .ProjectActivityCommentList(page, limit,
                                new NetCacheCallback<NetCacheBean<NPList<NProAcCommBean>>>() {
                                    @Override
                                    public void onNetCallErro(String errString) {
                                        RxToast.error(errString);
                                        loadFish();
                                    }

                                    @Override
                                    public void onSuccess(Response<NetCacheBean<NPList<NProAcCommBean>>> response) {
                                        loadFish();
                                        NPList<NProAcCommBean> lData = response.body().data;
                                        if (lData==null){
                                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                            return;
                                        }
                                        List<NProAcCommBean> lList = lData.getList();
                                        if (RxDataTool.isEmpty(lList)){
                                            // 数据为空
                                            bindingView.srefresh.finishLoadMoreWithNoMoreData();
                                            return;
                                        }
                                        // 加载成功
                                        mAdapter.AddAll(lList);
                                        // Example: after page 0 from loadData and page 1 from one
                                        // load-more, the counter is 2.
                                        page++;
                                    }
                                });

            }
        });
    }

    /**
     * Ends both the refresh and the load-more indicator, because refresh and load-more callbacks
     * both call it and neither says which gesture started the request.
     */
    private void loadFish(){
        bindingView.srefresh.finishRefresh();
        bindingView.srefresh.finishLoadMore();
    }

    @Override
    public void loadData() {
        // First load, run by the base class; it uses the page field as it stands, which is 0 on a
        // new instance.
        NetUtil.getInstance()
                .ProjectActivityCommentList(page, limit,
                        new NetCacheCallback<NetCacheBean<NPList<NProAcCommBean>>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                RxToast.error(errString);
                                // The first load reports failure through the base fragment's error
                                // view rather than the refresh indicator.
                                showError();
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<NPList<NProAcCommBean>>> response) {
                                // Switches to content before the data is checked, so an empty
                                // reply moves on to showEmpty afterwards.
                                showContentView();
                                NPList<NProAcCommBean> lData = response.body().data;
                                if (lData==null){
                                    RxToast.warning(getResources().getString(R.string.no_data));
                                    showEmpty();
                                    return;
                                }


                                List<NProAcCommBean> lList = lData.getList();
                                if (RxDataTool.isEmpty(lList)){
                                    // 数据为空
                                    RxToast.warning(getResources().getString(R.string.no_data));
                                    showEmpty();
                                    return;
                                }
                                // 刷新成功
                                mAdapter.setData(lList);
                                // Same state as after a successful refresh: list set and counter
                                // at 1.
                                page++;
                            }
                        });
    }


    /**
     * Builds the fragment with an empty argument Bundle; nothing in this class reads it.
     */
    public static ProAcComFragment newInstance() {
        Bundle args = new Bundle();
        ProAcComFragment fragment = new ProAcComFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
