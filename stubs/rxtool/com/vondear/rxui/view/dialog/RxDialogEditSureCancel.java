// Stand-in for RxTool (not served): a dialog with title, an EditText and cancel/sure buttons, built in code.
package com.vondear.rxui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogEditSureCancel extends RxDialog {

    private TextView mTvTitle;
    private EditText mEditText;
    private TextView mTvSure;
    private TextView mTvCancel;

    public RxDialogEditSureCancel(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        Context lContext = getContext();
        int lPad = dp(lContext, 16);
        LinearLayout lRoot = new LinearLayout(lContext);
        lRoot.setOrientation(LinearLayout.VERTICAL);
        lRoot.setBackgroundDrawable(card(lContext));
        lRoot.setPadding(lPad, lPad, lPad, 0);

        mTvTitle = text(lContext, "", 18, Color.BLACK);
        mTvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        lRoot.addView(mTvTitle);
        mEditText = new EditText(lContext);
        mEditText.setSingleLine(true);
        LinearLayout.LayoutParams lEditParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lEditParams.topMargin = lPad;
        lRoot.addView(mEditText, lEditParams);

        LinearLayout lButtons = new LinearLayout(lContext);
        mTvCancel = text(lContext, "取消", 16, Color.GRAY);
        mTvSure = text(lContext, "确定", 16, 0xFF3F51B5);
        LinearLayout.LayoutParams lHalf = new LinearLayout.LayoutParams(0, dp(lContext, 48), 1f);
        lButtons.addView(mTvCancel, lHalf);
        lButtons.addView(mTvSure, new LinearLayout.LayoutParams(lHalf));
        lRoot.addView(lButtons);

        View.OnClickListener lClose = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mTvCancel.setOnClickListener(lClose);
        mTvSure.setOnClickListener(lClose);
        setContentView(lRoot);
        setWidthShare(0.8f);
    }

    @Override
    public void setTitle(CharSequence title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public EditText getEditText() {
        return mEditText;
    }

    public TextView getSureView() {
        return mTvSure;
    }

    public TextView getCancelView() {
        return mTvCancel;
    }
}
