// Stand-in for RxTool (not served): the device id from TelephonyManager or Settings, the app version from PackageManager.
package com.vondear.rxtool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class RxDeviceTool {

    /**
     * The IMEI where the app may read it (READ_PHONE_STATE, before Android 10); else the device's
     * ANDROID_ID; else "".
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceIdIMEI(Context context) {
        String lId = null;
        try {
            TelephonyManager lTm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (lTm != null) {
                lId = lTm.getDeviceId();
            }
        } catch (RuntimeException e) {
            // no permission, or not open to apps (Android 10 and later)
        }
        if (TextUtils.isEmpty(lId)) {
            lId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return lId == null ? "" : lId;
    }

    public static String getAppVersionName(Context context) {
        return RxAppTool.getAppVersionName(context);
    }
}
