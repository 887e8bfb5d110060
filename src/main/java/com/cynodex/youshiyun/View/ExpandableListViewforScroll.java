package com.cynodex.youshiyun.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView for use inside a ScrollView: it takes the full height of its groups and
 * expanded children, so the outer view does the scrolling.
 */
public class ExpandableListViewforScroll extends ExpandableListView {
    public ExpandableListViewforScroll(Context context) {
        super(context);
    }

    public ExpandableListViewforScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableListViewforScroll(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
