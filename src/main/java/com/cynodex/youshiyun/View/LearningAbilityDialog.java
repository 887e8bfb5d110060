/*
 * Shows a centred dialog with a fixed layout on a transparent window. The first show builds the
 * builder, the view and the dialog, and later shows reuse the same dialog. After destroy clears
 * them, the next show builds them again with the new context.
 */
package com.cynodex.youshiyun.View;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.cynodex.youshiyun.R;

/**
 * 学习力说明: tells what the learning-ability score on the ranking screen means. Its button or a
 * tap outside closes it.
 */
public class LearningAbilityDialog {
    private Context context;
    private AlertDialog.Builder builder;
    private View view;
    private AlertDialog dialog;
    private final int layout;

    public LearningAbilityDialog() {
        this(R.layout.learning_ability_dialog_layout);
    }

    /** The same explanation dialog showing another layout (its button is tv_sure). */
    protected LearningAbilityDialog(int layout) {
        this.layout = layout;
    }

    public void show(Context context) {
        this.context = context;
        // Only the first call, or the first call after destroy, uses this context; a reused dialog
        // keeps the context it was built with.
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

    public void destroy() {
        dismiss();
        dialog = null;
        view = null;
        builder = null;
        context = null;
    }

    private AlertDialog showDialog() {
        if (builder == null) {
            builder = new AlertDialog.Builder(context);
        }

        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, null);
        }

        if (dialog == null) {
            dialog = builder.create();
        }

        // The dialog is shown before its content is replaced, because AlertDialog sets up its own
        // content when it is first shown. The transparent window lets the layout's own background
        // show.
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);

        // The layout must contain a view with the id tv_sure.
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return dialog;
    }
}
