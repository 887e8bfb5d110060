/*
 * Shows a centred dialog with two buttons after homework is marked and reports the choice to a
 * DialogClickListner. It is built lazily on the first show(), then reused. Neither button closes
 * the dialog by itself: the listener must call dismiss() if it should go away.
 */
package com.cynodex.youshiyun.View;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.cynodex.youshiyun.R;

public class HomeWorkMarkingSucessDialog {
    private Context context;
    private AlertDialog.Builder builder;
    private View view;
    private AlertDialog dialog;
    private DialogClickListner dialogClickListner;

    public HomeWorkMarkingSucessDialog() {

    }

    public void setDialogClickListner(DialogClickListner dialogClickListner) {
        this.dialogClickListner = dialogClickListner;
    }

    /**
     * The stored context matters only on the first build. After that, show() simply re-shows the
     * same AlertDialog.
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
     * The builder and view are kept, so the next show() after this creates a new dialog from the
     * cached builder and view.
     */
    public void destroy() {
        if (dialog != null) {
            dialog = null;
        }
        if (context != null) {
            context = null;
        }
    }

    /**
     * The builder uses the default theme, so the transparent background is set on the window after
     * show(), together with the inflated content and centred gravity.
     */
    private AlertDialog showDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.homework_mark_sucess_dialog_view, null);
        }

        if (dialog == null) {
            dialog = builder.create();
        }

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);


        // This only forwards to the listener and leaves the dialog open. With no listener set, the
        // click does nothing.
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListner != null) {
                    dialogClickListner.cancle();
                }
            }
        });

        view.findViewById(R.id.tv_mark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogClickListner != null) {
                    dialogClickListner.contunue();
                }
            }
        });


        return dialog;
    }

    public interface DialogClickListner {
        void cancle();

        void contunue();
    }
}
