/*
 * WebViewClient that answers requests for URLs outside the home URL with an empty response when
 * ADFileterTool reports them as ads, and lets every other request load normally.
 */
package com.cynodex.youshiyun.util.NetUtil;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 过滤WebView中的广告
 */
public class NoAdWebViewClient extends WebViewClient {
    private Context context;
    private String homeurl;

    public NoAdWebViewClient(Context context, String homeurl) {
        this.context = context;
        this.homeurl = homeurl;
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        url = url.toLowerCase();//转化成小写
        // A plain substring test on the lowercased URL, so homeurl must be lowercase to match; any
        // URL containing it skips the ad check.
        if (!url.contains(homeurl))//如果不包含自己的主页url
        {
            if (ADFileterTool.hasAd(context, url))//返回true表示是广告
            {
                WebResourceResponse resLocal = new WebResourceResponse(null, null, null);//返回的空白网页
                return resLocal;
            } else //正常url返回超类的url链接
            {
                return super.shouldInterceptRequest(view, url);
            }
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }
}
