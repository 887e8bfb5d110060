/*
 * Drives one screen that serves three flows chosen by the "Title" intent extra: phone
 * registration, password reset by SMS code, and an account-help form. initView reads the extra,
 * requests the phone-state permission, builds the device string and sets up the toolbar.
 * initEBView then wires the same four text fields, clear icons, eye toggles and action buttons
 * differently for each flow. Every field watcher caches trimmed text into the fields one to four
 * and calls CanAction to gate the main button. A single Handler runnable starts at the end of
 * setup and ticks every second until onDestroy, counting down the SMS button after a code request
 * succeeds.
 */
package com.cynodex.youshiyun.ui.action.login;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.LoginDialog;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.databinding.ActivityReSetPassWordBinding;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.RegistBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.view.RxToast;

import org.greenrobot.eventbus.EventBus;

public class ReSetPassWordActivity extends AppCompatActivity {

    /**
     * Data-binding object for the layout; every listener reaches the screen's views through it
     * rather than through findViewById.
     */
    private ActivityReSetPassWordBinding bindingView;
    private String mTitle;
    /**
     * Milliseconds left in the SMS resend countdown; TimerRunnable subtracts 1000 per tick and
     * puts it back to 30000 when it reaches 0.
     */
    private long timer = 30000;
    /**
     * Created while the activity is constructed, so it posts to the main thread's looper and
     * TimerRunnable can touch views directly.
     */
    private Handler mHandler = new Handler();
    /**
     * True while a countdown is running; set by a successful code request and cleared by
     * TimerRunnable when timer hits 0.
     */
    private boolean isIng = false;
    /**
     * one to four hold the trimmed text of the first to fourth input fields, kept current by the
     * watchers; their meaning depends on the mode (phone, code, new password, repeat in the first
     * two modes; name, ID number, phone in account help).
     */
    private String one = "";
    private String two = "";
    private String three = "";
    private String four = "";
    /**
     * Device description sent with the registration request, built once from the build maker and
     * model.
     */
    private String mDeviceInfo;
    /**
     * Created on first use by showAlreadyRegister and reused afterwards; onDestroy releases it.
     */
    private LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_re_set_pass_word);
        setContentView(bindingView.getRoot());
        // Content is in place at this point, so the binding's views exist before any listener is
        // attached.
        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(TimerRunnable);
        if (loginDialog != null) {
            loginDialog.destroy();
            loginDialog = null;
        }
    }

    private void initView() {
        // Must run first: initToolbar and initEBView both read mTitle, which stays null until the
        // intent extra is copied here.
        getTilte();
        initPerssion();
        initToolbar();
        initEBView();
    }

    private void initPerssion() {
        // Asks for the phone-state permission through RxPermissionsTool; the device string below
        // is built from build constants and does not wait for the grant.
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .initPermission();
        // Joins maker and model with a hyphen, so a maker "X" and model "Y1" give "X-Y1".
        mDeviceInfo = Build.MANUFACTURER + "-" + Build.MODEL;
    }

    private void initEBView() {
        // With no Title extra no mode is set up, yet the masking and the timer start after the
        // switch still run.
        if (mTitle != null)
            switch (mTitle) {
                // Registration mode: phone, SMS code, password and confirmation, ending in
                // register-and-log-in.
                case "快速注册":

                    bindingView.etMobile.setHint("手机号(11位手机号可以作为登陆名)");
                    bindingView.etMobile.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Caches the trimmed phone, shows the clear icon only when it is
                            // non-empty, then re-checks whether the action button may be enabled.
                            one = s.toString().trim();
                            if (one.equals("")) {
                                bindingView.ivCleanPhone.setVisibility(View.GONE);
                            } else {
                                bindingView.ivCleanPhone.setVisibility(View.VISIBLE);
                            }
                            CanAction();
                        }
                    });

                    bindingView.ivCleanPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clearing the text fires the watcher above, so one becomes empty, the
                            // icon hides and CanAction disables the button.
                            bindingView.etMobile.setText("");
                        }
                    });

                    bindingView.etCode.setHint("验证码");
                    bindingView.etCode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            two = s.toString().trim();
                            if (two.equals("")) {
                                bindingView.cleanCode.setVisibility(View.GONE);
                            } else {
                                bindingView.cleanCode.setVisibility(View.VISIBLE);
                            }
                            CanAction();
                        }
                    });
                    bindingView.cleanCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindingView.etCode.setText("");
                        }
                    });

                    // The code button is visible in both SMS modes and hidden only in account
                    // help.
                    bindingView.btnGetmessgecode.setVisibility(View.VISIBLE);
                    bindingView.btnGetmessgecode.setOnClickListener(new View.OnClickListener() {
                        // Belongs to this one listener; it blocks a second code request while the
                        // first is in flight and is reset in both callbacks.
                        boolean isRequesting = false;

                        @Override
                        public void onClick(View v) {
                            final String lPhone = bindingView.etMobile.getText().toString().trim();
                            // Only an 11-character trimmed phone sends a request; for example, 10
                            // digits show the warning and nothing is sent.
                            if (lPhone.length() != 11) {
                                RxToast.warning(getResources().getString(R.string.please_input_current_phone_num));
                            } else {
                                if (!isRequesting) {
                                    isRequesting = true;
                                    NetUtil.getInstance().getRegistCode(lPhone, new NetCacheCallback<NetCacheBean<String>>() {
                                        @Override
                                        public void onNetCallErro(String errString) {
                                            isRequesting = false;
                                            // An error mentioning "已" is treated as already
                                            // registered: the dialog offers a jump to the login
                                            // screen, while the error toast below still shows.
                                            if (errString.contains("已")) {
                                                new android.support.v7.app.AlertDialog.Builder(ReSetPassWordActivity.this)
                                                        .setTitle("提示：")
                                                        .setMessage("该手机号已注册过优师云，请直接登录!")
                                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                startActivity(new Intent(ReSetPassWordActivity.this, LoginActivity2.class));
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .show();
                                            }
                                            RxToast.error(errString);
                                        }

                                        @Override
                                        public void onSuccess(Response<NetCacheBean<String>> response) {
                                            isRequesting = false;
                                            String lData = response.body().data;
                                            // Status 200 starts the countdown, status 102 opens
                                            // the go-to-login dialog, and any other status shows
                                            // the returned data as a warning.
                                            if (response.body() != null && response.body().code == 200) {
                                                // Turns on the countdown ticked by TimerRunnable;
                                                // the button stays disabled until the timer reaches
                                                // 0 and enables it again.
                                                isIng = true;
                                                bindingView.btnGetmessgecode.setEnabled(false);
                                                RxToast.info(lData);
                                            } else if( response.body() != null && response.body().code == 102) {
                                                showAlreadyRegister();
                                            } else {
                                                RxToast.warning(lData);
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });

                    // The hint promises 6 to 15 characters; the submit handler enforces that range
                    // and CanAction enforces only the lower bound.
                    bindingView.etNpassword.setHint("创建密码(6-15位字符)");
                    bindingView.etNpassword.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            three = s.toString().trim();
                            if (three.equals("")) {
                                bindingView.ivCleanNpassword.setVisibility(View.GONE);
                            } else {
                                bindingView.ivCleanNpassword.setVisibility(View.VISIBLE);
                            }
                            CanAction();
                        }
                    });
                    bindingView.ivCleanNpassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindingView.etNpassword.setText("");
                        }
                    });
                    bindingView.ivShowPwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Any input type but the visible-password one switches the field to
                            // visible. That one switches it back to masked text.
                            if (bindingView.etNpassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                                bindingView.etNpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                                bindingView.ivShowPwd.setImageResource(R.drawable.ic_pass_gone);
                            } else {
                                bindingView.etNpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                bindingView.ivShowPwd.setImageResource(R.drawable.ic_hide);
                            }
                            // Changing the input type moves the cursor, so it is put back at the
                            // end of the text.
                            setSelction(bindingView.etNpassword);
                        }
                    });

                    bindingView.etRpassword.setHint("密码确认(输入相同密码)");
                    bindingView.etRpassword.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            four = s.toString().trim();
                            if (four.equals("")) {
                                bindingView.ivCleanRpassword.setVisibility(View.GONE);
                            } else {
                                bindingView.ivCleanRpassword.setVisibility(View.VISIBLE);
                            }
                            // Warns only once both passwords are the same length but differ; with
                            // three "abcdef", typing "abcdeg" warns, while "abcde" does not.
                            if (four.length() == three.length() && !four.equals(three)) {
                                RxToast.warning("您两次输入的密码不一致！");
                            }
                            CanAction();
                        }
                    });
                    bindingView.ivCleanRpassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindingView.etRpassword.setText("");
                        }
                    });
                    bindingView.ivShowRpwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (bindingView.etRpassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                                bindingView.etRpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                                bindingView.ivShowRpwd.setImageResource(R.drawable.ic_pass_gone);
                            } else {
                                bindingView.etRpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                bindingView.ivShowRpwd.setImageResource(R.drawable.ic_hide);
                            }
                            setSelction(bindingView.etRpassword);
                        }
                    });

                    bindingView.btnAction.setText("注册并登录");
                    // Same guard pattern as the code button: one request at a time, cleared in
                    // both callbacks.
                    bindingView.btnAction.setOnClickListener(new View.OnClickListener() {
                        boolean isRequesting = false;

                        @Override
                        public void onClick(View v) {
                            String pCode = bindingView.etCode.getText().toString().trim();
                            String pPhone = bindingView.etMobile.getText().toString().trim();
                            String pNewPass = bindingView.etNpassword.getText().toString().trim();
                            // Checks run in order phone, code, password, each with its own
                            // warning, so only the first missing field is reported.
                            if (TextUtils.isEmpty(pPhone)) {
                                RxToast.warning("请输入手机号！");
                            } else if (TextUtils.isEmpty(pCode)) {
                                RxToast.warning("请输入验证码！");
                            } else if (TextUtils.isEmpty(pNewPass)) {
                                RxToast.warning("请输入密码！");
                            } else {
                                int lLength = pNewPass.length();
                                // Inclusive range: 5 characters fail, 6 and 15 pass, 16 fails.
                                if (lLength >= 6 && lLength <= 15) {

                                    // The confirmation comes from the cached four rather than the
                                    // view, and it must equal the cached three exactly.
                                    if (TextUtils.isEmpty(four)) {
                                        RxToast.warning("请确认密码！");
                                    } else if (!four.equals(three)) {
                                        RxToast.warning("您两次输入的密码不一致！");
                                    } else if (!isRequesting) {
                                        isRequesting = true;
                                        // Disabled during the request so the user cannot tap
                                        // again; both callbacks enable it again.
                                        bindingView.btnAction.setEnabled(false);

                                        // Sends the watcher-cached values, which are trimmed
                                        // copies of what the views hold, plus the device string.
                                        NetUtil.getInstance().Regest(
                                                ReSetPassWordActivity.this,
                                                one,
                                                two,
                                                three,
                                                four,
                                                mDeviceInfo,
                                                new NetCacheCallback<NetCacheBean<RegistBean>>() {
                                                    @Override
                                                    public void onNetCallErro(String errString) {
                                                        isRequesting = false;
                                                        bindingView.btnAction.setEnabled(true);

                                                        // As in the code request, an error containing "已"
                                                        // leads to the go-to-login dialog; here the toast
                                                        // appears only for other errors.
                                                        if(errString.contains("已")){
                                                            new android.support.v7.app.AlertDialog.Builder(ReSetPassWordActivity.this)
                                                                    .setTitle("提示：")
                                                                    .setMessage("该手机号已注册过优师云，请直接登陆!")
                                                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                            startActivity(new Intent(ReSetPassWordActivity.this, LoginActivity2.class));
                                                                            dialog.dismiss();
                                                                        }
                                                                    })
                                                                    .show();

                                                        } else {
                                                            RxToast.error(errString);
                                                        }
                                                    }

                                                    @Override
                                                    public void onSuccess(Response<NetCacheBean<RegistBean>> response) {
                                                        bindingView.btnAction.setEnabled(true);
                                                        isRequesting = false;
                                                        RegistBean lData = response.body().data;
                                                        // Registration counts as successful only when a
                                                        // payload came back; otherwise the response's
                                                        // message is shown and the screen stays open.
                                                        if (lData != null) {
                                                            NLoginBean user = new NLoginBean();
                                                            user.setMobile(lData.getMobile());
                                                            user.setUserId(lData.getUserId());
                                                            user.setToken(lData.getToken());
                                                            // Stores mobile, user id and token from the reply as
                                                            // the app's current user, so later screens act as
                                                            // the new account.
                                                            AppApplication.getInstance().setCurrentUser(user);
                                                            RxToast.info("注册成功，请补全信息！");
                                                            // Opens the profile-completion screen with the phone
                                                            // number, announces the registration on the EventBus
                                                            // and closes this screen, in that order.
                                                            CompleUserInfoActivity.start(ReSetPassWordActivity.this, one);
                                                            BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.REGISTNER_SUCESS);
                                                            EventBus.getDefault().post(baseEventBean);//发送注册成功信息
                                                            finish();
                                                        } else {
                                                            RxToast.warning(response.message());
                                                        }
                                                    }
                                                });
                                    }
                                } else
                                    RxToast.warning("密码长度为6-15位！");
                            }
                        }
                    });
                    break;
                // Reset mode: phone, SMS code, new password and repeat, submitted to the reset
                // endpoint.
                case "重置密码":
                    bindingView.etMobile.setHint("手机号");
                    bindingView.etMobile.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // Same caching and clear-icon handling as in registration; the hint no
                            // longer mentions the login name.
                            one = s.toString().trim();
                            if (one.equals("")) {
                                bindingView.ivCleanPhone.setVisibility(View.GONE);
                            } else {
                                bindingView.ivCleanPhone.setVisibility(View.VISIBLE);
                            }
                            CanAction();
                        }
                    });

                    bindingView.ivCleanPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindingView.etMobile.setText("");
                        }
                    });

                    bindingView.etCode.setHint("验证码");
                    bindingView.etCode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            two = s.toString().trim();
                            if (two.equals("")) {
                                bindingView.cleanCode.setVisibility(View.GONE);
                            } else {
                                bindingView.cleanCode.setVisibility(View.VISIBLE);
                            }
                            CanAction();
                        }
                    });
                    bindingView.cleanCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindingView.etCode.setText("");
                        }
                    });

                    bindingView.btnGetmessgecode.setVisibility(View.VISIBLE);
                    bindingView.btnGetmessgecode.setOnClickListener(new View.OnClickListener() {
                        boolean isRequesting = false;

                        @Override
                        public void onClick(View v) {
                            String lPhone = bindingView.etMobile.getText().toString().trim();
                            if (lPhone.length() != 11) {
                                RxToast.warning(getResources().getString(R.string.please_input_current_phone_num));
                            } else {
                                if (!isRequesting) {
                                    isRequesting = true;
                                    // Requests a reset code; unlike registration, there is no
                                    // status-code branching and no already-registered dialog on
                                    // error.
                                    NetUtil.getInstance().GetRestCode(lPhone, new NetCacheCallback<NetCacheBean<String>>() {
                                        @Override
                                        public void onNetCallErro(String errString) {
                                            isRequesting = false;
                                            RxToast.error(errString);
                                        }

                                        @Override
                                        public void onSuccess(Response<NetCacheBean<String>> response) {
                                            isRequesting = false;
                                            String lData = response.body().data;
                                            // Success is judged by the returned text containing
                                            // "成功", not by a status code; any other text,
                                            // including null, is shown as a warning.
                                            if (lData != null && lData.contains("成功")) {
                                                isIng = true;
                                                bindingView.btnGetmessgecode.setEnabled(false);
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

                    // Unlike registration, the submit handler in this mode puts no upper length
                    // bound on the new password.
                    bindingView.etNpassword.setHint("设置新密码");
                    bindingView.etNpassword.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            three = s.toString().trim();
                            if (three.equals("")) {
                                bindingView.ivCleanNpassword.setVisibility(View.GONE);
                            } else {
                                bindingView.ivCleanNpassword.setVisibility(View.VISIBLE);
                            }
                            CanAction();
                        }
                    });
                    bindingView.ivCleanNpassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindingView.etNpassword.setText("");
                        }
                    });
                    bindingView.ivShowPwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bindingView.etNpassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                                bindingView.etNpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                                bindingView.ivShowPwd.setImageResource(R.drawable.ic_pass_gone);
                            } else {
                                bindingView.etNpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                bindingView.ivShowPwd.setImageResource(R.drawable.ic_hide);
                            }
                            setSelction(bindingView.etNpassword);
                        }
                    });

                    bindingView.etRpassword.setHint("重复密码");
                    bindingView.etRpassword.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            four = s.toString().trim();
                            if (four.equals("")) {
                                bindingView.ivCleanRpassword.setVisibility(View.GONE);
                            } else {
                                bindingView.ivCleanRpassword.setVisibility(View.VISIBLE);
                            }
                            // Same length-equal mismatch warning as in registration, comparing
                            // against the new password cached in three.
                            if (four.length() == three.length() && !four.equals(three)) {
                                RxToast.warning("您两次输入的密码不一致！");
                            }
                            CanAction();
                        }
                    });
                    bindingView.ivCleanRpassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindingView.etRpassword.setText("");
                        }
                    });
                    bindingView.ivShowRpwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if (bindingView.etRpassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                                bindingView.etRpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                                bindingView.ivShowRpwd.setImageResource(R.drawable.ic_pass_gone);
                            } else {
                                bindingView.etRpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                bindingView.ivShowRpwd.setImageResource(R.drawable.ic_hide);
                            }
                            setSelction(bindingView.etRpassword);
                        }
                    });


                    bindingView.btnAction.setText("重置密码");
                    // Reset submit; the button is not disabled during the request, and the
                    // isRequesting flag alone stops repeat taps.
                    bindingView.btnAction.setOnClickListener(new View.OnClickListener() {
                        boolean isRequesting = false;

                        @Override
                        public void onClick(View v) {
                            String pCode = bindingView.etCode.getText().toString().trim();
                            String pPhone = bindingView.etMobile.getText().toString().trim();
                            String pNewPass = bindingView.etNpassword.getText().toString().trim();
                            if (TextUtils.isEmpty(pPhone)) {
                                RxToast.warning("请输入手机号！");
                            } else if (TextUtils.isEmpty(pCode)) {
                                RxToast.warning("请输入验证码！");
                            } else if (TextUtils.isEmpty(pNewPass)) {
                                RxToast.warning("请输入密码！");
                            } else {
                                // No length bound is applied in this mode. Only presence and the
                                // mismatch rule are checked.
                                if (TextUtils.isEmpty(four)) {
                                    RxToast.warning("请输入重复密码");
                                } else if (!four.equals(three)) {
                                    RxToast.warning("您两次输入的密码不一致！");
                                } else if (!isRequesting) {
                                    isRequesting = true;
                                    // Sends phone, code and new password read straight from the
                                    // views, not the confirmation.
                                    NetUtil.getInstance().
                                            ResetPassword(pPhone, pCode, pNewPass, new NetCacheCallback<NetCacheBean<String>>() {
                                                @Override
                                                public void onNetCallErro(String errString) {
                                                    isRequesting = false;
                                                    RxToast.error(errString);
                                                }

                                                @Override
                                                public void onSuccess(Response<NetCacheBean<String>> response) {
                                                    isRequesting = false;
                                                    String lData = response.body().data;
                                                    // The screen closes only when the returned text
                                                    // contains the success marker; otherwise it shows
                                                    // the text and stays open.
                                                    if (lData != null && lData.contains("成功")) {
                                                        RxToast.info(lData);
                                                        finish();
                                                    } else {
                                                        RxToast.warning(lData);
                                                    }
                                                }
                                            });
                                }
                            }

                        }
                    });

                    bindingView.tvEnd.setText("手机号和用户名都忘记，请点此求助>>");
                    // Opens another copy of this screen in account-help mode, stacked on top of
                    // the reset screen.
                    bindingView.tvEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ReSetPassWordActivity().start(ReSetPassWordActivity.this, "账号求助");
                        }
                    });
                    break;
                // Account-help mode reuses the same views for a different form: name, ID number
                // and phone, with no SMS code.
                case "账号求助":
                    // Shows the notice block that only this mode displays.
                    bindingView.llNotice.setVisibility(View.VISIBLE);
                    bindingView.etMobile.setHint("真实姓名");
                    bindingView.etMobile.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            one = s.toString().trim();
                            if (one.equals("")) {
                                bindingView.ivCleanPhone.setVisibility(View.GONE);
                            } else {
                                bindingView.ivCleanPhone.setVisibility(View.VISIBLE);
                            }
                            CanAction();
                        }
                    });

                    bindingView.ivCleanPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindingView.etMobile.setText("");
                        }
                    });

                    // The code field now holds an ID number, so two carries that value here.
                    bindingView.etCode.setHint("身份证号");
                    bindingView.etCode.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            two = s.toString().trim();
                            if (two.equals("")) {
                                bindingView.cleanCode.setVisibility(View.GONE);
                            } else {
                                bindingView.cleanCode.setVisibility(View.VISIBLE);
                            }
                            CanAction();
                        }
                    });
                    bindingView.cleanCode.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindingView.etCode.setText("");
                        }
                    });

                    // The code button is hidden in this mode, so its click handler cannot be
                    // reached through the UI.
                    bindingView.btnGetmessgecode.setVisibility(View.GONE);
                    bindingView.btnGetmessgecode.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            isIng = true;
                            bindingView.btnGetmessgecode.setEnabled(false);
                        }
                    });

                    // The first password field holds the phone number here, so three carries the
                    // phone in this mode.
                    bindingView.etNpassword.setHint("手机号");
                    bindingView.etNpassword.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            three = s.toString().trim();
                            if (three.equals("")) {
                                bindingView.ivCleanNpassword.setVisibility(View.GONE);
                            } else {
                                bindingView.ivCleanNpassword.setVisibility(View.VISIBLE);
                            }
                            CanAction();
                        }
                    });
                    bindingView.ivCleanNpassword.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindingView.etNpassword.setText("");
                        }
                    });
                    // No eye toggle for the phone field; the handler is attached anyway and
                    // mirrors the other modes.
                    bindingView.ivShowPwd.setVisibility(View.GONE);
                    bindingView.ivShowPwd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bindingView.etNpassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                                bindingView.etNpassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                                bindingView.ivShowPwd.setImageResource(R.drawable.ic_pass_gone);
                            } else {
                                bindingView.etNpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                bindingView.ivShowPwd.setImageResource(R.drawable.ic_hide);
                            }
                            setSelction(bindingView.etNpassword);
                        }
                    });

                    bindingView.btnAction.setText("提交");
                    bindingView.btnAction.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                    bindingView.tvEnd.setText("如果本页面解决不了您的问题，请添加微信群/QQ群快速咨询。");
                    bindingView.tvEnd.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    break;
            }
        // Applied after the switch, so both second-row fields start masked in every mode. This
        // includes the phone field in account help.
        bindingView.etNpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        bindingView.etRpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Runs one tick right away and starts the loop that reposts itself every second until
        // onDestroy removes it.
        TimerRunnable.run();
    }

    /**
     * Places the cursor after the trimmed text; for "abc12" that is position 5.
     */
    private void setSelction(EditText pText) {
        String lTrim = pText.getText().toString().trim();
        // Empty text is skipped, so no selection is set on an empty field.
        if (lTrim != null && !lTrim.equals("")) {
            pText.setSelection(lTrim.length());
        }
    }

    /**
     * 计时
     */
    private Runnable TimerRunnable = new Runnable() {

        @Override
        public void run() {
            // Counts down only while isIng is set; otherwise the tick does nothing but schedule
            // the next one.
            if (isIng) {
                timer -= 1000;
                // Whole seconds left for the label: 29000 ms shows "29s", so the button reads 29s
                // down to 0s over 30 ticks.
                long lTime = timer / 1000;
                bindingView.btnGetmessgecode.setText(lTime + "s");
                // At 0 the countdown resets to 30 seconds, clears isIng, and enables the button
                // again with its normal label.
                if (timer == 0) {
                    timer = 30000;
                    isIng = false;
                    bindingView.btnGetmessgecode.setEnabled(true);
                    bindingView.btnGetmessgecode.setText(getString(R.string.getmessagecode));
                }
            }
            // Reposted on every tick, counting or not, so the loop runs for the activity's whole
            // life.
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Enables the action button when all four cached values are non-empty, both passwords have at
     * least 6 characters and the first value has exactly 11 characters; it disables the button
     * when any value is empty or either password is shorter than 6.
     */
    private void CanAction() {

        if (!one.equals("") &&
                !two.equals("") &&
                !three.equals("") &&
                !four.equals("") &&
                three.length() >= 6 &&
                four.length() >= 6) {
            // The 11-character test reads one, so a 10-digit phone with otherwise valid input does
            // not enable the button.
            if (one.length() == 11)
                bindingView.btnAction.setEnabled(true);
        } else {
            bindingView.btnAction.setEnabled(false);
        }
    }

    private void getTilte() {
        // The extra chooses the mode in initEBView; only the three literal titles set up fields,
        // and any other value leaves them unwired.
        mTitle = getIntent().getStringExtra("Title");
    }

    /**
     * Entry point for other screens: the title passed here becomes the Title extra that picks the
     * mode.
     */
    public static void start(Context context, String title) {
        Intent starter = new Intent(context, ReSetPassWordActivity.class);
        starter.putExtra("Title", title);
        context.startActivity(starter);
    }

    private void initToolbar() {
        final Toolbar lToolbar = bindingView.toolbar;
        // The toolbar becomes the action bar; its default title is hidden in favour of the
        // layout's own title view, which shows mTitle.
        setSupportActionBar(lToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        bindingView.title.setText(mTitle);
        lToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow behaves like the system back button.
                onBackPressed();
            }
        });
    }

    private void showAlreadyRegister() {
        // The dialog and its listener are built once; later calls only show the existing instance
        // again.
        if(loginDialog==null){
            loginDialog = new LoginDialog(new LoginDialog.DialogListner() {
                @Override
                public void confim() {
                    // Confirm opens the login screen, dismisses the dialog and closes this screen;
                    // cancel only dismisses it.
                    startActivity(new Intent(ReSetPassWordActivity.this,LoginActivity2.class));
                    loginDialog.dismiss();
                    finish();
                }

                @Override
                public void cancle() {
                    loginDialog.dismiss();
                }
            });
        }
        // Shown when the code request returns status 102; the texts ask whether to go to login.
        loginDialog.show(ReSetPassWordActivity.this, "您手机号已注册过账号", "是否立即去登录?", "去登录");
    }
}
