/*
 * Hosts a WebView inside a pager fragment that loads a URL taken from its arguments or set later
 * through loadUrl, animates a progress bar in two phases, and sends clicked links either to
 * another app or back into the WebView with an extra header. initView reads the URL, binds the
 * views, configures the WebView in initWebView and then loads the page. When the page asks for a
 * custom view such as fullscreen video, the WebView is hidden, the view is placed in a holder on
 * the window's decor view and the screen turns landscape. onHideCustomView undoes those steps in
 * reverse order. mXCustomView and mXCustomViewCallback link the two calls, and mProgress90 decides
 * whether real progress reports move the bar.
 */
package com.cynodex.youshiyun.View.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.config.FullscreenHolder;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.FragmentSimpleWebBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.H5Interface;
import com.vondear.rxtool.RxDataTool;

import java.util.HashMap;
import java.util.Map;

public class SimpleWebFragment extends BasePagerFragment<FragmentSimpleWebBinding> {

    /**
     * Argument key under which newInstance stores the URL and initView reads it back.
     */
    private static final String KEY_SimpleWebFragment = "SimpleWebFragment";

    /**
     * URL loaded by initView, loadData and loadUrl; it stays empty until one of them is given a
     * value.
     */
    public String mUrl = "";
    /**
     * View handed over by the page in onShowCustomView; while it is non-null, fullscreen is
     * showing and further requests are refused.
     */
    private View mXCustomView;
    /**
     * Checked when the animated bar reaches 900; if true, the bar goes straight on to 1000.
     */
    public boolean mPageFinish;
    /**
     * Set when the animation reaches 900 of 1000; until then progressChanged ignores real
     * progress.
     */
    public boolean mProgress90;
    /**
     * Loading view inflated on first request and reused afterwards.
     */
    private View mXProgressVideo;

    WebView mWebviewDetail;
    ProgressBar mPbProgress;

    /**
     * Callback from the page, invoked when fullscreen is closed so the page knows the custom view
     * is gone.
     */
    private WebChromeClient.CustomViewCallback mXCustomViewCallback;
    /**
     * Bound first to the layout's container, then replaced by a new FullscreenHolder on each
     * fullViewAddView call.
     */
    FrameLayout mVideoFullView;

    /**
     * Optional listener notified each time a page starts loading.
     */
    private WebLoad mWebLoad;

    public void setWebLoad(WebLoad pWebLoad) {
        mWebLoad = pWebLoad;
    }

