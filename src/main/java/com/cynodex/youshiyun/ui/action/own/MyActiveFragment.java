/*
 * Shows a paged list of activities with pull to refresh and load more. Filter values come from the
 * argument bundle built by newInstance and can be changed later through the setters, each of which
 * returns to page 1 and reloads. Every load goes through getActiveListData. It numbers the request
 * and shows a loading dialog, and its callback either hands the page to dealData or undoes the
 * page step. Only the reply to the newest request is applied. The adapter's menu callback records
 * the chosen activity and opens a dialog whose options act on that record.
 */
package com.cynodex.youshiyun.ui.action.own;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.bean.ActiveBean;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity;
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

import java.util.ArrayList;
import java.util.List;

public class MyActiveFragment extends Fragment {
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    /**
     * One-based page number sent with each request. Load-more raises it before requesting, and
     * failure paths lower it again so the next attempt asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Page size sent to the server; a returned page shorter than this marks the end of the list.
     */
    private int length = 10;
    /**
     * Count of requests issued so far. Each callback compares its own number with it, so replies
     * to older requests are dropped.
     */
    private int loadSeq;

    private String sectionCode;
    private String subjectCode;
    /**
     * Sent with the request and also passed to the adapter as its row mode.
     */
    private int type;
    private int sort=0;
    private int state;
    Unbinder unbinder;

    private AlertDialog menuDialog;

