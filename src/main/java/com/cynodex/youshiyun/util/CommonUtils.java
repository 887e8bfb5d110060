/*
 * Static helpers shared by the app's screens: Glide image loading that skips closed activities, a
 * login gate that shows at most one prompt per tap, an update check that compares server and
 * installed version codes, sequential file upload, a WeChat web-page share sheet, and file, text,
 * date and UI utilities. Most helpers stand alone. The login gate keeps three static fields
 * describing the last prompt. The uploader starts each next request from inside the previous one's
 * callback, so files go up strictly one at a time. The update result handler and each upload step
 * return early once the activity is finishing.
 */
package com.cynodex.youshiyun.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.LoginDialog;
import com.cynodex.youshiyun.databinding.LayoutWeixinshareBinding;
import com.cynodex.youshiyun.ui.action.CheckUpdaActivity;
import com.cynodex.youshiyun.ui.action.login.LoginActivity2;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NUpdatBeanCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CheckUpdatBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.UpdataBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.view.RxToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共工具：图片加载、登录检查、检查更新、分享、文件、日期、键盘、屏幕等
 */
public class CommonUtils {
    /**
     * Log tag used by the silent update check and the content-resolver helpers.
     */
    private static final String TAG = "CommonUtils";

    /**
     * When and for which activity the login prompt was last shown, and whether it is still
     * unanswered. One tap can reach the gate twice (the bottom bar and the pager both report the
     * tab): a second call within a second, while the first prompt is unanswered, shows no second
     * dialog.
     */
    private static boolean sLoginPromptOpen;
    private static long sLoginPromptTime;
    /**
     * Held weakly so a static field does not keep a closed activity alive; a cleared reference
     * never matches, so a new prompt is allowed.
     */
    private static WeakReference<Activity> sLoginPromptActivity;

    /****************************************** 图片加载 ******************************************/

    /**
     * 加载图片(网址、本地路径、资源id等Glide能加载的都可以)
     */
    public static void loadImag(Context context, Object image, ImageView imageView) {
        // Uses the shared default background both while loading and on failure.
        loadImag(context, image, imageView, R.drawable.common_defult_bg);
    }

