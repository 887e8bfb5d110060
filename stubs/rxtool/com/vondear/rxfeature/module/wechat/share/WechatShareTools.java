// Stand-in for RxTool (not served): sets up the WeChat open SDK (served) for sharing.
package com.vondear.rxfeature.module.wechat.share;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatShareTools {

    private static IWXAPI sApi;

    /**
     * Creates the SDK's api for the app id and registers the app with WeChat.
     */
    public static void init(Context context, String appId) {
        sApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
        sApi.registerApp(appId);
    }
}
