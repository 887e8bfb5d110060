package com.cynodex.youshiyun.View;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A TabLayout that shares its width out among the tabs while their titles fit, and scrolls
 * sideways once they are too wide (e.g. after counts are added to the titles).
 */
public class MyTabLayout extends TabLayout {

    public MyTabLayout(Context context) {
        super(context);
    }

    public MyTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Scrollable tabs have a minimum width and fixed ones do not, so a switch one way is never
     * followed by a switch back while the titles stay the same.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View lStrip = getChildAt(0);
        if (getTabCount() == 0 || !(lStrip instanceof ViewGroup)) {
            return;
        }
        int lWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (getTabMode() == MODE_SCROLLABLE) {
            if (lStrip.getMeasuredWidth() <= lWidth) {
                setTabMode(MODE_FIXED);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            // 计算标签所需的总宽度
            ViewGroup lTabs = (ViewGroup) lStrip;
            int lNeed = 0;
            int lUnspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < lTabs.getChildCount(); i++) {
                View lTab = lTabs.getChildAt(i);
                lTab.measure(lUnspecified, lUnspecified);
                lNeed += lTab.getMeasuredWidth();
            }
            if (lNeed > lWidth) {
                setTabMode(MODE_SCROLLABLE);
            }
            // measured again, since the loop above changed the tabs' measured sizes
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
