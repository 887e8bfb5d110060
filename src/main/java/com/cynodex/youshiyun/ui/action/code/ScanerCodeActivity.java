/*
 * Scanning screen built on the library scanner activity, serving two purposes chosen by the static
 * ScanType set in start: check-in and joining a project. onCreate asks for the camera permission.
 * With no cached user it shows a login prompt that cannot be canceled and installs a listener that
 * ignores results. Otherwise the listener reads the scanned text as a URL with a projectId. For
 * check-in, the id must match the current project before locaSign is sent with the stored
 * locationId, and success shows a timed dialog. For joining, addProject calls qRCode and opens
 * ProduceProActivity. Since ScanType and locationId are static, each start call sets them for the
 * next scanner opened.
 */
package com.cynodex.youshiyun.ui.action.code;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.zxing.Result;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.View.SignSucessDialog;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.checkin.Fragment.CheckInFragment;
import com.cynodex.youshiyun.ui.action.login.LoginActivity2;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NPollCodeBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.UrlParseUtils;
import com.tencent.mm.opensdk.utils.Log;
import com.vondear.rxfeature.activity.ActivityScanerCode;
import com.vondear.rxfeature.module.scaner.OnRxScanerListener;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;
import com.vondear.rxui.view.dialog.RxDialogSureCancel;

import java.text.SimpleDateFormat;
import java.util.Map;

public class ScanerCodeActivity extends ActivityScanerCode {

    /**
     * These two keys are compared with ScanType in the listener. Any other value makes a
     * successful scan do nothing.
     */
    public final static String KEY_IntoPro = "IntoPro";
    public final static String KEY_CheckIn = "CheckIn";
    /**
     * Static, so start can set it before the activity exists, and every instance shares it. Its
     * empty initial value matches neither key.
     */
    private static String ScanType = "";
    /**
     * The location sent with locaSign. Only the three-argument start sets it, so the two-argument
     * start leaves in place the value from an earlier call, or null.
     */
    private static String locationId;

    private CheckInFragment mFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera permission is requested before any listener is set, whether or not a user is
        // cached.
        iniPermisson();

        // With no cached user, the prompt is built once and shown if hidden, and scans go to a
        // listener whose methods are empty.
        if (AppApplication.getInstance().getCacheUserDate() == null) {

            if (mSDailog == null) {
                initDailog();
            }
            if (!mSDailog.isShowing()) {
                mSDailog.show();
            }

            setScanerListener(new OnRxScanerListener() {
                @Override
                public void onSuccess(String type, Result result) {

                }

                @Override
                public void onFail(String type, String message) {

                }
            });



        } else  {
            setScanerListener(new OnRxScanerListener() {
                @Override
                public void onSuccess(String type, Result result) {
                    String res = result.toString();
                    if (ScanType.equals(KEY_CheckIn)) {

                        Log.d("setScanerListener", "res = " + res);
                        // Each failed step, whether empty text, a URL that does not parse, a
                        // missing projectId or a different project, ends with the same info toast.
                        if (!TextUtils.isEmpty(res)) {
                            Map<String, String> map = UrlParseUtils.URLRequest(res);
                            if (map == null) {
                                RxToast.info("抱歉,数据出错");
                            } else {
                                String projectId = map.get("projectId");
                                if (TextUtils.isEmpty(projectId)) {
                                    RxToast.info("抱歉,数据出错");
                                } else {
                                    // The id is compared as a string against the current project's
                                    // id, so a code carrying projectId 7 matches only when
                                    // Currentpro.getId() gives 7. A null Currentpro also counts as
                                    // a mismatch.
                                    if (AppApplication.Currentpro != null && projectId.equals("" + AppApplication.Currentpro.getId())) {
                                        // Only locationId is sent; the other four string arguments
                                        // are empty.
                                        NetUtil.getInstance().locaSign(locationId, "", "", "", "", new NetCacheCallback<NetCacheBean<String>>() {
                                            @Override
                                            public void onNetCallErro(String errString) {

                                                RxToast.error("二维码有误！");
                                                // Opens the error screen with the check-in tag, and
                                                // its start finishes this activity, so a rescan
                                                // there comes back in check-in mode with the same
                                                // static locationId.
                                                ScanedErroActivity.start(ScanerCodeActivity.this,"CheckIn");

                                            }

                                            @Override
                                            public void onSuccess(Response<NetCacheBean<String>> response) {
                                                // The dialog appears only for HTTP status 200; any
                                                // other status reaching onSuccess shows nothing. It
                                                // receives the current time as hours and minutes,
                                                // for example 09:05.
                                                if (response.code() == 200) {
                                                    showSignSucess(RxTimeTool.getCurTimeString(new SimpleDateFormat("HH:mm")));
                                                }
                                            }
                                        });
                                    } else {
                                        RxToast.info("抱歉,数据出错");
                                    }
                                }
                            }
                        } else {
                            RxToast.info("抱歉,数据出错");
                        }
                    } else if (ScanType.equals(KEY_IntoPro)) {
                        addProject(res);
                    }
                }

                @Override
                public void onFail(String type, String message) {
                    // Scanner failures show the library's message as an error toast.
                    RxToast.error(message);
                }
            });


        }



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any visible loading dialog is dismissed before the reference is dropped, so it does not
        // outlive the activity window.
        if (rxDialogLoading != null) {
            dissmissLoding();
            rxDialogLoading = null;
        }
        if (signSucessDialog != null)
            signSucessDialog.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Also called again from onRequestPermissionsResult.
     */
    private void iniPermisson() {
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.CAMERA)
                .initPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            boolean lB = false;

