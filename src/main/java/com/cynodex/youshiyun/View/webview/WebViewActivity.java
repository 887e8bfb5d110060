/*
 * loadUrl puts the address, title and type into an Intent; onCreate reads them into fields before
 * setContentView, whose init() sets the title, configures the WebView and loads the address or
 * shows the empty state. Page callbacks then change shared state: onReceivedTitle may replace the
 * toolbar title, and the H5Interface callback sets mShowShare and rebuilds the menu so the share
 * item appears. Full-screen video state (mXCustomView, mVideoFullView, mXCustomViewCallback) is
 * set in onShowCustomView and cleared in hideCustomView, which both onHideCustomView and
 * onBackPressed use. onDestroy releases the WebView before the base class.
 */
package com.cynodex.youshiyun.View.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.config.FullscreenHolder;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.databinding.ActivityWebViewBinding;
import com.cynodex.youshiyun.util.NetUtil.CallBack.H5Interface;

/**
 * 网页页面: shows one address in a WebView under the app's toolbar, with a progress bar, the
 * "android" JS bridge (H5Interface), full-screen video, and a share button once the page asks for
 * one. Links that are not http(s) and downloads go to other apps. Back goes back in the page's
 * history first.
 */
public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {
    /**
     * Intent extra keys, written by loadUrl and read only in onCreate.
     */
    private static final String KEY_URL = "mUrl";
    private static final String KEY_TITLE = "mTitle";
    private static final String KEY_TYPE = "mType";
    /**
     * 页面标题: the toolbar shows the page's own title once it has loaded, in place of the one
     * given. Used for the site's interactive pages (courses, activities), whose title changes as
     * the user moves through them.
     */
    public static final int TYPE_PAGE_TITLE = 1;
    /**
     * Id of the only item this screen adds to the menu.
     */
    private static final int MENU_SHARE = 1;

    private String mUrl;
    private String mTitle;
    /**
     * 0 unless the caller passed TYPE_PAGE_TITLE; compared in onReceivedTitle.
     */
    private int mType;
    private WebView mWebView;
    private H5Interface mH5Interface;
    /**
     * False until the page asks for sharing; onCreateOptionsMenu reads it each time the menu is
     * built.
     */
    private boolean mShowShare;
    /**
     * Non-null only while a full-screen video is shown; it decides what show, hide and back do.
     */
    private View mXCustomView;
    private WebChromeClient.CustomViewCallback mXCustomViewCallback;
    private FrameLayout mVideoFullView;

    public static void loadUrl(Context pContext, String pUrl) {
        // With no title, onReceivedTitle shows the page's title.
        loadUrl(pContext, pUrl, null, 0);
    }

    /**
     * @param pTitle toolbar title; null or empty shows the page's own title
     */
    public static void loadUrl(Context pContext, String pUrl, String pTitle) {
        loadUrl(pContext, pUrl, pTitle, 0);
    }

    /**
     * @param pType TYPE_PAGE_TITLE, or 0 to keep the given title
     */
    public static void loadUrl(Context pContext, String pUrl, String pTitle, int pType) {
        Intent lIntent = new Intent(pContext, WebViewActivity.class);
        lIntent.putExtra(KEY_URL, pUrl);
        lIntent.putExtra(KEY_TITLE, pTitle);
        lIntent.putExtra(KEY_TYPE, pType);
        // 从Application等非Activity启动时需要新任务栈
        if (!(pContext instanceof Activity)) {
            lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        pContext.startActivity(lIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // read before setContentView, which runs init()
        mUrl = getIntent().getStringExtra(KEY_URL);
        mTitle = getIntent().getStringExtra(KEY_TITLE);
        mType = getIntent().getIntExtra(KEY_TYPE, 0);
        setContentView(R.layout.activity_web_view);
    }

    @Override
    protected void init() {
        // A null title leaves the toolbar empty until the page reports its own.
        setTitle(mTitle == null ? "" : mTitle);
        mWebView = bindingView.webviewDetail;
        initWebView();
        // The WebView is still configured, so a later onRefresh works on a set-up view.
        if (TextUtils.isEmpty(mUrl)) {
            showEmpty();
            return;
        }
        mWebView.loadUrl(mUrl);
        showContentView();
    }

    /**
     * After an error: the page is loaded again.
     */
    @Override
    protected void onRefresh() {
        if (TextUtils.isEmpty(mUrl)) {
            showEmpty();
            return;
        }
        // Content is shown again before reload, which loads the current page anew.
        showContentView();
        mWebView.reload();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        bindingView.pbProgress.setMax(100);
        WebSettings webSettings = mWebView.getSettings();
        //启用JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // Pinch zoom is on, while the on-screen zoom buttons stay hidden.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Used only for pages that do not declare their own encoding.
        webSettings.setDefaultTextEncodingName("utf-8");

        // 页面请求显示分享按钮时（在JS线程回调）
        mH5Interface = new H5Interface(this, () -> runOnUiThread(() -> {
            // The callback is posted from the JS thread and may run after the screen starts
            // finishing, when the menu is no longer touched.
            if (!isFinishing()) {
                mShowShare = true;
                // Makes onCreateOptionsMenu run again, which now adds the share item.
                invalidateOptionsMenu();
            }
        }));
        // Page script reaches this H5Interface as window.android; the same object is used for
        // sharing from the menu.
        mWebView.addJavascriptInterface(mH5Interface, "android");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Unlike the fragment's version, there is no binding check here.
                bindingView.pbProgress.setProgress(newProgress);
                bindingView.pbProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 没有传标题，或者页面自带标题时，显示网页标题
                if ((mType == TYPE_PAGE_TITLE || TextUtils.isEmpty(mTitle))
                        && !TextUtils.isEmpty(title) && !title.startsWith("http")) {
                    // For example, with mType 0 and the title "课程", a page title "Lesson 2" is
                    // ignored; with no title given it is shown, while a title starting with
                    // "http", such as an address, is skipped.
                    setTitle(title);
                }
            }

            /**
             * 进入全屏
             */
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // A second request while one video is full screen is refused by telling the page
                // at once that its view was hidden.
                if (mXCustomView != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                // Forces landscape; hideCustomView forces portrait back rather than the earlier
                // orientation.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mWebView.setVisibility(View.INVISIBLE);
                // The holder is black and eats touches, so the hidden page below cannot be tapped.
                mVideoFullView = new FullscreenHolder(WebViewActivity.this);
                mVideoFullView.addView(view);
                ((FrameLayout) getWindow().getDecorView()).addView(mVideoFullView);
                // The view and callback are kept so that hideCustomView can remove the view and
                // notify the page.
                mXCustomView = view;
                mXCustomViewCallback = callback;
            }

            @Override
            public void onHideCustomView() {
                // The page leaving full screen itself takes the same path as the back button.
                hideCustomView();
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                bindingView.pbProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bindingView.pbProgress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http")) {
                    return false;
                }
                // 尝试跳转APP
                openOutside(url);
                return true;
            }

            /**
             * Called for errors of the page itself, not of its parts.
             */
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Lets the base class show its error state; onRefresh leaves it with a reload.
                showError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling ends the load instead of going on over the bad certificate.
                handler.cancel(); // 证书无效时中止连接
                showError();
            }
        });

        // Downloads are handed to another app by address instead of being fetched here.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> openOutside(url));
    }

    private void openOutside(String url) {
        try {
            // Throws when no app handles the address; the catch keeps the screen open.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // 没有能打开的应用，不处理
            e.printStackTrace();
        }
    }

    /**
     * 退出全屏
     */
    private void hideCustomView() {
        // Nothing to do when no video is full screen, which lets callers call this without
        // checking.
        if (mXCustomView == null) {
            return;
        }
        // The video is detached from the holder and the holder from the window before the fields
        // are cleared.
        mVideoFullView.removeView(mXCustomView);
        ((ViewGroup) getWindow().getDecorView()).removeView(mVideoFullView);
        mVideoFullView = null;
        mXCustomView = null;
        // Tells the page its full-screen view is gone, then shows the page again.
        mXCustomViewCallback.onCustomViewHidden();
        mWebView.setVisibility(View.VISIBLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mShowShare) {
            // The item appears only after the page has asked for it through H5Interface.
            menu.add(Menu.NONE, MENU_SHARE, Menu.NONE, "分享").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        // Returning true shows the menu even when it has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SHARE) {
            // Shares the address the WebView is showing now, which may differ from the one it was
            // opened with.
            mH5Interface.showShare(mWebView.getUrl());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-screen video, then steps back through the page history, and only
        // then closes the screen.
        if (mXCustomView != null) {
            hideCustomView();
        } else if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // the WebView is released before the base class drops the binding
        if (mWebView != null) {
            // Loading is stopped and the WebView detached before destroy.
            mWebView.stopLoading();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            // Cleared so that a later onBackPressed, which checks for null, does not use a
            // destroyed WebView.
            mWebView = null;
        }
        super.onDestroy();
    }
}
