/*
 * Shows a centred success dialog with a transparent, no-background style and a single button that
 * closes it and notifies a DilogListner. The dialog is built lazily on the first show() and reused
 * by later calls.
 */
package com.cynodex.youshiyun.View;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.cynodex.youshiyun.R;

public class FeedBackSucessDialog {
    private Context context;
    private AlertDialog.Builder builder;
    private View view;
    private AlertDialog dialog;
    private DilogListner dilogListner;

    public FeedBackSucessDialog() {

    }

    public void setDilogListner(DilogListner dilogListner) {
        this.dilogListner = dilogListner;
    }

    /**
     * The context is only used the first time, while the builder and view are still missing.
     */
    public void show(Context context) {
        this.context = context;
        if (dialog == null) {
            dialog = showDialog();
        } else {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only the dialog and context are cleared here. The builder and inflated view stay cached, so
     * a later show() creates a new dialog from the earlier builder and attaches the view inflated
     * before.
     */
    public void destroy() {
        if (dialog != null) {
            dialog = null;
        }
        if (context != null) {
            context = null;
        }
    }

    private AlertDialog showDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(context, R.style.NoBackGroundDialog);
        }

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.feedback_sucess_dialog, null);
        }

        if (dialog == null) {
            dialog = builder.create();
        }

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);


        // The dialog is dismissed before comfim() is called, so the listener runs with the dialog
        // already closed.
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dilogListner != null) {
                    dilogListner.comfim();
                }
            }
        });


        return dialog;
    }

    public interface DilogListner {
        void comfim();
    }
}