            // Only the presence of CAMERA among the returned names is tested; grantResults are not
            // read.
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.CAMERA)) {
                    lB = true;
                }
            }

            // ask again when the camera permission was not part of the result
            if (!lB) {
                iniPermisson();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private RxDialogShapeLoading rxDialogLoading;

    /**
     * The dialog is created on first use and shown only if hidden, so repeated calls reuse one
     * dialog.
     */
    protected void showLoding() {
        if (rxDialogLoading == null) {
            rxDialogLoading = new RxDialogShapeLoading(this);
        }
        if (!rxDialogLoading.isShowing()) {
            rxDialogLoading.show();
        }
    }

    protected void dissmissLoding() {
        if (rxDialogLoading != null && rxDialogLoading.isShowing()) {
            rxDialogLoading.dismiss();
        }
    }

    /**
     * Handles a project-join scan. The text must parse as a URL carrying a projectId; otherwise an
     * info toast appears and no request is sent.
     */
    private void addProject(String urls) {

        if (!TextUtils.isEmpty(urls)) {
            Map<String, String> map = UrlParseUtils.URLRequest(urls);
            if (map == null) {
                RxToast.info("抱歉,数据出错");
            } else {

                String projectId = map.get("projectId");

                if (TextUtils.isEmpty(projectId)) {
                    RxToast.info("抱歉,数据出错");
                } else {
                    NetCacheCallback<NetCacheBean<NPollCodeBean>> lNetCacheCallback = new NetCacheCallback<NetCacheBean<NPollCodeBean>>() {

                        @Override
                        public void onNetCallErro(String errString) {
                            // The reply can come after the activity has begun finishing; in that
                            // case the dialog and toast are skipped.
                            if (!isFinishing()) {
                                dissmissLoding();
                                RxToast.info("抱歉,服务器异常");
                            }
                        }

                        @Override
                        public void onSuccess(Response<NetCacheBean<NPollCodeBean>> response) {
                            if (!isFinishing()) {
                                dissmissLoding();
                                // Checks run from outer to inner: a missing response or body, then
                                // the body code, then the data. A non-200 code shows the server's
                                // own message.
                                if (response == null || response.body() == null) {
                                    RxToast.info("抱歉,数据出错");
                                } else if (response.body().code == 200) {
                                    NPollCodeBean lData = response.body().data;
                                    if (lData == null) {
                                        RxToast.info("抱歉,数据出错");
                                    } else {
                                        // Passes the data and the poll code from its record, so
                                        // the record must be present whenever data is.
                                        ProduceProActivity.start(ScanerCodeActivity.this, lData, lData.getRecord().getPollCode());
                                    }
                                } else {
                                    RxToast.info(response.body().message);
                                }
                            }
                        }
                    };
                    // The loading dialog is shown after the request is made, and both callbacks
                    // dismiss it.
                    NetUtil.getInstance().qRCode(projectId, lNetCacheCallback);
                    showLoding();
                }
            }
        } else {
            RxToast.info("抱歉,数据出错");
        }

    }

    private RxDialogSureCancel mSDailog;

    /**
     * Confirm opens LoginActivity2 and closes the prompt while this activity stays open. Cancel
     * switches MainActivity's static instance to its first shop tab and finishes this activity.
     * Back does not dismiss the prompt.
     */
    private void initDailog() {
        mSDailog = new RxDialogSureCancel(this);
        mSDailog.setTitle("提示：");
        mSDailog.setContent("    您还没登录，去登录？");
        mSDailog.setSure("是的");
        mSDailog.setSureListener(v -> {
                    startActivity(new Intent(this, LoginActivity2.class));
                    mSDailog.cancel();
                }
        );
        mSDailog.setCancel("不，我随便看看");
        mSDailog.setCancelListener(v -> {
            MainActivity.instance.toShopFragment(0);
            finish();
        });
        mSDailog.setCancelable(false);
    }


    private SignSucessDialog signSucessDialog;

    private void showSignSucess(String time) {
        if (signSucessDialog == null) {
            // Built once and reused; confirming it finishes the scanner.
            signSucessDialog = new SignSucessDialog(new SignSucessDialog.DialogListner() {
                @Override
                public void confim() {
                    finish();
                }
            });
        }
        // The second argument is an empty string; only the time varies.
        signSucessDialog.show(this, "", time);
    }

    /**
     * Sets the static scan type before starting and leaves locationId unchanged.
     */
    public static void start(Context context, String pScanType) {
        Intent starter = new Intent(context, ScanerCodeActivity.class);
        ScanType = pScanType;
        context.startActivity(starter);
    }

    /**
     * Also stores the location id that a check-in scan sends with locaSign.
     */
    public static void start(Context context, String pScanType, String locationid) {
        Intent starter = new Intent(context, ScanerCodeActivity.class);
        ScanType = pScanType;
        locationId = locationid;
        context.startActivity(starter);
    }
}