    /**
     * Values go into the argument bundle so onCreate can read them back when the fragment is
     * created again.
     */
    public static Fragment newInstance(int state,int sort,String sectionCode, String subjectCode, int type) {
        MyActiveFragment myFragment = new MyActiveFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putInt("sort", sort);
        bundle.putString("sectionCode", sectionCode);
        bundle.putString("subjectCode", subjectCode);
        bundle.putInt("type", type);
        myFragment.setArguments(bundle);
        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; with no arguments, getArguments
        // returns null here.
        sectionCode = getArguments().getString("sectionCode");
        subjectCode = getArguments().getString("subjectCode");
        type = getArguments().getInt("type");
        sort = getArguments().getInt("sort");
        state = getArguments().getInt("state");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.own_myactive_page_item_layout, null);
        // Binding must happen before onViewCreated uses the bound fields; onDestroyView releases
        // it.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        getActiveListData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Dismisses the loading dialog so it does not outlive the view. Clearing the field makes
        // the next showLoding build a new dialog on the current context.
        if(rxDialogLoading!=null){
            dissmissLoding();
            rxDialogLoading = null;
        }
    }

    /**
     * Like the other setters, resets to page 1 and reloads at once. A reply to a request still in
     * flight then fails the sequence check and is ignored.
     */
    public void setSort(int sort) {
        this.sort = sort;
        pageIndex = 1;
        getActiveListData();
    }

    public void setState(int state) {
        this.state = state;
        pageIndex = 1;
        getActiveListData();
    }

    public void setSectionCode(String sectionCode, String subjectCode) {
        this.sectionCode = sectionCode;
        this.subjectCode = subjectCode;
        pageIndex = 1;
        getActiveListData();
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
        pageIndex = 1;
        getActiveListData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter is reached later only through recyclerview.getAdapter(), so the casts in
        // dealData rely on this adapter staying attached.
        MyActiveAdapter myActiveAdapter = new MyActiveAdapter(getContext(),R.layout.own_myactive_item_layout,type);
        recyclerview.setAdapter(myActiveAdapter);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Steps forward before requesting; the error paths in the callback step back if
                // this page fails.
                pageIndex++;
                getActiveListData();
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                getActiveListData();
            }
        });
        myActiveAdapter.setMyAdaprerClickListner(new MyActiveAdapter.MyAdaprerClickListner() {
            @Override
            public void menuClick(ActiveBean item) {
                // The dialog exists by then because initDialog runs at the end of initView, before
                // rows are laid out. The record is stored after show, and the dialog's options
                // read it only on a later tap.
                if(menuDialog!=null){
                    menuDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    menuDialog.show();
                }
                currentActive = item;
            }
        });
        initDialog();
    }

    /**
     * Activity whose menu was opened last; null until the first menu tap, and the dialog options
     * check for that.
     */
    private ActiveBean currentActive;

    private void initDialog(){
        AlertDialog.Builder lBuilder = new AlertDialog.Builder(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pro_maneage_layout,null);
        lBuilder.setView(view);
        menuDialog = lBuilder.create();
        // The edit option opens the publishing screen with the selected activity's id.
        view.findViewById(R.id.tv_change_actice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(menuDialog!=null){
                    menuDialog.dismiss();
                }
                if(currentActive!=null){
                    Intent intent = new Intent(getContext(),PubProAcActivity.class);
                    intent.putExtra("activeId",currentActive.getActivityId());
                    startActivity(intent);
                }
            }
        });
        // This option and the statistics option both open the record's URL, with no title
        // argument.
        view.findViewById(R.id.tv_member_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(menuDialog!=null){
                    menuDialog.dismiss();
                }
                if(currentActive!=null&& !TextUtils.isEmpty(currentActive.getUrl())){
                    WebViewActivity.loadUrl(getContext(),currentActive.getUrl());
                }else{
                    RxToast.info("抱歉数据异常");
                }
            }
        });
        view.findViewById(R.id.tv_statics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(menuDialog!=null){
                    menuDialog.dismiss();
                }
                if(currentActive!=null&& !TextUtils.isEmpty(currentActive.getUrl())){
                    WebViewActivity.loadUrl(getContext(),currentActive.getUrl());
                }else{
                    RxToast.info("抱歉数据异常");
                }
            }
        });
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(menuDialog!=null){
                    menuDialog.dismiss();
                }

            }
        });
    }
    private void getActiveListData() {
        // Pre-increment, so the first request is numbered 1 and each newer one is larger than
        // every earlier one.
        final int seq = ++loadSeq;
        NetCacheCallback<NetCacheBean<NPList<ActiveBean>>> cacheCallback = new NetCacheCallback<NetCacheBean<NPList<ActiveBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                // The callback may arrive after the fragment has left. Returning here avoids
                // touching views that unbind has released. A reply to a superseded request is
                // also dropped.
                if(isDetached()||!isAdded()||seq != loadSeq){
                    return;
                }
                // Only a load-more page is rolled back; page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                dissmissLoding();
                refresh.finishLoadMore();
                refresh.finishRefresh();
                RxToast.info("抱歉数据异常");
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPList<ActiveBean>>> response) {
                if(isDetached()||!isAdded()||seq != loadSeq){
                    return;
                }
                dissmissLoding();
                refresh.finishLoadMore();
                refresh.finishRefresh();
                // Three outcomes: a body with code 200 goes to dealData. Any other code shows the
                // server's message. A missing body or data shows a generic toast. In the last two
                // cases page 1 shows the empty view and later pages undo the page step.
                if (response != null && response.body() != null && response.body().data != null) {
                    if(response.body().code == 200 ){
                        dealData(response.body().data.getList());
                    }else{
                        if (pageIndex == 1) {
                            llNodata.setVisibility(View.VISIBLE);
                        } else {
                            pageIndex--;
                        }
                        RxToast.info(response.body().message);
                    }


                } else {
                    if (pageIndex == 1) {
                        llNodata.setVisibility(View.VISIBLE);
                    } else {
                        pageIndex--;
                    }
                    RxToast.info("抱歉数据异常");
                }
            }
        };
        // The dialog is shown right after the request is issued. Every callback path that passes
        // the guard dismisses it.
        NetUtil.getInstance().activeList(length, pageIndex,sort, sectionCode, subjectCode, type,state, cacheCallback);
        showLoding();
    }

    RxDialogShapeLoading rxDialogLoading;

    /**
     * A single dialog instance is reused, and show is skipped while it is visible, so overlapping
     * loads display one dialog.
     */
    protected void showLoding() {
        if (rxDialogLoading == null) {
            rxDialogLoading = new RxDialogShapeLoading(getContext());
        }
        if (!rxDialogLoading.isShowing()) {
            rxDialogLoading.show();
        }
    }

    protected void dissmissLoding() {
        if (rxDialogLoading != null && rxDialogLoading.isShowing()) {
            rxDialogLoading.dismiss();
        }
    }

    private void dealData(List<ActiveBean> list) {
        // An empty or null page 1 clears the items and shows the empty view. An empty later page
        // keeps the existing items and disables load-more.
        if (list != null && list.size()>0) {
            llNodata.setVisibility(View.GONE);
            if (pageIndex == 1) {
                ((MyActiveAdapter) recyclerview.getAdapter()).setItem(list);
            } else {
                ((MyActiveAdapter) recyclerview.getAdapter()).addData(list);
            }
            // With a page size of 10, a page of 7 items disables load-more. A full page of 10
            // keeps it enabled, and if the next page then comes back empty, the else branch
            // disables it.
            if (list.size()<length) {
                refresh.setNoMoreData(true);
            } else {
                refresh.setNoMoreData(false);
            }
        } else {
            if (pageIndex == 1) {
                ((MyActiveAdapter) recyclerview.getAdapter()).setItem(new ArrayList<ActiveBean>());
                llNodata.setVisibility(View.VISIBLE);
            } else {
                refresh.setNoMoreData(true);
            }
        }
    }
}
