// Stand-in for the QQ SDK's Tencent entry point (not served): QQ sign-in and sharing need the QQ
// app and its servers, which a run here has not. createInstance gives an instance that keeps the
// app id and context, and offers nothing more, as the code calls nothing more.
package com.tencent.tauth;

import android.content.Context;

public class Tencent {

    private final String mAppId;
    private final Context mContext;

    private Tencent(String appId, Context context) {
        mAppId = appId;
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }
}
