// Stand-in for RxTool (not served): a network-state receiver on the connectivity broadcast, warning when the network goes.
package com.vondear.rxtool;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.vondear.rxtool.view.RxToast;

public class RxBroadcastTool {

    /**
     * Registers, on the application context, a receiver that shows a warning when the network is
     * lost.
     */
    public static void initRegisterReceiverNetWork(Context context) {
        IntentFilter lFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.getApplicationContext().registerReceiver(new NetWorkReceiver(context), lFilter);
    }

    private static class NetWorkReceiver extends BroadcastReceiver {
        private boolean mAvailable;

        NetWorkReceiver(Context context) {
            mAvailable = RxNetTool.isAvailable(context);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                return;
            }
            boolean lAvailable = RxNetTool.isAvailable(context);
            if (mAvailable && !lAvailable) {
                RxToast.warning("当前网络不可用，请检查网络设置");
            }
            mAvailable = lAvailable;
        }
    }
}