    /**
     * 加载图片，加载中和失败时显示placeholder
     */
    public static void loadImag(Context context, Object image, ImageView imageView, int placeholder) {
        if (!canLoad(context)) {
            return;
        }
        // The same drawable serves as placeholder and error image, so a failed load looks the same
        // as one still in flight.
        GlideApp.with(context).load(image).placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 加载圆形头像，没有头像时显示默认头像
     */
    public static void loadHeadImag(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // circleCrop makes the avatar round; the default head image covers both loading and
        // failure.
        GlideApp.with(context).load(url).circleCrop()
                .placeholder(R.drawable.default_head).error(R.drawable.default_head).into(imageView);
    }

    /**
     * 按原图加载，不裁剪不缩放
     */
    public static void loadImageOrignle(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // dontTransform drops the scaling Glide would otherwise apply from the ImageView's
        // scaleType, so the bitmap keeps its decoded size.
        GlideApp.with(context).load(url).dontTransform().error(R.drawable.common_defult_bg).into(imageView);
    }

    /**
     * 加载高斯模糊后的图片(用作背景)
     */
    public static void displayGaussian(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        // Glide caches the blurred result under the transformation's key, so the same url shown in
        // two views can reuse it instead of blurring again.
        GlideApp.with(context).load(url).transform(new BlurTransformation()).into(imageView);
    }

    /**
     * Glide refuses to start a load for a destroyed activity; network callbacks can arrive after
     * the screen has closed.
     */
    private static boolean canLoad(Context context) {
        // A null context returns false, so nothing is loaded and no exception reaches the caller.
        if (context == null) {
            return false;
        }
        // Only Activity contexts are checked; an application or service context always passes.
        if (context instanceof Activity) {
            Activity lActivity = (Activity) context;
            if (lActivity.isFinishing()) {
                return false;
            }
            // isDestroyed exists only from JELLY_BEAN_MR1; on older releases only isFinishing is
            // checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && lActivity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 模糊：先缩小到1/8，再做三遍3x3均值模糊，显示时再放大
     */
    private static class BlurTransformation extends BitmapTransformation {
        /**
         * ID feeds equals, hashCode and the disk cache key, so every instance counts as the same
         * transformation for Glide's caches; changing the blur math without changing ID would keep
         * serving previously cached blurs.
         */
        private static final String ID = "com.cynodex.youshiyun.util.CommonUtils.BlurTransformation";
        /**
         * Downscale factor: an 800x600 source becomes 100x75 before blurring, which makes the
         * passes cheap and widens the visible blur once the result is scaled back up.
         */
        private static final int SCALE = 8;

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Math.max keeps a tiny source such as 5x3 from shrinking to 0x0, which
            // createScaledBitmap rejects; it becomes 1x1 instead.
            int lWidth = Math.max(1, toTransform.getWidth() / SCALE);
            int lHeight = Math.max(1, toTransform.getHeight() / SCALE);
            Bitmap lSmall = Bitmap.createScaledBitmap(toTransform, lWidth, lHeight, true);
            // Packed ARGB ints in row-major order, index y * width + x.
            int[] lPixels = new int[lWidth * lHeight];
            lSmall.getPixels(lPixels, 0, lWidth, 0, 0, lWidth, lHeight);
            // Three passes of a 3x3 box blur approximate a Gaussian; each pass reads the previous
            // pass's output.
            for (int lPass = 0; lPass < 3; lPass++) {
                lPixels = boxBlur(lPixels, lWidth, lHeight);
            }
            // The result is taken from Glide's pool at the reduced size, not outWidth x outHeight;
            // setPixels then overwrites every pixel, so leftover content in a reused pool bitmap
            // does not show.
            Bitmap lResult = pool.get(lWidth, lHeight, Bitmap.Config.ARGB_8888);
            lResult.setPixels(lPixels, 0, lWidth, 0, 0, lWidth, lHeight);
            // createScaledBitmap can return the source itself when the size is unchanged, as with
            // a 1x1 source; recycling it then would destroy Glide's input.
            if (lSmall != toTransform) {
                lSmall.recycle();
            }
            return lResult;
        }

        /**
         * Each output pixel is the per-channel average of its in-bounds neighbours, so border
         * pixels average fewer samples rather than mixing in black. Example: a corner averages 4
         * pixels, an edge pixel 6, an interior pixel 9; n is never 0 because the centre is always
         * in range.
         */
        private static int[] boxBlur(int[] src, int width, int height) {
            int[] lOut = new int[src.length];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        int yy = y + dy;
                        if (yy < 0 || yy >= height) continue;
                        for (int dx = -1; dx <= 1; dx++) {
                            int xx = x + dx;
                            if (xx < 0 || xx >= width) continue;
                            int c = src[yy * width + xx];
                            // Unsigned shift for alpha: with a signed shift, an alpha of 0xFF
                            // would come out as -1 and corrupt the sum.
                            a += c >>> 24;
                            r += (c >> 16) & 0xff;
                            g += (c >> 8) & 0xff;
                            b += c & 0xff;
                            n++;
                        }
                    }
                    // Integer division truncates, so each channel average stays within 0..255 and
                    // can be packed back without masking.
                    lOut[y * width + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
            return lOut;
        }

        @Override
        public boolean equals(Object o) {
            // Every instance equals every other, matching the shared hashCode, so Glide's memory
            // cache treats them as one transformation.
            return o instanceof BlurTransformation;
        }

        @Override
        public int hashCode() {
            return ID.hashCode();
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Writes the fixed ID as UTF-8 bytes, so the disk cache key is the same on every run
            // and device.
            messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        }
    }

    /****************************************** 登录 ******************************************/

    /**
     * 是否已登录(本地缓存了用户)
     */
    public static boolean isLogin() {
        // Logged-in state comes only from the locally cached user; no token or server is consulted
        // here.
        return AppApplication.getInstance().getCacheUserDate() != null;
    }

    /**
     * 需要登录：没登录时弹出登录提示框
     */
    public static void MustLogin(Activity activity) {
        // Without a callback the caller learns nothing about the user's choice and must call
        // isLogin again if it needs to know.
        MustLogin(activity, null);
    }

    /**
     * 需要登录：已登录时回调isLogin；没登录时弹出登录提示框，
     * 选"去登录"打开登录页并回调sure，选取消回调cancle
     */
    public static void MustLogin(Activity activity, IsLoginCallBack callBack) {
        // An existing login returns before any dialog or throttling state is touched.
        if (isLogin()) {
            if (callBack != null) {
                callBack.isLogin();
            }
            return;
        }
        // A finishing or null activity cannot host the dialog, so the call does nothing and no
        // callback fires.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // elapsedRealtime is monotonic, so a wall-clock change cannot make the one-second window
        // negative or huge.
        long lNow = SystemClock.elapsedRealtime();
        // All three must hold to skip: prompt still open, same activity, and under 1000 ms since
        // it was shown. Example: calls at 0 ms and 400 ms on one activity give one dialog; a call
        // at 1500 ms, or from another activity, shows a second one.
        if (sLoginPromptOpen && sLoginPromptActivity != null && sLoginPromptActivity.get() == activity
                && lNow - sLoginPromptTime < 1000) {
            return;
        }
        // Recorded before the dialog is shown so the duplicate call from the same tap already sees
        // it.
        sLoginPromptOpen = true;
        sLoginPromptTime = lNow;
        sLoginPromptActivity = new WeakReference<>(activity);
        // A one-element array lets the listener, built before the dialog exists, reach the dialog
        // later to dismiss it.
        final LoginDialog[] lDialog = new LoginDialog[1];
        lDialog[0] = new LoginDialog(new LoginDialog.DialogListner() {
            @Override
            public void confim() {
                // Cleared by both buttons so the next call can prompt again; if the dialog closes
                // any other way the flag stays set, and suppression still lasts only for the
                // one-second window.
                sLoginPromptOpen = false;
                lDialog[0].dismiss();
                // The login screen is started before sure() runs, so sure() fires when the user
                // chooses to log in, not after login succeeds.
                activity.startActivity(new Intent(activity, LoginActivity2.class));
                if (callBack != null) {
                    callBack.sure();
                }
            }

            @Override
            public void cancle() {
                sLoginPromptOpen = false;
                lDialog[0].dismiss();
                if (callBack != null) {
                    callBack.cancle();
                }
            }
        });
        lDialog[0].show(activity, "您还未登录", "登录后才能使用此功能，是否立即去登录?", "去登录");
    }

    /**
     * 检查登录：没登录时直接打开登录页
     */
    public static void CheckIsLogIn(Activity activity) {
        // Unlike MustLogin there is no prompt and no duplicate guard: each call while logged out
        // shows a toast and starts another login activity.
        if (!isLogin() && activity != null) {
            RxToast.info("请先登录");
            activity.startActivity(new Intent(activity, LoginActivity2.class));
        }
    }

    /**
     * 登录提示框的回调
     */
    public interface IsLoginCallBack {
        /**
         * 选择去登录
         */
        void sure();

        /**
         * 取消登录
         */
        void cancle();

        /**
         * 已经登录
         */
        void isLogin();
    }

    /**
     * 继续执行下一步
     */
    public interface Callback {
        void doNext();
    }

    /****************************************** 检查更新 ******************************************/

    /**
     * 检查更新，有新版本时打开更新页
     *
     * @param isShowTip true：显示检查中的对话框，出错或已是最新版时提示；false：静默检查
     */
    public static void CheckUpdata(Activity activity, boolean isShowTip) {
        // Both branches send the same request and pass the response to onUpdataResult; they differ
        // only in the callback type and in whether failures reach the user.
        if (isShowTip) {
            NetUtil.getInstance().CheckUpdata(new DialogCallback<NetCacheBean<CheckUpdatBean>>(activity, "正在检查更新……") {
                @Override
                public void onNetCallErro(String errString) {
                    // Only the visible check reports network errors to the user.
                    RxToast.error("检查更新失败：" + errString);
                }

                @Override
                public void onSuccess(Response<NetCacheBean<CheckUpdatBean>> response) {
                    onUpdataResult(activity, response, true);
                }
            });
        } else {
            NetUtil.getInstance().CheckUpdata(new NetCacheCallback<NetCacheBean<CheckUpdatBean>>() {
                @Override
                public void onNetCallErro(String errString) {
                    // Silent check: failures only go to the debug log.
                    Log.d(TAG, "CheckUpdata: " + errString);
                }

                @Override
                public void onSuccess(Response<NetCacheBean<CheckUpdatBean>> response) {
                    onUpdataResult(activity, response, false);
                }
            });
        }
    }

    /**
     * Opens the update screen only when the server's version code is greater than the installed
     * one.
     */
    private static void onUpdataResult(Activity activity, Response<NetCacheBean<CheckUpdatBean>> response, boolean isShowTip) {
        // The response can arrive after the screen has closed; no update screen is opened from a
        // finishing activity.
        if (activity.isFinishing()) {
            return;
        }
        NetCacheBean<CheckUpdatBean> lBody = response.body();
        // A null body, null data and null versionCode are all treated as a failed lookup.
        CheckUpdatBean lBean = lBody == null ? null : lBody.data;
        if (lBean == null || lBean.getVersionCode() == null) {
            if (isShowTip) {
                RxToast.info("获取版本信息失败");
            }
            return;
        }
        // Strictly greater: equal codes count as up to date. Example: server 12, installed 11
        // opens the update screen; server 11, installed 11 shows the up-to-date tip only in
        // visible mode.
        if (lBean.getVersionCode() > RxAppTool.getAppVersionCode(activity)) {
            CheckUpdaActivity.start(activity, lBean);
        } else if (isShowTip) {
            RxToast.info("当前版本已经是最新版");
        }
    }

    /****************************************** 上传 ******************************************/

    /**
     * 依次上传文件，全部结束后回调上传成功的结果；失败的文件提示后跳过
     */
    public void uploadFiles(Activity activity, List<NFile> files, UpdataCallback callback) {
        // Null entries and entries whose isFile() is false are dropped up front, so they never
        // reach the server and produce no failure toast.
        List<NFile> lFiles = new ArrayList<>();
        if (files != null) {
            for (NFile lFile : files) {
                if (lFile != null && lFile.isFile()) {
                    lFiles.add(lFile);
                }
            }
        }
        // Starts at index 0 with one result list shared by every step; a null or empty input calls
        // back at once with an empty list.
        uploadNext(activity, lFiles, 0, new ArrayList<>(), callback);
    }

    private void uploadNext(Activity activity, List<NFile> files, int index, List<UpdataBean> done, UpdataCallback callback) {
        // Once the activity finishes the chain stops and the callback is never called, so callers
        // must not rely on it for cleanup.
        if (activity.isFinishing()) {
            return;
        }
        // Reached after the last file's response, success or failure; done holds only successful
        // results, in upload order.
        if (index >= files.size()) {
            callback.onSuccess(done);
            return;
        }
        NFile lFile = files.get(index);
        // The next upload starts only from inside this callback, so uploads run one at a time in
        // list order.
        NetUtil.getInstance().UploadFile(lFile, new NUpdatBeanCallback() {
            @Override
            public void onSuccess(Response<UpdataBean> response) {
                // A success with no body counts as a failure: a toast, nothing added, and the
                // chain moves on.
                if (response.body() != null) {
                    done.add(response.body());
                } else {
                    RxToast.error(lFile.getName() + " 上传失败");
                }
                uploadNext(activity, files, index + 1, done, callback);
            }

            @Override
            public void onError(Response<UpdataBean> response) {
                // Keeps whatever handling the base callback does before this file is skipped.
                super.onError(response);
                RxToast.error(lFile.getName() + " 上传失败");
                uploadNext(activity, files, index + 1, done, callback);
            }
        });
    }

    /**
     * 文件上传完成的回调
     */
    public interface UpdataCallback {
        /**
         * Receives only successful results; the list can be empty.
         */
        void onSuccess(List<UpdataBean> pUpdataBeans);
    }

    /****************************************** 分享 ******************************************/

    /**
     * 分享网页到微信(好友、朋友圈、收藏)
     *
     * @param shareData URL 链接, TITLE 标题, DSC 描述, PIC 图片地址, WXTtile 朋友圈标题(可无)
     */
    public static void commonShare(Context context, Map<String, Object> shareData) {
        // The web page's JS bridge calls this on a background thread; the dialog needs the main one.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Re-posts the whole call; on the main thread it passes this check and runs normally.
            new Handler(Looper.getMainLooper()).post(() -> commonShare(context, shareData));
            return;
        }
        // Non-activity contexts skip this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Map values can be of any type and are turned into text with toString; a missing key
        // gives null, which TextUtils.isEmpty treats as empty.
        String lUrl = stringOf(shareData.get("URL"));
        if (TextUtils.isEmpty(lUrl)) {
            RxToast.info("没有分享内容！");
            return;
        }
        String lTitle = stringOf(shareData.get("TITLE"));
        String lDesc = stringOf(shareData.get("DSC"));
        // The moments title falls back to TITLE when WXTtile is missing or empty; friends and
        // favourites always use TITLE.
        String lZoneTitle = stringOf(shareData.get("WXTtile"));
        if (TextUtils.isEmpty(lZoneTitle)) {
            lZoneTitle = lTitle;
        }
        // Copied into an effectively final local so the lambda below can capture it.
        final String lTimelineTitle = lZoneTitle;

        // Inflated without a parent; the dialog window's settings below supply the width and
        // position.
        LayoutWeixinshareBinding lBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_weixinshare, null, false);
        Dialog lDialog = new Dialog(context);
        // requestWindowFeature must run before setContentView, or Android throws.
        lDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lDialog.setContentView(lBinding.getRoot());
        Window lWindow = lDialog.getWindow();
        if (lWindow != null) {
            // A transparent window background lets the layout's own background and margins show
            // instead of the default dialog frame.
            lWindow.setBackgroundDrawableResource(android.R.color.transparent);
            // Full width, content height, pinned to the bottom of the screen.
            lWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lWindow.setGravity(Gravity.BOTTOM);
        }
        // Only WeChat is wired; the QQ entries have no SDK behind them here.
        lBinding.llQq.setVisibility(View.GONE);
        lBinding.llQzone.setVisibility(View.GONE);
        // Each share button dismisses first, then sends with its scene: session for a chat,
        // timeline for moments, favorite for the collection.
        lBinding.llTof.setOnClickListener(v -> {
            lDialog.dismiss();
            shareToWeChat(lUrl, lTitle, lDesc, SendMessageToWX.Req.WXSceneSession);
        });
        lBinding.llTpq.setOnClickListener(v -> {
            lDialog.dismiss();
            shareToWeChat(lUrl, lTimelineTitle, lDesc, SendMessageToWX.Req.WXSceneTimeline);
        });
        lBinding.llSc.setOnClickListener(v -> {
            lDialog.dismiss();
            shareToWeChat(lUrl, lTitle, lDesc, SendMessageToWX.Req.WXSceneFavorite);
        });
        lBinding.tvCancal.setOnClickListener(v -> lDialog.dismiss());
        // plent and tvCancal only dismiss; nothing is sent.
        lBinding.plent.setOnClickListener(v -> lDialog.dismiss());
        lDialog.show();
    }

