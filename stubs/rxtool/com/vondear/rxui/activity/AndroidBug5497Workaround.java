// Stand-in for RxTool (not served): in a full-screen window, fits the content above the soft keyboard.
package com.vondear.rxui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A full-screen window is not resized for the keyboard (adjustResize has no effect there), so the
 * content's height is set to what the keyboard leaves visible, and back when it hides.
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;
    private int mUsableHeightPrevious;

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout lContent = (FrameLayout) activity.findViewById(android.R.id.content);
        mChildOfContent = lContent.getChildAt(0);
        if (mChildOfContent == null) {
            return;
        }
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    /**
     * Call after setContentView.
     */
    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private void possiblyResizeChildOfContent() {
        Rect lVisible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(lVisible);
        int lUsableHeight = lVisible.bottom;
        if (lUsableHeight == mUsableHeightPrevious) {
            return;
        }
        int lFullHeight = mChildOfContent.getRootView().getHeight();
        ViewGroup.LayoutParams lParams = mChildOfContent.getLayoutParams();
        if (lFullHeight - lUsableHeight > lFullHeight / 4) {
            lParams.height = lUsableHeight;
        } else {
            lParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        mChildOfContent.requestLayout();
        mUsableHeightPrevious = lUsableHeight;
    }
}
