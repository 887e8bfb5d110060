// Stand-in for SmartRefreshLayout's ClassicsFooter (not served): a text line below the content
// that tells the load-more state with the static labels below.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsFooter extends TextView {

    // Shared by every footer in the process; read each time a label is shown.
    public static String REFRESH_FOOTER_PULLING = "上拉加载更多";
    public static String REFRESH_FOOTER_RELEASE = "释放立即加载";
    public static String REFRESH_FOOTER_REFRESHING = "正在刷新...";
    public static String REFRESH_FOOTER_LOADING = "正在加载...";
    public static String REFRESH_FOOTER_FINISH = "加载完成";
    public static String REFRESH_FOOTER_FAILED = "加载失败";
    public static String REFRESH_FOOTER_NOTHING = "没有更多数据了";

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int lPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(lPadding, lPadding, lPadding, lPadding);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(Color.DKGRAY);
        setText(REFRESH_FOOTER_PULLING);
    }

    /** Text colour. */
    public ClassicsFooter setAccentColor(int accentColor) {
        setTextColor(accentColor);
        return this;
    }

    /** Background colour. */
    public ClassicsFooter setPrimaryColor(int primaryColor) {
        setBackgroundColor(primaryColor);
        return this;
    }

    /** While the content is pulled up; ready means letting go now starts a load-more. */
    public void onPulling(boolean ready) {
        setText(ready ? REFRESH_FOOTER_RELEASE : REFRESH_FOOTER_PULLING);
    }

    public void onLoading() {
        setText(REFRESH_FOOTER_LOADING);
    }

    public void onLoadFinish(boolean success) {
        setText(success ? REFRESH_FOOTER_FINISH : REFRESH_FOOTER_FAILED);
    }

    public void onNoMoreData() {
        setText(REFRESH_FOOTER_NOTHING);
    }
}