    private static void shareToWeChat(String url, String title, String desc, int scene) {
        // initWeChat is called when mWXAPI is still null; the lines below then use mWXAPI
        // directly.
        if (AppApplication.mWXAPI == null) {
            AppApplication.getInstance().initWeChat();
        }
        // Checked before building the message so users without the app get a hint instead of a
        // silent failure.
        if (!AppApplication.mWXAPI.isWXAppInstalled()) {
            RxToast.info("请先安装微信");
            return;
        }
        // Only a link card is sent: url, title and description, with no thumbnail.
        WXWebpageObject lPage = new WXWebpageObject();
        lPage.webpageUrl = url;
        WXMediaMessage lMessage = new WXMediaMessage(lPage);
        lMessage.title = title;
        lMessage.description = desc;
        SendMessageToWX.Req lReq = new SendMessageToWX.Req();
        // The time suffix makes successive shares carry distinct transaction tags.
        lReq.transaction = "webpage" + System.currentTimeMillis();
        lReq.message = lMessage;
        lReq.scene = scene;
        // false means the request was not handed over; true does not mean the user finished
        // sharing.
        if (!AppApplication.mWXAPI.sendReq(lReq)) {
            RxToast.error("分享失败");
        }
    }

    private static String stringOf(Object o) {
        // Keeps null as null instead of turning it into the text "null".
        return o == null ? null : o.toString();
    }

