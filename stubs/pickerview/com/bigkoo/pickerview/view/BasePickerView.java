// Stand-in for PickerView's BasePickerView (not served): a dialog at the bottom of the screen with
// a bar (cancel, title, confirm) above the columns that a picker builds. Confirm hands the picked
// values to the picker and closes; cancel closes.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;
    private Dialog mDialog;
    private TextView mTitle;

    protected BasePickerView(PickerOptions pickerOptions) {
        mPickerOptions = pickerOptions;
    }

    /** The columns, built anew each time the picker shows. */
    protected abstract View createColumns();

    /** Confirm was pressed on v. */
    protected abstract void onSubmit(View v);

    public void setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
        if (mTitle != null) {
            mTitle.setText(text);
        }
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        LinearLayout lRoot = new LinearLayout(mPickerOptions.context);
        lRoot.setOrientation(LinearLayout.VERTICAL);
        lRoot.setBackgroundColor(Color.WHITE);

        LinearLayout lBar = new LinearLayout(mPickerOptions.context);
        lBar.setOrientation(LinearLayout.HORIZONTAL);
        lBar.setBackgroundColor(0xFFF5F5F5);
        TextView lCancel = barText(mPickerOptions.textContentCancel);
        mTitle = barText(mPickerOptions.textContentTitle);
        mTitle.setTextColor(Color.BLACK);
        TextView lSubmit = barText(mPickerOptions.textContentConfirm);
        lBar.addView(lCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lBar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        lBar.addView(lSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lRoot.addView(lBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lRoot.addView(createColumns(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // In PickerView the picker is by default a view added over the activity's decor view with
        // slide animations, and a Dialog only when isDialog is set; this stub always opens a plain
        // Dialog.
        mDialog = new Dialog(mPickerOptions.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(lRoot);
        Window lWindow = mDialog.getWindow();
        if (lWindow != null) {
            lWindow.setGravity(Gravity.BOTTOM);
            lWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lCancel.setOnClickListener(v -> dismiss());
        lSubmit.setOnClickListener(v -> {
            onSubmit(v);
            dismiss();
        });
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private TextView barText(String text) {
        TextView lText = new TextView(mPickerOptions.context);
        int lPadding = dp(12);
        lText.setPadding(lPadding, lPadding, lPadding, lPadding);
        lText.setGravity(Gravity.CENTER);
        lText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        lText.setTextColor(0xFF057DFF);
        lText.setText(text);
        return lText;
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mPickerOptions.context.getResources().getDisplayMetrics());
    }
}
