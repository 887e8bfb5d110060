/*
 * Exposes @JavascriptInterface methods that a WebView page calls to start native sharing, open
 * project screens and read a device id. share and sharejson parse share fields, from a query
 * string or from JSON, and share them at once through CommonUtils.commonShare. isShowShare does
 * not share: it notifies the optional listener and stores title, description, picture and WeChat
 * title in fields. The showShare overloads later read those fields, so they carry the values of
 * whichever entry point ran last.
 */
package com.cynodex.youshiyun.util.NetUtil.CallBack;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.bean.ShareBean;
import com.cynodex.youshiyun.ui.action.ActivateActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.cynodex.youshiyun.util.ToastUtil;
import com.vondear.rxtool.RxDeviceTool;
import com.vondear.rxtool.view.RxToast;

import java.util.HashMap;
import java.util.Map;

/**
 * 与h5交互
 */

public class H5Interface {
    private Context mContext;
    /**
     * mTitle, mUrl, mDes, mPic and wxTitle are shared state: each share entry point overwrites
     * some of them, and both showShare overloads read whatever was stored last.
     */
    private String mTitle;
    private String mUrl;
    private String mDes;
    private String mPic;
    private String wxTitle;
    /**
     * Null when the one-argument constructor is used; isShowShare then skips the notification.
     */
    private CallBackListner callBackListner;
    private static final String TAG = "H5Interface";

    public H5Interface(@NonNull Context pContext) {
        this.mContext = pContext;
    }

    public H5Interface(@NonNull Context pContext, CallBackListner callBackListner) {
        this.mContext = pContext;
        this.callBackListner = callBackListner;
    }


    /**
     * Takes a query string such as sharetitle=A&sharelink=B from the page. The dummy http prefix
     * only lets Uri.parse treat res as a query; each decoded parameter goes straight into the
     * share map, and a missing key leaves that field null.
     */
    @JavascriptInterface
    public void share(String res) {
        RxToast.info("正在生成分享，请稍后!!");
        Log.e(TAG, "share:+++++++++++++++++++++++++++++++++++++++++ " + res);
        String s = "http://temp.com?" + res;
        mTitle = Uri.parse(s).getQueryParameter("sharetitle");
        Log.e(TAG, "share: mtitle" + mTitle);
        mUrl = Uri.parse(s).getQueryParameter("sharelink");
        mDes = Uri.parse(s).getQueryParameter("sharedesc");
        mPic = Uri.parse(s).getQueryParameter("shareimg");
        //分享
        Map<String, Object> shareData = new HashMap<>();
        // URL, DSC, TITLE and PIC are the keys every share path here passes to commonShare;
        // showShare(String) adds WXTtile.
        shareData.put("URL", mUrl);
        shareData.put("DSC", mDes);
        shareData.put("TITLE", mTitle);
        shareData.put("PIC", mPic);
        CommonUtils.commonShare(mContext, shareData);

    }

    /**
     * 分享json
     *
     * @param json
     */
    @JavascriptInterface
    public void sharejson(String json) {


        Gson g = new Gson();
        ShareBean lShareBean = g.fromJson(json, ShareBean.class);
        // Gson returns null for an empty input, so a blank argument lands in the last else branch.
        if (lShareBean != null) {

            ShareBean.DataBean lData = lShareBean.getData();
            if (lData != null) {
                mTitle = lData.getSharetitle();
                mUrl = lData.getSharelink();
                mDes = lData.getSharedesc();
                mPic = lData.getShareimg();
                //分享
                Map<String, Object> shareData = new HashMap<>();
                shareData.put("URL", mUrl);
                shareData.put("DSC", mDes);
                shareData.put("TITLE", mTitle);
                shareData.put("PIC", mPic);
                CommonUtils.commonShare(mContext, shareData);
            } else {
                ToastUtil.showToast("没有分享类容！");
            }

        } else {
            ToastUtil.showToast("分享接口有误！");
        }
    }

