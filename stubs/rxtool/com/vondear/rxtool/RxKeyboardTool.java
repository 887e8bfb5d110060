// Stand-in for RxTool (not served): hides the soft keyboard through InputMethodManager.
package com.vondear.rxtool;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class RxKeyboardTool {

    public static void hideSoftInput(Activity activity) {
        View lView = activity.getCurrentFocus();
        if (lView == null) {
            lView = activity.getWindow().getDecorView();
        }
        InputMethodManager lImm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (lImm != null) {
            lImm.hideSoftInputFromWindow(lView.getWindowToken(), 0);
        }
    }
}
