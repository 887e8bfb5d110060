/*
 * Delivers main-thread messages to the activity it was built for, holding it only weakly so a
 * pending message does not keep the screen in memory.
 */
package com.cynodex.youshiyun.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;

import java.lang.ref.WeakReference;

/**
 * 主线程Handler：把消息转给Activity的handleMessage。
 * 只弱引用Activity，Activity结束后消息直接丢弃。
 */
public class MsgHandler extends Handler {
    private final WeakReference<ShiYunBaseActivity> mActivity;

    public MsgHandler(ShiYunBaseActivity activity) {
        // Bound to the main looper, so handleMessage runs on the UI thread whichever thread built
        // this handler.
        super(Looper.getMainLooper());
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        ShiYunBaseActivity lActivity = mActivity.get();
        if (lActivity != null && !lActivity.isFinishing()) {
            lActivity.handleMessage(msg);
        }
    }
}
