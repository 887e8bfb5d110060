/*
 * Lets the user edit one line of text and hands the confirmed value back to whoever opened the
 * screen. start stores the caller's SureCallBack in a static field and passes the title and any
 * starting text as extras. initOther pre-fills the field and keeps a remaining-character counter
 * current. Confirming trimmed, non-empty text calls the stored callback once and finishes. Leaving
 * by back goes through a confirmation dialog that drops the callback instead.
 */
package com.cynodex.youshiyun.ui.action;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityTextInputBinding;
import com.vondear.rxtool.view.RxToast;

public class TextInputActivity extends AppCompatActivity {

    private ActivityTextInputBinding bindingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_text_input);
        setContentView(bindingView.getRoot());
        initView();
    }

    private void initView() {
        initToolBar();
        initOther();
    }

    private void initOther() {

        // Data holds the starting text and Title names the value being edited; either extra may be
        // absent.
        String count = getIntent().getStringExtra("Data");
        String title = getIntent().getStringExtra("Title");

        if (count!=null&&!count.equals("")){
            bindingView.etCount.setText(count);
            // The counter shows 200 minus the current length, e.g. 37 pre-filled characters give
            // 163. It is set here as well because the watcher below is added after setText and so
            // does not see the pre-fill.
            bindingView.tvNum.setText("" + (200 - bindingView.etCount.length()));
        }
        bindingView.etCount.setHint("请输入" + title);

        bindingView.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on each edit with the full new text, so the counter stays at 200 minus its
                // length.
                bindingView.tvNum.setText("" + (200 - s.length()));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initToolBar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayShowTitleEnabled(false);
            lActionBar.setDisplayHomeAsUpEnabled(true);
        }
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        String lStringExtra = getIntent().getStringExtra("Title");

        bindingView.tvTitle.setText(lStringExtra);

        bindingView.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so text made only of spaces counts as empty and keeps the screen
                // open with a warning.
                String count = bindingView.etCount.getText().toString().trim();
                if (count.equals("")){
                    RxToast.warning("请输入内容");
                }else {
                    // The static callback is taken and cleared before it is called, so it fires at
                    // most once and is not held after this screen ends.
                    SureCallBack lSureCallBack = mSureCallBack;
                    mSureCallBack = null;
                    if (lSureCallBack != null) {
                        lSureCallBack.getInput(count);
                    }
                    finish();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly: it opens a dialog whose sure button discards the callback
        // and finishes, and whose cancel button only closes the dialog.
        final AlertDialog lAlertDialog = new AlertDialog.Builder(this).create();
        View layout = LayoutInflater.from(getBaseContext()).inflate(R.layout.dialog_simple, null);
        TextView sure = (TextView) layout.findViewById(R.id.tv_sure);
        TextView cancal = (TextView) layout.findViewById(R.id.tv_cancal);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lAlertDialog.dismiss();
                mSureCallBack = null;
                finish();
            }
        });

        cancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lAlertDialog.cancel();
            }
        });

        lAlertDialog.show();
        // Set after show because the AlertDialog builds its own content when first shown, which
        // would replace a layout set earlier.
        lAlertDialog.setContentView(layout);
    }

    /**
     * Static so that start, which runs before any instance exists, can hand the callback to the
     * new activity.
     */
    private static SureCallBack mSureCallBack;

    /**
     * Stores the callback before starting the activity; a second call before confirmation replaces
     * the earlier callback.
     */
    public static void start(Context context, String title,String count,SureCallBack pSureCallBack) {
        mSureCallBack = pSureCallBack;
        Intent starter = new Intent(context, TextInputActivity.class);
        starter.putExtra("Title",title);
        starter.putExtra("Data",count);
        context.startActivity(starter);
    }

    /**
     * Receives the trimmed, non-empty text when the user confirms.
     */
    public interface SureCallBack {
        void getInput(String content);
    }
}
