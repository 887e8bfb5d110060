/*
 * Builds one AlertDialog on the first show and reuses it for later shows, refilling the time and
 * place texts each time. Only the button can close it: it dismisses the dialog and then calls the
 * listener. destroy() dismisses it and drops the dialog, builder, view and context, so the next
 * show builds everything again with the context it is given.
 */
package com.cynodex.youshiyun.View;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynodex.youshiyun.R;

/**
 * 签到成功: shows the time and, when there is one, the place of the check-in. It can only be
 * closed with its button, which then tells the listener.
 */
public class SignSucessDialog {
    private Context context;
    private AlertDialog.Builder builder;
    private View view;
    private AlertDialog dialog;
    private DialogListner dialogListner;

    public SignSucessDialog(DialogListner dialogListner) {
        this.dialogListner = dialogListner;
    }

    /**
     * @param location 签到地点, empty to leave the place out
     * @param time     签到时间
     */
    public void show(Context context, String location, String time) {
        this.context = context;
        // The first call inflates and shows the dialog through showDialog(). Later calls only
        // re-show it, keeping the layout and click listener set up then; the context they pass is
        // stored but used only after destroy().
        if (dialog == null) {
            dialog = showDialog();
        } else {
            dialog.show();
        }
        ((TextView) view.findViewById(R.id.tv_sign_time)).setText("签到时间：" + (time == null ? "" : time));
        TextView lLocation = (TextView) view.findViewById(R.id.tv_sign_location);
        // TextUtils.isEmpty is true for both null and "". Because the dialog is reused, the row is
        // made visible again on a later show that has a place.
        if (TextUtils.isEmpty(location)) {
            lLocation.setVisibility(View.GONE);
        } else {
            lLocation.setVisibility(View.VISIBLE);
            lLocation.setText("签到地点：" + location);
        }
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
            view = LayoutInflater.from(context).inflate(R.layout.sign_sucess_dialog_layout, null);
        }

        if (dialog == null) {
            dialog = builder.create();
            // Not cancelable, so neither the back key nor a tap outside closes it.
            dialog.setCancelable(false);
        }

        dialog.show();
        // These calls come after show(), when the window exists; the inflated view then replaces
        // the dialog's own content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);

        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the listener may show the dialog again or
                // destroy it.
                dismiss();
                if (dialogListner != null) {
                    dialogListner.confim();
                }
            }
        });

        return dialog;
    }

    public interface DialogListner {
        void confim();
    }
}
