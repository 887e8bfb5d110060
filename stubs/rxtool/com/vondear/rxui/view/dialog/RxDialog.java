// Stand-in for RxTool (not served): the base dialog, a Dialog without title on a transparent, full-width window.
package com.vondear.rxui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class RxDialog extends Dialog {

    protected Context mContext;
    /** The window's own attributes: what is set here applies when the dialog shows. */
    protected WindowManager.LayoutParams mLayoutParams;

    public RxDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    public RxDialog(Context context) {
        super(context);
        initView(context);
    }

    public RxDialog(Context context, float alpha, int gravity) {
        super(context);
        initView(context);
        mLayoutParams.alpha = alpha;
        mLayoutParams.gravity = gravity;
    }

    private void initView(Context context) {
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window lWindow = getWindow();
        lWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mLayoutParams = lWindow.getAttributes();
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mLayoutParams.gravity = Gravity.CENTER;
    }

    static int dp(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** White with round corners, the face of the dialogs below. */
    static GradientDrawable card(Context context) {
        GradientDrawable lCard = new GradientDrawable();
        lCard.setColor(Color.WHITE);
        lCard.setCornerRadius(dp(context, 8));
        return lCard;
    }

    /** A text of the given size (sp) and colour, centred. */
    static TextView text(Context context, CharSequence text, float sizeSp, int color) {
        TextView lText = new TextView(context);
        lText.setText(text);
        lText.setTextSize(sizeSp);
        lText.setTextColor(color);
        lText.setGravity(Gravity.CENTER);
        return lText;
    }

    /** The window a given share of the screen's width. */
    void setWidthShare(float share) {
        mLayoutParams.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * share);
    }
}
