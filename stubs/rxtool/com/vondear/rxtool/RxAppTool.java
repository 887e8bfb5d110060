// Stand-in for RxTool (not served): the app's version from PackageManager; installing an APK through PackageInstaller.
package com.vondear.rxtool;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class RxAppTool {

    private static Context sStatusReceiverContext;

    public static String getAppVersionName(Context context) {
        PackageInfo lInfo = packageInfo(context);
        return lInfo == null ? null : lInfo.versionName;
    }

    /**
     * The versionCode of the manifest, or -1 when the package can't be read.
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo lInfo = packageInfo(context);
        return lInfo == null ? -1 : lInfo.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Hands the APK to the system's PackageInstaller in one session. A privileged app installs
     * without asking; any other app gets the system's confirm screen, which the status receiver
     * opens. Returns false when the file is missing or the session can't be written.
     */
    public static boolean installAppSilent(Context context, String filePath) {
        File lApk = filePath == null ? null : new File(filePath);
        if (lApk == null || !lApk.isFile()) {
            return false;
        }
        Context lApp = context.getApplicationContext();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Intent lIntent = new Intent(Intent.ACTION_VIEW);
            lIntent.setDataAndType(Uri.fromFile(lApk), "application/vnd.android.package-archive");
            lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lApp.startActivity(lIntent);
            return true;
        }
        PackageInstaller lInstaller = lApp.getPackageManager().getPackageInstaller();
        String lAction = lApp.getPackageName() + ".RX_INSTALL_STATUS";
        registerStatusReceiver(lApp, lAction);
        try {
            int lSessionId = lInstaller.createSession(
                    new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            PackageInstaller.Session lSession = lInstaller.openSession(lSessionId);
            try {
                InputStream lIn = new FileInputStream(lApk);
                OutputStream lOut = lSession.openWrite("base.apk", 0, lApk.length());
                try {
                    byte[] lBuffer = new byte[64 * 1024];
                    int lRead;
                    while ((lRead = lIn.read(lBuffer)) != -1) {
                        lOut.write(lBuffer, 0, lRead);
                    }
                    lSession.fsync(lOut);
                } finally {
                    lIn.close();
                    lOut.close();
                }
                int lFlags = PendingIntent.FLAG_UPDATE_CURRENT;
                if (Build.VERSION.SDK_INT >= 31) {
                    lFlags |= PendingIntent.FLAG_MUTABLE;
                }
                Intent lStatus = new Intent(lAction).setPackage(lApp.getPackageName());
                PendingIntent lPending = PendingIntent.getBroadcast(lApp, lSessionId, lStatus, lFlags);
                lSession.commit(lPending.getIntentSender());
            } finally {
                lSession.close();
            }
            // This gives true as soon as the session is committed, before the system has installed
            // anything or the user has confirmed. RxTool's own version runs pm install through a
            // shell, as root for an app that isn't a system app, and returns whether the command's
            // output reports success.
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static void registerStatusReceiver(Context app, String action) {
        if (sStatusReceiverContext == app) {
            return;
        }
        sStatusReceiverContext = app;
        BroadcastReceiver lReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int lStatus = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                Intent lConfirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
                if (lStatus == PackageInstaller.STATUS_PENDING_USER_ACTION && lConfirm != null) {
                    lConfirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(lConfirm);
                }
            }
        };
        IntentFilter lFilter = new IntentFilter(action);
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(lReceiver, lFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(lReceiver, lFilter);
        }
    }
}
