/*
 * Shows a short Toast from any thread: on the main thread it shows at once, and from any other
 * thread the same call is posted to a Handler on the main looper.
 */
package com.cynodex.youshiyun.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cynodex.youshiyun.AppApplication;

/**
 * 在任意线程弹出短Toast（网页的JS接口在后台线程调用）
 */
public class ToastUtil {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static void showToast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Uses the application instance as its context, so no activity needs to be alive.
            Toast.makeText(AppApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            sHandler.post(() -> Toast.makeText(AppApplication.getInstance(), text, Toast.LENGTH_SHORT).show());
        }
    }
}
