package com.cynodex.youshiyun.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

/**
 * 单选组: like a RadioGroup, but its buttons may sit at any depth inside the rows added to it.
 * Checking one button unchecks the one checked before. The listener hears only of buttons that
 * become checked after their row was added; a button already checked when its row is added just
 * becomes the group's checked one.
 */
public class MyRadioGroup extends LinearLayout {
    private CompoundButton mCheckedButton;
    private MyCheackListner mMyCheackListner;
    /**
     * Set while the group itself unchecks a button, so that change is not handled again.
     */
    private boolean mProtectFromCheckedChange;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                setCheckedButton(buttonView);
                if (mMyCheackListner != null) {
                    mMyCheackListner.cheackChange(buttonView, true);
                }
            } else if (buttonView == mCheckedButton) {
                mCheckedButton = null;
            }
        }
    };

    public MyRadioGroup(Context context) {
        this(context, null);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setMyCheackListner(MyCheackListner myCheackListner) {
        mMyCheackListner = myCheackListner;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        hookButtons(child);
    }

    private void hookButtons(View view) {
        if (view instanceof CompoundButton) {
            CompoundButton lButton = (CompoundButton) view;
            if (lButton.isChecked()) {
                setCheckedButton(lButton);
            }
            lButton.setOnCheckedChangeListener(mChildListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup lGroup = (ViewGroup) view;
            for (int i = 0; i < lGroup.getChildCount(); i++) {
                hookButtons(lGroup.getChildAt(i));
            }
        }
    }

    private void setCheckedButton(CompoundButton button) {
        if (mCheckedButton != null && mCheckedButton != button) {
            mProtectFromCheckedChange = true;
            mCheckedButton.setChecked(false);
            mProtectFromCheckedChange = false;
        }
        mCheckedButton = button;
    }

    /**
     * 选中变化监听
     */
    public interface MyCheackListner {
        void cheackChange(CompoundButton buttonView, boolean isCheack);
    }
}
