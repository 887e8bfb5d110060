/*
 * Shows one homework assignment: it fetches the assignment for the current task, fills a header
 * with author, deadline, state tag, text, cover image and attachments, and builds a two-tab pager
 * of HomeworkFragment pages. init, which also runs on refresh, sets up the toolbar, replaces the
 * title and fragment lists with empty ones and starts the request. The pager and header are built
 * only inside the success callback, once the homework arrives. The loaded bean is kept in a static
 * field, and the tab titles are filled just before initPager passes that list to the pager
 * adapter. Attachments are listed by a nested adapter that opens each file in WebViewActivity.
 */
package com.cynodex.youshiyun.ui.action.homework.witehomework;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityHomeWorkBinding;
import com.cynodex.youshiyun.ui.action.OtherSpaceActivity;
import com.cynodex.youshiyun.ui.action.file.GallaryActivity;
import com.cynodex.youshiyun.ui.action.hair.HairActivitiesActivity;
import com.cynodex.youshiyun.ui.adapter.MFragmentPagerAdapter;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NHomworkBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeWorkActivity extends BaseActivity<ActivityHomeWorkBinding> {
    /**
     * Static, so the last successful load outlives this activity and is shared by every instance;
     * it is overwritten on each successful response and not cleared on error.
     */
    public static NHomworkBean mHomworkBean;
    private NPTaskBean.NPTaskItem mTaskItem;
    private List<String> mTitles = new ArrayList<>();
    private List<android.support.v4.app.Fragment> mFragments = new ArrayList<>();
    /**
     * Page index the pager opens at; it is read only when initPager runs, so setPostion has an
     * effect only if called before the homework has loaded.
     */
    private int postion = 0;

    /**
     * Only the layout is set here; toolbar setup and loading live in init.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_home_work);
    }

    public void setPostion(int pPostion) {
        this.postion = pPostion;
    }

    /**
     * mTitles is filled just before this call, so it holds one title per fragment when both lists
     * go to the adapter.
     */
    private void initPager() {
        mFragments.add(HomeworkFragment.newInstance(HomeworkFragment.Maine));
        mFragments.add(HomeworkFragment.newInstance(HomeworkFragment.Other));
        bindingView.vpPager.setAdapter(new MFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTitles));
        // A limit of 2 keeps both pages in memory, so switching tabs does not recreate either
        // fragment.
        bindingView.vpPager.setOffscreenPageLimit(2);
        bindingView.tabPager.setTabMode(TabLayout.MODE_FIXED);
        // Ties the tabs to the pager so tab taps and swipes stay in sync; the tabs are created
        // from the pager's adapter.
        bindingView.tabPager.setupWithViewPager(bindingView.vpPager);
        bindingView.vpPager.setCurrentItem(postion);
    }

    /**
     * Reads the task from AppApplication.TaskItem and the current id from
     * AppApplication.Currentpro. Without Currentpro no request is made, and a toast and the error
     * view are shown.
     */
    private void initHomeworkData() {
        showLoading();
        mTaskItem = AppApplication.TaskItem;
        if (AppApplication.Currentpro == null) {
            showError();
            RxToast.info("抱歉数据出错");
        } else {
            // The current id and task id are turned into strings by concatenating with "", while
            // the subject id and key are passed as they are.
            NetUtil.getInstance().getHomework("" + AppApplication.Currentpro.getId(),
                    mTaskItem.getId() + "",
                    mTaskItem.getSubjectId(),
                    mTaskItem.getKey(), new NetCacheCallback<NetCacheBean<NHomworkBean>>() {
                        @Override
                        public void onNetCallErro(String errString) {
                            showError();
                            RxToast.error(errString);
                        }

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onSuccess(Response<NetCacheBean<NHomworkBean>> response) {
                            // The response can arrive after the user has left; skipping a
                            // finishing activity avoids touching its views.
                            if (!HomeWorkActivity.this.isFinishing()) {
                                showContentView();
                                // With null data, the server's message is toasted over a content
                                // view that has already replaced the loading state but stays
                                // unfilled.
                                if (response.body().data != null) {
                                    mHomworkBean = response.body().data;
                                    NHomworkBean.HomeworkBean lHomework = mHomworkBean.getHomework();
                                    // A null homework leaves the content view shown but empty,
                                    // with no pager and no message.
                                    if (lHomework != null) {
                                        mTitles.add(getString(R.string.mine));
                                        // The second tab label carries the submitted and total
                                        // counts; for example 3 submissions out of 10 gives
                                        // "所有(3/10)".
                                        mTitles.add("所有(" + lHomework.getSubmitCount() + "/" + lHomework.getAllCount() + ")");
                                        initPager();
                                        bindingView.tvStatu.setText(getString(R.string.deadline) + lHomework.getEndTime());
                                        // States 0, 2 and 3 get a red tag and state 1 a green one;
                                        // any other value leaves the tag as the layout defines it.
                                        switch (lHomework.getState()) {
                                            case 0:
                                                bindingView.tvTagStatu.setBackgroundResource(R.drawable.block_red);
                                                bindingView.tvTagStatu.setText("未开始");
                                                break;
                                            case 1:
                                                bindingView.tvTagStatu.setBackgroundResource(R.drawable.block_green);
                                                bindingView.tvTagStatu.setText("进行中");
                                                break;
                                            case 2:
                                                bindingView.tvTagStatu.setBackgroundResource(R.drawable.block_red);
                                                bindingView.tvTagStatu.setText("延期中");
                                                break;
                                            case 3:
                                                bindingView.tvTagStatu.setBackgroundResource(R.drawable.block_red);
                                                bindingView.tvTagStatu.setText("已截止");
                                                break;
                                        }

                                        bindingView.ivAccessary.setVisibility(View.GONE);
                                        CommonUtils.loadHeadImag(HomeWorkActivity.this, lHomework.getUser().getAvatar(), bindingView.ivHeadPic);
                                        bindingView.ivHeadPic.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                OtherSpaceActivity.start(HomeWorkActivity.this, "" + lHomework.getUser().getUserId());
                                            }
                                        });
                                        bindingView.llHomeworkCount.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                WebViewActivity.loadUrl(HomeWorkActivity.this, lHomework.getUrl());
                                            }
                                        });
                                        bindingView.tvUsername.setText(lHomework.getUser().getUserName());
                                        bindingView.tvDate.setText(lHomework.getCreateTime());
                                        bindingView.tvTitle.setText(lHomework.getTitle());
                                        bindingView.tvCount.setText(lHomework.getContent());

                                        // The cover shows the first image plus a count, e.g. three
                                        // images gives "3图"; with a null or empty list the whole
                                        // picture area is hidden.
                                        if (lHomework.getImages() != null && lHomework.getImages().size() > 0) {
                                            bindingView.rlPic.setVisibility(View.VISIBLE);
                                            bindingView.tvPicNum.setText(String.valueOf(lHomework.getImages().size()) + "图");
                                            CommonUtils.loadImag(HomeWorkActivity.this, lHomework.getImages().get(0), bindingView.ivCover);
                                        } else {
                                            bindingView.rlPic.setVisibility(View.GONE);
                                        }

                                        List<NFile> lFiles = lHomework.getFiles();
                                        bindingView.lvAccessary.setAdapter(new Accessaryadapter(lFiles));
                                        // Tapping the cover wraps every image URL in an NFile and
                                        // opens the gallery at index 0, so it always starts from
                                        // the first image.
                                        bindingView.ivCover.setOnClickListener(v -> {
                                            List<NFile> lNFiles = new ArrayList<>();
                                            List<String> lImages = lHomework.getImages();
                                            // 这里全部都是图片
                                            List<String> filePaths = new ArrayList<>();
                                            for (int i = 0; i < lImages.size(); i++) {
                                                NFile lNFile = new NFile(new File(""));
                                                lNFile.setUrl(lImages.get(i));
                                                lNFiles.add(lNFile);
                                            }
                                            GallaryActivity.start(HomeWorkActivity.this, 0, lNFiles);
                                        });
                                    }
                                } else {
                                    RxToast.error(response.message());
                                }
                            }

                        }
                    });
        }
    }


    /**
     * Replaces the action bar with the layout's toolbar, hides the default title in favour of the
     * layout's own title view, and makes the navigation icon act as back.
     */
    private void initToolbar() {
        setSupportActionBar(bindingView.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The title comes from the "Title" extra written by start; it is null if the activity was
        // launched without it.
        String mtitle = getIntent().getStringExtra("Title");
        bindingView.title.setText(mtitle);
        bindingView.toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        bindingView.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * This is an instance method, so a caller needs an existing HomeWorkActivity to use it; the
     * title travels in the "Title" extra that initToolbar reads.
     */
    public void start(Context pContext, String tilte) {
        Intent i = new Intent(pContext, HomeWorkActivity.class);
        i.putExtra("Title", tilte);
        pContext.startActivity(i);
    }

    /**
     * Runs on first show and on each refresh; both lists are replaced before loading, so a refresh
     * does not add a second pair of titles and fragments to the ones already handed to the old
     * adapter.
     */
    @Override
    protected void init() {
        initToolbar();
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        initHomeworkData();

    }

    @Override
    protected void onRefresh() {
        init();
    }

    /**
     * Read-only attachment list for the header: it reuses the holder class and item layout from
     * HairActivitiesActivity, hides the delete and size views, and opens a file in WebViewActivity
     * when its row is tapped.
     */
    private static class Accessaryadapter extends BaseAdapter {
        private List<NFile> mFilesBeans = new ArrayList<>();

        public Accessaryadapter() {

        }

        /**
         * Keeps the given list itself; getCount, getItem and getView all read it directly.
         */
        Accessaryadapter(List<NFile> pFilesBeans) {
            this.mFilesBeans = pFilesBeans;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return mFilesBeans.size();
        }

        @Override
        public Object getItem(int position) {
            return mFilesBeans.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final NFile lFilesBean = mFilesBeans.get(position);
            HairActivitiesActivity.AccessaryHolder lHolder;
            // Rows are recycled: a new row is inflated only when there is no view to reuse, and
            // its holder is stored in the tag so recycled rows skip the view lookups.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.layout_accessary_item, null);
                lHolder = new HairActivitiesActivity.AccessaryHolder(convertView);
                convertView.setTag(lHolder);
            } else {
                lHolder = (HairActivitiesActivity.AccessaryHolder) convertView.getTag();
            }
            lHolder.mTvNameAccessaryItem.setText(lFilesBean.getName());
            lHolder.mIvDeleteAccessaryItem.setVisibility(View.GONE);
            lHolder.mTvSizeAccessaryItem.setVisibility(View.GONE);
            // The extension is the text from the last dot, lowercased; "Photo.JPG" gives ".jpg"
            // and loads a thumbnail from the file URL, while "notes.pdf" or a name with no dot
            // (which yields ".") gets a type icon from CommonUtils.getFileico.
            String staff = lFilesBean.getName().lastIndexOf(".") == -1 ? "." : lFilesBean.getName().substring(lFilesBean.getName().lastIndexOf("."));
            staff = staff.toLowerCase();
            if (staff.equals(".png") || staff.equals(".jpg")) {
                GlideApp.with(lHolder.rootView).load(lFilesBean.getUrl()).into(lHolder.mIvAccessaryItem);
            } else {
                lHolder.mIvAccessaryItem.setImageResource(CommonUtils.getFileico(lFilesBean.getName()));
            }
            // Set on each bind, so a recycled row opens the file it currently shows rather than
            // the one it was first created for.
            lHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.loadUrl(parent.getContext(), lFilesBean.getUrl(), lFilesBean.getName());
                }
            });
            return convertView;
        }
    }
}
