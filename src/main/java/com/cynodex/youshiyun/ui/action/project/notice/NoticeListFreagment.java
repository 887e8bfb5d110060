/*
 * Shows one paged list of notices for a project, configured by the projectId, source and type
 * arguments that newInstance stores. Every fetch goes through getNoticeListData, which asks for
 * page pageIndex with length items. Pull-to-refresh, a successful delete and the publish-success
 * event reset pageIndex to 1, while load-more increments it, and failed loads step it back so the
 * next attempt asks for the same page. Page 1 replaces the adapter's items, later pages append,
 * and a short page turns off further load-more. The operation icon on a row opens a shared popup
 * whose edit entry starts ReleaseNoticeActivity and whose delete entry calls the server and then
 * reloads from page 1.
 */
package com.cynodex.youshiyun.ui.action.project.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.bean.NoticeEntity;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeListFreagment extends Fragment {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    Unbinder unbinder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private RxDialogShapeLoading rxDialogLoading;

    private String projectId;

    private PopupWindow mPopupWindow;
    private View popView;

    /**
     * 1-based page number sent with each request. The callbacks roll it back on failure so it
     * matches the pages the adapter actually holds.
     */
    private int pageIndex = 1;

    private int type;// 页面试学科还是班级
    private int source;// 自己发布的还是全部
    /**
     * Page size sent to the server. A response shorter than this is taken as the last page.
     */
    private int length = 20; // 显示条数

    /**
     * The arguments go into a Bundle so the framework can re-create the fragment with the same
     * values. onCreate reads them back under the same keys.
     */
    public static Fragment newInstance(String projectId, int source, int type) {
        NoticeListFreagment noticeListFreagment = new NoticeListFreagment();
        Bundle bundle = new Bundle();
        bundle.putInt("source", source);
        bundle.putInt("type", type);
        bundle.putString("projectId", projectId);
        noticeListFreagment.setArguments(bundle);
        return noticeListFreagment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        projectId = getArguments().getString("projectId");
        source = getArguments().getInt("source");
        type = getArguments().getInt("type");
        // Subscribes onEvent to events on the default bus. Unregistration happens in
        // onDestroyView.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.project_notice_list_fragment_layout, null);
        unbinder = ButterKnife.bind(this, view);
        // The loading dialog has to exist before onViewCreated, because getNoticeListData shows it
        // as soon as the request is sent.
        rxDialogLoading = new RxDialogShapeLoading(getContext());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before the first fetch, because it installs the adapter that the fetch
        // callbacks cast and fill.
        initView();
        getNoticeListData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (rxDialogLoading != null) {
            rxDialogLoading.dismiss();
            rxDialogLoading = null;
        }

    }

    /**
     * Delivered on the main thread. Only NOTICE_RELESE_SUCESS is handled; it reloads from the
     * first page so a newly released notice appears. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean messageEvent) {
        //发布消息成功后处理
        if (messageEvent != null) {
            switch (messageEvent.getEventType()) {
                case NOTICE_RELESE_SUCESS:
                    pageIndex = 1;
                    getNoticeListData();
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Reached later only through recyclerview.getAdapter(), so the fetch callbacks depend on
        // the adapter being of this exact type.
        final NoticeListAdapter adapter = new NoticeListAdapter(getContext(), R.layout.project_notice_item_layout);
        recyclerview.setAdapter(adapter);

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request; if that page fails, the callbacks step it back.
                pageIndex++;
                getNoticeListData();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getNoticeListData();
            }
        });

        adapter.setItemOperationClick(new NoticeListAdapter.ItemOperationClick() {
            @Override
            public void operationClick(View v, final NoticeEntity item) {
                if (item != null) {
                    // The popup content is inflated once and reused. Its edit and delete listeners
                    // are replaced on every tap so they act on the notice just tapped.
                    if (popView == null) {
                        popView = getLayoutInflater().inflate(R.layout.project_notice_pop_layout, null);
                    }
                    popView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), ReleaseNoticeActivity.class);
                            // The notice is passed as JSON under "NoticeEntity". No roleType extra
                            // is sent, unlike the activity's edit icon.
                            intent.putExtra("NoticeEntity", JsonUtils.toJson(item));
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                            mPopupWindow.dismiss();
                        }
                    });
                    popView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteNotice(item.getNoticeId());
                            mPopupWindow.dismiss();
                        }
                    });

                    showPop(popView, v);

                }
            }
        });
    }

    /**
     * The PopupWindow is built on the first call only, with the first content view, a fixed width
     * from pop_with, wrap-content height and focusable set. Later calls only re-show it. Showing
     * it dims the host window to 0.7, and the dismiss listener restores full opacity.
     */
    private void showPop(View contentView, View anchorView) {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(contentView,
                    getResources().getDimensionPixelSize(R.dimen.pop_with), ViewGroup.LayoutParams.WRAP_CONTENT, true);

            mPopupWindow.setContentView(contentView);
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    changeBackGroundColor(1.f);
                }
            });
        }
        mPopupWindow.showAsDropDown(anchorView,0,0);
        changeBackGroundColor(0.7f);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    private void changeBackGroundColor(float bgAlpha) {
        // Changes the alpha of the whole activity window, so the dimming covers every tab in the
        // pager, not just this list.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * Ends both the refresh and the load-more indicators, since the callbacks don't track which
     * gesture started the fetch.
     */
    public void finishLoad() {
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    /**
     * Builds the callbacks for one page request, then sends it and shows the loading dialog.
     * Results are applied only while the fragment is still attached.
     */
    private void getNoticeListData() {
        NetCacheCallback<NetCacheBean<NPList<NoticeEntity>>> netCacheCallback = new NetCacheCallback<NetCacheBean<NPList<NoticeEntity>>>() {


            @Override
            public void onNetCallErro(String errString) {
                // Returns early once the fragment is detached or its activity is finishing,
                // because the views and dialog used below belong to that view state.
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                    return;
                }
                finishLoad();
                rxDialogLoading.dismiss();
                // On failure, page 1 shows the no-data view. A later page steps pageIndex back so
                // the next load-more asks for it again: if page 3 fails, pageIndex goes from 3 to
                // 2 and the next load-more requests page 3.
                if (pageIndex == 1) {
                    llNodata.setVisibility(View.VISIBLE);
                } else {
                    pageIndex--;
                }
                RxToast.info("抱歉,获取数据出错");
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPList<NoticeEntity>>> response) {
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                    return;
                }
                finishLoad();
                rxDialogLoading.dismiss();
                // Missing data or a missing list is handled like a failure, with the same page-1
                // and rollback rule but no toast.
                if (response == null || response.body().data == null || response.body().data.getList() == null) {
                    if (pageIndex == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    } else {
                        pageIndex--;
                    }
                    return;
                }
                if (response.body().code == 200) {
                    // An empty first page shows the no-data view without touching the adapter's
                    // current items.
                    if (pageIndex == 1 && response.body().data.getList().size() <= 0) {
                        llNodata.setVisibility(View.VISIBLE);
                    } else {
                        llNodata.setVisibility(View.GONE);
                        // Page 1 replaces the adapter contents so a refresh or reload does not
                        // duplicate rows. Later pages are appended through addData.
                        if (pageIndex == 1) {
                            ((NoticeListAdapter) recyclerview.getAdapter()).setItem(response.body().data.getList());
                        } else {
                            ((NoticeListAdapter) recyclerview.getAdapter()).addData(response.body().data.getList());
                        }
                        // For example, 13 items with length 20 marks no more data. Exactly 20
                        // leaves load-more on, so the next page may come back empty.
                        if (response.body().data.getList().size() < length) {
                            refresh.setNoMoreData(true);
                        }
                    }
                } else {
                    // A code other than 200 follows the same page-1 and rollback rule, also
                    // without a toast.
                    if (pageIndex == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    } else {
                        pageIndex--;
                    }
                }
            }
        };
        // Sends type, page size, page, project, source and the cached user's id as a string. The
        // dialog shown next is dismissed by either callback.
        NetUtil.getInstance().getNoticeListData(type, length, pageIndex, projectId, source, AppApplication.getInstance().getCacheUserDate().getUserId() + "", netCacheCallback);
        rxDialogLoading.show();

    }


    /**
     * Deletes one notice by id. On code 200 it resets to page 1 and reloads the list; any other
     * code shows the server's message as a toast.
     */
    private void deleteNotice(String id) {
        NetCacheCallback<NetCacheBean<Object>> netCacheCallback = new NetCacheCallback<NetCacheBean<Object>>() {

            @Override
            public void onNetCallErro(String errString) {
                if (isAdded() && !isDetached()) {
                    RxToast.info("抱歉,发布出错");
                    rxDialogLoading.dismiss();
                }
            }

            @Override
            public void onSuccess(Response<NetCacheBean<Object>> response) {
                if (isAdded() && !isDetached()) {
                    rxDialogLoading.dismiss();
                    if (response == null || response.body() == null) {
                        RxToast.info("抱歉删除出错");
                        return;
                    }
                    if (response.body().code == 200) {
                        RxToast.info("删除成功");
                        // After a successful delete, the list is fetched again from the first
                        // page.
                        pageIndex = 1;
                        getNoticeListData();
                    } else {
                        RxToast.info(response.body().message);
                    }
                }
            }
        };

        // Empty strings are sent when no cached user data exists.
        String deviceCode = "", userid = "";
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            deviceCode = AppApplication.getInstance().getCacheUserDate().getDeviceCode();
            userid = AppApplication.getInstance().getCacheUserDate().getUserId() + "";
        }

        NetUtil.getInstance().deleteNotice(deviceCode, id, userid, netCacheCallback);
        rxDialogLoading.show();

    }



}
