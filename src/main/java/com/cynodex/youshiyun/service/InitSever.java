/*
 * Runs app setup off the main thread as an IntentService. start builds an intent whose action is
 * the TAG string, and on Android 8 and later starts it as a foreground service; onCreate then
 * posts the required notification on a minimum-importance channel. onHandleIntent runs init only
 * for that action. init initialises RxTool, calls the application's Initbugly and replaces the
 * StrictMode VM policy. The IntentService stops itself once the intent has been handled.
 */
package com.cynodex.youshiyun.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.util.Log;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.vondear.rxtool.RxTool;

public class InitSever extends IntentService {
    private static final String TAG = "InitSever";

    /**
     * 启动IntentService
     *
     * @see IntentService
     */
    public static void start(Context context) {
        Log.e(TAG, "start: ");
        Intent intent = new Intent(context, InitSever.class);
        // The action acts as a marker, because onHandleIntent ignores intents that carry any other
        // action.
        intent.setAction(TAG);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
    public InitSever() {
        super(TAG);
    }

    /**
     * start() uses startForegroundService from Android 8, which requires startForeground within
     * seconds; the notification goes when the work is done and the service stops.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager lManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Channel id and name are both the TAG; creating a channel with an existing id does
            // not add a second one, so this can run on every create.
            lManager.createNotificationChannel(new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_MIN));
            startForeground(1, new Notification.Builder(this, TAG).setSmallIcon(R.mipmap.ic_launcher).build());
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.e(TAG, "onHandleIntent: 初始化");
        if (intent != null) {
            final String action = intent.getAction();
            if (TAG.equals(action)) {
                init();
            }
        }
    }

    ///初始化app
    private void init() {
        // The cast requires the manifest's application class to be AppApplication; otherwise a
        // ClassCastException ends init here.
        AppApplication mInstance = (AppApplication) getApplication();
        RxTool.init(this);
        mInstance.Initbugly();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            // setVmPolicy takes the policy as built at this point and replaces any VM policy set
            // earlier in the process.
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

}
