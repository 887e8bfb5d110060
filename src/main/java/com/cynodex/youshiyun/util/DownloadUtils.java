/*
 * Downloads an update package through the system DownloadManager and opens the installer once it
 * has finished. downloadAPK deletes any older package, enqueues the download into the app's
 * external Downloads folder and stores the returned id in PrefHelper; checkStatus reads that id
 * back, queries its status, and on success clears it and passes the file's uri to installApk, or
 * on failure clears it and shows an error. The stored id is the only state shared by these calls,
 * so checkStatus does nothing until downloadAPK has stored one.
 */
package com.cynodex.youshiyun.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.vondear.rxtool.view.RxToast;

import java.io.File;

/**
 * 用系统DownloadManager下载新版本安装包，下载完成后打开安装界面。
 * 下载任务的id存在PrefHelper里，安装包放在应用外部存储的Download目录。
 */
public class DownloadUtils {
    /**
     * Preference key shared by downloadAPK and checkStatus; the stored value is -1 when no
     * download is pending.
     */
    private static final String KEY_DOWNLOAD_ID = "download_apk_id";
    private static final String APK_NAME = "优师云.apk";

    /**
     * 开始下载安装包；上一次留下的安装包先删掉
     */
    public static void downloadAPK(Context context, String url) {
        // The destination file name is fixed, so any older package with that name is deleted
        // before the new one is requested.
        removeFile(context);
        DownloadManager.Request lRequest = new DownloadManager.Request(Uri.parse(url));
        lRequest.setTitle("优师云");
        lRequest.setDescription("正在下载新版本");
        lRequest.setMimeType("application/vnd.android.package-archive");
        lRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        lRequest.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
        DownloadManager lManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without the download service nothing is enqueued and the stored id is left as it was.
        if (lManager == null) {
            RxToast.error("下载失败");
            return;
        }
        long lId = lManager.enqueue(lRequest);
        // Keeping the id in preferences rather than in memory lets it outlive the process until
        // the completion check runs.
        PrefHelper.setLong(context, KEY_DOWNLOAD_ID, lId);
    }

    /**
     * 下载完成广播到达后查看下载状态：成功则安装，失败则提示
     */
    public static void checkStatus(Context context) {
        long lId = PrefHelper.getLong(context, KEY_DOWNLOAD_ID, -1);
        if (lId == -1) {
            return;
        }
        DownloadManager lManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (lManager == null) {
            return;
        }
        // Filtering by the single stored id yields at most one row; a null cursor ends the check.
        Cursor lCursor = lManager.query(new DownloadManager.Query().setFilterById(lId));
        if (lCursor == null) {
            return;
        }
        try {
            // An empty cursor means the system has no record of this id; the stored id is kept.
            if (!lCursor.moveToFirst()) {
                return;
            }
            // Only SUCCESSFUL and FAILED end the pending download; pending, running or paused
            // leave the id stored so a later call can check again.
            int lStatus = lCursor.getInt(lCursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (lStatus == DownloadManager.STATUS_SUCCESSFUL) {
                // Clearing the id first makes any later checkStatus call return early, so the
                // installer is opened once per finished download.
                PrefHelper.setLong(context, KEY_DOWNLOAD_ID, -1);
                installApk(context, lManager.getUriForDownloadedFile(lId));
            } else if (lStatus == DownloadManager.STATUS_FAILED) {
                PrefHelper.setLong(context, KEY_DOWNLOAD_ID, -1);
                RxToast.error("新版本下载失败");
            }
        } finally {
            // Closed in finally so every return path above, including the early one, releases the
            // cursor.
            lCursor.close();
        }
    }

    /**
     * 删除以前下载的安装包
     */
    public static void removeFile(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, and then nothing
        // is deleted.
        File lDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (lDir != null) {
            File lApk = new File(lDir, APK_NAME);
            if (lApk.exists()) {
                lApk.delete();
            }
        }
    }

    private static void installApk(Context context, Uri uri) {
        // getUriForDownloadedFile can return null; the user gets a message instead of an intent
        // with no data.
        if (uri == null) {
            RxToast.error("找不到下载的安装包");
            return;
        }
        // The content uri from DownloadManager is readable by the installer once permission is
        // granted, so no FileProvider is needed.
        Intent lIntent = new Intent(Intent.ACTION_VIEW);
        lIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets this start from a context that is not an Activity, and the read grant lets
        // the installer open the content uri.
        lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(lIntent);
        } catch (Exception e) {
            RxToast.error("无法打开安装界面");
        }
    }
}