    /**
     * 获取信息
     *
     * @param how
     */
    @JavascriptInterface
    public void get(String how) {
        switch (how) {
            case "绑定项目": {
                mContext.startActivity(new Intent(mContext, ActivateActivity.class));

            }
            break;
        }
    }

    /**
     * 获取信息
     *
     * @param how
     */
    @JavascriptInterface
    public void get(String how, String pid) {
        switch (how) {

            case "进入项目": {
                //进入项目
                MyProjectActivty.start(mContext, pid);

            }
            break;
            case "简介": {
                Log.e(TAG, "get: pid" + pid);

            }
            break;
        }
    }

    /**
     * 获取设备id
     *
     * @return
     */
    @JavascriptInterface
    public String getDeviceCode() {
        return RxDeviceTool.getDeviceIdIMEI(AppApplication.getInstance());
    }

    /**
     * 显示分享按钮
     */
    @JavascriptInterface
    public void isShowShare(String shareJson) {
        Log.d("isShowShare", "shareJson == " + shareJson);
        if (callBackListner != null) {
            callBackListner.showShare();
        }
        //{"type":"course","id":"5703","picture":"/Uploads/Course/cover_5702_1513992235.png",
        // "title":"abc","creator":"0000000000","hit_num":"12"}
        String type = "studio";
        if (!TextUtils.isEmpty(JsonUtils.getResult(shareJson, "type"))) {
            type = JsonUtils.getResult(shareJson, "type");
        }
        if ("studio".equals(type)) {

            mTitle = JsonUtils.getResult(shareJson, "studio_name");
            mDes = "我正在学习中,快来和我一起参与吧!";
            // Titles over 18 characters are used alone as wxTitle; shorter ones are wrapped in an
            // invitation sentence.
            if (!TextUtils.isEmpty(mTitle) && mTitle.length() > 18) {
                wxTitle = mTitle;
            } else {
                wxTitle = "我正在" + mTitle + ",快来和我一起参与吧!";
            }

        } else if ("course".equals(type)) {
            String hit_num = JsonUtils.getResult(shareJson, "hit_num");
            mTitle = JsonUtils.getResult(shareJson, "title");
            mDes = JsonUtils.getResult(shareJson, "creator") + "的课程超级棒哦,大家一起来学习吧!";
            if (!TextUtils.isEmpty(hit_num)) {
                mDes += "\n人气值:" + hit_num;
            }
            if (!TextUtils.isEmpty(mTitle) && mTitle.length() > 18) {
                wxTitle = mTitle;
            } else {
                wxTitle = "我正在学习" + mTitle + ",快来和我一起学习吧!";
            }

        }
        // Clears the URL: showShare(String) supplies its own URL, while showShare() would pass
        // this empty string.
        mUrl = "";
        // A relative picture path is prefixed with Urls.HK_URL; without one, a fixed logo address
        // is used.
        if (!TextUtils.isEmpty(JsonUtils.getResult(shareJson, "picture"))) {
            mPic = Urls.HK_URL + JsonUtils.getResult(shareJson, "picture");
        } else {
            mPic = "https://dev.edu-host.example/activityhtml/img/logo.png";

        }
    }

    /**
     * 打开分享
     */
    public void showShare() {
        Map<String, Object> shareData = new HashMap<>();
        shareData.put("URL", mUrl);
        shareData.put("DSC", mDes);
        shareData.put("TITLE", mTitle);
        shareData.put("PIC", mPic);
        CommonUtils.commonShare(mContext, shareData);
    }

    /**
     * 打开分享
     */
    public void showShare(String shareUrl) {
        Map<String, Object> shareData = new HashMap<>();
        shareData.put("URL", shareUrl);
        shareData.put("DSC", mDes);
        shareData.put("TITLE", mTitle);
        shareData.put("PIC", mPic);
        shareData.put("WXTtile", wxTitle);
        CommonUtils.commonShare(mContext, shareData);
    }

    /**
     * Called by isShowShare when the page reports that sharing is available.
     */
    public interface CallBackListner {
        void showShare();
    }
}
