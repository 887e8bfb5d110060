// Stand-in for RxTool (not served): logging through android.util.Log.
package com.vondear.rxtool;

import android.util.Log;

public class RxLogTool {

    private static final String TAG = "RxLogTool";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
