/*
 * Shows an update prompt as its own activity, built from a CheckUpdatBean that start puts in the
 * intent extras under the TAG key. getData finishes at once when that extra is missing. Otherwise
 * it fills the icon, title, version line and release notes and reads the forced-update flag. That
 * flag decides whether the later button is shown and whether back works, so on a forced update
 * neither of them closes the screen. The update button downloads the APK through DownloadUtils
 * when a URL is given, otherwise opens the store page, and finishes in both cases.
 * downloadBySystem holds a separate DownloadManager route that installs the file once a download
 * completes.
 */
package com.cynodex.youshiyun.ui.action;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.UpgradeDialogBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.DownloadUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.CheckUpdatBean;
import com.vondear.rxtool.RxAppTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import java.util.List;

public class CheckUpdaActivity extends AppCompatActivity {
    private static final String TAG = "CheckUpdaActivity";
    private UpgradeDialogBinding bindingView;
    private CheckUpdatBean mCheckUpdatBean;
    /**
     * Starts false and is then replaced by the bean's value.
     */
    private Boolean isfous = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.upgrade_dialog);
        setContentView(bindingView.getRoot());
        getData();
    }

    //获取页面数据
    @SuppressLint("SetTextI18n")
    private void getData() {
        Intent lIntent = getIntent();
        final Bundle lExtras = lIntent.getExtras();
        // Reads the object that start stored under TAG; with no extras at all the result is null,
        // and the screen closes below.
        mCheckUpdatBean = (CheckUpdatBean) (lExtras != null ? lExtras.get(TAG) : null);
        if (RxDataTool.isEmpty(mCheckUpdatBean)) {
            finish();
        } else {
            GlideApp.with(this)
                    .load(R.mipmap.ic_launcher_round)
                    .circleCrop()
                    .into(bindingView.logoIcon);
            // The title is the app name with the version name appended directly, with no separator
            // between them.
            bindingView.updatTitle.setText(getResources().getString(R.string.app_name) + mCheckUpdatBean.getVersionName());
            bindingView.updataInfo.setText("版本号："
                    + mCheckUpdatBean.getVersionCode()
                    + "  日期："
                    + mCheckUpdatBean.getDate()
                    + "  大小："
                    + mCheckUpdatBean.getSize());
            bindingView.updateDetail.setText(mCheckUpdatBean.getUpdateMessage());
            // The flag may come back null, and the check below treats null like false, so only
            // true hides the later button and blocks back. For example, getFous() returning null
            // leaves the later button visible.
            isfous = mCheckUpdatBean.getFous();
            Log.d("isfous", "isfous = " + isfous);
            //判断是否强制更新
            if (RxDataTool.isEmpty(isfous) || !isfous) {
                bindingView.updatNextTime.setVisibility(View.VISIBLE);
            } else {
                bindingView.updatNextTime.setVisibility(View.GONE);
            }
            bindingView.updatNextTime.setOnClickListener(v -> {
                finish();
            });
            //立即更新
            bindingView.btnUpdateNow.setOnClickListener(v -> {
                // A non-empty apkUrl takes the in-app download; an empty or null URL falls back to
                // the store page for this app's package id.
                if (!TextUtils.isEmpty(mCheckUpdatBean.getApkUrl())) {
                    DownloadUtils.downloadAPK(this, mCheckUpdatBean.getApkUrl());
                    RxToast.info("正在后台下载新版本");
                    finish();
                } else {
                    Uri uri = Uri.parse("market://details?id=" + "com.cynodex.youshiyun");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // Checking for a resolving activity first keeps startActivity from throwing
                    // when no store app is installed; the catch still logs the exception if one
                    // occurs.
                    List<ResolveInfo> applist = getPackageManager().queryIntentActivities(goToMarket, 0);
                    if (applist != null && !applist.isEmpty()) {
                        try {
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    } else {
                        RxToast.info("抱歉更新出错");
                    }
                    // The screen finishes whether or not a store opened, even when the update is
                    // forced.
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // When the update is forced, the back press is swallowed and the activity stays open.
        if (isfous == null || !isfous) {
            super.onBackPressed();
        }
    }

    /**
     * 用系统的下载下载
     *
     * @param url
     */
    private void downloadBySystem(String url) {
        // Queues the file with the system DownloadManager and registers a receiver that installs
        // it once a download completes.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        //没下载完成前，通知栏有这个下载的页面
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Together with NETWORK_WIFI below, this limits the download to Wi-Fi and never lets it
        // run on a metered network.
        request.setAllowedOverMetered(false);
        request.setVisibleInDownloadsUi(false);
        request.setAllowedOverRoaming(true);
        //可以对网络进行限制
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        //设置下载后文件存放的位置
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "优师云" + mCheckUpdatBean.getVersionName() + ".apk");
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        assert downloadManager != null;
        //获取一个下载的ID
        downloadManager.enqueue(request);
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {

                    RxToast.info("下载完成,正在安装！");
                    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = downloadManager.getUriForDownloadedFile(downloadId);//注意targetSdkVersion,Android7.0特性
                    // Converts the content Uri to a file path because installAppSilent is given
                    // the path as a string.
                    String apkFilepath = CommonUtils.getRealPathFromUri(AppApplication.getInstance(), uri);
                    RxAppTool.installAppSilent(CheckUpdaActivity.this, apkFilepath);

                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(receiver, intentFilter);
    }

    public static void start(Context context, CheckUpdatBean pUpdatBean) {
        Intent starter = new Intent(context, CheckUpdaActivity.class);
        // The key must match the TAG read in getData. The bean travels inside the intent, so
        // CheckUpdatBean must be Serializable or Parcelable.
        starter.putExtra(TAG, pUpdatBean);
        context.startActivity(starter);
    }
}
