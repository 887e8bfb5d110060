/*
 * Decides whether a url is an ad by substring match against the adBlockUrl string array.
 */
package com.cynodex.youshiyun.util.NetUtil;

import android.content.Context;

import com.cynodex.youshiyun.R;

/**
 * 广告过滤：链接含有 R.array.adBlockUrl 中任一广告域名即为广告
 */
public class ADFileterTool {

    public static boolean hasAd(Context context, String url) {
        for (String lAdUrl : context.getResources().getStringArray(R.array.adBlockUrl)) {
            // An entry matches anywhere in the url, and a null url would throw here.
            if (url.contains(lAdUrl)) {
                return true;
            }
        }
        return false;
    }
}
