/*
 * Shows a paged list of notices for the current project with pull-to-refresh; tapping a row opens
 * the notice's link in WebViewActivity. init sets up the toolbar and the refresh layout's
 * listeners, creates NoticeAdapter and starts an automatic refresh. A refresh resets page to 1 and
 * clears the adapter, while load-more advances page; both then call loadData. loadData asks
 * NetUtil for one page of limit items, appends them, and stops the refresh animations through
 * felisLoad; a short page marks the end of the data.
 */
package com.cynodex.youshiyun.ui.action;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityListNoticeBinding;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNewsBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class ListNoticeActivity extends BaseActivity<ActivityListNoticeBinding> {
    private NoticeAdapter mMadapter;
    /**
     * One-based number of the last page requested; load-more raises it before loading and a failed
     * load lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent with each request, and also the threshold for detecting the last page.
     */
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_notice);
    }

    @Override
    protected void init() {
        initToolbar();
        bindingView.srefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadData();
            }
        });
        bindingView.srefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                mMadapter.clear();
                loadData();
            }
        });
        bindingView.srefresh.autoRefresh();
        mMadapter=new NoticeAdapter();
        bindingView.reListNotice.setAdapter(mMadapter);
        showContentView();
    }
    @Override
    protected void onRefresh() {
        // A refresh from the base class reruns init, which sets the listeners again, replaces the
        // adapter with an empty one and starts a new automatic refresh.
        init();
    }

    private void loadData() {
        // 分页加载公告信息
        NetUtil.getInstance().getProNotes(String.valueOf(AppApplication.Currentpro.getId()), page,limit, new NetCacheCallback<NetCacheBean<NPList<NNewsBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                // Only a non-null message is handled. The page number is then rolled back: a
                // failed load of page 3 sets page to 2, so the next load-more asks for page 3
                // again, and page 1 stays at 1.
                if (errString!=null){
                    RxToast.error(errString);
                    if (page > 1) {
                        page--;
                    }
                    felisLoad();
                }
            }
            @SuppressWarnings("all")
            @Override
            public void onSuccess(Response<NetCacheBean<NPList<NNewsBean>>> response) {
                // Both animations are stopped first, because this callback serves both refresh and
                // load-more.
                felisLoad();
                NPList<NNewsBean> lData = response.body().data;
                if (lData != null){
                    List<NNewsBean> lList = lData.getList();
                    if (lList != null && lList.size() > 0){
                        mMadapter.addAll(lList);
                    }
                    // Fewer items than limit means the server has nothing more. With limit 10, a
                    // page of 7 appends 7 rows and disables load-more; a missing list does the
                    // same, while a null data block changes nothing.
                    if(lList == null || lList.size()<limit){
                        bindingView.srefresh.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }
    //关闭刷新
    public void felisLoad(){
        // Finishes both the refresh and the load-more indicators, because the callbacks do not
        // track which one started the request.
        bindingView.srefresh.finishRefresh();
        bindingView.srefresh.finishLoadMore();
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void initToolbar() {
        setSupportActionBar(bindingView.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);  //设置返回键
        }
        bindingView.toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        bindingView.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The navigation icon acts like the back key.
                onBackPressed();
            }
        });
        bindingView.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });
    }


    /**
     * 数据填充adapter
     */
    private class NoticeAdapter extends BaseAdapter {
        /**
         * Backing rows in display order; addAll appends after the existing rows and clear empties
         * the list, each followed by notifyDataSetChanged so the list redraws.
         */
        List<NNewsBean> mNewsBeans = new ArrayList<>();
        public void setNewsBeans(List<NNewsBean> pNewsBeans){
            if (pNewsBeans != null){
                mNewsBeans = pNewsBeans;
                notifyDataSetChanged();
            }
        }
        public void addAll(List<NNewsBean> lList) {
            mNewsBeans.addAll(lList);
            notifyDataSetChanged();
        }
        public void clear(){
            mNewsBeans.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mNewsBeans.size();
        }
        @Override
        public Object getItem(int position) {
            return mNewsBeans.get(position);
        }
        @Override
        public long getItemId(int position) {
            // The row id is simply its position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final NNewsBean lNNewsBean =mNewsBeans.get(position);
            // A row is inflated only when no recycled view is offered. A recycled view carries its
            // ViewHolder in its tag, so findViewById runs once per inflated row.
            if(convertView==null){
                convertView = View.inflate(parent.getContext(), R.layout.layout_notice_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            else {
                holder=(ViewHolder)convertView.getTag();
            }
            holder.mTvNoticeTitel.setText(lNNewsBean.getTitle());
            holder.mTvNoticeDate.setText(lNNewsBean.getReleasedTime());
            holder.mTvNoticeCount.setText(lNNewsBean.getContent());
            // holder is assigned in two branches, so the listener captures this single-assignment
            // copy. The listener is replaced each time the row is rebound, so it always uses the
            // current item.
            ViewHolder clickHolder = holder;
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到 推送消息内部显示
                    if (TextUtils.isEmpty(lNNewsBean.getUrl())){
                        RxToast.info("抱歉数据出错");
                    }else {
                        WebViewActivity.loadUrl(clickHolder.rootView.getContext(),lNNewsBean.getUrl(),lNNewsBean.getTitle());
                    }
                }
            });
            return convertView;
        }
    }
    /**
     * Holds the row root and its three TextViews, looked up once from layout_notice_item.
     */
    public static class ViewHolder {
        public View rootView;
        public TextView mTvNoticeTitel;
        public TextView mTvNoticeDate;
        public TextView mTvNoticeCount;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mTvNoticeTitel = (TextView) rootView.findViewById(R.id.tv_notice_titel);
            this.mTvNoticeDate = (TextView) rootView.findViewById(R.id.tv_notice_date);
            this.mTvNoticeCount = (TextView) rootView.findViewById(R.id.tv_notice_count);
        }
    }
}