    /****************************************** 文件 ******************************************/

    /**
     * 按文件名(或扩展名，如".pdf"、"pdf")取文件类型图标
     */
    public static int getFileico(String name) {
        // Works for full names and bare extensions alike because extension() keeps the whole text
        // when there is no dot. Example: "Report.DOCX" gives docx and the doc icon; "pdf" gives
        // the pdf icon; null gives "" and the other icon.
        String lExt = extension(name);
        switch (lExt) {
            case "doc":
            case "docx":
            case "wps":
                return R.drawable.file_ico_doc;
            case "xls":
            case "xlsx":
            case "csv":
                return R.drawable.file_ico_xls;
            case "ppt":
            case "pptx":
                return R.drawable.file_ico_ppt;
            case "pdf":
                return R.drawable.file_ico_pdf;
            case "txt":
                return R.drawable.file_ico_txt;
            case "png":
            case "jpg":
            case "jpeg":
            case "gif":
            case "bmp":
            case "webp":
                return R.drawable.file_ico_img;
            case "mp4":
            case "avi":
            case "mov":
            case "wmv":
            case "flv":
            case "3gp":
            case "mkv":
                return R.drawable.file_ico_video;
            default:
                return R.drawable.file_ico_other;
        }
    }

    public static int getFileico(File file) {
        // file must be non-null; only its name is inspected, not its content or whether it exists.
        return getFileico(file.getName());
    }

