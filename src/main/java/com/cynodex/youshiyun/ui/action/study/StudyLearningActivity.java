/*
 * Runs one study task: it loads the task's course page into a WebView, counts study time while the
 * screen is in the foreground, and lists and publishes notes for the course. initData reads the
 * task from AppApplication.TaskItem and, if it is present, sets up views, WebView and note list,
 * then requests the course; mCourse is filled only by that request, and the note list, note
 * publishing and time upload all wait for it. One Handler drives a one-second counting chain and a
 * one-off verification check 6 to 10 minutes later. The check stops counting until the dialog
 * reports success, which uploads the time, restarts counting and schedules the next check.
 */
package com.cynodex.youshiyun.ui.action.study;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.VerificationDialog;
import com.cynodex.youshiyun.View.webview.config.FullscreenHolder;
import com.cynodex.youshiyun.View.webview.config.IWebPageView;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityStudyLearningBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NCourse;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NNoteBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPList;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPTaskBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxNetTool;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Also acts as the IWebPageView for fullscreen video: the WebChromeClient below calls
 * fullViewAddView, showVideoFullView and hindVideoFullView on this activity.
 */
public class StudyLearningActivity extends BaseActivity<ActivityStudyLearningBinding> implements IWebPageView {

    /**
     * URL of the course page, copied from mCourse.getUrl() when the course request succeeds.
     */
    private String mUri = "";
    private String timeStr = "";
    /**
     * Milliseconds counted so far, 1000 per tick of TimerRunnable; initTimer does not reset it, so
     * a refresh keeps adding to the same total.
     */
    private long timer = 0;
    /**
     * Counting gate: ticks keep running while this is false but add nothing. Set true by onResume
     * or a finished page load in the foreground, and false by onPause.
     */
    private boolean isIng = false;
    private boolean isForeground = false;
    private List<NNoteBean> mNoteBeans = new ArrayList<>();
    private NoteAdapter mNoteAdapter;
    private NCourse mCourse;
    /**
     * Next note page to request; starts at 1, returns to 1 on pull-to-refresh and advances only
     * when a page comes back non-empty.
     */
    private int page = 1;
    /**
     * Page size for notes; a page with fewer items than this ends load-more.
     */
    private int limit = 10;
    private RxDialogShapeLoading mLoading;
    private NPTaskBean.NPTaskItem mTaskItem;
    private Random rand;
    private VerificationDialog verificationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_learning);
    }


    /**
     * A null task shows the empty state and skips every setup step, so no timer, WebView or
     * request is started. rand is set before the setup calls because initTimer and the
     * verification callback draw from it.
     */
    private void initData() {
        mTaskItem = AppApplication.TaskItem;
        rand = new Random();
        if (mTaskItem == null) {
            RxToast.warning("没有课程数据，请联系管理员！");
            showEmpty();
        } else {
            iniView();
            initWeb();
            initNote();
            initLessonData();
            initTimer();
            showContentView();
        }
    }

    private void iniView() {
        Toolbar lToolbar = bindingView.toolbar;
        setSupportActionBar(lToolbar);
        ActionBar lSupportActionBar = getSupportActionBar();
        if (lSupportActionBar != null) {
            lSupportActionBar.setDisplayHomeAsUpEnabled(true);
            lSupportActionBar.setDisplayShowTitleEnabled(false);
        }
        bindingView.tvTitle.setText(mTaskItem.getTitle());
        lToolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Publishing needs the loaded course for its student-course id and non-blank trimmed text.
        // On a reply containing "成功" it clears the input and calls autoRefresh, which runs the
        // refresh listener from initNote and reloads notes from page 1.
        bindingView.btnPublishAcStudyLearning.setOnClickListener(v -> {
            if (mCourse == null) {
                RxToast.warning("没有课程数据，请联系管理员！");
            } else {
                String count = bindingView.etNoteAcStudyLearning.getText().toString().trim();
                if (!count.equals("")) {
                    NetUtil.getInstance().addTaskLearningNote(String.valueOf(AppApplication.Currentpro.getId()), String.valueOf(mCourse.getStudentCourseId()), count, new NetCacheCallback<NetCacheBean<String>>() {
                        @Override
                        public void onNetCallErro(String errString) {
                            if (!isFinishing())
                                RxToast.error(errString);
                        }

                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<NetCacheBean<String>> response) {
                            if (!isFinishing()) {
                                String lData = response.body().data;
                                // Success is judged by a substring of the server's message, and
                                // the message is shown as a toast either way.
                                if (lData != null && lData.contains("成功")) {
                                    bindingView.etNoteAcStudyLearning.setText("");
                                    bindingView.srefresh.autoRefresh();
                                }
                                RxToast.info(lData);
                            }
                        }
                    });
                } else
                    RxToast.warning("请填写内容后提交");
            }
        });

        // handleMessage has already removed the pending tick when the dialog appears. So this
        // callback schedules the next check, uploads the time so far, then restarts the single
        // counting chain. nextInt(5) gives 0 to 4, so the delay is 6 to 10 minutes; a draw of 2
        // gives 8 × 60000 = 480000 ms.
        verificationDialog = new VerificationDialog(new VerificationDialog.DialogListner() {
            @Override
            public void verifySucess() {
                int randNum = rand.nextInt(5) + 6;
                handler.postDelayed(verifyRunnable, randNum * 1000 * 60);
                UpdatTime();
                countTimer();
            }
        });
    }

    /**
     * 获取学习连接
     */
    private void initLessonData() {
        // Requests the course for the current project and task. Success stores mCourse, loads its
        // URL, shows the cumulative minutes and fetches the first note page. A null course shows
        // the empty state instead.
        NetUtil.getInstance().getCoure(String.valueOf(AppApplication.Currentpro.getId()), String.valueOf(mTaskItem.getId()), mTaskItem.getKey(), new NetCacheCallback<NetCacheBean<NCourse>>() {
            @Override
            public void onNetCallErro(String errString) {
                if (!isFinishing())
                    RxToast.error(errString);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<NetCacheBean<NCourse>> response) {
                if (!isFinishing()) {
                    mCourse = response.body().data;
                    if (mCourse != null && !isFinishing()) {
                        setTitle(mCourse.getName());
                        mUri = mCourse.getUrl();
                        bindingView.webShow.loadUrl(mUri);
                        bindingView.tvLearedtime.setText("累计时长：" + mCourse.getCumulativeTime() + "分");
                        loadNoteData();
                    } else {
                        RxToast.warning("没有课程数据，请联系管理员！");
                        showEmpty();
                    }
                }
            }
        });
    }

    /**
     * Holds the list it is given by reference, so clear and addAll here also change the activity's
     * mNoteBeans.
     */
    public class NoteAdapter extends BaseAdapter {

        private List<NNoteBean> mList = new ArrayList<>();

        /**
         * A null list leaves the adapter on its own empty ArrayList.
         */
        NoteAdapter(List<NNoteBean> pList) {
            if (pList != null) {
                mList = pList;
            }
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Rows have no stable key; the position serves as the id.
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NNoteBean lBean = mList.get(position);
            ViewHolder lHolder;
            // New rows are inflated once and keep their ViewHolder as the view tag, so recycled
            // rows skip the findViewById lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adp_note_item, null);
                lHolder = new ViewHolder(convertView);
                convertView.setTag(lHolder);
            } else {
                lHolder = (ViewHolder) convertView.getTag();
            }
            CommonUtils.loadHeadImag(parent.getContext(), lBean.getAvator(), lHolder.mIvHeadAdpNoteItem);
            lHolder.mTvUsernameAdpNoteItem.setText(lBean.getAuthor());
            lHolder.mTvDetailAdpNoteItem.setText(lBean.getContent());
            lHolder.mTvDateAdpNoteItem.setText(lBean.getCreateDate());
            return convertView;
        }

        /**
         * Appends after the current rows and redraws; the caller passes only non-null lists.
         */
        public void addAll(List<NNoteBean> pList) {
            mList.addAll(pList);
            notifyDataSetChanged();
        }

        public void clear() {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the four child views of one note row so getView can fill a recycled row directly.
     */
    public static class ViewHolder {
        public View rootView;
        ImageView mIvHeadAdpNoteItem;
        TextView mTvUsernameAdpNoteItem;
        TextView mTvDateAdpNoteItem;
        TextView mTvDetailAdpNoteItem;

        public ViewHolder(View rootView) {
            this.rootView = rootView;
            this.mIvHeadAdpNoteItem = (ImageView) rootView.findViewById(R.id.iv_head_adp_note_item);
            this.mTvUsernameAdpNoteItem = (TextView) rootView.findViewById(R.id.tv_username_adp_note_item);
            this.mTvDateAdpNoteItem = (TextView) rootView.findViewById(R.id.tv_date_adp_note_item);
            this.mTvDetailAdpNoteItem = (TextView) rootView.findViewById(R.id.tv_detail_adp_note_item);
        }
    }

    /**
     * Refresh empties the adapter and resets page before loading, so page 1 replaces the list.
     * Load-more requests whatever page is current and appends.
     */
    private void initNote() {
        mNoteAdapter = new NoteAdapter(mNoteBeans);
        bindingView.lvNoteAcStudyLearning.setAdapter(mNoteAdapter);
        bindingView.srefresh.setOnRefreshListener(refreshlayout -> {
            mNoteAdapter.clear();
            page = 1;
            loadNoteData();
        });
        bindingView.srefresh.setOnLoadMoreListener(refreshLayout -> {
            loadNoteData();
        });
    }

    /**
     * 获取笔记数据
     */
    private void loadNoteData() {
        // Guards late calls, such as from a refresh gesture, after the binding is gone.
        if (bindingView == null)
            return;
        if (mCourse == null)
            RxToast.info("抱歉，数据异常");
        else
            NetUtil.getInstance().getTaskLearningNote(String.valueOf(AppApplication.Currentpro.getId()), String.valueOf(mTaskItem.getId()), String.valueOf(mCourse.getId()), String.valueOf(page), String.valueOf(limit), new NetCacheCallback<NetCacheBean<NPList<NNoteBean>>>() {
                @Override
                public void onSuccess(com.lzy.okgo.model.Response<NetCacheBean<NPList<NNoteBean>>> response) {
                    if (!isFinishing()) {
                        // Stops both the refresh and the load-more indicator, whichever one
                        // started this request.
                        LoadFinished();
                        if (response.body().data == null)
                            RxToast.info("抱歉数据出错");
                        else {
                            List<NNoteBean> lList = response.body().data.getList();
                            if (lList != null)
                                mNoteAdapter.addAll(lList);
                            // Example with limit 10: page 1 returns 10 items and page becomes 2.
                            // Page 2 returns 4 items, page becomes 3 and load-more is closed. An
                            // empty page leaves page unchanged and also closes load-more.
                            if (lList != null && lList.size() != 0)
                                page++;
                            if (lList != null && lList.size() < limit)
                                bindingView.srefresh.finishLoadMoreWithNoMoreData();
                        }
                    }
                }

                @Override
                public void onNetCallErro(String errString) {
                    // Stops both indicators before showing the error, so the list can be pulled
                    // again.
                    LoadFinished();
                    RxToast.error(errString);
                }
            });
    }

    private void LoadFinished() {
        bindingView.srefresh.finishRefresh();
        bindingView.srefresh.finishLoadMore();
    }


    /**
     * Message code posted by verifyRunnable and checked in handleMessage.
     */
    private final int VERFIY_MESSAGE = 1001;
    /**
     * Verification runs as a message: it shows the dialog and removes the pending tick, so no time
     * is counted while the dialog waits for the user.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == VERFIY_MESSAGE) {
                if (verificationDialog != null)
                    verificationDialog.show(StudyLearningActivity.this);
                handler.removeCallbacks(TimerRunnable);
            }
        }
    };

    /**
     * Removing both callbacks first keeps a repeated init, such as from onRefresh, from starting a
     * second tick chain or a second pending check. It then starts one tick and schedules the first
     * check in 6 to 10 minutes.
     */
    private void initTimer() {
        handler.removeCallbacks(TimerRunnable);
        handler.removeCallbacks(verifyRunnable);
        countTimer();
        //设置验证码随机提示时间为6-10分钟
        int randNum = rand.nextInt(5) + 6;
        handler.postDelayed(verifyRunnable, randNum * 1000 * 60);
    }

    @Override
    protected void onResume() {
        // Resuming re-enables counting at once; the tick chain itself was never stopped by
        // pausing.
        isForeground = true;
        isIng = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Pausing stops counting and uploads the total, so time counted up to now is sent whenever
        // the screen is left.
        isForeground = false;
        isIng = false;
        UpdatTime();
        super.onPause();
    }

    /**
     * Skipped until the course has loaded. It sends the whole accumulated total in whole seconds,
     * not the time since the last upload; for example 125999 ms is sent as 125.
     */
    private void UpdatTime() {
        if (mCourse != null) {
            long pS = timer / 1000;
            NetUtil.getInstance().updataTaskLearningTime(String.valueOf(AppApplication.Currentpro.getId()), String.valueOf(mTaskItem.getId()), String.valueOf(mCourse.getStudentCourseId()), String.valueOf(pS), new NetCacheCallback<NetCacheBean<String>>() {
                @Override
                public void onNetCallErro(String errString) {
                    if (!isFinishing())
                        RxToast.error(errString);
                }

                @Override
                public void onSuccess(com.lzy.okgo.model.Response<NetCacheBean<String>> response) {
                    if (!isFinishing()) {
                        String lData = response.body().data;
                        if (lData != null && lData.contains("成功")) {
                            RxToast.info("时间已更新！");

                        }
                    }
                }
            });
        }
    }

    /**
     * Each run reschedules itself whether or not counting is on, so the chain ends only through
     * removeCallbacks in handleMessage, initTimer or onDestroy. A tick adds a fixed 1000 ms, not
     * the measured time since the last tick.
     */
    private Runnable TimerRunnable = new Runnable() {
        @Override
        public void run() {
            if (isIng) {
                timer += 1000;
                timeStr = RxTimeTool.formatTime(timer);
                bindingView.tvTimeStudyLearning.setText(timeStr);
            }
            countTimer();
        }
    };

    /**
     * Sends a message rather than showing the dialog directly, so the dialog display and the tick
     * removal happen together in handleMessage.
     */
    private Runnable verifyRunnable = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(VERFIY_MESSAGE);
        }
    };

    /*
     * 计时器
     */
    private void countTimer() {
        handler.postDelayed(TimerRunnable, 1000);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWeb() {
        // Configures the WebView once per init: JavaScript, zoom without on-screen controls, DOM
        // and database storage, and a cache mode that depends on connectivity.
        WebSettings webSettings = bindingView.webShow.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true);
        // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);//设置webView是否支持缩放
        webSettings.setBuiltInZoomControls(true);//是否开启缩放功能
        webSettings.setDisplayZoomControls(false);
        // The connectivity check further down replaces this mode: LOAD_DEFAULT when online,
        // cache-first when offline.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 是否使用缓存
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        webSettings.setLoadsImagesAutomatically(true);//设置是否自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        //允许webview访问文件
        webSettings.setAllowContentAccess(true);
        // Pages loaded from file URLs may not read other files or cross origins, even though file
        // and content access are otherwise allowed.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccess(true);
        if (RxNetTool.isConnected(getApplicationContext()))
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 是否使用缓存
        else
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 启用数据库存储
        webSettings.setDatabaseEnabled(true);
        // 启用Application Caches
        webSettings.setAppCacheEnabled(true);
        // One loading dialog is shown on each page start and cancelled on each page finish.
        mLoading = new RxDialogShapeLoading(this);
        mLoading.setLoadingText(getString(R.string.ing));
        bindingView.webShow.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mLoading != null)
                    mLoading.show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mLoading != null)
                    mLoading.cancel();
                // A page that reports zero content height gets a fixed height of the screen height
                // minus 300 px. The cast requires the WebView's parent to be a LinearLayout.
                if (view.getContentHeight() == 0) {
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
                    // 高度设为屏幕高度减300
                    linearParams.height = CommonUtils.getMobileHeight(StudyLearningActivity.this) - 300;
                    view.setLayoutParams(linearParams);
                }
                Log.d("onPageFinished", "height = " + view.getHeight());
                Log.d("onPageFinished", "contentheight = " + view.getContentHeight());
                // Counting also becomes active once any page finishes loading while the screen is
                // in the foreground, not only on resume.
                if (isForeground)
                    isIng = true;
            }

            // Loads every link in this same WebView, so its history grows and onBackPressed can
            // step back through it.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            @Nullable
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Leaves request handling to WebViewClient's default.
                return super.shouldInterceptRequest(view, request);
            }

        });
        bindingView.webShow.setWebChromeClient(new WebChromeClient() {

            private View myView = null;

            // Video fullscreen: sets the window fullscreen flag and landscape, makes videoFullView
            // visible, then wraps the video view in a new holder on the decor view and shows that
            // holder.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                setFullScreen();
                bindingView.videoFullView.setVisibility(View.VISIBLE);
                fullViewAddView(view);
                showVideoFullView();
            }

            // Reverses onShowCustomView: hides both containers, then drops the fullscreen state
            // and returns to portrait.
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                bindingView.videoFullView.setVisibility(View.GONE);
                hindVideoFullView();
                quitFullScreen();
            }

            // 设置全屏
            private void setFullScreen() {
                StudyLearningActivity.this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                StudyLearningActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            // 退出全屏
            private void quitFullScreen() {
                // 声明当前屏幕状态的参数并获取
                final WindowManager.LayoutParams attrs = StudyLearningActivity.this.getWindow().getAttributes();
                // Clears only the fullscreen bit and keeps the other window flags, then also
                // clears FLAG_LAYOUT_NO_LIMITS.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                StudyLearningActivity.this.getWindow().setAttributes(attrs);
                StudyLearningActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                StudyLearningActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    /**
     * Instance method that starts this activity with a title and URL as extras, using this
     * activity as the launching context.
     */
    public void start(Context pContext, String Title, String mUrl) {
        Intent i = new Intent(pContext, StudyLearningActivity.class);
        i.putExtra("mTitle", Title);
        i.putExtra("mUrl", mUrl);
        startActivity(i);
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened in the WebView first, and leaves the screen only when
        // there is no history.
        if (bindingView.webShow.canGoBack())
            bindingView.webShow.goBack();
        else
            super.onBackPressed();
    }

    @Override
    protected void init() {
        // Re-running init through onRefresh repeats the whole setup; initTimer clears the pending
        // callbacks, and iniView creates a new verification dialog.
        initData();
    }

    @Override
    protected void onRefresh() {
        init();
    }

    @Override
    public void hindProgressBar() {
        // mLoading is created in initWeb, so this must not run before init has set up the WebView
        // or after onDestroy.
        mLoading.cancel();
    }

    @Override
    public void showWebView() {
        // Reveals the llCount container.
        bindingView.llCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindWebView() {

    }

    @Override
    public void startProgress() {

    }

    @Override
    public void progressChanged(int newProgress) {

    }

    @Override
    public void addImageClickListener() {

    }

    FrameLayout mVideoFullView;

    @Override
    public void fullViewAddView(View view) {
        // Each call wraps the view in a new FullscreenHolder added to the decor view, replacing
        // the previous holder. hindVideoFullView only hides the latest holder.
        FrameLayout dexor = (FrameLayout) getWindow().getDecorView();
        // The previous holder is emptied before removal so the old video view is detached from it
        // and can be added to the new holder.
        if (mVideoFullView != null) {
            mVideoFullView.removeAllViews();
            dexor.removeView(mVideoFullView);
        }
        mVideoFullView = new FullscreenHolder(this);
        mVideoFullView.addView(view);
        dexor.addView(mVideoFullView);
    }

    @Override
    public void showVideoFullView() {
        // Depends on fullViewAddView having created mVideoFullView.
        mVideoFullView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hindVideoFullView() {
        mVideoFullView.setVisibility(View.GONE);
    }

    @Override
    public void loadErrro() {

    }

    /**
     * Loads a blank page and clears WebView cache, history and form data. Both runnables are
     * removed before handler is nulled, so no tick or check runs after destruction. The
     * verification dialog is then destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bindingView != null) {
            bindingView.webShow.loadUrl("about:blank");
            bindingView.webShow.clearCache(true);
            bindingView.webShow.clearHistory();
            bindingView.webShow.clearFormData();
            bindingView.webShow.getAccessibilityNodeProvider();
        }
        if (handler != null) {
            handler.removeCallbacks(TimerRunnable);
            handler.removeCallbacks(verifyRunnable);
            handler = null;
        }
        if (mLoading != null) {
            if (mLoading.isShowing())
                mLoading.dismiss();
            mLoading = null;
        }
        mNoteAdapter = null;
        if (mNoteBeans != null) {
            mNoteBeans.clear();
            mNoteBeans = null;
        }
        mVideoFullView = null;
        mCourse = null;
        mTaskItem = null;
        if (TimerRunnable != null)
            TimerRunnable = null;
        if (verificationDialog != null) {
            verificationDialog.destroy();
            verificationDialog = null;
        }
    }

}
