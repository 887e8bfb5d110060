/*
 * Activity that inflates the dialog_layout binding when launched through start(), then calls
 * init(). Its public static title, message, button text and click listener fields belong to the
 * class rather than to any instance, so every launch sees whatever values were last assigned.
 */
package com.cynodex.youshiyun.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.DialogLayoutBinding;

public class DialogUtilsActivity extends Activity {
    public static String title;
    public static String cancle;
    public static String sure;
    public static String message;
    public static View.OnClickListener mSureOnClick;
    public static View.OnClickListener mCacleOnClick;
    private DialogLayoutBinding bv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bv = DataBindingUtil.setContentView(this,R.layout.dialog_layout);
        setContentView(bv.getRoot());
        init();
    }

    private void init() {

    }

    /**
     * Adds no intent flags, so a caller passing a non-Activity context must satisfy the platform's
     * new-task rule for starting activities.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, DialogUtilsActivity.class);
        context.startActivity(starter);
    }
}
