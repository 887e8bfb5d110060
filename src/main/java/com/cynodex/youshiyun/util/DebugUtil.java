/*
 * Logs a debug message on every call and, only in debug builds, also shows it as a short toast.
 */
package com.cynodex.youshiyun.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.cynodex.youshiyun.BuildConfig;

/**
 * 调试用的提示：只在debug包里弹Toast，其他包只写日志
 */
public class DebugUtil {
    private static final String TAG = "DebugUtil";

    public static void toast(Context context, String text) {
        Log.d(TAG, text);
        // BuildConfig.DEBUG is false in release builds, so those users see nothing while the log
        // still gets the text.
        if (BuildConfig.DEBUG) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
