/*
 * Screen that shows the notice layout under a toolbar whose up arrow leaves it; it loads no data
 * of its own.
 */
package com.cynodex.youshiyun.ui.action.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityNoticeBinding;

public class NoticeActivity extends AppCompatActivity {
    private ActivityNoticeBinding bindingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_notice);
        setContentView(bindingView.getRoot());
        initView();
    }

    private void initView() {
        initToolbar();
    }

    private void initToolbar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        // The null check only guards the title and arrow settings; the navigation listener below
        // is set on the toolbar itself, so it is attached either way.
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayHomeAsUpEnabled(true);
            lActionBar.setDisplayShowTitleEnabled(false);
        }
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the up arrow through onBackPressed, so leaving matches the system back
                // key.
                NoticeActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Needs no extras; any context may start it.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, NoticeActivity.class);
        context.startActivity(starter);
    }
}
