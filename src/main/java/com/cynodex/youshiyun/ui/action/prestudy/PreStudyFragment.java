/*
 * Shows a preparation's detail page: the author's avatar, name and role, the title and time, an
 * image strip, attachments, HTML content and an expert section. initData sends two independent
 * requests, one for the detail and one for the experts. Each callback ends the pull-to-refresh and
 * fills its part of the page, and also passes its data on: the detail to SettingLearnNeadActivity,
 * the experts to PreSettingPFragment. Other screens reload the page through the static instance
 * and loadData. The scroll view stays locked until the user taps the show-more bar. PicAdapter,
 * the horizontal image adapter, is also used by PreSettingPFragment's rows and by each expert row
 * here.
 */
package com.cynodex.youshiyun.ui.action.prestudy;

import android.annotation.SuppressLint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.richtext.GlideImageGeter;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.ActivityPrepStuBinding;
import com.cynodex.youshiyun.ui.action.file.GallaryActivity;
import com.cynodex.youshiyun.ui.adapter.AdpAccess;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPreInfo;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NUserBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NpreExpert;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class PreStudyFragment extends BasePagerFragment<ActivityPrepStuBinding> implements LoadInterface {

    private ExpertAdapter mExpertAdapter;
    @SuppressLint("StaticFieldLeak")
    private PicAdapter mPicAdapter;

    private AdpAccess mAdpAccess;

    /**
     * Shared fragment returned by getInstance; onDestroy clears it when it still holds this
     * fragment.
     */
    private static PreStudyFragment instance;

    /**
     * The one shown by PrepActivity, which the editing screens reload through this same call; a
     * new one once that is destroyed.
     */
    public static PreStudyFragment getInstance() {
        if (instance == null) {
            instance = new PreStudyFragment();
        }
        return instance;
    }

    @Override
    public void loadData() {
        // Entry point that editing screens call to refetch both the detail and the expert data.
        initData();
    }

    @Override
    public int setContent() {
        return R.layout.activity_prep_stu;
    }

    /**
     * The two requests run independently and may complete in either order, so each callback calls
     * finishRefresh itself. Each callback returns early once onDestroy has nulled bindingView,
     * which drops replies that arrive after the fragment is gone.
     */
    public void initData() {

        //个人信息和列表
        NetUtil.getInstance().PreDetail(new NetCacheCallback<NetCacheBean<NPreInfo>>() {
            @Override
            public void onNetCallErro(String errString) {
                if (bindingView == null) return;
                bindingView.srfresh.finishRefresh();
                RxToast.error(errString);
                // Only a failure of the detail request switches to the error view; an expert
                // failure only shows a toast.
                showError();
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPreInfo>> response) {
                if (bindingView == null) return;
                showContentView();
                bindingView.srfresh.finishRefresh();
                NPreInfo lInfo = response.body().data;
                loadNPreInfo(lInfo);
                // Hands the same info to SettingLearnNeadActivity through its static setter.
                SettingLearnNeadActivity.setpInfo(lInfo);
            }
        });
        NetUtil.getInstance().getPreExperts(new NetCacheCallback<NetCacheBean<NpreExpert>>() {
            @Override
            public void onNetCallErro(String errString) {
                if (bindingView == null) return;
                bindingView.srfresh.finishRefresh();
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NpreExpert>> response) {
                if (bindingView == null) return;
                bindingView.srfresh.finishRefresh();
                NpreExpert mNpreExpert = response.body().data;
                loadNpreExpert(mNpreExpert);
                // Passes the same expert data to the editing fragment, which fills its views at
                // once or keeps the data until they exist.
                PreSettingPFragment.getInstance().LoadeExpet(mNpreExpert);
            }
        });
    }

    /**
     * 下面是滑动部分
     */
    private boolean canScoller = false;

    /**
     * Applies the scroll lock again on return: once unlocked, the show-more bar stays hidden and
     * nested scrolling stays on; otherwise the bar shows and nested scrolling is off.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (canScoller) {
            bindingView.llShowMore.setVisibility(View.GONE);
            bindingView.nsvCount.setNestedScrollingEnabled(canScoller);
        } else {
            bindingView.llShowMore.setVisibility(View.VISIBLE);
            bindingView.nsvCount.setNestedScrollingEnabled(canScoller);
        }
    }

    @Override
    public void initView() {
        // Pulling down reruns both requests; load-more is turned off because the page has no
        // paging.
        bindingView.srfresh.setOnRefreshListener(refreshlayout -> initData());
        bindingView.srfresh.setEnableLoadMore(false);
        initData();
        initOther();
    }

    private void initOther() {
        // The bar's first visibility follows the scroll view's state before canScoller is applied
        // to it; after that, canScoller starts false, so the page opens locked.
        boolean lNestedScrollingEnabled = bindingView.nsvCount.isNestedScrollingEnabled();
        if (lNestedScrollingEnabled) {
            bindingView.llShowMore.setVisibility(View.VISIBLE);
        } else {
            bindingView.llShowMore.setVisibility(View.GONE);
        }
        bindingView.nsvCount.setNestedScrollingEnabled(canScoller);
        canScoller = false;
        // Unlocks only once: hides the bar and turns nested scrolling on.
        bindingView.llShowMore.setOnClickListener(v -> {
            if (!canScoller) {
                canScoller = true;
                bindingView.llShowMore.setVisibility(View.GONE);
                bindingView.nsvCount.setNestedScrollingEnabled(canScoller);
            }
        });
        // Returning true consumes every touch while locked, so the scroll view does not move until
        // the bar is tapped.
        bindingView.nsvCount.setOnTouchListener((v, event) -> !canScoller);
        //recycleview
        bindingView.rvPicOne.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mPicAdapter = new PicAdapter();
        bindingView.rvPicOne.setAdapter(mPicAdapter);
        mExpertAdapter = new ExpertAdapter();
        bindingView.lvExpert.setAdapter(mExpertAdapter);
    }

    /**
     * 加载数据
     *
     * @param lInfo
     */
    @Override
    public void loadNPreInfo(NPreInfo lInfo) {
        if (lInfo != null) {
            // The user is read without a null check, so the detail must include one.
            NUserBean lUser = lInfo.getUser();
            //加载图片
            CommonUtils.loadHeadImag(getActivity(), lUser.getAvatar(), bindingView.ivHeadOne);
            bindingView.tvUsernameOne.setText(lUser.getUserName());
            bindingView.tvTageOne.setText(lUser.getRoleName());
            bindingView.tvTitleCount.setText(lInfo.getTitle());
            bindingView.tvTimeOne.setText(lInfo.getTime());

            //图片显示
            List<NFile> lImages = lInfo.getImages();
            mPicAdapter.setNFiles(lImages);
            // Setting the adapter again rebinds the strip to the new list.
            bindingView.rvPicOne.setAdapter(mPicAdapter);
            if (lImages != null && lImages.size() > 0) {
                bindingView.rvPicOne.setVisibility(View.VISIBLE);
            } else {
                bindingView.rvPicOne.setVisibility(View.GONE);
            }

            //附件
            List<NFile> lFiles = lInfo.getFiles();
            // A new attachment adapter on each load keeps addAll from piling rows on top of those
            // from an earlier refresh.
            mAdpAccess = new AdpAccess();
            bindingView.lvAccessary.setAdapter(mAdpAccess);
            if (lFiles != null && lFiles.size() > 0) {
                bindingView.llAccessory.setVisibility(View.VISIBLE);
                mAdpAccess.addAll(lFiles);
            } else {
                bindingView.llAccessory.setVisibility(View.GONE);
            }
            // Renders the content as HTML, with images loaded into the text view by the Glide
            // getter; if that throws, it falls back to the raw content string.
            try {
                GlideImageGeter imageGetter = new GlideImageGeter(getContext(), bindingView.tvCountCount);
                bindingView.tvCountCount.setText(Html.fromHtml(lInfo.getContent(), imageGetter, null));
            } catch (Exception e) {
                e.printStackTrace();
                bindingView.tvCountCount.setText(lInfo.getContent());
            }
        }
    }

    /**
     * 加载数据
     *
     * @param mNpreExpert
     */
    @Override
    public void loadNpreExpert(NpreExpert mNpreExpert) {
        if (mNpreExpert != null) {
            String lExpertTitle = mNpreExpert.getExpertTitle();
            // A null or empty expert title hides the whole expert block. The list's own visibility
            // below is set in either case.
            if (RxDataTool.isEmpty(lExpertTitle)) {
                bindingView.llExpert.setVisibility(View.GONE);
            } else {
                bindingView.llExpert.setVisibility(View.VISIBLE);
                bindingView.tvTitleExpert.setText(lExpertTitle);
            }
            List<NpreExpert.Expert> lExperts = mNpreExpert.getExperts();
            mExpertAdapter.setExperts(lExperts);
            bindingView.lvExpert.setAdapter(mExpertAdapter);
            if (lExperts != null && lExperts.size() > 0) {
                bindingView.lvExpert.setVisibility(View.VISIBLE);
            } else {
                bindingView.lvExpert.setVisibility(View.GONE);

            }
        } else {
            // No expert data at all hides the block.
            bindingView.llExpert.setVisibility(View.GONE);
        }
    }

    /**
     * 释放绑定视图
     */
    @Override
    public void onDestroy() {
        // Nulling the binding is the signal the request callbacks check before they touch any
        // view.
        if (bindingView != null) {
            bindingView = null;
        }
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Read-only expert rows, each with an avatar, a name, an indented summary and a four-column
     * grid of the expert's images.
     */
    public static class ExpertAdapter extends BaseAdapter {
        private List<NpreExpert.Expert> mExperts = new ArrayList<NpreExpert.Expert>();

        /**
         * A non-null list is kept as given, not copied; null clears the current list in place,
         * which may be a list handed in earlier.
         */
        void setExperts(List<NpreExpert.Expert> pExperts) {
            if (pExperts != null) {
                this.mExperts = pExperts;
            } else {
                mExperts.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mExperts.size();
        }

        @Override
        public Object getItem(int position) {
            return mExperts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint({"SetTextI18n", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NpreExpert.Expert lExpert = mExperts.get(position);
            ViewHolder h;
            if (convertView == null) {
                // Inflated with no parent, so the row's root layout parameters come from the list
                // when it is added.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expert_list_item, null);
                h = new ViewHolder(convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHolder) convertView.getTag();
            }
            CommonUtils.loadHeadImag(h.rootView.getContext(), lExpert.getAvatar(), h.mIvHeadOne);
            h.mTvUsernameOne.setText(lExpert.getName());
            h.mTvCountCount.setText("     " + lExpert.getSummary());

            // Each bind creates a new image adapter and grid layout manager for the row.
            PicAdapter lPicAdapter = new PicAdapter();
            lPicAdapter.setNFiles(lExpert.getImages());
            h.mRvPicOne.setLayoutManager(new GridLayoutManager(h.rootView.getContext(), 4));
            h.mRvPicOne.setAdapter(lPicAdapter);
            return convertView;
        }

        public static class ViewHolder {

            public View rootView;
            ImageView mIvHeadOne;
            TextView mTvUsernameOne;
            TextView mTvTitleCount;
            TextView mTvCountCount;
            RecyclerView mRvPicOne;

            public ViewHolder(View rootView) {
                this.rootView = rootView;
                this.mIvHeadOne = (ImageView) rootView.findViewById(R.id.iv_head_one);
                this.mTvUsernameOne = (TextView) rootView.findViewById(R.id.tv_username_one);
                this.mTvTitleCount = (TextView) rootView.findViewById(R.id.tv_title_count);
                this.mTvCountCount = (TextView) rootView.findViewById(R.id.tv_count_count);
                this.mRvPicOne = (RecyclerView) rootView.findViewById(R.id.rv_pic_one);
            }


        }
    }

    /**
     * Holds one image cell's view and its image view.
     */
    public static class PicViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        ImageView mIvCount;

        PicViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            mIvCount = (ImageView) rootView.findViewById(R.id.iv_count);
        }
    }

    public static class PicAdapter extends RecyclerView.Adapter<PicViewHolder> {
        private List<NFile> mNFiles = new ArrayList<>();

        /**
         * Same rule as setExperts: a non-null list is kept as given, and null clears the current
         * list in place before the refresh.
         */
        public void setNFiles(List<NFile> pNFiles) {
            if (pNFiles != null) {
                this.mNFiles = pNFiles;
            } else {
                mNFiles.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View picView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_item, parent, false);
            return new PicViewHolder(picView);
        }

        @Override
        public void onBindViewHolder(PicViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // A null entry skips binding, so a recycled cell keeps the image and click it had
            // before.
            if (mNFiles != null && mNFiles.get(position) != null) {
                try {
                    CommonUtils.loadImag(holder.rootView.getContext(), mNFiles.get(position).getUrl(), holder.mIvCount);
                    // Tapping opens the gallery at this position with the whole list, so it can
                    // page through the images.
                    holder.mIvCount.setOnClickListener(v -> GallaryActivity.start(holder.rootView.getContext(), position, mNFiles));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts every entry, null ones included, so null entries still take a cell.
            return mNFiles.size();
        }
    }
}
