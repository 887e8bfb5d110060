/*
 * Subclasses implement onNoDoubleClick, which onClick calls only when at least
 * MIN_CLICK_DELAY_TIME ms have passed since the last click it let through.
 */
package com.cynodex.youshiyun.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止重复点击：与上一次点击间隔不足1秒的点击被忽略
 */
public abstract class PerfectClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // Example: a click passes at 5000; one at 5600 is dropped, since 600 < 1000; one at 6000
        // passes and becomes the new mark.
        long currentTime = SystemClock.elapsedRealtime();
        // The first click always passes, because lastClickTime starts at 0.
        if (lastClickTime == 0 || currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
