package com.cynodex.youshiyun.wxapi;

import android.content.Context;
import android.util.Log;

import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * WeChat sign-in: the install check, the auth request to the WeChat app (its answer comes back
 * through WXEntryActivity), and the two OAuth calls, code to access token and token to user info.
 * The two calls block, so they must run off the main thread; they give the answer's JSON, or
 * null when the call failed or WeChat answered with an error code.
 */
public class WeiXinHelper {
    private static final String TAG = "WeiXinHelper";
    /**
     * The same app id as AppApplication.initWeChat; the secret is that app's.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private static WeiXinHelper sInstance;
    private IWXAPI mApi;

    public static synchronized WeiXinHelper getInstance() {
        if (sInstance == null) {
            sInstance = new WeiXinHelper();
        }
        return sInstance;
    }

    /**
     * Creates and registers the WeChat API once; later calls keep it.
     */
    public void init(Context context) {
        if (mApi == null) {
            mApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
            mApi.registerApp(APP_ID);
        }
    }

    IWXAPI getApi() {
        return mApi;
    }

    public boolean isWXAppInstalled() {
        return mApi != null && mApi.isWXAppInstalled();
    }

    /**
     * Asks the WeChat app for a sign-in code.
     */
    public void sendAuth() {
        SendAuth.Req lReq = new SendAuth.Req();
        lReq.scope = "snsapi_userinfo";
        lReq.state = "youshiyun_login";
        mApi.sendReq(lReq);
    }

    public String getAccessToken(String code) {
        HttpUrl lUrl = HttpUrl.get(Urls.WXAccess_token).newBuilder()
                .addQueryParameter("appid", APP_ID)
                .addQueryParameter("secret", APP_SECRET)
                .addQueryParameter("code", code)
                .addQueryParameter("grant_type", "authorization_code")
                .build();
        return get(lUrl);
    }

    public String getUserInfo(String accessToken, String openid) {
        // The user info sits beside the token address: .../sns/oauth2/access_token -> .../sns/userinfo
        HttpUrl lUrl = HttpUrl.get(Urls.WXAccess_token).resolve("../userinfo").newBuilder()
                .addQueryParameter("access_token", accessToken)
                .addQueryParameter("openid", openid)
                .build();
        return get(lUrl);
    }

    private String get(HttpUrl url) {
        Request lRequest = new Request.Builder().url(url).get().build();
        try (Response lResponse = OkGo.getInstance().getOkHttpClient().newCall(lRequest).execute()) {
            if (!lResponse.isSuccessful() || lResponse.body() == null) {
                Log.e(TAG, "请求失败: " + lResponse.code());
                return null;
            }
            String lBody = lResponse.body().string();
            if (new JSONObject(lBody).optInt("errcode", 0) != 0) {
                Log.e(TAG, "微信返回错误: " + lBody);
                return null;
            }
            return lBody;
        } catch (IOException | JSONException e) {
            Log.e(TAG, "请求失败", e);
            return null;
        }
    }
}
