/*
 * Wraps an AlertDialog that asks for an email address and hands a valid address to a
 * DialogSendListner. The first show() builds the dialog lazily through showDialog(), which
 * inflates the layout, sets the window flags and wires the two buttons. Later show() calls reuse
 * the same dialog and only restore the focus and keyboard state. destroy() drops every cached
 * object, so the next show() starts from scratch with a fresh context.
 */
package com.cynodex.youshiyun.View;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.util.CommonUtils;
import com.vondear.rxtool.view.RxToast;

public class ExportMailboxDialog {
    private Context context;
    private AlertDialog.Builder builder;
    private View view;
    private AlertDialog dialog;
    private DialogSendListner dialogSendListner;
    private EditText editText;

    /**
     * The listener is read at click time, so it can be set or replaced before or after the dialog
     * is first shown.
     */
    public void setDialogSendListner(DialogSendListner dialogSendListner) {
        this.dialogSendListner = dialogSendListner;
    }

    public ExportMailboxDialog() {

    }


    /**
     * The context is stored on every call, but it is only used while building. A dialog that
     * already exists keeps the context it was built with.
     */
    public void show(Context context) {
        this.context = context;
        if (dialog == null) {
            dialog = showDialog();
        } else {
            dialog.show();
            // allow the input field to get focus and show the soft keyboard
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Builder and inflated view are released as well. The next show() builds a new dialog and
     * view with the context it is given.
     */
    public void destroy() {
        if (dialog != null) {
            dialog = null;
        }
        builder = null;
        view = null;
        editText = null;
        if (context != null) {
            context = null;
        }
    }

    /**
     * Each piece is created only if missing, so after destroy() everything is rebuilt from the new
     * context. The content is set on the dialog's window after show(), which replaces the
     * AlertDialog's own layout with the inflated view.
     */
    private AlertDialog showDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.export_mailbox_dialog_layout, null);
        }

        if (dialog == null) {
            dialog = builder.create();
        }

        dialog.show();
        // The first show() goes through this path and not the else branch in show(), so the flags
        // must be cleared here too. Without this, the EditText inside the replaced content could
        // not take focus or raise the keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);


        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Validation keeps the dialog open on bad input. Empty text shows a toast and nothing
        // else. Text that CommonUtils.isEmail rejects shows another toast and returns. Only a
        // valid address reaches the listener, and the dialog is then dismissed.
        view.findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input field is looked up once, on the first click, and cached. destroy()
                // clears it so that it is found again in a newly inflated view.
                if(editText==null){
                    editText= (EditText) view.findViewById(R.id.et_input);
                }
                if(TextUtils.isEmpty(editText.getText())){
                    RxToast.info("请输入邮箱内容");
                }else{
                    if(!CommonUtils.isEmail(editText.getText().toString())){
                        RxToast.info("请输入正确的邮箱");
                        return;
                    }
                    if (dialogSendListner != null) {
                        dialogSendListner.send(editText.getText().toString());
                    }
                    // This dismiss also runs when no listener is set, so a valid address then
                    // simply closes the dialog.
                    dismiss();
                }

            }
        });

        return dialog;
    }

    public interface DialogSendListner {
        void send(String email);
    }
}
