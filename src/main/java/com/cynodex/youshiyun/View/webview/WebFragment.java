/*
 * Load puts the address into the fragment's arguments; initView reads it back into mUrl and
 * configures the WebView, its progress bar, its link and error handling and the JS bridge;
 * loadData then loads mUrl, so it relies on initView having run first. Both the link handling and
 * the download listener pass outside addresses to openOutside. onDestroyView stops and destroys
 * the WebView before the base class tears down the view.
 */
package com.cynodex.youshiyun.View.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.base.Fragment.BasePagerFragment;
import com.cynodex.youshiyun.databinding.FragmentWebBinding;
import com.cynodex.youshiyun.util.NetUtil.CallBack.H5Interface;
import com.vondear.rxtool.RxDataTool;

/**
 * A page of a screen's tabs that shows one address in a WebView (e.g. a learner's score page,
 * the check-in statistics), with a progress bar and the "android" JS bridge. Links stay in the
 * page; links that are not http(s) and downloads go to other apps.
 */
public class WebFragment extends BasePagerFragment<FragmentWebBinding> {

    /**
     * Argument key, shared by Load, which writes it, and initView, which reads it.
     */
    private static final String KEY_WebFragment = "WebFragment";

    /**
     * Stays empty when the argument is missing or empty, so loadData then loads an empty address.
     */
    private String mUrl = "";

    public static WebFragment Load(String pUrl) {
        Bundle args = new Bundle();
        // Arguments are kept by the framework when the fragment is recreated, so the address
        // survives where a field set here would not.
        args.putString(KEY_WebFragment, pUrl);
        WebFragment fragment = new WebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContent() {
        return R.layout.fragment_web;
    }

    @Override
    public void initView() {
        Bundle lArguments = getArguments();
        if (lArguments != null) {
            String url = lArguments.getString(KEY_WebFragment);
            // A null or empty argument leaves mUrl as it was.
            if (!RxDataTool.isEmpty(url)) {
                mUrl = url;
            }
        }
        initWebView();
    }

    /**
     * 加载页面
     */
    @Override
    public void loadData() {
        // The binding can be null once the view is gone, so the load is skipped.
        if (bindingView != null) {
            bindingView.webviewDetail.loadUrl(mUrl);
            showContentView();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebView lWebView = bindingView.webviewDetail;
        // WebView reports progress from 0 to 100, so this maximum lets newProgress be passed on
        // unchanged.
        bindingView.pbProgress.setMax(100);
        WebSettings webSettings = lWebView.getSettings();
        //启用JS
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The page is laid out to its own viewport width and then zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);

        // Page script reaches the H5Interface methods as window.android.
        lWebView.addJavascriptInterface(new H5Interface(getActivity()), "android");

        lWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (bindingView != null) {
                    bindingView.pbProgress.setProgress(newProgress);
                    // For example 60 keeps the bar shown, and 100 hides it.
                    bindingView.pbProgress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }
        });

        lWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shows the bar again for each new page, including ones reached by links.
                bindingView.pbProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                bindingView.pbProgress.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the address itself. A "tel:" link, for
                // example, goes to openOutside, and true stops the WebView from trying it.
                if (url.startsWith("http")) {
                    return false;
                }
                // 尝试跳转APP
                openOutside(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showError();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load instead of going on over the bad certificate.
                handler.cancel(); // 证书无效时中止连接
                showError();
            }
        });

        // Downloads are not fetched in the page; their address is handed to whatever app opens it.
        lWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> openOutside(url));
    }

    private void openOutside(String url) {
        try {
            // Throws when no installed app handles the address; the catch keeps that from crashing
            // the page.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // 没有能打开的应用，不处理
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped and the WebView taken out of its parent before destroy, and all of it
        // runs before super.
        if (bindingView != null) {
            WebView lWebView = bindingView.webviewDetail;
            lWebView.stopLoading();
            if (lWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) lWebView.getParent()).removeView(lWebView);
            }
            lWebView.destroy();
        }
        super.onDestroyView();
    }
}
