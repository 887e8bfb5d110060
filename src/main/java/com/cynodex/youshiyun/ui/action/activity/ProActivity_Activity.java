/*
 * Opens a screen whose bound layout holds a SwipeLoadDataLayout, and starts that layout's refresh
 * as soon as the view exists.
 */
package com.cynodex.youshiyun.ui.action.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.LoadingLayout.SwipeLoadDataLayout;
import com.cynodex.youshiyun.databinding.ActivityProBinding;

public class ProActivity_Activity extends AppCompatActivity {

    private ActivityProBinding bindingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_pro_);
        setContentView(bindingView.getRoot());
        initView();

    }

    private void initView() {
        SwipeLoadDataLayout   loadingLayout = (SwipeLoadDataLayout) findViewById(R.id.loading_layot);
        // Called directly rather than from a swipe, so loading starts when the screen opens;
        // initView must run after the content view is set, or findViewById returns null.
        loadingLayout.onRefresh();

    }

}
