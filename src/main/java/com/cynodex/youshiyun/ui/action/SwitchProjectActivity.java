/*
 * Shows a paged, pull-to-refresh list of training projects, and lets the user filter it or open a
 * project. The "Title" intent extra picks the backend call: the user's own project list or all
 * projects. The same extra picks the row label and what a row tap does. The `page` and `limit`
 * fields are shared by both calls. A refresh resets `page` to 1 and clears the adapter, while
 * load-more reuses the current `page`, which each non-empty response advances. Filter values come
 * back from `ScreeningActivity` through `onActivityResult` and are applied by starting a fresh
 * refresh.
 */
package com.cynodex.youshiyun.ui.action;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivitySwitchProjectBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SwitchProjectActivity extends BaseActivity<ActivitySwitchProjectBinding> {
    /**
     * Request code used both to start `ScreeningActivity` and to recognise its result in
     * `onActivityResult`.
     */
    private final int mKeyScreening = 241;
    private SwithProAdapter mAdapter;
    private String mTitle;
    private String intoType;
    /**
     * `page` starts at 1 and is incremented only after a response that adds items. `limit` is the
     * page size, and a response shorter than `limit` is treated as the last page.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Filter values stay null until the screening screen returns. Both backend calls send them on
     * every request, so they stay in effect across refresh and load-more.
     */
    private String Year, Type, Class, Loca, Status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_project);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Issues one page request for the current `page` and appends the result to the adapter.
     * `mTitle` must be non-null, because a switch on a null String throws `NullPointerException`.
     * A title matching none of the cases sends no request.
     */
    private void loadData() {
        showLoading();
        switch (mTitle) {
            case "我的培训项目":
            case "切换项目":
                // The arguments are positional strings: user id, status, page, limit, status,
                // class, type, year, location. Their order must match the parameters of
                // `getUserProList`.
                NetUtil.getInstance().getUserProList(AppApplication.getInstance().getCacheUserDate().getUserId() + "",
                        Status + "",
                        page + "",
                        limit + "",
                        Status + "",
                        Class,
                        Type,
                        Year,
                        Loca,
                        new NetCacheCallback<NetCacheBean<NPList<NProJect>>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                // `isFinishing` guards each callback, so a response arriving after
                                // the screen closes does not touch its views.
                                if (!isFinishing()) {
                                    loadFish();
                                    RxToast.error(errString);
                                }
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<NPList<NProJect>>> response) {
                                if (!isFinishing()) {
                                    loadFish();
                                    List<NProJect> lList = response.body().data.getList();
                                    if (CommonUtils.LVable(lList)) {
                                        page++;
                                        mAdapter.addAllItem(lList);
                                        // With `limit` 10, a page of 7 items ends loading with no
                                        // more data. A full page of 10 leaves load-more enabled,
                                        // so the next request may come back empty and take the
                                        // else branch below.
                                        if (lList.size() < limit) {
                                            bindingView.refreshSwitchproAc.finishLoadMoreWithNoMoreData();
                                        }
                                        bindingView.rvSwithproAc.setVisibility(View.VISIBLE);
                                        bindingView.tvNomoredataSproAc.setVisibility(View.GONE);
                                    } else if (CommonUtils.LVable(lList) && lList.size() < limit) {
                                        bindingView.refreshSwitchproAc.finishLoadMoreWithNoMoreData();
                                    } else {
                                        // An empty page shows a toast and disables load-more. The
                                        // refresh listener turns load-more back on. The "no more
                                        // data" text replaces the list only when nothing has been
                                        // loaded at all.
                                        RxToast.info(getString(R.string.no_more_data));
                                        bindingView.refreshSwitchproAc.setEnableLoadMore(false);
                                        if (mAdapter.getItemCount() == 0) {
                                            bindingView.rvSwithproAc.setVisibility(View.GONE);
                                            bindingView.tvNomoredataSproAc.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        });
                break;

            case "所有项目":
                NetUtil.getInstance().getAllPro(String.valueOf(page), String.valueOf(limit),
                        Status, Class, Type, Year, Loca,
                        new NetCacheCallback<NetCacheBean<NPList<NProJect>>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                if (!isFinishing()) {
                                    // The error path shows the base error view and ends both
                                    // refresh and load-more animations itself. It does not call
                                    // `loadFish`, which would switch back to the content view.
                                    showError();
                                    bindingView.refreshSwitchproAc.finishRefresh();
                                    bindingView.refreshSwitchproAc.finishLoadMore();
                                    if (errString != null)
                                        RxToast.error(errString);
                                }
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<NPList<NProJect>>> response) {
                                if (!isFinishing()) {

                                    showContentView();
                                    bindingView.refreshSwitchproAc.finishRefresh();
                                    loadFish();
                                    List<NProJect> lList = response.body().data.getList();
                                    // The full-screen empty state is shown only for an empty first
                                    // page. An empty later page just ends paging in the else
                                    // branch below.
                                    if (RxDataTool.isEmpty(lList) && page == 1) {
                                        showEmpty();
                                    }
                                    if (CommonUtils.LVable(lList)) {
                                        page++;
                                        mAdapter.addAllItem(lList);
                                        if (lList.size() < limit) {
                                            bindingView.refreshSwitchproAc.finishLoadMoreWithNoMoreData();
                                        }
                                        bindingView.rvSwithproAc.setVisibility(View.VISIBLE);
                                        bindingView.tvNomoredataSproAc.setVisibility(View.GONE);

                                    } else if (CommonUtils.LVable(lList) && lList.size() < limit) {
                                        bindingView.refreshSwitchproAc.finishLoadMoreWithNoMoreData();
                                    } else {
                                        // Unlike the user-list branch, this shows no toast and
                                        // does not disable load-more. It marks no more data when
                                        // rows already exist, or swaps in the "no more data" text
                                        // when the list is empty.
                                        if (mAdapter.getItemCount() == 0) {
                                            bindingView.rvSwithproAc.setVisibility(View.GONE);
                                            bindingView.tvNomoredataSproAc.setVisibility(View.VISIBLE);
                                        } else {
                                            bindingView.refreshSwitchproAc.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Same as the static `Start` below, but it needs an existing instance. It puts the title under
     * the same "Title" key.
     */
    public void start(Context pContext, String mtitle) {
        Intent intent = new Intent(pContext, SwitchProjectActivity.class);
        intent.putExtra("Title", mtitle);
        pContext.startActivity(intent);
    }

    /**
     * Ends both the refresh and load-more animations and shows the content view. Without this, the
     * layout would keep spinning and not accept the next gesture.
     */
    public void loadFish() {
        showContentView();
        bindingView.refreshSwitchproAc.finishRefresh();
        bindingView.refreshSwitchproAc.finishLoadMore();

    }

    public static void Start(Context pContext, String Title) {
        Intent i = new Intent(pContext, SwitchProjectActivity.class);
        i.putExtra("Title", Title);
        pContext.startActivity(i);
    }

    /**
     * Reads the title again from the intent. "所有项目" gets the `lookforpro` label and every other
     * title gets `intopro`. That label becomes `intoType`, which sets both the row text and which
     * tap action the adapter attaches.
     */
    private void initToolBar() {
        setSupportActionBar(bindingView.toolBar);
        String title = getIntent().getStringExtra("Title");
        if ("所有项目".equals(title)) {
            bindingView.title.setText(title);
            intoType = getString(R.string.lookforpro);
        } else {
            intoType = getString(R.string.intopro);
        }
        bindingView.title.setText(title);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        bindingView.toolBar.setBackgroundColor(getResources().getColor(R.color.white));
        // The toolbar's up arrow behaves like the system back button.
        bindingView.toolBar.setNavigationOnClickListener(v -> onBackPressed());

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the screening request code is applied. The status filter is
        // read under the key "Stute", so that key must match what the screening screen puts.
        if (resultCode == RESULT_OK && requestCode == mKeyScreening) {
            Year = data.getStringExtra("Year");
            Type = data.getStringExtra("Type");
            Class = data.getStringExtra("Class");
            Loca = data.getStringExtra("Loca");
            Status = data.getStringExtra("Stute");
            Log.e(getClass().toString(), "onActivityResult: " + Year + Loca + Type + Class);
            // `autoRefresh` runs the refresh listener set in `init`. That listener resets `page`
            // to 1 and clears the list, so filtered results do not mix with earlier ones.
            bindingView.refreshSwitchproAc.autoRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_switch_ac, menu);
        MenuItem item = menu.findItem(R.id.screening);
        // The listener is put on the item's action view because taps on a custom action view do
        // not reach `onOptionsItemSelected`. The menu resource must give this item an action view,
        // or `getActionView` returns null.
        item.getActionView().setOnClickListener(v -> {
            Intent i = new Intent(this, ScreeningActivity.class);
            // The request code is also passed as an extra, in addition to being given to
            // `startActivityForResult`.
            i.putExtra("requestCode", mKeyScreening);
            startActivityForResult(i, mKeyScreening);
        });
        return true;
    }

    @Override
    @SuppressLint("RestrictedApi")
    protected boolean onPrepareOptionsPanel(View view, Menu menu) {
        // Calls `MenuBuilder`'s non-public `setOptionalIconsVisible` through reflection so
        // overflow items show their icons. Any failure is swallowed, and the menu then simply
        // shows without icons.
        if (menu != null && menu.getClass() == MenuBuilder.class) {
            try {
                @SuppressLint("PrivateApi")
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (Exception ignored) {
            }
        }
        return super.onPrepareOptionsPanel(view, menu);
    }

    @Override
    protected void init() {
        // `mTitle` must be set before any load, because `loadData` switches on it.
        mTitle = getIntent().getStringExtra("Title");
        initToolBar();
        bindingView.refreshSwitchproAc.setOnRefreshListener(refreshlayout -> {
            // A pull-to-refresh starts over from page 1. It re-enables load-more, which an empty
            // page may have disabled, and clears the adapter before requesting.
            page = 1;
            bindingView.refreshSwitchproAc.setEnableLoadMore(true);
            mAdapter.clear();
            loadData();
        });
        bindingView.refreshSwitchproAc.setOnLoadMoreListener(refreshLayout -> loadData());
        // The adapter must exist before `autoRefresh` below runs, since the refresh listener calls
        // `mAdapter.clear()`.
        mAdapter = new SwithProAdapter();
        bindingView.rvSwithproAc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bindingView.rvSwithproAc.setAdapter(mAdapter);
        bindingView.refreshSwitchproAc.autoRefresh();
        showContentView();
    }

    /**
     * Requests with the current `page` without resetting it or clearing the list, unlike the
     * pull-to-refresh listener.
     */
    @Override
    protected void onRefresh() {
        loadData();
    }

    /**
     * Holds the views of one project row. `rootView` keeps the whole row so the adapter can attach
     * the tap action to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        //标题
        TextView mTvTitle;
        // 状态
        TextView mTvStute;
        // 时间
        TextView mTvTime;
        // 进入
        TextView mTvInto;
        // 类型
        TextView mTvp1;
        // 级别
        TextView mTvp2;
        // 年份
        TextView mTvp3;
        // 省份
        TextView mTvp4;
        // 图标
        TextView mIvIcon;
        // 根部局
        private View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mTvTitle = itemView.findViewById(R.id.tv_title_adp_swithpro_ac);
            mTvStute = itemView.findViewById(R.id.tv_statu_adp_swithpro_ac);
            mTvTime = itemView.findViewById(R.id.tv_time_adp_swithpro_ac);
            mTvInto = itemView.findViewById(R.id.tv_into_adp_swithpro_ac);
            mTvp1 = itemView.findViewById(R.id.tv_p1_adp_swithpro_ac);
            mTvp2 = itemView.findViewById(R.id.tv_p2_adp_swithpro_ac);
            mTvp3 = itemView.findViewById(R.id.tv_p3_adp_swithpro_ac);
            mTvp4 = itemView.findViewById(R.id.tv_p4_adp_swithpro_ac);
            mIvIcon = itemView.findViewById(R.id.iv_swithpro_ac);
        }
    }

    /**
     * Keeps the loaded projects in one growing list. Every change redraws the whole list with
     * `notifyDataSetChanged`.
     */
    public class SwithProAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<NProJect> mSwithProItems;

        SwithProAdapter() {
            mSwithProItems = new ArrayList<>();
        }

        public void clear() {
            mSwithProItems.clear();
            notifyDataSetChanged();
        }

        /**
         * Appends only when `CommonUtils.LVable` accepts the list. Otherwise the list and the view
         * stay unchanged.
         */
        void addAllItem(List<NProJect> pItem) {
            if (CommonUtils.LVable(pItem)) {
                mSwithProItems.addAll(pItem);
                notifyDataSetChanged();
            }
        }

        @Override
        public SwitchProjectActivity.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_swithpro_ac, parent, false);
            return new SwitchProjectActivity.ViewHolder(lView);
        }

        @Override
        public void onBindViewHolder(SwitchProjectActivity.ViewHolder holder, int position) {
            NProJect lSwithProItem = mSwithProItems.get(position);

            // The start and end dates are joined with "~". Java string concatenation turns a null
            // date into the text "null".
            String during = lSwithProItem.getStartDate() + "~" + lSwithProItem.getEndDate();
            CommonUtils.setTextView(holder.mTvTitle, lSwithProItem.getName());
            CommonUtils.setTextView(holder.mTvStute, lSwithProItem.getStatus());
            CommonUtils.setTextView(holder.mTvTime, during);
            CommonUtils.setTextView(holder.mTvInto, intoType);
            // Each tag view is hidden when its value is empty or null and shown otherwise. Both
            // branches set visibility because recycled rows would otherwise keep a previous
            // project's tag.
            if (!TextUtils.isEmpty(lSwithProItem.getType())) {
                holder.mTvp1.setText(lSwithProItem.getType());
                holder.mTvp1.setVisibility(View.VISIBLE);
            } else {
                holder.mTvp1.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(lSwithProItem.getLevel())) {
                holder.mTvp2.setText(lSwithProItem.getLevel());
                holder.mTvp2.setVisibility(View.VISIBLE);
            } else {
                holder.mTvp2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(lSwithProItem.getYear())) {
                holder.mTvp3.setText(lSwithProItem.getYear());
                holder.mTvp3.setVisibility(View.VISIBLE);
            } else {
                holder.mTvp3.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(lSwithProItem.getProvince())) {
                holder.mTvp4.setText(lSwithProItem.getProvince());
                holder.mTvp4.setVisibility(View.VISIBLE);
            } else {
                holder.mTvp4.setVisibility(View.GONE);
            }
            // The tap action is attached only when `intoType` equals one of these two literal
            // labels. For any other value, no listener is set.
            switch (intoType) {
                case "查看详情":
                    holder.rootView.setOnClickListener(v -> {
                        // Opens the project's detail page, whose URL is built from the project id,
                        // in `WebViewActivity` with an empty third argument.
                        WebViewActivity.loadUrl(SwitchProjectActivity.this, Urls.getProDetail(String.valueOf(lSwithProItem.getId())), "");
                    });
                    break;
                case "进入项目":
                    holder.rootView.setOnClickListener(v -> {
                        // Clears `AppApplication.Currentpro` before opening `MyProjectActivty`
                        // with the chosen project's id passed as a String.
                        AppApplication.Currentpro = null;
                        Intent lIntent = new Intent(SwitchProjectActivity.this, MyProjectActivty.class);
                        lIntent.putExtra("id", String.valueOf(lSwithProItem.getId()));
                        startActivity(lIntent);
                    });
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mSwithProItems.size();
        }
    }
}
