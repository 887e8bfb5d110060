// Stand-in for RxTool (not served): network state through ConnectivityManager, and the system's network settings.
package com.vondear.rxtool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

public class RxNetTool {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager lCm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return lCm == null ? null : lCm.getActiveNetworkInfo();
    }

    /**
     * True when there is an active network that is up.
     */
    public static boolean isAvailable(Context context) {
        NetworkInfo lInfo = activeNetwork(context);
        return lInfo != null && lInfo.isAvailable() && lInfo.isConnected();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo lInfo = activeNetwork(context);
        return lInfo != null && lInfo.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo lInfo = activeNetwork(context);
        return lInfo != null && lInfo.isConnected() && lInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void openWirelessSettings(Context context) {
        Intent lIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        if (!(context instanceof Activity)) {
            lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(lIntent);
    }
}
