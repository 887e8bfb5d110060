/*
 * Lets the user bind a phone number: a verification code is requested for the typed number, then
 * the number and code are sent together through NetUtil. A Runnable on a Handler ticks every
 * second for the activity's whole life. It counts down only while isIng is true, which a
 * successful code request sets, and re-enables the code button once 30 seconds have passed.
 * onDestroy removes the Runnable so the ticks stop along with the screen. The phone field strips
 * non-digits as they are typed, and its hint shows the cached account's mobile number after
 * CommonUtils.hidMind.
 */
package com.cynodex.youshiyun.ui.action.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.databinding.ActivityBindPhoneBinding;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.view.RxToast;

public class BindPhoneActivity extends AppCompatActivity {

    private static final String KEY_PHONE = "PHONE";
    private ActivityBindPhoneBinding bindingView;
    /**
     * Created on the main thread during construction, so TimerRunnable runs there and can update
     * views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * Remaining cooldown in milliseconds; it starts at 30000 and is restored to that value each
     * time it reaches zero.
     */
    private long timer = 30 * 1000;
    /**
     * True while the code cooldown runs; set by a successful code request and cleared when timer
     * reaches zero.
     */
    private boolean isIng = false;
    private Runnable TimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Worked example: after a successful request, timer goes from 30000 to 29000 and the
            // label shows 29s; on the 30th tick, timer goes from 1000 to 0, the label briefly
            // shows 0s, and then the zero branch resets timer, clears isIng and restores the
            // button.
            if (isIng) {
                timer = timer - 1000;
                final long s = timer / 1000;

                bindingView.btnGetCode.setText(s + "s");
                if (timer == 0) {
                    timer = 30 * 1000;
                    isIng = false;

                    bindingView.btnGetCode.setEnabled(true);
                    bindingView.btnGetCode.setText(getString(R.string.getmessagecode));
                }
            }



            // The tick is reposted every time, even when isIng is false, so the loop keeps running
            // idle between cooldowns; that is why onDestroy has to remove it.
            mHandler.postDelayed(this, 1000);
        }
    };
    private String mPhone;

    @Override
    protected void onDestroy() {
        // Removing the pending posts before destruction stops the loop from touching the binding
        // of a finished activity.
        mHandler.removeCallbacks(TimerRunnable);
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_bind_phone);
        setContentView(bindingView.getRoot());

        initView();
    }

    private void initView() {
        initToolbar();
        // Called once directly to start the one-second loop; this first call only schedules the
        // next tick because isIng is still false.
        TimerRunnable.run();

        bindingView.etPhoeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the text contains a non-digit, every non-digit character is removed. For
                // example, "13a8" becomes "138". Editing s here makes Android call this watcher
                // again with the cleaned text.
                String lS = s.toString();
                if (!TextUtils.isEmpty(lS)) {
                    if (!lS.matches("[0-9]+")) {
                        RxToast.warning("请输入数字！");
                        s.replace(0, s.length(), lS.replaceAll("[^0-9]", ""));
                        return;

                    }
                    // Text longer than 11 digits only triggers a warning; it is kept as typed.
                    if (lS.length() > 11) {
                        RxToast.warning("请输入正确的手机号！");
                    }
                    // Moves the cursor to the end after each digits-only edit so typing continues
                    // after the last character.
                    bindingView.etPhoeNum.setSelection(s.length());
                }
            }
        });

        bindingView.btnGetCode.setOnClickListener(new View.OnClickListener() {
            // Per-listener flag that ignores repeat taps while a code request is in flight; both
            // callbacks clear it.
            boolean isRequesting = false;

            @Override
            public void onClick(View v) {
                /**
                 * 点击获取验证码
                 * 验证手机号
                 */
                String phone = bindingView.etPhoeNum.getText().toString().trim();
                // Only emptiness is checked here; length and format of the number are left to the
                // server.
                if (TextUtils.isEmpty(phone)) {
                    RxToast.warning("请输入手机号！");

                } else {
                    if (!isRequesting) {
                        isRequesting = true;
                        NetUtil.getInstance().CompletePhoneCode(phone, new NetCacheCallback<NetCacheBean<String>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                isRequesting = false;
                                RxToast.error(errString);
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<String>> response) {
                                isRequesting = false;
                                String lData = response.body().data;
                                // Success is recognised only by the reply text containing the
                                // success marker; any other reply, including null data, is shown
                                // as a warning and the button stays enabled.
                                if (lData != null && lData.contains("成功")) {
                                    // Disabling the button and setting isIng hands the cooldown to
                                    // TimerRunnable, which re-enables the button after 30 ticks.
                                    bindingView.btnGetCode.setEnabled(false);
                                    isIng = true;
                                    RxToast.info(lData);
                                } else {
                                    RxToast.warning(lData);
                                }
                            }
                        });
                    }
                }

            }
        });

        bindingView.btnSure.setOnClickListener(new View.OnClickListener() {
            // A separate in-flight flag for the confirm request, independent of the one on the
            // code button.
            boolean isRequesting = false;

            @Override
            public void onClick(View v) {
                /**
                 * 点击确定
                 * 验证手机号
                 * 验证验证码
                 */
                String phone = bindingView.etPhoeNum.getText().toString();
                String code = bindingView.etCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    RxToast.warning("请输入手机号！");

                } else if (TextUtils.isEmpty(code)) {
                    RxToast.warning("请输入验证码！");
                } else {
                    if (!isRequesting) {
                        isRequesting = true;
                        NetUtil.getInstance().CompletePhoneNum(phone, code, new NetCacheCallback<NetCacheBean<String>>() {
                            @Override
                            public void onNetCallErro(String errString) {
                                isRequesting = false;
                                RxToast.error(errString);
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<String>> response) {
                                isRequesting = false;
                                String lData = response.body().data;
                                if (lData != null && lData.contains("成功")) {
                                    // The screen closes only when the reply text contains the
                                    // success marker; any other reply leaves it open for another
                                    // try.
                                    finish();
                                    RxToast.info(lData);
                                } else {
                                    RxToast.warning(lData);
                                }

                            }
                        });

                    }
                }
            }
        });

        // 设置提示文字
        bindingView.etPhoeNum.setHint(CommonUtils.hidMind(AppApplication.getInstance().getCacheUserDate().getMobile()));
        // Clearing the text leaves the masked current number visible only as a hint, so the field
        // starts empty for the new number.
        bindingView.etPhoeNum.setText("");
    }


    /**
     * Same toolbar setup as the other setting screens: up arrow, no title, and the arrow calls
     * onBackPressed.
     */
    private void initToolbar() {
        Toolbar lToolBar = bindingView.toolBar;
        setSupportActionBar(lToolBar);
        ActionBar lActionBar = getSupportActionBar();
        if (lActionBar != null) {
            lActionBar.setDisplayHomeAsUpEnabled(true);
            lActionBar.setDisplayShowTitleEnabled(false);
        }
        lToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();


            }
        });
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, BindPhoneActivity.class);
        context.startActivity(starter);
    }
}
