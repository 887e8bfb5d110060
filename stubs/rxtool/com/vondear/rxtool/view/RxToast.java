// Stand-in for RxTool (not served): Android Toasts, tinted by kind (info, error, warning) where the toast has a view.
package com.vondear.rxtool.view;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vondear.rxtool.RxTool;

public class RxToast {

    private static final int COLOR_INFO = 0xFF3F51B5;
    private static final int COLOR_ERROR = 0xFFD50000;
    private static final int COLOR_WARNING = 0xFFFFA900;

    private static Toast sToast;

    public static void info(String message) {
        show(message, Toast.LENGTH_SHORT, COLOR_INFO);
    }

    public static void info(String message, int duration) {
        show(message, duration, COLOR_INFO);
    }

    public static void error(String message) {
        show(message, Toast.LENGTH_SHORT, COLOR_ERROR);
    }

    public static void warning(String message) {
        show(message, Toast.LENGTH_SHORT, COLOR_WARNING);
    }

    public static void warning(String message, int duration) {
        show(message, duration, COLOR_WARNING);
    }

    /**
     * A plain toast.
     */
    public static void showToast(String message) {
        show(message, Toast.LENGTH_SHORT, 0);
    }

    /**
     * Shows on the main thread, in place of the toast before. A null message shows nothing.
     */
    private static void show(final String message, final int duration, final int color) {
        if (message == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    show(message, duration, color);
                }
            });
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(RxTool.getContext(), message, duration);
        View lView = sToast.getView();
        // Only the system toast's own view is tinted, with no icon, unlike RxTool, whose typed
        // toasts inflate a layout of their own with an icon.
        if (color != 0 && lView != null) {
            GradientDrawable lBackground = new GradientDrawable();
            lBackground.setColor(color);
            lBackground.setCornerRadius(8 * lView.getResources().getDisplayMetrics().density);
            lView.setBackgroundDrawable(lBackground);
            View lText = lView.findViewById(android.R.id.message);
            if (lText instanceof TextView) {
                ((TextView) lText).setTextColor(Color.WHITE);
            }
        }
        sToast.show();
    }
}
