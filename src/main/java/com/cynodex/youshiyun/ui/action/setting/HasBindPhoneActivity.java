/*
 * Shows whether the cached user has a bound mobile number and offers one button that leads to
 * BindPhoneActivity. onCreate binds the layout, sets up the toolbar, then picks the label and
 * button texts from the mobile in AppApplication's cached user data.
 */
package com.cynodex.youshiyun.ui.action.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityHasBindPhoneBinding;
import com.cynodex.youshiyun.util.CommonUtils;

public class HasBindPhoneActivity extends AppCompatActivity {
    private ActivityHasBindPhoneBinding bindingView;
    /**
     * Extra key under which start stores the phone number it is given.
     */
    private static final String KEY_PHONE = "PHONE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(HasBindPhoneActivity.this, R.layout.activity_has_bind_phone);
        setContentView(bindingView.getRoot());
        initView();
    }

    private void initView() {
        initToolBar();
        initData();
    }

    private void initData() {
        // Any non-empty cached mobile counts as bound, and its text is passed through
        // CommonUtils.hidMind before display; null or empty selects the not-bound texts.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getCacheUserDate().getMobile())) {
            bindingView.tvHadbind.setText("已绑定号码:" + CommonUtils.hidMind(AppApplication.getInstance().getCacheUserDate().getMobile()));
            bindingView.btnChange.setText("更换手机号码");
        } else {
            bindingView.tvHadbind.setText("未绑定手机号！");
            bindingView.btnChange.setText("绑定手机号");
        }
        // The button opens BindPhoneActivity in both states; only its label differs.
        bindingView.btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindPhoneActivity.start(HasBindPhoneActivity.this);
            }
        });
    }

    private void initToolBar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lActionBar = this.getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayShowTitleEnabled(false);// 不显示页面标题
            lActionBar.setDisplayHomeAsUpEnabled(true);// 显示默认返回键
        }
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HasBindPhoneActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Puts phonenum into the intent under KEY_PHONE; the texts on this screen are taken from the
     * cached user data.
     */
    public static void start(Context context, String phonenum) {
        Intent starter = new Intent(context, HasBindPhoneActivity.class);
        starter.putExtra(KEY_PHONE, phonenum);
        context.startActivity(starter);
    }
}
