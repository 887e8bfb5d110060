// Stand-in for SmartRefreshLayout's ClassicsHeader (not served): a text line above the content
// that tells the refresh state with the static labels below, and when the last refresh finished.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends TextView {

    // Shared by every header in the process; read each time a label is shown.
    public static String REFRESH_HEADER_PULLING = "下拉可以刷新";
    public static String REFRESH_HEADER_REFRESHING = "正在刷新...";
    public static String REFRESH_HEADER_LOADING = "正在加载...";
    public static String REFRESH_HEADER_RELEASE = "释放立即刷新";
    public static String REFRESH_HEADER_FINISH = "刷新完成";
    public static String REFRESH_HEADER_FAILED = "刷新失败";
    /** A SimpleDateFormat pattern for the time of the last finished refresh. */
    public static String REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";

    private Date mLastUpdate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        int lPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(lPadding, lPadding, lPadding, lPadding);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setTextColor(Color.DKGRAY);
        setText(REFRESH_HEADER_PULLING);
    }

    /** Text colour. */
    public ClassicsHeader setAccentColor(int accentColor) {
        setTextColor(accentColor);
        return this;
    }

    /** Background colour. */
    public ClassicsHeader setPrimaryColor(int primaryColor) {
        setBackgroundColor(primaryColor);
        return this;
    }

    /** While the content is pulled down; ready means letting go now starts a refresh. */
    public void onPulling(boolean ready) {
        show(ready ? REFRESH_HEADER_RELEASE : REFRESH_HEADER_PULLING);
    }

    public void onRefreshing() {
        show(REFRESH_HEADER_REFRESHING);
    }

    public void onRefreshFinish(boolean success) {
        if (success) {
            mLastUpdate = new Date();
        }
        show(success ? REFRESH_HEADER_FINISH : REFRESH_HEADER_FAILED);
    }

    private void show(String label) {
        String lUpdate = null;
        if (mLastUpdate != null && REFRESH_HEADER_UPDATE != null) {
            try {
                lUpdate = new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(mLastUpdate);
            } catch (IllegalArgumentException e) {
                lUpdate = null;
            }
        }
        setText(lUpdate == null ? label : label + "\n" + lUpdate);
    }
}
