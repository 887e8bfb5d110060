/*
 * Reacts to the download-complete broadcast by opening the finished file in another app. It asks
 * DownloadManager for the file's URI, derives a path and MIME type from it through CommonUtils,
 * and starts a VIEW activity with that URI and type. When no app can open the file, it shows a
 * warning toast instead.
 */
package com.cynodex.youshiyun.util.NetUtil;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.cynodex.youshiyun.util.CommonUtils;
import com.vondear.rxtool.view.RxToast;

/**
 * 监听系统下载广播
 */
public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }

        // -1 is the fallback when the broadcast carries no download id.
        long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        DownloadManager downManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // DownloadManager returns null here when the download failed or the id is unknown; the uri
        // check below then skips opening anything.
        Uri uri = downManager.getUriForDownloadedFile(completeDownLoadId);
        String path = CommonUtils.getRealFilePath(context, uri);
        String type = CommonUtils.getMIMEType(path);

        Intent intents2 = new Intent();
        intents2.setAction("android.intent.action.VIEW");
        if (uri != null) {
            // setFlags replaces earlier flags, so each branch sets all its flags in one call. On N and
            // later the viewer gets read access to the content URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intents2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
                intents2.setDataAndType(uri, type);
            } else {
                intents2.setDataAndType(uri, type);
                intents2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intents2);
            } catch (Exception e) {
                // Reached when startActivity throws, for example when no installed app handles
                // this data and type.
                RxToast.warning("找不到打开此文件的应用！", Toast.LENGTH_LONG);
            }
        }
    }

}
