/*
 * Shows the current user's tasks as a paged list that grows on pull-up and restarts on pull-down.
 * init sets up the RecyclerView and the refresh layout, and both the refresh and load-more
 * listeners go through initData. initData asks NetUtil for the page given by page and limit and
 * feeds each result to TaskListAdapter. page is the state shared by the listeners and the
 * callback: refresh resets it to 1 and clears the adapter before fetching, and each non-empty
 * reply advances it. After every successful reply, either the list or the empty view is shown,
 * depending on whether the adapter holds any rows.
 */
package com.cynodex.youshiyun.ui.action;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityTaskListBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends BaseActivity<ActivityTaskListBinding> {

    /**
     * Single adapter instance, created in init, so rows from successive pages accumulate in it
     * until a refresh clears it.
     */
    private TaskListAdapter mAdapter;
    /**
     * 1-based number of the next page to request; only a reply with rows moves it forward, so a
     * failed or empty load retries the same page.
     */
    private int page = 1;
    /**
     * Rows asked for per request, and also the count a reply must reach for more pages to be
     * expected.
     */
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_list);
    }

    @Override
    protected void init() {
        setTitle(getString(R.string.tasknotice));
        initToolbar();

        mAdapter = new TaskListAdapter();
        bindingView.rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        // Fixed size is declared because adding rows changes only the item count, not the
        // RecyclerView's own bounds.
        bindingView.rvTaskList.setHasFixedSize(true);
        bindingView.rvTaskList.setAdapter(mAdapter);

        bindingView.srefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the fetch so the reload starts again from page 1, and the adapter
                // is cleared so old rows are not kept beneath the new first page.
                page = 1;
                mAdapter.clear();
                initData();
            }
        });
        bindingView.srefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses page as left by the last reply with rows, without resetting anything.
                initData();
            }
        });

        // autoRefresh fires the refresh listener above, so the first page loads through the same
        // path as a manual pull-down.
        bindingView.srefresh.autoRefresh();
        showContentView();

    }

    @Override
    protected void onRefresh() {
        // Rebuilds everything through init, which creates a new adapter and starts a fresh
        // first-page load.
        init();
    }

    @TargetApi(23)
    private void initToolbar() {
        setSupportActionBar(bindingView.toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        bindingView.toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        bindingView.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        // The user id comes from the cached user data in AppApplication, and page and limit are
        // sent as strings.
        NetUtil.getInstance().getTask(String.valueOf(AppApplication.getInstance().getCacheUserDate().getUserId()), String.valueOf(page),
                String.valueOf(limit), new NetCacheCallback<NetCacheBean<List<NTaskBean>>>() {
            @Override
            public void onSuccess(Response<NetCacheBean<List<NTaskBean>>> response) {
                // A reply that arrives after the activity has started finishing is dropped, so no
                // view of a closing screen is touched.
                if (isFinishing()) return;
                bindingView.srefresh.finishRefresh();
                List<NTaskBean> lData = response.body().data;
                if (CommonUtils.LVable(lData)) {
                    mAdapter.addAll(lData);
                    // Worked case with limit 10: the first reply has 10 rows, so page goes from 1
                    // to 2 and loading more stays possible. The next reply has 4 rows, so page
                    // goes to 3 and the layout is told there is no more data.
                    page++;
                    if (lData.size() < limit) {
                        bindingView.srefresh.finishLoadMoreWithNoMoreData();
                    } else {
                        bindingView.srefresh.finishLoadMore();
                    }
                } else {
                    // an empty page after a full one ends the load-more that asked for it
                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                }
                // Checked on the whole adapter rather than this reply, so an empty later page
                // still leaves earlier rows visible; only an empty list swaps the refresh layout
                // for the noMore view.
                if (mAdapter.getItemCount() == 0) {
                    bindingView.srefresh.setVisibility(View.GONE);
                    bindingView.noMore.setVisibility(View.VISIBLE);
                } else {
                    bindingView.srefresh.setVisibility(View.VISIBLE);
                    bindingView.noMore.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNetCallErro(String pErroStff) {
                // Both indicators are stopped because the failed call may have come from either a
                // refresh or a load-more. page is left unchanged, so the next attempt asks for the
                // same page.
                finshLoadData();
                // Only a non-null message is shown as a toast.
                if (pErroStff != null) {
                    RxToast.error(pErroStff);
                }
            }
        });
    }


    /**
     * Ends whichever of the refresh and load-more animations is running.
     */
    private void finshLoadData() {
        bindingView.srefresh.finishLoadMore();
        bindingView.srefresh.finishRefresh();
    }

    /**
     * Holds rows in arrival order across pages. addAll and clear both notify the whole list.
     */
    public class TaskListAdapter extends RecyclerView.Adapter<TasklistViewHolder> {
        List<NTaskBean> lData = new ArrayList<>();

        public void addAll(List<NTaskBean> pdata) {
            lData.addAll(pdata);
            notifyDataSetChanged();
        }

        public void clear() {
            lData.clear();
            notifyDataSetChanged();
        }

        @Override
        public TasklistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_tasklist_item, parent, false);
            return new TasklistViewHolder(lView);
        }

        @Override
        public void onBindViewHolder(final TasklistViewHolder holder, int position) {
            // Rows are read by position from the accumulated list, so positions span all loaded
            // pages.
            final NTaskBean lNTaskBean = lData.get(position);
            // Type 1 gets the yellow badge and type 2 the blue one; both then show the task's name
            // and content.
            switch (lNTaskBean.getType()) {
                case 1:
                    holder.mTvIconTasklistItem.setBackgroundResource(R.drawable.task_block_yellow);
                    holder.mTvContentTasklistItem.setText(lNTaskBean.getName());
                    holder.mTvDescTasklistItem.setText(lNTaskBean.getContent());
                    break;
                case 2:
                    holder.mTvIconTasklistItem.setBackgroundResource(R.drawable.task_block_blue);
                    holder.mTvContentTasklistItem.setText(lNTaskBean.getName());
                    holder.mTvDescTasklistItem.setText(lNTaskBean.getContent());
                    break;
            }
            String lModuleName = lNTaskBean.getModuleName();
            // The badge text is the first character of the module name, while the title shows the
            // whole module name.
            holder.mTvIconTasklistItem.setText(lModuleName.charAt(0) + "");
            holder.mTvTitleTakslistItem.setText(lModuleName);
            holder.mBtnTwoTasklistItem.setText((lNTaskBean.getAction()));

            // Only the second button is used. It is made visible explicitly so a recycled row
            // always shows it, labelled with the row's action text.
            holder.mBtnOneTasklistItem.setVisibility(View.GONE);
            holder.mBtnTwoTasklistItem.setVisibility(View.VISIBLE);

            // A new listener is set on each bind, so the click opens the data URL of the row now
            // bound, not one from an earlier use of the holder.
            holder.mBtnTwoTasklistItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.loadUrl(holder.rootView.getContext(), lNTaskBean.getDataUrl(), null);
                }
            });
            holder.mTvDateTasklistItem.setText(lNTaskBean.getTime());

        }

        @Override
        public int getItemCount() {
            return lData.size();
        }
    }

    /**
     * Caches the row's views, looked up once per inflated layout, so binding does no view
     * searches.
     */
    public static class TasklistViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvIconTasklistItem;
        public TextView mTvTitleTakslistItem;
        public TextView mTvDateTasklistItem;
        public ImageView mIvMoreTasklistItem;
        public TextView mTvContentTasklistItem;
        public TextView mTvDescTasklistItem;
        public Button mBtnOneTasklistItem;
        public Button mBtnTwoTasklistItem;
        /**
         * Kept for its Context when a button click starts WebViewActivity.
         */
        public View rootView;


        public TasklistViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            mTvIconTasklistItem = (TextView) rootView.findViewById(R.id.tv_icon_tasklist_item);
            mTvTitleTakslistItem = (TextView) rootView.findViewById(R.id.tv_title_takslist_item);
            mTvDateTasklistItem = (TextView) rootView.findViewById(R.id.tv_date_tasklist_item);
            mIvMoreTasklistItem = (ImageView) rootView.findViewById(R.id.iv_more_tasklist_item);
            mTvContentTasklistItem = (TextView) rootView.findViewById(R.id.tv_content_tasklist_item);
            mTvDescTasklistItem = (TextView) rootView.findViewById(R.id.tv_desc_tasklist_item);
            mBtnOneTasklistItem = (Button) rootView.findViewById(R.id.btn_one_tasklist_item);
            mBtnTwoTasklistItem = (Button) rootView.findViewById(R.id.btn_two_tasklist_item);
        }
    }


}
