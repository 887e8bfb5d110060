/*
 * Network callback base that shows a loading dialog while a request runs: onStart shows it,
 * onFinish dismisses it, and onNetCallErro toasts the error text. The dialog is built once in the
 * constructor and reused for every request this callback handles.
 */
package com.cynodex.youshiyun.util.NetUtil.CallBack;

import android.app.Activity;
import android.text.TextUtils;

import com.lzy.okgo.request.Request;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

/**
 * 请求期间显示加载对话框的回调：开始时显示，结束(成功或失败)后关闭
 */
public abstract class DialogCallback<T> extends NetCacheCallback<T> {

    private final Activity mActivity;
    private final RxDialogShapeLoading mDialog;

    public DialogCallback(Activity activity) {
        this(activity, null);
    }

    /**
     * @param text 对话框里的文字，为空时显示"加载中..."
     */
    public DialogCallback(Activity activity, String text) {
        mActivity = activity;
        mDialog = new RxDialogShapeLoading(activity);
        // A null or empty text falls back to the default label.
        mDialog.setLoadingText(TextUtils.isEmpty(text) ? "加载中..." : text);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
        super.onStart(request);
        // Nothing is shown for a finishing activity, and the isShowing check keeps a second
        // onStart from showing the dialog twice.
        if (!mActivity.isFinishing() && !mDialog.isShowing()) {
            mDialog.show();
        }
    }

    /**
     * 默认提示错误信息，子类可覆盖
     */
    @Override
    public void onNetCallErro(String pError) {
        // Empty messages and finishing activities get no toast.
        if (!mActivity.isFinishing() && !TextUtils.isEmpty(pError)) {
            RxToast.error(pError);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Dismissing only when showing lets onFinish run safely whether or not onStart showed the
        // dialog.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
