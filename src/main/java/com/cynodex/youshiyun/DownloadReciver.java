/*
 * Listens for system download broadcasts. When the DownloadManager reports a finished download, it
 * posts an UPDATE_NOTIFY event on the default EventBus so that subscribers can react. Every other
 * action is only logged.
 */
package com.cynodex.youshiyun;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cynodex.youshiyun.bean.BaseEventBean;

import org.greenrobot.eventbus.EventBus;

public class DownloadReciver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("DownloadReciver","onReceive"+intent.getAction());
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())){
            BaseEventBean baseEventBean=new BaseEventBean(BaseEventBean.EventType.UPDATE_NOTIFY);
            EventBus.getDefault().post(baseEventBean);
        }
    }
}
