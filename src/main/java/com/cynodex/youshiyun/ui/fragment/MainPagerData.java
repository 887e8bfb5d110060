/*
 * Shows one paged feed of items fetched from a URL given at creation, drawing every row with one
 * of three layouts chosen by the type argument. initView reads the arguments and wires the refresh
 * layout, and both pull-to-refresh and load-more go through loadData, which appends each returned
 * page to the inner adapter and uses page and limit to decide when loading stops. When isMyRelses
 * is 1, each row shows an operation icon that opens a shared popup with edit and delete actions; a
 * confirmed delete calls the server and then reloads from page 1. The adapter is an inner class,
 * so it reads and changes the fragment's type, isMyRelses, popView and popup fields directly.
 */
package com.cynodex.youshiyun.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.FgMainPagermodeBinding;
import com.cynodex.youshiyun.ui.action.OtherSpaceActivity;
import com.cynodex.youshiyun.ui.action.hair.HairAriticleActivity;
import com.cynodex.youshiyun.ui.action.own.MyReleaseActivity;
import com.cynodex.youshiyun.ui.action.publish.PublishArticlesActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNewsBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout returned by setContent is the one bound into bindingView, and showError, showEmpty
 * and showContentView used by the network callbacks are inherited from the base class.
 */
public class MainPagerData extends BasePagerFragment<FgMainPagermodeBinding> {

    private static final String TAG = "MainPagerData";
    /**
     * Created in initView; refresh and deleteData both clear it before reloading, so neither may
     * run before initView has.
     */
    private AdpFgMainPager Pageradpter;
    /**
     * Page index sent to the server, starting at 1. refresh and a successful delete reset it to 1,
     * and each load-more increments it before loadData runs.
     */
    private int page = 1;
    /**
     * Page size sent with each request and also the threshold for ending load-more: a page with
     * fewer rows, such as 7 when limit is 10, is taken as the last one.
     */
    private int limit = 10;
    // 0 = resource, 1 = article, 2 = note
    private int type = 1;
    /**
     * Endpoint handed to getMainPagerData; stays empty when the fragment has no arguments.
     */
    private String url = "";
    /**
     * Holds the most recently shown delete dialog, so the dialog's own buttons can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Built once on the first delete and reused; each use resets its title, message and buttons
     * before show.
     */
    private AlertDialog.Builder builder;
    /**
     * Created on the first showPop and reused for every row afterwards, keeping the width and
     * content view it was built with.
     */
    private PopupWindow mPopupWindow;
    /**
     * A single popup view shared by all rows; its click listeners are reassigned on every icon
     * tap, so they always act on the row tapped last.
     */
    private View popView;
    /**
     * When 1, rows show the operation icon that leads to edit and delete; when the argument is
     * missing initView falls back to 0 and the icon stays hidden.
     */
    private int isMyRelses = 0;

