package com.cynodex.youshiyun.View.webview.config;

import android.view.View;

/**
 * What a screen that shows a web page does for its WebView clients: progress, page visibility,
 * full-screen video and load errors.
 */
public interface IWebPageView {
    /**
     * 隐藏进度条
     */
    void hindProgressBar();

    /**
     * 显示webview
     */
    void showWebView();

    /**
     * 隐藏webview
     */
    void hindWebView();

    /**
     * 进度条先加载到90%,然后再加载到100%
     */
    void startProgress();

    /**
     * 进度条变化时调用
     */
    void progressChanged(int newProgress);

    /**
     * 添加js监听
     */
    void addImageClickListener();

    /**
     * 播放网络视频全屏调用
     */
    void fullViewAddView(View view);

    void showVideoFullView();

    void hindVideoFullView();

    /**
     * 加载出错
     */
    void loadErrro();
}
