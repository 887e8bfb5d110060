/*
 * Builds one AlertDialog on the first show and reuses it afterwards. Every show makes the window
 * focusable, asks for the keyboard and puts up a fresh code with an empty input. Tapping the code
 * replaces it. The sure button checks the input: empty gives a hint toast, a mismatch gives an
 * error toast and a new code, and a match dismisses the dialog and then calls the listener.
 * destroy() drops all references, so the next show rebuilds with its own context.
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
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.vondear.rxtool.view.RxToast;

import java.util.Random;

/**
 * 学习验证: asks the learner to type a random four-digit code, to show they are still at the
 * screen. It cannot be dismissed otherwise; a wrong answer gets a new code, the right one closes it
 * and tells the listener. Every show gives a new code.
 */
public class VerificationDialog {
    private Context context;
    private AlertDialog.Builder builder;
    private View view;
    private AlertDialog dialog;
    private DialogListner dialogListner;
    private final Random random = new Random();
    private String code;

    public VerificationDialog(DialogListner dialogListner) {
        this.dialogListner = dialogListner;
    }

    public void show(Context context) {
        // Stored before showDialog(), which needs it to build the builder and inflate the layout.
        this.context = context;
        if (dialog == null) {
            dialog = showDialog();
        } else {
            dialog.show();
        }
        // 输入框需要能获取焦点并弹出键盘
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the keyboard to be shown with the dialog, so the learner can type straight
        // away.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Runs after the dialog is built, because newCode() writes into the inflated view.
        newCode();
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

    /**
     * 刷新验证码 and empties the input.
     */
    private void newCode() {
        // nextInt(9000) gives 0 to 8999, so the code runs from 1000 to 9999 and always has four
        // digits.
        code = String.valueOf(1000 + random.nextInt(9000));
        ((TextView) view.findViewById(R.id.tv_code)).setText(code);
        ((EditText) view.findViewById(R.id.et_code)).setText("");
    }

    private AlertDialog showDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.verification_dialog_layout, null);
        }

        if (dialog == null) {
            dialog = builder.create();
            // Not cancelable, so the back key and taps outside do nothing; only a correct answer
            // closes it.
            dialog.setCancelable(false);
        }

        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // 看不清，换一个
        view.findViewById(R.id.tv_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the code and clears whatever has been typed.
                newCode();
            }
        });

        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText lInput = (EditText) view.findViewById(R.id.et_code);
                // Empty input keeps the current code and only shows the hint.
                if (TextUtils.isEmpty(lInput.getText())) {
                    RxToast.info("请输入验证码");
                } else if (!code.equals(lInput.getText().toString().trim())) {
                    RxToast.error("验证码错误，请重新输入");
                    // A wrong answer replaces the code, so each code gets a single try.
                    newCode();
                } else {
                    // Dismissed before the listener runs, so the listener may show the dialog
                    // again straight away.
                    dismiss();
                    if (dialogListner != null) {
                        dialogListner.verifySucess();
                    }
                }
            }
        });

        return dialog;
    }

    public interface DialogListner {
        void verifySucess();
    }
}