    /**
     * Leaves out the isMyRelses key, so initView's default of 0 applies and rows get no operation
     * icon.
     */
    public static MainPagerData newInstance(int type, String url) {
        MainPagerData fragment = new MainPagerData();
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putString("URL", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory, but also stores isMyRelses; passing 1 turns on each row's
     * operation icon.
     */
    public static MainPagerData newInstance(int type, String url, int isMyRelses) {
        MainPagerData fragment = new MainPagerData();
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putString("URL", url);
        args.putInt("isMyRelses", isMyRelses);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int setContent() {
        return R.layout.fg_main_pagermode;
    }

    @Override
    public void initView() {

        // Arguments override the field defaults; without them type stays 1, url stays empty and
        // isMyRelses stays 0.
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            url = getArguments().getString("URL");
            isMyRelses = getArguments().getInt("isMyRelses", 0);
        }
        bindingView.reFgMainPagermode.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fixed-size hint only covers the RecyclerView's own size, which does not depend on
        // how many rows the adapter holds.
        bindingView.reFgMainPagermode.setHasFixedSize(true);
        Pageradpter = new AdpFgMainPager();
        bindingView.reFgMainPagermode.setAdapter(Pageradpter);
        bindingView.srfresh.setOnRefreshListener((refreshlayout) -> refresh());
        // page is incremented before loadData, so the request asks for the next page; e.g. after
        // the first page has loaded, one pull up requests page 2.
        bindingView.srfresh.setOnLoadMoreListener((refreshLayout) -> {
            page++;
            loadData();
        });
        // Only resource and article lists keep the add button; any other type hides it, so its
        // click handler never sees those types.
        if (type == 0 || type == 1) {
        } else {
            bindingView.tvAddProject.setVisibility(View.GONE);
        }
        bindingView.srfresh.setEnableFooterFollowWhenLoadFinished(true);

        bindingView.tvAddProject.setOnClickListener((v) -> {
            // MustLogin is called first and isLogin is checked afterwards, so when the user is
            // still not logged in the tap ends here without opening anything.
            CommonUtils.MustLogin(getActivity());
            if (!CommonUtils.isLogin()) {
                return;
            }
            // Type 0 starts the resource upload screen through an instance start method with a
            // title string, type 1 opens the article editor, and any other type does nothing.
            if (type == 0) {
                new HairAriticleActivity().start(getContext(), "上传资源");
            } else if (type == 1) {
                startActivity(new Intent(getContext(), PublishArticlesActivity.class));
            }
        });
    }

    /**
     * The page is reset and the adapter cleared before loading, so the first page replaces the
     * list instead of appending to it. setNoMoreData(false) re-enables load-more after an earlier
     * page ended it. clear() also notifies the view, so old rows are removed at once.
     */
    public void refresh() {
        page = 1;
        Pageradpter.clear();
        bindingView.srfresh.setNoMoreData(false);
        loadData();
    }

    /**
     * Does nothing for a null item. The message appends typeName, which the adapter set when it
     * last bound a row, and only the positive button triggers the delete.
     */
    private void showDeleteItemDialog(String typeName, NNewsBean newsBean) {
        if (newsBean != null) {
            if (builder == null) {
                builder = new AlertDialog.Builder(getContext());
            }
            alertDialog = builder.setTitle("提示")
                    .setMessage("删除该" + typeName)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                            // The numeric id is turned into a string because deleteData and the
                            // delete request take a string id.
                            deleteData(newsBean.getId() + "");
                        }
                    }).show();
        }
    }

    /**
     * contentView is only used on the first call to build the window; later calls reuse the
     * window, which works here because the same popView is passed each time. The width comes from
     * a dimension resource and the height wraps the content.
     */
    private void showPop(View contentView, View clickView) {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(contentView, getResources().getDimensionPixelSize(R.dimen.pop_with), LinearLayout.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setContentView(contentView);
            // restore the background when the popup is dismissed
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    changeBackGroundColor(1.0f);
                }
            });
        }
        // The popup is shown anchored below the tapped view and the whole window is dimmed to 0.7;
        // the dismiss listener set above returns it to 1.0.
        mPopupWindow.showAsDropDown(clickView, 0, 0);
        changeBackGroundColor(0.7f);
    }

    //动态改变背景透明度
    private void changeBackGroundColor(float alpha) {
        // Changes the alpha of the entire activity window, not a background colour, and is skipped
        // when the fragment has no activity, such as after it is detached.
        if (getActivity() != null) {
            WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
            lp.alpha = alpha;
            getActivity().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void loadData() {
        NetUtil.getInstance().getMainPagerData(url, String.valueOf(page), String.valueOf(limit), new NetCacheCallback<NetCacheBean<NPList<NNewsBean>>>() {
            @Override
            public void onNetCallErro(String errString) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                // A failure on the first page replaces the list with the error state; a failure on
                // a later page keeps the rows already shown and stops further load-more.
                if (page == 1) {
                    showError();
                } else {
                    bindingView.srfresh.finishLoadMoreWithNoMoreData();
                }
                // Both refresh and load-more indicators are stopped, because the same callback
                // serves whichever action started the request.
                loadFish();
                RxToast.error(errString);
            }

            @Override
            public void onSuccess(Response<NetCacheBean<NPList<NNewsBean>>> response) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                showContentView();
                loadFish();
                NPList<NNewsBean> lData = response.body().data;
                // The no-data view is hidden first so an earlier empty result does not stay
                // visible above new rows.
                bindingView.llNodata.setVisibility(View.GONE);
                // No data object at all: page 1 shows the empty state, and load-more is ended on
                // any page.
                if (RxDataTool.isEmpty(lData)) {
                    if (page == 1) {
                        showEmpty();
                    }
                    bindingView.srfresh.finishLoadMoreWithNoMoreData();
                } else {
                    List<NNewsBean> lList = lData.getList();
                    if (!RxDataTool.isEmpty(lList)) {
                        Pageradpter.addData(lData.getList());
                        // A short page ends load-more; e.g. with limit 10, if page 3 returns 4
                        // rows the list holds 24 and no further request is made. A page of exactly
                        // 10 with nothing left still allows one more request, which ends through
                        // the empty-list branch below.
                        if (lData.getList().size() < limit) {
                            bindingView.srfresh.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // A data object with an empty list shows the inline llNodata view on page
                        // 1 rather than the empty state used when data is missing.
                        if (page == 1) {
                            bindingView.llNodata.setVisibility(View.VISIBLE);
                        }
                        bindingView.srfresh.finishLoadMoreWithNoMoreData();
                    }
                    // When hosted by MyReleaseActivity, the list type and the server's total count
                    // are passed up to refresh its title; this runs only when a data object came
                    // back.
                    if (getActivity() != null && getActivity() instanceof MyReleaseActivity) {
                        ((MyReleaseActivity) getActivity()).refreshTitle(type, lData.getTotal());
                    }
                }
            }
        });
    }

    /**
     * Sends the id with the current type. A body code of 200 reloads from page 1 with the same
     * steps as refresh; any other code shows the server's message, and a failed call or missing
     * body shows a generic message.
     */
    private void deleteData(String id) {
        NetCacheCallback<NetCacheBean<String>> cacheCallback = new NetCacheCallback<NetCacheBean<String>>() {
            @Override
            public void onNetCallErro(String errString) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                RxToast.info("抱歉,数据异常");
            }

            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {
                if (isDetached() || !isAdded()) {
                    return;
                }
                if (response == null || response.body() == null) {
                    RxToast.info("抱歉,数据异常");
                    return;
                }
                if (response.body().code == 200) {
                    RxToast.info("删除成功");
                    page = 1;
                    Pageradpter.clear();
                    bindingView.srfresh.setNoMoreData(false);
                    loadData();
                } else {
                    RxToast.info(response.body().message);
                }
            }
        };
        NetUtil.getInstance().deleteMyRelese(id, type, cacheCallback);
    }

    /**
     * Stops both the refresh and load-more indicators, whichever one is running.
     */
    public void loadFish() {
        bindingView.srfresh.finishRefresh();
        bindingView.srfresh.finishLoadMore();
    }

    /**
     * Non-static inner adapter: it reads the fragment's type, so every row in one list uses the
     * same holder class, and onCreateViewHolder ignores viewType.
     */
    public class AdpFgMainPager extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Label for the bound type, rewritten on every bind and read by the delete action to build
         * the confirmation message.
         */
        private String typeName = "";
        /**
         * Rows in display order; addData appends each loaded page and clear empties it on refresh
         * or after a delete.
         */
        private List<NNewsBean> datas = new ArrayList<>();

        AdpFgMainPager() {
        }

        /**
         * Notifies the view, so the list is redrawn empty even if no addData follows.
         */
        public void clear() {
            datas.clear();
            notifyDataSetChanged();
        }

        /**
         * A null list leaves the rows unchanged, but the view is still notified.
         */
        void addData(List<NNewsBean> pDatas) {
            if (pDatas != null) {
                datas.addAll(pDatas);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            // The holder class depends on the fragment's type; types 0, 1 and 2 map to the
            // resource, article and note row layouts.
            if (type == 0) {
                View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_fg_resource_mainpger_item2, parent, false);
                holder = new SourceViewHolder(lView);
            } else if (type == 1) {
                View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_fg_ariticle_mainpger_item, parent, false);
                holder = new ArticleViewHolder(lView);
            } else if (type == 2) {
                View lView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_fg_note_mainpger_item, parent, false);
                holder = new NoteViewHolder(lView);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder lHolder, int position) {
            NNewsBean lItBean = datas.get(position);
            // Each cast matches the holder made in onCreateViewHolder, since both methods switch
            // on the same type field.
            switch (type) {
                case 0:
                    loadeResourceHolder((SourceViewHolder) lHolder, lItBean);
                    typeName = "资源";
                    break;
                case 1:
                    loadeArticleHolder((ArticleViewHolder) lHolder, lItBean);
                    typeName = "文章";
                    break;
                case 2:
                    loadeNoteHolder((NoteViewHolder) lHolder, lItBean);
                    typeName = "帖子";
                    break;
            }
            lHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (isMyRelses == 1 && datas.size() > position) {
                    }
                    return false;
                }
            });

            // Looked up by id in whichever row layout was inflated; when that layout has no such
            // view, the operation handling below is skipped.
            ImageView imageView = ((ImageView) lHolder.itemView.findViewById(R.id.iv_operation));
            if (imageView != null) {
                // Both branches set visibility because holders are recycled, and a reused row must
                // not keep a previous state.
                if (isMyRelses == 1) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lItBean != null) {
                            // Inflated once with no parent and kept for every later tap on any
                            // row.
                            if (popView == null) {
                                popView = getLayoutInflater().inflate(R.layout.project_notice_pop_layout,null);
                            }
                            // Only articles can be edited, so the edit entry is shown for type 1
                            // and hidden for every other type.
                            if (type == 1) {
                                popView.findViewById(R.id.tv_edit).setVisibility(View.VISIBLE);
                            } else {
                                popView.findViewById(R.id.tv_edit).setVisibility(View.GONE);
                            }

                            // Listeners are set again on each tap so they capture the item of the
                            // row whose icon was tapped, not an earlier one.
                            popView.findViewById(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (type == 1) {
                                        // Opens the article editor in edit mode, passing isModify
                                        // as 1 and the article id as a string.
                                        Intent intent = new Intent(getContext(), PublishArticlesActivity.class);
                                        intent.putExtra("isModify", 1);
                                        intent.putExtra("articalId", "" + lItBean.getId());
                                        startActivity(intent);
                                    }
                                    // The popup exists by now, because this listener can only run
                                    // after showPop has displayed it.
                                    mPopupWindow.dismiss();
                                }
                            });

                            popView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The dialog is shown first and the popup is then dismissed,
                                    // which also restores the window alpha through the dismiss
                                    // listener.
                                    showDeleteItemDialog(typeName, lItBean);
                                    mPopupWindow.dismiss();
                                }
                            });

                            // The tapped icon is the anchor, so the popup opens right below the
                            // row that was tapped.
                            showPop(popView, v);
                        }
                    }
                });
            }
        }

        // 处理 帖子
        private void loadeNoteHolder(NoteViewHolder pLHolder, NNewsBean pItBean) {
            // With three or more images, the first three fill the strip and the single image is
            // hidden; with fewer, only the first is shown; otherwise both are hidden. Every branch
            // sets both visibilities because recycled rows keep their last state.
            pLHolder.mTvTitleNoteMainpagerItem.setText(pItBean.getTitle());
            List<String> pImages = pItBean.getImages();
            if (CommonUtils.LVable(pImages) && pImages.size() >= 3) {
                pLHolder.mIvImg1NoteMainpagerItem.setVisibility(View.GONE);
                pLHolder.mLlImgsNoteMainpagerItem.setVisibility(View.VISIBLE);
                CommonUtils.loadImag(pLHolder.rootView.getContext(), pImages.get(0), pLHolder.mIvImgs1NoteMainpagerItem);
                CommonUtils.loadImag(pLHolder.rootView.getContext(), pImages.get(1), pLHolder.mIvImgs2NoteMainpagerItem);
                CommonUtils.loadImag(pLHolder.rootView.getContext(), pImages.get(2), pLHolder.mIvImgs3NoteMainpagerItem);
            } else if (CommonUtils.LVable(pImages) && pImages.size() < 3) {
                pLHolder.mIvImg1NoteMainpagerItem.setVisibility(View.VISIBLE);
                pLHolder.mLlImgsNoteMainpagerItem.setVisibility(View.GONE);
                CommonUtils.loadImag(pLHolder.rootView.getContext(), pImages.get(0), pLHolder.mIvImg1NoteMainpagerItem);
            } else {
                pLHolder.mLlImgsNoteMainpagerItem.setVisibility(View.GONE);
                pLHolder.mIvImg1NoteMainpagerItem.setVisibility(View.GONE);
            }
            CommonUtils.loadHeadImag(getContext(), pItBean.getAvatar(), pLHolder.mIvHeadNoteMainpagerItem);
            pLHolder.mTvUsernameNoteMainpagerItem.setText(pItBean.getAuthor());
            // In note rows the author name is the link to the author's space, while article and
            // resource rows use the head image instead.
            pLHolder.mTvUsernameNoteMainpagerItem.setOnClickListener(v -> {
                Integer userId = pItBean.getAuthorId();
                // Items without an author id do not navigate anywhere.
                if (userId != null) {
                    OtherSpaceActivity.start(getContext(), String.valueOf(pItBean.getAuthorId()));
                }
            });
            // The boxed flags are compared with equals against 1, so only a value of exactly 1
            // shows the tag.
            if (pItBean.getIsGood().equals(1)) {
                pLHolder.mTvTagNoteMainpagerItem.setVisibility(View.VISIBLE);
            } else {
                pLHolder.mTvTagNoteMainpagerItem.setVisibility(View.GONE);
            }
            if (pItBean.getIsHot().equals(1)) {
                pLHolder.mTvTagNoteRMainpagerItem.setVisibility(View.VISIBLE);
            } else {
                pLHolder.mTvTagNoteRMainpagerItem.setVisibility(View.GONE);
            }
            pLHolder.mTvLookingNoteMainpagerItem.setText(String.valueOf(pItBean.getViewCount()));
            pLHolder.mTvMessageNoteMainpagerItem.setText(String.valueOf(pItBean.getCommentTime()));
            // MustLogin runs first; the item URL opens in WebViewActivity only when it is
            // non-null, non-empty and the user is logged in after that call.
            pLHolder.rootView.setOnClickListener(v -> {
                CommonUtils.MustLogin(getActivity());
                if (pItBean.getUrl() != null && !pItBean.getUrl().equals("") && CommonUtils.isLogin()) {
                    WebViewActivity.loadUrl(getContext(), pItBean.getUrl(), pItBean.getTitle());
                }
            });

        }

        // 处理 文章
        private void loadeArticleHolder(ArticleViewHolder pLHolder, NNewsBean pItBean) {
            pLHolder.mTvTitleAriticleMainpagerItem.setText(pItBean.getTitle());
            List<String> pImages = pItBean.getImages();
            if (CommonUtils.LVable(pImages) && pImages.size() >= 3) {
                pLHolder.mIvImg1AriticleMainpagerItem.setVisibility(View.GONE);
                pLHolder.mLlImgsAriticleMainpagerItem.setVisibility(View.VISIBLE);
                // Same image rules as note rows, but each image load also passes a default
                // background drawable.
                CommonUtils.loadImag(pLHolder.rootView.getContext(), pImages.get(0), pLHolder.mIvImgs1AriticleMainpagerItem, R.drawable.common_defult_bg);
                CommonUtils.loadImag(pLHolder.rootView.getContext(), pImages.get(1), pLHolder.mIvImgs2AriticleMainpagerItem, R.drawable.common_defult_bg);
                CommonUtils.loadImag(pLHolder.rootView.getContext(), pImages.get(2), pLHolder.mIvImgs3AriticleMainpagerItem, R.drawable.common_defult_bg);
            } else if (CommonUtils.LVable(pImages) && pImages.size() < 3) {
                pLHolder.mIvImg1AriticleMainpagerItem.setVisibility(View.VISIBLE);
                pLHolder.mLlImgsAriticleMainpagerItem.setVisibility(View.GONE);
                CommonUtils.loadImag(pLHolder.rootView.getContext(), pImages.get(0), pLHolder.mIvImg1AriticleMainpagerItem, R.drawable.common_defult_bg);
            } else {
                pLHolder.mLlImgsAriticleMainpagerItem.setVisibility(View.GONE);
                pLHolder.mIvImg1AriticleMainpagerItem.setVisibility(View.GONE);
            }
            CommonUtils.loadHeadImag(pLHolder.rootView.getContext(), pItBean.getAvatar(), pLHolder.mIvHeadAriticleMainpagerItem);
            pLHolder.mTvUsernameAriticleMainpagerItem.setText(pItBean.getAuthor());
            pLHolder.mIvHeadAriticleMainpagerItem.setOnClickListener(v -> {
                        Integer userId = pItBean.getAuthorId();
                        // Logs the author id at error level on every head tap, whether or not it
                        // is null.
                        Log.e(TAG, "onClick: " + userId);
                        if (userId != null) {
                            OtherSpaceActivity.start(getContext(), String.valueOf(pItBean.getAuthorId()));
                        }
                    }
            );
            pLHolder.mTvLookingAriticleMainpagerItem.setText(String.valueOf(pItBean.getViewCount()));
            // 评论数量
            pLHolder.mTvMessageAriticleMainpagerItem.setText(String.valueOf(pItBean.getCommentTime()));
            // 转发数量
            pLHolder.mTvShareAriticleMainpagerItem.setText(String.valueOf(pItBean.getForwardCount()));
            pLHolder.rootView.setOnClickListener(v -> {
                CommonUtils.MustLogin(getActivity());
                if (pItBean.getUrl() != null && !pItBean.getUrl().equals("") && CommonUtils.isLogin()) {
                    WebViewActivity.loadUrl(getContext(), pItBean.getUrl(), pItBean.getTitle());
                }
            });


        }

        /**
         * The thumbnail is a file-type icon from getFileico, with the fileType string as key, or
         * ".other" when fileType is null.
         */
        private void loadeResourceHolder(SourceViewHolder lHolder, NNewsBean pItBean) {
            String lFileType = pItBean.getFileType();
            if (lFileType != null) {
                GlideApp.with(lHolder.rootView).load(CommonUtils.getFileico("" + lFileType)).centerCrop().into(lHolder.mIvThumbFgMainpagerItem);
            } else {
                GlideApp.with(lHolder.rootView).load(CommonUtils.getFileico(".other")).centerCrop().into(lHolder.mIvThumbFgMainpagerItem);
            }
            lHolder.mTvTitleFgMainpagerItem.setText(pItBean.getTitle());
            // String.valueOf is used on the remark field before it is shown as text.
            lHolder.mTvDetailFgMainpagerItem.setText(String.valueOf(pItBean.getRemark()));
            //处理标签
            if (pItBean.getResourceType() != null && !"".equals(pItBean.getResourceType())) {
                // The tag uses INVISIBLE rather than GONE when empty, so it keeps its space and
                // the row layout does not shift.
                lHolder.mTvResourcetypeFgMainpagerItem.setVisibility(View.VISIBLE);
                lHolder.mTvResourcetypeFgMainpagerItem.setText(pItBean.getResourceType());
            } else {
                lHolder.mTvResourcetypeFgMainpagerItem.setVisibility(View.INVISIBLE);
            }

            // The same resourceType value is also shown in a second text view, whether or not it
            // is empty.
            lHolder.mTvSourhFgMainpagerItem.setText(pItBean.getResourceType());
            CommonUtils.loadHeadImag(lHolder.rootView.getContext(), pItBean.getAvatar(), lHolder.mIvHeadAdpFgMainpagerItem);
            lHolder.mTvUsernameAdpFgMainpagerItem.setText(pItBean.getAuthor());
            lHolder.mIvHeadAdpFgMainpagerItem.setOnClickListener(
                    v -> {
                        Integer userId = pItBean.getAuthorId();
                        if (userId != null) {
                            OtherSpaceActivity.start(getContext(), String.valueOf(pItBean.getAuthorId()));
                        }
                    }
            );
            lHolder.mTvLookingAdpFgMainpagerItem.setText(String.valueOf(pItBean.getViewCount()));
            lHolder.mTvPinglunFgMianpagerItem.setText(String.valueOf(pItBean.getCommentTime()));
            lHolder.rootView.setOnClickListener(v -> {
                CommonUtils.MustLogin(getActivity());
                if (pItBean.getUrl() != null && !pItBean.getUrl().equals("") && CommonUtils.isLogin()) {
                    WebViewActivity.loadUrl(getContext(), pItBean.getUrl(), pItBean.getTitle());
                }
            });
        }

        @Override
        public long getItemId(int position) {
            // Item ids are plain positions, so they move whenever rows are added or removed.
            return position;
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }


    }

    /**
     * Finds each view of the resource row once when the row is inflated, so binding does not
     * repeat the lookups.
     */
    public static class SourceViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        ImageView mIvThumbFgMainpagerItem;
        TextView mTvResourcetypeFgMainpagerItem;
        TextView mTvTitleFgMainpagerItem;
        TextView mTvDetailFgMainpagerItem;
        ImageView mIvHeadAdpFgMainpagerItem;
        TextView mTvUsernameAdpFgMainpagerItem;
        ImageView mIvLikeFgMainpagerItem;
        TextView mTvLookingAdpFgMainpagerItem;
        ImageView mIvMsgFgMainpagerItem;
        TextView mTvPinglunFgMianpagerItem;
        TextView mTvSourhFgMainpagerItem;

        SourceViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.mIvThumbFgMainpagerItem = rootView.findViewById(R.id.iv_tb_fg_mainpager_item);
            this.mTvResourcetypeFgMainpagerItem = rootView.findViewById(R.id.tv_resourcetype_fg_mainpager_item);
            this.mTvTitleFgMainpagerItem = rootView.findViewById(R.id.tv_title_fg_mainpager_item);
            this.mTvDetailFgMainpagerItem = rootView.findViewById(R.id.tv_detail_fg_mainpager_item);
            this.mIvHeadAdpFgMainpagerItem = rootView.findViewById(R.id.iv_head_adp_fg_mainpager_item);
            this.mTvUsernameAdpFgMainpagerItem = rootView.findViewById(R.id.tv_username_adp_fg_mainpager_item);
            this.mIvLikeFgMainpagerItem = (ImageView) rootView.findViewById(R.id.iv_looking_fg_mainpager_item);
            this.mTvLookingAdpFgMainpagerItem = (TextView) rootView.findViewById(R.id.tv_looking_adp_fg_mainpager_item);
            this.mIvMsgFgMainpagerItem = (ImageView) rootView.findViewById(R.id.iv_msg_fg_mainpager_item);
            this.mTvPinglunFgMianpagerItem = (TextView) rootView.findViewById(R.id.tv_pinglun_fg_mianpager_item);
            this.mTvSourhFgMainpagerItem = (TextView) rootView.findViewById(R.id.tv_sourh_fg_mainpager_item);
        }
    }

    /**
     * Finds each view of the article row once per inflated row; the strip of three images and the
     * single image are separate views that binding switches between.
     */
    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView mTvTitleAriticleMainpagerItem;
        ImageView mTvFujianAriticleMainpagerItem;
        ImageView mIvImgs1AriticleMainpagerItem;
        ImageView mIvImgs2AriticleMainpagerItem;
        ImageView mIvImgs3AriticleMainpagerItem;
        LinearLayout mLlImgsAriticleMainpagerItem;
        ImageView mIvHeadAriticleMainpagerItem;
        TextView mTvUsernameAriticleMainpagerItem;
        TextView mTvLookingAriticleMainpagerItem;
        TextView mTvMessageAriticleMainpagerItem;
        TextView mTvShareAriticleMainpagerItem;
        ImageView mIvImg1AriticleMainpagerItem;

        ArticleViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.mTvTitleAriticleMainpagerItem = rootView.findViewById(R.id.tv_title_ariticle_mainpager_item);
            this.mTvFujianAriticleMainpagerItem = rootView.findViewById(R.id.tv_fujian_ariticle_mainpager_item);
            this.mIvImgs1AriticleMainpagerItem = rootView.findViewById(R.id.iv_imgs1_ariticle_mainpager_item);
            this.mIvImgs2AriticleMainpagerItem = rootView.findViewById(R.id.iv_imgs2_ariticle_mainpager_item);
            this.mIvImgs3AriticleMainpagerItem = rootView.findViewById(R.id.iv_imgs3_ariticle_mainpager_item);
            this.mLlImgsAriticleMainpagerItem = rootView.findViewById(R.id.ll_imgs_ariticle_mainpager_item);
            this.mIvHeadAriticleMainpagerItem = (ImageView) rootView.findViewById(R.id.iv_head_ariticle_mainpager_item);
            this.mTvUsernameAriticleMainpagerItem = (TextView) rootView.findViewById(R.id.tv_username_ariticle_mainpager_item);
            this.mTvLookingAriticleMainpagerItem = (TextView) rootView.findViewById(R.id.tv_looking_ariticle_mainpager_item);
            this.mTvMessageAriticleMainpagerItem = (TextView) rootView.findViewById(R.id.tv_message_ariticle_mainpager_item);
            this.mTvShareAriticleMainpagerItem = (TextView) rootView.findViewById(R.id.tv_share_ariticle_mainpager_item);
            this.mIvImg1AriticleMainpagerItem = (ImageView) rootView.findViewById(R.id.iv_img1_ariticle_mainpager_item);
        }
    }

    /**
     * Finds each view of the note row once per inflated row, including the two tag views that
     * binding shows or hides from the item's flags.
     */
    public static class NoteViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        TextView mTvTitleNoteMainpagerItem;
        ImageView mTvFujianNoteMainpagerItem;
        ImageView mIvImgs1NoteMainpagerItem;
        ImageView mIvImgs2NoteMainpagerItem;
        ImageView mIvImgs3NoteMainpagerItem;
        LinearLayout mLlImgsNoteMainpagerItem;
        TextView mTvTagNoteMainpagerItem;
        TextView mTvTagNoteRMainpagerItem;
        TextView mTvUsernameNoteMainpagerItem;
        TextView mTvLookingNoteMainpagerItem;
        TextView mTvMessageNoteMainpagerItem;
        ImageView mIvImg1NoteMainpagerItem;
        ImageView mIvHeadNoteMainpagerItem;

        NoteViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.mTvTitleNoteMainpagerItem = (TextView) rootView.findViewById(R.id.tv_title_note_mainpager_item);
            this.mTvFujianNoteMainpagerItem = (ImageView) rootView.findViewById(R.id.tv_fujian_note_mainpager_item);
            this.mIvImgs1NoteMainpagerItem = (ImageView) rootView.findViewById(R.id.iv_imgs1_note_mainpager_item);
            this.mIvImgs2NoteMainpagerItem = (ImageView) rootView.findViewById(R.id.iv_imgs2_note_mainpager_item);
            this.mIvImgs3NoteMainpagerItem = (ImageView) rootView.findViewById(R.id.iv_imgs3_note_mainpager_item);
            this.mLlImgsNoteMainpagerItem = rootView.findViewById(R.id.ll_imgs_note_mainpager_item);
            this.mTvTagNoteMainpagerItem = (TextView) rootView.findViewById(R.id.tv_tag_note_mainpager_item);
            this.mTvTagNoteRMainpagerItem = (TextView) rootView.findViewById(R.id.tv_tag_noter_mainpager_item);
            this.mTvUsernameNoteMainpagerItem = (TextView) rootView.findViewById(R.id.tv_username_note_mainpager_item);
            this.mTvLookingNoteMainpagerItem = (TextView) rootView.findViewById(R.id.tv_looking_note_mainpager_item);
            this.mTvMessageNoteMainpagerItem = (TextView) rootView.findViewById(R.id.tv_message_note_mainpager_item);
            this.mIvImg1NoteMainpagerItem = (ImageView) rootView.findViewById(R.id.iv_img1_note_mainpager_item);
            this.mIvHeadNoteMainpagerItem = (ImageView) rootView.findViewById(R.id.iv_head_note_mainpager_item);
        }
    }


}
