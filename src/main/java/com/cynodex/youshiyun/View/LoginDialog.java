package com.cynodex.youshiyun.View;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * Two-button prompt of the login and register screens ("not registered yet: register?", "already
 * registered: log in?"). Neither button closes it by itself: the listener decides what follows and
 * calls dismiss().
 */
public class LoginDialog {
    private Context context;
    private AlertDialog.Builder builder;
    private View view;
    private AlertDialog dialog;
    private DialogListner dialogListner;

    public LoginDialog(DialogListner dialogListner) {
        this.dialogListner = dialogListner;
    }

    /**
     * The dialog is built on the first call and re-shown after; the texts are set on every call.
     *
     * @param title   标题
     * @param message 提示内容
     * @param sure    确认按钮文字
     */
    public void show(Context context, String title, String message, String sure) {
        this.context = context;
        if (dialog == null) {
            dialog = showDialog();
        } else {
            dialog.show();
        }
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_message)).setText(message);
        ((TextView) view.findViewById(R.id.tv_sure)).setText(sure);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        dismiss();
        dialog = null;
        builder = null;
        view = null;
        context = null;
    }

    private AlertDialog showDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.login_dialog_layout, null);
        }

        if (dialog == null) {
            dialog = builder.create();
        }

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);

        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListner != null) {
                    dialogListner.cancle();
                }
            }
        });

        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListner != null) {
                    dialogListner.confim();
                }
            }
        });

        return dialog;
    }

    public interface DialogListner {
        void confim();

        void cancle();
    }
}
