package com.cynodex.youshiyun.View.LoadingLayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局: a SwipeRefreshLayout that can also be refreshed from code. onRefresh() shows the
 * spinner and asks the listener to load; the listener's owner ends it with setRefreshing(false).
 * With no listener there is nothing to load and the spinner goes away at once.
 */
public class SwipeLoadDataLayout extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private OnRefreshListener mOnRefreshListener;

    public SwipeLoadDataLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(this);
    }

    @Override
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    @Override
    public void onRefresh() {
        if (mOnRefreshListener == null) {
            setRefreshing(false);
            return;
        }
        setRefreshing(true);
        mOnRefreshListener.onRefresh();
    }
}
