/*
 * The entry screen either opens a deep-linked page or sends the user on to the guide or main
 * screen. When a view intent with a "url" query parameter launches it, the link opens in
 * WebViewActivity only if cached user data exists and isPlatformPage accepts the address. Every
 * other launch goes to initSp(), which picks LeadActivity or MainActivity from a stored flag and
 * finishes this screen.
 */
package com.cynodex.youshiyun.ui.action;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.RxActivityTool;

public class SplashActivity extends AppCompatActivity {

    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        Intent lIntent = getIntent();
        if (Intent.ACTION_VIEW.equals(lIntent.getAction())) {
            final Uri uri = lIntent.getData();
            if (null != uri) {
                // This is null when the link has no url parameter, which sends the launch down the
                // normal path.
                mUrl = uri.getQueryParameter("url");
            }
        }
        if (!TextUtils.isEmpty(mUrl)) {
            if (AppApplication.getInstance().getCacheUserDate()!=null && isPlatformPage(mUrl)){
                WebViewActivity.loadUrl(this,mUrl);
            }else {
                initSp();
            }
        } else {
            initSp();
        }
    }
    /**
     * A link opens in the WebView only on the platform's own pages: the scheme and host of one of
     * its addresses. Any other link starts the app normally.
     */
    private static boolean isPlatformPage(String pUrl) {
        Uri lUri = Uri.parse(pUrl);
        for (String lBase : new String[]{Urls.getTemp_Url(), Urls.HK_URL, Urls.getActivityUrl()}) {
            Uri lBaseUri = Uri.parse(lBase);
            // Scheme and authority must both match exactly, so a different scheme or port fails. A
            // base address without a scheme or an authority can never match.
            if (lBaseUri.getScheme() != null && lBaseUri.getScheme().equals(lUri.getScheme())
                    && lBaseUri.getAuthority() != null && lBaseUri.getAuthority().equals(lUri.getAuthority())) {
                return true;
            }
        }
        return false;
    }

    private void initSp() {
        SharedPreferences lreferences = getSharedPreferences("Lead", Context.MODE_PRIVATE);
        // The flag is false when it was never stored, so such a launch goes to LeadActivity.
        boolean in = lreferences.getBoolean("Lead", false);
        if (in) {
            RxActivityTool.skipActivity(this, MainActivity.class);
        } else {
            RxActivityTool.skipActivity(this, LeadActivity.class);
        }
        finish();
    }
}
