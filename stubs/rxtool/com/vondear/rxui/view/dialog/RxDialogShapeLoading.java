// Stand-in for RxTool (not served): a loading dialog, a ProgressBar over a text, built in code.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class RxDialogShapeLoading extends RxDialog {

    private TextView mTvLoading;

    public RxDialogShapeLoading(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        Context lContext = getContext();
        int lPad = dp(lContext, 20);
        LinearLayout lRoot = new LinearLayout(lContext);
        lRoot.setOrientation(LinearLayout.VERTICAL);
        lRoot.setBackgroundDrawable(card(lContext));
        lRoot.setPadding(lPad, lPad, lPad, lPad);
        lRoot.setGravity(android.view.Gravity.CENTER);

        lRoot.addView(new ProgressBar(lContext));
        mTvLoading = text(lContext, "加载中...", 14, Color.DKGRAY);
        mTvLoading.setPadding(0, dp(lContext, 12), 0, 0);
        lRoot.addView(mTvLoading);
        setContentView(lRoot);
        mLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        setCanceledOnTouchOutside(false);
    }

    public void setLoadingText(CharSequence text) {
        mTvLoading.setText(text);
    }
}