    /**
     * Lower-case text after the last dot, or the whole text when it has no dot.
     */
    private static String extension(String name) {
        if (name == null) {
            return "";
        }
        int lDot = name.lastIndexOf('.');
        // Trimming and ROOT lower-casing make " .JPG " and "photo.Jpg" both yield jpg, independent
        // of the device locale's case rules; a trailing dot as in "name." yields "".
        return (lDot >= 0 ? name.substring(lDot + 1) : name).trim().toLowerCase(Locale.ROOT);
    }

    /**
     * 按扩展名取MIME类型，认不出时为任意类型
     */
    public static String getMIMEType(String path) {
        String lExt = extension(path);
        // Common types are mapped directly; anything else goes to Android's MimeTypeMap.
        switch (lExt) {
            case "apk":
                return "application/vnd.android.package-archive";
            case "doc":
                return "application/msword";
            case "docx":
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls":
                return "application/vnd.ms-excel";
            case "xlsx":
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "ppt":
                return "application/vnd.ms-powerpoint";
            case "pptx":
                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            case "pdf":
                return "application/pdf";
            case "txt":
                return "text/plain";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "mp4":
                return "video/mp4";
            case "mp3":
                return "audio/mpeg";
            case "zip":
                return "application/zip";
            default:
                String lType = lExt.isEmpty() ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(lExt);
                return lType == null ? "*/*" : lType;
        }
    }

