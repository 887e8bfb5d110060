package com.cynodex.youshiyun.base.activity;

import android.annotation.SuppressLint;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;

import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

/**
 * 不带数据绑定的Activity基类
 * 1. 加载中对话框 showLoding / dissmissLoding
 * 2. 接收 {@link com.cynodex.youshiyun.base.MsgHandler} 转发的消息
 * 子类自己设置布局和toolbar。
 */
@SuppressLint("Registered")
public class ShiYunBaseActivity extends AppCompatActivity {

    /**
     * Made on the first showLoding and kept, so repeated calls never stack dialogs.
     */
    private RxDialogShapeLoading mLoadingDialog;

    /**
     * 显示加载对话框
     */
    protected void showLoding() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new RxDialogShapeLoading(this);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭加载对话框
     */
    protected void dissmissLoding() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * MsgHandler 收到的消息交给这里处理，子类按 msg.what 覆盖
     */
    public void handleMessage(Message msg) {
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed with the screen, so it never outlives the window it belongs to.
        dissmissLoding();
        mLoadingDialog = null;
        super.onDestroy();
    }
}
