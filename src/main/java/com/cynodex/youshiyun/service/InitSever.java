package com.cynodex.youshiyun.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.Nullable;
import android.util.Log;

import com.cynodex.youshiyun.AppApplication;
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
        AppApplication mInstance = (AppApplication) getApplication();
        RxTool.init(this);
        mInstance.Initbugly();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

}