    /**
     * 用其他应用打开本地文件
     */
    public static void openFile(Context context, File file) {
        // Directories and missing paths are rejected before any Intent is built.
        if (file == null || !file.isFile()) {
            RxToast.warning("文件不存在");
            return;
        }
        Uri lUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lUri = getFileContentUri(context, file);
        }
        if (lUri == null) {
            lUri = Uri.fromFile(file);
        }
        Intent lIntent = new Intent(Intent.ACTION_VIEW);
        lIntent.setDataAndType(lUri, getMIMEType(file.getName()));
        // NEW_TASK lets a non-activity context start the viewer; the read grant lets the receiving
        // app open a content Uri.
        lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A type with no app raises ActivityNotFoundException, reported here as a toast; any other
        // exception is caught the same way.
        try {
            context.startActivity(lIntent);
        } catch (Exception e) {
            RxToast.warning("找不到打开此文件的应用！", Toast.LENGTH_LONG);
        }
    }

    /**
     * 文件在媒体库里的content Uri；不在库里时先加入。失败返回null
     */
    public static Uri getFileContentUri(Context context, File file) {
        if (file == null) {
            return null;
        }
        String lPath = file.getAbsolutePath();
        // The table is chosen from the extension alone: images use the image table, everything
        // else the general files table.
        boolean lImage = getMIMEType(lPath).startsWith("image/");
        Uri lTable = lImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external");
        try {
            // Matches on the DATA column, which holds the absolute path; the first matching row's
            // id is used.
            Cursor lCursor = context.getContentResolver().query(lTable, new String[]{MediaStore.MediaColumns._ID},
                    MediaStore.MediaColumns.DATA + "=?", new String[]{lPath}, null);
            if (lCursor != null) {
                try {
                    if (lCursor.moveToFirst()) {
                        return ContentUris.withAppendedId(lTable, lCursor.getLong(0));
                    }
                } finally {
                    // Closed in finally so the cursor is released even on the early return.
                    lCursor.close();
                }
            }
            // Not yet indexed: a row is inserted with the path and MIME type, and insert returns
            // its Uri, or null if the provider refuses.
            if (file.exists()) {
                ContentValues lValues = new ContentValues();
                lValues.put(MediaStore.MediaColumns.DATA, lPath);
                lValues.put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(lPath));
                return context.getContentResolver().insert(lTable, lValues);
            }
        } catch (Exception e) {
            // Any provider error, such as a missing permission, is logged and becomes null, so
            // openFile falls back to a file Uri.
            Log.e(TAG, "getFileContentUri: " + lPath, e);
        }
        return null;
    }

    /**
     * Uri对应的本地文件路径；取不到时返回null
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // file Uris already carry the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Document Uris from the system picker (KITKAT and later) encode a type and an id in the
        // document id, such as "image:42" or "primary:Download/a.pdf".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String lDocId = DocumentsContract.getDocumentId(uri);
            String[] lSplit = lDocId.split(":");
            String lAuthority = uri.getAuthority() == null ? "" : uri.getAuthority();
            switch (lAuthority) {
                case "com.android.externalstorage.documents":
                    // Only the primary volume is resolved: "primary:Download/a.pdf" becomes the
                    // external storage directory plus "/Download/a.pdf"; any other volume gives
                    // null.
                    if (lSplit.length > 1 && "primary".equalsIgnoreCase(lSplit[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + lSplit[1];
                    }
                    return null;
                case "com.android.providers.downloads.documents":
                    // The raw path follows the "raw:" prefix: "raw:/storage/x.pdf" gives
                    // "/storage/x.pdf".
                    if (lDocId.startsWith("raw:")) {
                        return lDocId.substring(4);
                    }
                    // Otherwise the id must be numeric and is looked up in public downloads; a
                    // non-numeric id gives null.
                    try {
                        return queryData(context, ContentUris.withAppendedId(
                                Uri.parse("content://downloads/public_downloads"), Long.parseLong(lDocId)), null, null);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                case "com.android.providers.media.documents":
                    if (lSplit.length < 2) {
                        return null;
                    }
                    Uri lTable;
                    // The type prefix picks the MediaStore table and the part after the colon is
                    // the row id: "video:7" queries _ID = 7 in the video table; an unknown prefix
                    // uses the general files table.
                    if ("image".equals(lSplit[0])) {
                        lTable = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(lSplit[0])) {
                        lTable = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(lSplit[0])) {
                        lTable = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        lTable = MediaStore.Files.getContentUri("external");
                    }
                    return queryData(context, lTable, MediaStore.MediaColumns._ID + "=?", new String[]{lSplit[1]});
                default:
                    return null;
            }
        }
        // Plain content Uris that are not documents are queried directly for their DATA column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryData(context, uri, null, null);
        }
        // Other schemes, such as http, have no local path.
        return null;
    }

    /**
     * 同 {@link #getRealPathFromUri(Context, Uri)}
     */
    public static String getRealFilePath(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    /**
     * Returns the first row's DATA value, or null when there is no cursor, no row, or the query
     * throws; the stored value itself may also be null.
     */
    private static String queryData(Context context, Uri uri, String selection, String[] args) {
        try {
            Cursor lCursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
            if (lCursor != null) {
                try {
                    if (lCursor.moveToFirst()) {
                        return lCursor.getString(0);
                    }
                } finally {
                    lCursor.close();
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "queryData: " + uri, e);
        }
        return null;
    }

    /****************************************** 文本 ******************************************/

    /**
     * 去掉表情符号(服务器存不了)
     */
    public static String filterEmoji(String source) {
        // Null stays null here, unlike textToHtml, which maps null to "".
        if (source == null) {
            return null;
        }
        StringBuilder lOut = new StringBuilder(source.length());
        int i = 0;
        while (i < source.length()) {
            // Walks by code point, not by char, so a surrogate pair such as U+1F600 is tested and
            // dropped whole instead of leaving half of it behind.
            int lCp = source.codePointAt(i);
            if (!isEmoji(lCp)) {
                lOut.appendCodePoint(lCp);
            }
            // Advances 2 chars for a supplementary code point and 1 otherwise.
            i += Character.charCount(lCp);
        }
        return lOut.toString();
    }

    private static boolean isEmoji(int cp) {
        // Joiners, keycap marks and variation selectors are removed too, so a composed emoji loses
        // all its parts except plain characters: a keycap "1" with its selector and keycap mark
        // reduces to "1". Ordinary symbols inside these blocks, such as ☀ or ✔, are removed as
        // well.
        return (cp >= 0x1F000 && cp <= 0x1FAFF)   // 表情、交通、国旗等
                || (cp >= 0x2600 && cp <= 0x27BF)  // 杂项符号、装饰符号
                || (cp >= 0x2B00 && cp <= 0x2BFF)  // 星星、箭头
                || (cp >= 0xFE00 && cp <= 0xFE0F)  // 变体选择符
                || cp == 0x200D || cp == 0x20E3    // 连接符、键帽
                || (cp >= 0xE0000 && cp <= 0xE007F);
    }

    /**
     * 是否是邮箱地址
     */
    public static boolean isEmail(String email) {
        return email != null && email.trim().matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    }

    /**
     * 纯文本转html：转义特殊字符，换行变成&lt;br/&gt;
     */
    public static String textToHtml(String text) {
        if (text == null) {
            return "";
        }
        // & is replaced first, or the &lt; produced next would turn into &amp;lt;. CRLF is folded
        // to LF before LF becomes <br/>, so a Windows line end gives one break and no stray
        // carriage return.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("\r\n", "\n").replace("\n", "<br/>");
    }

    /**
     * Matches an img tag from "<img" up to the first '>', ignoring case.
     */
    private static final Pattern IMG_TAG = Pattern.compile("<img[^>]*>", Pattern.CASE_INSENSITIVE);
    /**
     * Captures the src value with or without quotes, stopping at a quote, whitespace or '>'.
     * Example: <img SRC='a.png' alt=x> gives a.png.
     */
    private static final Pattern IMG_SRC = Pattern.compile("src\\s*=\\s*[\"']?([^\"'\\s>]+)", Pattern.CASE_INSENSITIVE);

    /**
     * 取img标签的src
     */
    public static String getImgSrc(String imgTag) {
        if (imgTag == null) {
            return null;
        }
        Matcher lMatcher = IMG_SRC.matcher(imgTag);
        // Only the first src is returned; a tag without src gives null.
        return lMatcher.find() ? lMatcher.group(1) : null;
    }

    /**
     * 把html按img标签切开：文字段和img标签按原顺序放进列表，空的文字段不要
     */
    public static List<String> cutStringByImgTag(String html) {
        List<String> lList = new ArrayList<>();
        if (html == null) {
            return lList;
        }
        Matcher lMatcher = IMG_TAG.matcher(html);
        int lStart = 0;
        while (lMatcher.find()) {
            // Text between tags is added only when non-empty, so adjacent tags produce no empty
            // entries. Example: "a<img src=x>b<img src=y>" gives [a, <img src=x>, b, <img src=y>].
            if (lMatcher.start() > lStart) {
                lList.add(html.substring(lStart, lMatcher.start()));
            }
            lList.add(lMatcher.group());
            lStart = lMatcher.end();
        }
        // Adds the text after the last tag, or the whole input when it has no tag.
        if (lStart < html.length()) {
            lList.add(html.substring(lStart));
        }
        return lList;
    }

    /**
     * 隐藏中间部分，如手机号 138****5678、身份证号 110***********1234
     */
    public static String hidMind(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        // Seven or more characters keep 3 at the front and 4 at the end; shorter texts keep 1 at
        // each end. Example: "13812345678" gives 138****5678; "abcde" gives a***e.
        int lKeepHead = text.length() >= 7 ? 3 : 1;
        int lKeepTail = text.length() >= 7 ? 4 : 1;
        // Nothing would be hidden, so the text is returned unchanged: "ab" (1 + 1) or "1234567" (3
        // + 4).
        if (text.length() <= lKeepHead + lKeepTail) {
            return text;
        }
        StringBuilder lOut = new StringBuilder(text.substring(0, lKeepHead));
        for (int i = lKeepHead; i < text.length() - lKeepTail; i++) {
            lOut.append('*');
        }
        return lOut.append(text.substring(text.length() - lKeepTail)).toString();
    }

    /**
     * 设置文字，null显示为空
     */
    public static void setTextView(TextView textView, String text) {
        // A null text shows as empty; textView itself must not be null.
        textView.setText(text == null ? "" : text);
    }

    public static void toast(Context context, String text) {
        // Plain Android Toast, unlike the RxToast calls elsewhere; it must be called on a thread
        // that has a Looper.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 列表不为null且不为空
     */
    public static boolean LVable(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 复制一份列表
     */
    public static <T> List<T> Fstofs(List<T> list) {
        // Shallow copy: the new list holds the same element objects; null gives a new empty list.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /****************************************** 日期 ******************************************/

    /**
     * 按pattern格式化日期，date为null时返回""
     */
    public static String fromtDatafromString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat per call because the class is not thread-safe; an invalid pattern
        // throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 日期转成"yyyy-MM-dd HH:mm"
     */
    public static String foromtData(Date date) {
        return fromtDatafromString(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * 服务器时间("yyyy-MM-dd HH:mm:ss"，也认不带秒或只有日期的)转成Date，认不出时返回null
     */
    public static Date StringforData(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        // Patterns are tried longest first and the first that parses wins. parse(String) needs
        // only a leading match, so text with extra trailing characters is still accepted by
        // whichever pattern fits its start.
        for (String lPattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(lPattern, Locale.CHINA).parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * 把日期文字从fromPattern格式换成toPattern格式；认不出时原样返回
     */
    public static String NODataString(String text, String fromPattern, String toPattern) {
        if (text == null) {
            return "";
        }
        try {
            // Same leading-match rule; text that does not fit fromPattern comes back unchanged,
            // and null gives "".
            Date lDate = new SimpleDateFormat(fromPattern, Locale.CHINA).parse(text);
            return new SimpleDateFormat(toPattern, Locale.CHINA).format(lDate);
        } catch (ParseException e) {
            return text;
        }
    }

    /**
     * 秒数中的整小时数
     */
    public static int getHour(long seconds) {
        // Example: 7384 s gives 2 hours (7200 s).
        return (int) (seconds / 3600);
    }

    /**
     * 秒数去掉整小时后的分钟数
     */
    public static int getMin(long seconds) {
        // Example: 7384 % 3600 = 184, and 184 / 60 = 3 minutes; the remaining seconds are dropped.
        return (int) (seconds % 3600 / 60);
    }

    /****************************************** 界面 ******************************************/

    public static int getColor(int colorRes) {
        // Uses the application instance, so it works without an Activity at hand.
        return ContextCompat.getColor(AppApplication.getInstance(), colorRes);
    }

    /**
     * 状态栏文字颜色：dark为true时深色文字(用于浅色状态栏)，Android 6.0以下不支持
     */
    public static void changeBarTextColor(Activity activity, boolean dark) {
        // LIGHT_STATUS_BAR exists from M; on older releases the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View lDecor = activity.getWindow().getDecorView();
            // Read-modify-write keeps the other system UI flags already set on the decor view.
            int lFlags = lDecor.getSystemUiVisibility();
            if (dark) {
                lFlags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                lFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            lDecor.setSystemUiVisibility(lFlags);
        }
    }

    /**
     * 屏幕宽度(像素)
     */
    public static int getMobileWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度(像素)
     */
    public static int getMobileHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 打开软键盘(给当前有焦点的输入框)
     */
    public static void openSoftKeyInput(Activity activity) {
        InputMethodManager lImm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view; with nothing focused, nothing happens.
        View lFocus = activity.getCurrentFocus();
        if (lImm != null && lFocus != null) {
            // SHOW_IMPLICIT is a soft request the system may decline.
            lImm.showSoftInput(lFocus, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 关闭软键盘
     */
    public static void closeSoftKeyInput(Activity activity) {
        InputMethodManager lImm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View lFocus = activity.getCurrentFocus();
        // With no focused view the decor view's token is used, so the call still targets this
        // activity's window.
        View lView = lFocus != null ? lFocus : activity.getWindow().getDecorView();
        if (lImm != null) {
            lImm.hideSoftInputFromWindow(lView.getWindowToken(), 0);
        }
    }

    /**
     * 打开拨号界面
     */
    public static void callPhone(Activity activity, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in; it needs no call
        // permission.
        Intent lIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            activity.startActivity(lIntent);
        } catch (Exception e) {
            RxToast.info("无法拨打电话");
        }
    }
}