    /**
     * No URL is stored, so mUrl stays empty until loadUrl is called.
     */
    public static SimpleWebFragment newInstance(){
        Bundle args = new Bundle();
        SimpleWebFragment fragment = new SimpleWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The URL goes into the arguments so that it is still there when the fragment is recreated;
     * initView reads it.
     */
    public static SimpleWebFragment newInstance(String pUrl){
        Bundle args = new Bundle();
        args.putString(KEY_SimpleWebFragment, pUrl);
        SimpleWebFragment fragment = new SimpleWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs initView to have bound mWebviewDetail first.
     */
    @Override
    public void loadData() {
        mWebviewDetail.loadUrl(mUrl);
    }

    @Override
    public int setContent() {
        return R.layout.fragment_simple_web;
    }

    @Override
    public void initView() {
        // A missing or empty argument leaves mUrl unchanged, so a URL given to loadUrl before the
        // view existed is kept.
        Bundle lArguments = getArguments();
        if (lArguments != null) {
            String url = (String) lArguments.get(KEY_SimpleWebFragment);
            if (!RxDataTool.isEmpty(url)) {
                mUrl = url;
            }
        }

        mVideoFullView = bindingView.videoFullView;
        mWebviewDetail = bindingView.webviewDetail;
        mPbProgress = bindingView.pbProgress;

        // Must come before the first load so the clients and the script interface apply to the
        // first page.
        initWebView();

        bindingView.webviewDetail.loadUrl(mUrl);

        showContentView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        mPbProgress.setVisibility(View.VISIBLE);

        WebSettings webSettings = mWebviewDetail.getSettings();

        // With no cache, every load is fetched from the network.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // KitKat and later load images at once; older versions defer them until onPageFinished
        // switches loading back on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        // The second call replaces the first, so the WebView ends with a hardware layer.
        mWebviewDetail.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebviewDetail.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSettings.setMediaPlaybackRequiresUserGesture(true);
        }

        //启用JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // Wide viewport together with overview mode fits the page width to the screen when it
        // loads.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(true);
        webSettings.setDomStorageEnabled(true);
        mWebviewDetail.setSaveEnabled(true);
        mWebviewDetail.setKeepScreenOn(true);

        // Page scripts reach H5Interface as window.android.
        mWebviewDetail.addJavascriptInterface(new H5Interface(getContext()), "android");

        mWebviewDetail.setWebChromeClient(new WebChromeClient() {

            /**
             * 进入全屏
             */
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // 设置当前页面横屏
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // 隐藏主控件
                hindWebView();

                // Only one custom view is shown at a time; a second request is dismissed through
                // its own callback.
                if (mXCustomView != null) {
                    callback.onCustomViewHidden();
                } else {
                    // 添加你自己的视图控件
                    fullViewAddView(view);
                    mXCustomView = view;
                    mXCustomViewCallback = callback;
                    // 显示你自己的视图控件
                    showVideoFullView();
                }
            }

            @Override
            public void onHideCustomView() {
                // Does nothing when no custom view is showing.
                if (mXCustomView != null) {
                    // 隐藏你自己的视图控件
                    mXCustomView.setVisibility(View.GONE);
                    // 从你自己的视图中移除WebView的视图控件
                    if (mVideoFullView != null) {
                        // Removes the custom view from the holder and the holder from the decor
                        // view, undoing fullViewAddView.
                        mVideoFullView.removeView(mXCustomView);
                        ((FrameLayout) getActivity().getWindow().getDecorView()).removeView(mVideoFullView);
                    }
                    mXCustomView = null;
                    // 隐藏你自己的视图控件
                    hindVideoFullView();
                    // Tells the page that fullscreen has closed, after the view is gone and the
                    // orientation is reset.
                    mXCustomViewCallback.onCustomViewHidden();
                    // 显示WebView控件
                    showWebView();
                }
            }

            /**
             * 全屏视频容器
             */
            FrameLayout getVideoFullView() {
                return bindingView.videoFullView;
            }

            @SuppressLint("InflateParams")
            @Override
            public View getVideoLoadingProgressView() {//视频加载时显示loading
                // Inflated only once, then returned on every later call.
                if (mXProgressVideo == null) {
                    LayoutInflater inflater = LayoutInflater.from(getActivity());
                    mXProgressVideo = inflater.inflate(R.layout.video_loading_progress, null);
                }
                return mXProgressVideo;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // newProgress arrives on a 0 to 100 scale; progressChanged rescales it.
                progressChanged(newProgress);
            }
        });

        mWebviewDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns image loading back on for older versions, where initView left it off.
                if (!mWebviewDetail.getSettings().getLoadsImagesAutomatically()) {
                    mWebviewDetail.getSettings().setLoadsImagesAutomatically(true);
                }
                mPbProgress.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The listener is called before the bar is shown again.
                if (mWebLoad != null) {
                    mWebLoad.load();
                }
                mPbProgress.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // 尝试跳转APP
                boolean state = false;

                // Every intercepted navigation starts a new 900-step animation.
                startProgress();

                try {
                    // Any scheme not starting with "http" (http and https both match), such as
                    // mailto:, is handed to the system as ACTION_VIEW.
                    if (!url.startsWith("http")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // state is set before startActivity, so even if it throws the WebView does
                        // not try to load the scheme itself.
                        state = true;
                        startActivity(intent);
                    } else {
                        Map<String, String> extraHeaders = new HashMap<String, String>();
                        // http and https links are loaded again by hand with a fixed Referer;
                        // returning true stops the WebView's own load, so the page loads only
                        // once.
                        extraHeaders.put("Referer", "http://www.portal.example/");
                        view.loadUrl(url, extraHeaders);
                        state = true;
                    }

                } catch (Exception e) {
                    // 防止崩溃，不处理
                }

                // Stays false only if the http branch throws before state is set; the WebView then
                // loads the URL in its default way.
                return state;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // cancel refuses the page instead of going on despite the certificate error.
                showError();

                handler.cancel(); // 证书无效时中止连接
            }
        });

        // Downloads go to whichever app handles the URL, not to the WebView.
        mWebviewDetail.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });
    }

    /**
     * CookieManager is a process-wide singleton, so this clears the cookies of every WebView in
     * the app.
     */
    public static void clearCookies() {
        CookieManager lCookieManager = CookieManager.getInstance();
        lCookieManager.removeAllCookie();
    }

    public void showWebView() {
        mWebviewDetail.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the WebView's layout space while fullscreen is showing.
     */
    public void hindWebView() {
        mWebviewDetail.setVisibility(View.INVISIBLE);
    }

    public void startProgress() {
        startProgress90();
    }

    /**
     * Posts 900 delayed steps 2 ms apart: i=0 sets 1 at 2 ms and i=899 sets 900 at 1800 ms.
     * Calling again queues another full set.
     */
    public void startProgress90() {
        for (int i = 0; i < 900; i++) {
            int progress = i + 1;
            mPbProgress.postDelayed(() -> {
                mPbProgress.setProgress(progress);
                // Only the final step sets mProgress90 and may go on to the second phase.
                if (progress == 900) {
                    mProgress90 = true;
                    if (mPageFinish) {
                        startProgress90to100();
                    }
                }
            }, (i + 1) * 2);
        }
    }

    public void startProgress90to100() {
        // Delays count from this call: i=900 sets 901 at 1802 ms, i=999 sets 1000 at 2000 ms and
        // hides the bar, and i=1000 posts 1001 at 2002 ms.
        for (int i = 900; i <= 1000; i++) {
            int progress = i + 1;
            mPbProgress.postDelayed(() -> {
                mPbProgress.setProgress(progress);
                if (progress == 1000) {
                    mPbProgress.setVisibility(View.GONE);
                }
            }, (i + 1) * 2);
        }
    }

    /**
     * Before mProgress90, reports are dropped. After it, only values above 900 move the bar: 95
     * becomes 950 and is shown, 100 becomes 1000 and hides the bar, and 80 (800) is ignored.
     */
    public void progressChanged(int newProgress) {
        if (mProgress90) {
            // 0-100 换算到 0-1000
            int progress = newProgress * 10;
            if (progress > 900) {
                mPbProgress.setProgress(progress);

                if (progress == 1000) {
                    mPbProgress.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Runs two scripts in the current page. One attaches click handlers to each img, the other to
     * each a element, and each handler passes attributes to window.injectedObject.
     */
    public void addImageClickListener() {
        mWebviewDetail.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\");" +
                "for(var i=0;i<objs.length;i++){" +
                "objs[i].onclick=function(){" +
                "window.injectedObject.imageClick(this.getAttribute(\"src\"),this.getAttribute(\"has_link\"));" + //通过 JS 与webview内部交互
                "}" +
                "}" +
                "})()");

        mWebviewDetail.loadUrl("javascript:(function(){" +
                "var objs =document.getElementsByTagName(\"a\");" +
                "for(var i=0;i<objs.length;i++){" +
                "objs[i].onclick=function(){" +
                "window.injectedObject.textClick(this.getAttribute(\"type\"),this.getAttribute(\"item_pk\"));" +
                "}" +
                "}" +
                "})()");
    }

    /**
     * The holder sits on the window's decor view, so it covers the whole screen above the
     * fragment; mVideoFullView now points at it.
     */
    public void fullViewAddView(View view) {
        FrameLayout decor = (FrameLayout) getActivity().getWindow().getDecorView();
        mVideoFullView = new FullscreenHolder(getContext());
        mVideoFullView.addView(view);
        decor.addView(mVideoFullView);
    }

    public void showVideoFullView() {
        mVideoFullView.setVisibility(View.VISIBLE);
    }

    /**
     * Returns to portrait only if the screen is currently landscape; the context is cast to
     * Activity, so the fragment must be attached to one.
     */
    public void hindVideoFullView() {
        mVideoFullView.setVisibility(View.GONE);

        Activity lActivity = (Activity) getContext();
        // 如果设置为横屏
        Configuration cf = lActivity.getResources().getConfiguration();
        if (cf.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // 设置当前页面为竖屏
        }
    }

    /**
     * Before the view exists the URL is only stored, and initView loads it later.
     */
    public void loadUrl(String pUrl) {
        mUrl = pUrl;
        if (mWebviewDetail != null) {
            mWebviewDetail.loadUrl(mUrl);
        }
    }

    /**
     * Back first walks the WebView's history; only when it cannot go back does next run.
     */
    public void onBackpress(CommonUtils.Callback next) {
        if (mWebviewDetail != null && mWebviewDetail.canGoBack()) {
            mWebviewDetail.goBack();
        } else {
            next.doNext();
        }
    }

    /**
     * 页面开始加载回调
     */
    public interface WebLoad {
        /**
         * Called from onPageStarted before the progress bar is shown.
         */
        void load();
    }
}
