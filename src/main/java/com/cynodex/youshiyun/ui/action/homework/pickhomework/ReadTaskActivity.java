/*
 * Shows one class's correction tasks as a paged list inside a pull-to-refresh layout, reading the
 * class and project ids from the launching Intent. A refresh resets the page to 1, clears the
 * adapter and fetches again. Load-more fetches the page held in `page`, which is advanced only
 * while it is below the server's total page count. Each response also fills the header counters.
 * Each task row opens ReadHomeWorkActivity with that task and the activity's classId.
 */
package com.cynodex.youshiyun.ui.action.homework.pickhomework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.Banner.holder.MZViewHolder;
import com.cynodex.youshiyun.databinding.ActivityReadTaskBinding;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CorrectListBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class ReadTaskActivity extends AppCompatActivity {


    private ActivityReadTaskBinding bindingView;
    private TaskAdapter mTaskAdapter;

    private String classId;
    private String projectId;
    /**
     * Holds the next page to request, starting at 1; onSuccess advances it and the refresh
     * listener resets it.
     */
    private int page = 1;
    private int mTotalPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_read_task);
        setContentView(bindingView.getRoot());
        // The extras must be read before initView, because initOther starts an automatic refresh
        // that calls initData, which uses classId.
        classId = getIntent().getStringExtra("classId");
        projectId = getIntent().getStringExtra("projectId");
        initView();
    }

    private void initView() {
        initToolBar();
        initBanner();
        initOther();

    }

    private void initData() {
        // Only classId is checked; the request returns before any network call and the loading
        // indicators are not finished here.
        if (TextUtils.isEmpty(classId)) {
            RxToast.info("抱歉,数据出错");
            return;
        }
        NetUtil.getInstance().getCorrectHomworkList(page, projectId, classId, new NetCacheCallback<NetCacheBean<CorrectListBean>>() {
            @Override
            public void onNetCallErro(String errString) {
                RxToast.error(errString);
                // Finishing the refresh and load states first lets finishLoadMore(false) then mark
                // the load-more attempt as failed.
                loadFilsh();
                bindingView.srefresh.finishLoadMore(false);

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<NetCacheBean<CorrectListBean>> response) {
                loadFilsh();
                CorrectListBean lData = response.body().data;
                // An empty body, page wrapper or row list each ends loading with no more data, so
                // the footer stops asking for pages.
                if (RxDataTool.isEmpty(lData)) {
                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                bindingView.tvAll.setText("" + lData.getTotalNum());
                bindingView.tvPre.setText("" + lData.getUnfinishedNum());
                bindingView.tvFil.setText("" + lData.getFinishedNum());
                NPList<CorrectListBean.CorrectBean> lData1 = lData.getData();
                if (RxDataTool.isEmpty(lData1)) {
                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                mTotalPage = lData1.getTotalPage();
                // `page` is the next page to fetch: with a total of 3, loading page 1 moves it to
                // 2, while loading page 3 keeps it at 3 and marks no more data.
                if (page < mTotalPage) {
                    page++;
                } else {
                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                }
                List<CorrectListBean.CorrectBean> lList = lData1.getList();
                if (RxDataTool.isEmpty(lList)) {
                    bindingView.srefresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Rows are appended, so pages build up until a refresh clears the adapter.
                mTaskAdapter.addAll(lList);

            }
        });
    }


    private void loadFilsh() {
        bindingView.srefresh.finishRefresh();
        bindingView.srefresh.finishLoadMore();
    }

    private void initOther() {
        mTaskAdapter = new TaskAdapter();
        bindingView.list.setAdapter(mTaskAdapter);
        bindingView.srefresh.setEnableFooterFollowWhenLoadFinished(true);
        // setNoMoreData(false) re-enables load-more after an earlier no-more-data state, and the
        // adapter is cleared before page 1 is requested.
        bindingView.srefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            bindingView.srefresh.setNoMoreData(false);
            mTaskAdapter.clear();
            initData();
        });
        bindingView.srefresh.setOnLoadMoreListener(refreshLayout -> initData());
        // autoRefresh triggers the refresh listener above, so the first page is fetched without
        // user action; autoLoadMore also triggers the load-more listener.
        bindingView.srefresh.autoRefresh();
        bindingView.srefresh.autoLoadMore();

    }

    private void initBanner() {
        bindingView.banner.setIndicatorVisible(true);

    }


    /**
     * The toolbar becomes the action bar with its title hidden and an up arrow that behaves like
     * the back button.
     */
    private void initToolBar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayShowTitleEnabled(false);
            lActionBar.setDisplayHomeAsUpEnabled(true);
        }
        lToolBar.setNavigationOnClickListener(v -> onBackPressed());


    }


    public static class BannerHoulder implements MZViewHolder {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // Inflated with no parent because the banner adds the returned view itself; the image
            // view is kept on the holder.
            View lView = LayoutInflater.from(context).inflate(R.layout.banner_read_task, null);
            mImageView = lView.findViewById(R.id.iv_task_item);
            return lView;
        }

        @Override
        public void onBind(Context context, int position, Object data) {
        }
    }


    /**
     * Non-static so its click handlers can read the activity's classId when opening a task.
     */
    public class TaskAdapter extends BaseAdapter {
        private List<CorrectListBean.CorrectBean> data = new ArrayList<>();

        /**
         * Stores the given list object itself, and ignores null or empty input.
         */
        public void setData(List<CorrectListBean.CorrectBean> data) {
            if (!RxDataTool.isEmpty(data)) {
                this.data = data;
                notifyDataSetChanged();
            }

        }

        /**
         * No emptiness check here: ArrayList.addAll throws on a null argument, and initData only
         * calls this with a non-empty list.
         */
        public void addAll(List<CorrectListBean.CorrectBean> pData) {
            data.addAll(pData);
            notifyDataSetChanged();
        }

        public void clear() {
            data.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are simply positions, so they change when rows are cleared or reordered.
            return position;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CorrectListBean.CorrectBean bean = data.get(position);
            TaskAdapter.CorrentHolder holder;
            // Rows are reused: a new view gets a holder stored as its tag, and a recycled one
            // reads that holder back instead of searching the views again.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_taskread_item, parent, false);
                holder = new TaskAdapter.CorrentHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (CorrentHolder) convertView.getTag();
            }
            holder.mTvTitle.setText(bean.getTitle());
            // Concatenating with an empty string turns each count into text; setText(int) would
            // instead look up a string resource with that id.
            holder.mTvTuihui.setText("" + bean.getBackCount());
            holder.mTvHege.setText("" + bean.getQualifiedCount());
            holder.mTvNfil.setText("" + bean.getHadCorrectCount());
            holder.mTvYouxiu.setText("" + bean.getExcellentCount());
            holder.mTvNall.setText("" + bean.getAllCount());
            holder.mTvNpre.setText("" + bean.getNoCorrectCount());
            holder.mTvBujige.setText("" + bean.getUnqualifiedCount());
            // The tap target and the whole row both open the same screen with the bound task and
            // the activity's classId.
            holder.mTvInto.setOnClickListener(v -> ReadHomeWorkActivity.start(v.getContext(),bean, classId));
            holder.rootView.setOnClickListener(v -> ReadHomeWorkActivity.start(v.getContext(),bean, classId));
            return convertView;
        }

        /**
         * Caches the row's child views once per inflated row so getView does not search the view
         * tree on each call.
         */
        public class CorrentHolder {
            public View rootView;
            ImageView mIvPic;
            TextView mTvTitle;
            TextView mTvType;
            TextView mTvNall;
            TextView mTvNfil;
            TextView mTvNpre;
            TextView mTvHege;
            TextView mTvYouxiu;
            TextView mTvTuihui;
            TextView mTvBujige;
            TextView mTvInto;

            CorrentHolder(View rootView) {
                this.rootView = rootView;
                mIvPic = rootView.findViewById(R.id.iv_pic);
                mTvTitle = rootView.findViewById(R.id.tv_title);
                mTvType = rootView.findViewById(R.id.tv_type);
                mTvNall = rootView.findViewById(R.id.tv_nall);
                mTvNfil = rootView.findViewById(R.id.tv_nfil);
                mTvNpre = rootView.findViewById(R.id.tv_npre);
                mTvHege = rootView.findViewById(R.id.tv_hege);
                mTvYouxiu = rootView.findViewById(R.id.tv_youxiu);
                mTvTuihui = rootView.findViewById(R.id.tv_tuihui);
                mTvBujige = rootView.findViewById(R.id.tv_bujige);
                mTvInto = rootView.findViewById(R.id.tv_into);
            }
        }


    }
}
