/*
 * Login screen that signs a user in by password, by SMS code or through WeChat authorization, and
 * links to the registration and password-reset screens. The clicks all go through onViewClicked,
 * and loginType decides which form the shared mobile and password fields take and which request
 * the login button sends. The SMS countdown runs as the Runnable run, reposting itself on handler
 * every second, and handleMessage turns its what codes 1 and 2 into button updates. WeChat
 * authorization comes back as a broadcast and the token and profile lookups run on a worker
 * thread, whose result also reaches handleMessage through handler. A successful login ends in
 * LoginNext, which caches the data and moves on.
 */
package com.cynodex.youshiyun.ui.action.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.LoginDialog;
import com.cynodex.youshiyun.base.MsgHandler;
import com.cynodex.youshiyun.base.activity.ShiYunBaseActivity;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.bean.WxAccessToken;
import com.cynodex.youshiyun.bean.WxUserInfo;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.wxapi.WeiXinHelper;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.view.RxToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity2 extends ShiYunBaseActivity {

    /**
     * Message what codes for WeChat authorization results, chosen apart from the countdown codes 1
     * and 2 so handleMessage can tell them apart.
     */
    private static final int MSG_WEIXIN_AUTH_COMPLETE = 10;
    private static final int MSG_AUTH_COMPLETE = 1001;
    private static final int MSG_AUTH_ERROR = 3;
    private static final int MSG_AUTH_CANCEL = 2002;


    @BindView(R.id.et_mobile)
    AutoCompleteTextView etMobile;
    @BindView(R.id.iv_clean_phone)
    ImageView ivCleanPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.clean_password)
    ImageView cleanPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.btn_getmessgecode)
    Button btnGetmessgecode;
    @BindView(R.id.tv_message_code_login)
    TextView tvMessageCodeLogin;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.custom_login)
    TextView customLogin;
    @BindView(R.id.service)
    LinearLayout service;
    @BindView(R.id.root)
    RelativeLayout root;

    /**
     * Login modes: btn_login reads loginType to pick the request, and changeType flips between the
     * two while swapping hints and input types; the screen starts in password mode.
     */
    private final int LOGIN_PASSWORD = 0;
    private final int LOGIN_MESSAGE = 1;
    private int loginType = LOGIN_PASSWORD;
    /**
     * Seconds left in the SMS countdown; handleMessage takes one off per tick and sets it back to
     * 30 when the countdown ends.
     */
    private int time = 30;
    private MsgHandler handler;
    private LoginDialog loginDialog;

    /**
     * Countdown tick. Starting from time = 30, the first 30 ticks each send 1, taking time from 30
     * down to 0 and showing "29s后重试" through "0s后重试". The 31st tick sees time <= 0 and sends 2,
     * which resets the button, so the button is locked for about 30 seconds.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // The next tick is queued before the check, so message 2 must remove this pending
            // repost to stop the loop.
            handler.postDelayed(run, 1000);
            if (time <= 0) {
                handler.sendEmptyMessage(2);
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    };
    private BroadcastReceiver mReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before any click or message handler touches the fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Created after the views are bound; run, the countdown button and the WeChat thread all
        // reach the UI through this handler.
        handler = new MsgHandler(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing run stops the countdown. Nulling handler also tells a WeChat worker thread
        // still running to drop its result, since that thread reads the field and returns on null.
        if (handler != null) {
            handler.removeCallbacks(run);
            handler = null;
        }
        if (loginDialog != null) {
            loginDialog.destroy();
            loginDialog = null;
        }
        // mReceiver is set only once WeChat login has started, so it is unregistered only in that
        // case.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEventBean messageEvent) {
        // A registration-success event finishes this screen, so returning from a finished
        // registration does not land back on the login form.
        if (messageEvent != null && messageEvent.getEventType() == BaseEventBean.EventType.REGISTNER_SUCESS) {
            finish();
        }
    }

    //点击监听
    @OnClick({R.id.iv_clean_phone, R.id.iv_show_pwd, R.id.btn_getmessgecode, R.id.tv_message_code_login, R.id.btn_login, R.id.regist, R.id.forget_password, R.id.iv_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean_phone:
                etMobile.setText("");
                break;
            case R.id.iv_show_pwd:
                // Only the visible-password variation counts as shown, whatever class bits are
                // combined with it, so the next click after switching back to password mode makes
                // the text visible.
                if ((etPassword.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.ic_pass_gone);
                    etPassword.setSelection(etPassword.getText().toString().length());
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivShowPwd.setImageResource(R.drawable.ic_hide);
                    etPassword.setSelection(etPassword.getText().toString().length());
                }
                if (!TextUtils.isEmpty(etPassword.getText())) {
                    etPassword.setSelection(etPassword.getText().length());
                }
                break;
            case R.id.btn_getmessgecode:
                // The countdown starts only when a number has been entered. getMessageCode is
                // still called and reports the empty number itself, and the countdown runs whether
                // or not the request succeeds.
                if (!TextUtils.isEmpty(etMobile.getText())) {
                    handler.post(run);
                }
                getMessageCode();
                break;
            case R.id.tv_message_code_login:
                changeType();
                break;
            case R.id.btn_login:
                // btn_login sends the request matching the mode set by changeType; in SMS mode the
                // password field holds the code.
                if (loginType == LOGIN_PASSWORD) {
                    loginByPassword();
                } else {
                    loginByMeeage();
                }
                break;
            case R.id.regist:
                ReSetPassWordActivity.start(this, "快速注册");
                break;
            case R.id.forget_password:
                ReSetPassWordActivity.start(this, "重置密码");
                break;
            case R.id.iv_wechat:
                // The helper is initialised with this activity before weixinLogin asks it whether
                // WeChat is installed.
                WeiXinHelper.getInstance().init(this);
                weixinLogin();
                break;
        }
    }


    private void changeType() {
        // Going back to password mode restores the masked field, the eye icon, the username hint
        // and a text keyboard. The other branch turns the password field into a visible code
        // field, hides the eye icon, shows the get-code button and switches the mobile field to a
        // number keyboard.
        if (loginType == LOGIN_MESSAGE) {
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivShowPwd.setImageResource(R.drawable.ic_hide);
            tvMessageCodeLogin.setText(getString(R.string.usemessagelogin));
            btnGetmessgecode.setVisibility(View.GONE);
            ivShowPwd.setVisibility(View.VISIBLE);
            etPassword.setHint(getString(R.string.inputpassword));
            etMobile.setHint(getString(R.string.inputusername));
            etMobile.setInputType(InputType.TYPE_CLASS_TEXT);
            loginType = LOGIN_PASSWORD;
        } else {
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivShowPwd.setImageResource(R.drawable.ic_pass_gone);
            tvMessageCodeLogin.setText(getString(R.string.usepasswordlogin));
            btnGetmessgecode.setVisibility(View.VISIBLE);
            ivShowPwd.setVisibility(View.GONE);
            etPassword.setHint(getString(R.string.inputmessagecode));
            etMobile.setHint(getString(R.string.inputphonenum));
            etMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
            loginType = LOGIN_MESSAGE;
        }
    }

    private void showAlreadyRegister() {
        // The dialog is built once and reused on later calls; onDestroy releases it.
        if (loginDialog == null) {
            loginDialog = new LoginDialog(new LoginDialog.DialogListner() {
                @Override
                public void confim() {
                    ReSetPassWordActivity.start(LoginActivity2.this, "快速注册");
                    loginDialog.dismiss();
                    finish();
                }

                @Override
                public void cancle() {
                    loginDialog.dismiss();
                }
            });
        }
        loginDialog.show(this, "您手机号还未注册", "是否立即去注册?", "去注册");
    }


    private void LoginNext(NLoginBean loginData) {
        // The login data is cached before the branch, so the profile-completion screen also runs
        // with the user's data stored.
        AppApplication.getInstance().CacheUserData(loginData);
        //用户没有信息
        if (RxDataTool.isEmpty(loginData.getUserInfo())) {
            RxToast.warning("你有一些必要信息没有完善，现在去完善！");
            CompleUserInfoActivity.start(this, loginData.getMobile());
        } else {
            AppApplication.getInstance().CacheUserData(loginData);
            BaseEventBean baseEventBean = new BaseEventBean(BaseEventBean.EventType.LOGIN_SUCESS);
            EventBus.getDefault().post(baseEventBean);
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void weixinLogin() {
        //判断是否安装微信
        if (!WeiXinHelper.getInstance().isWXAppInstalled()) {
            RxToast.info("请先安装微信");
        } else {
            // The receiver is registered before the auth request is sent so that the callback
            // broadcast cannot arrive before anything listens for it.
            registerReceiver();
            WeiXinHelper.getInstance().sendAuth();
        }
    }

    /**
     * 注册广播监听微信授权回调
     */
    private void registerReceiver() {
        // Registered at most once per activity. The receiver stays registered until onDestroy, so
        // repeated WeChat taps reuse it.
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("ACTION_WEIXIN_AUTH")) {
                        dealWeixinAuth(intent);
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction("ACTION_WEIXIN_AUTH");
            registerReceiver(mReceiver, filter);
        }
    }

    /**
     * 处理微信授权的回调
     */
    private void dealWeixinAuth(Intent intent) {
        // The code is read from the broadcast on the main thread. The two lookups that follow go
        // to the network, so they run on a new thread.
        final String code = intent.getStringExtra("EXTRA_AUTH_CODE");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final WxUserInfo userInfo = getWxUserInfo(code);
                // A local copy is needed because onDestroy can set the field to null while the
                // thread runs; a null handler means the screen is gone and the result is dropped.
                final MsgHandler h = handler;
                if (h == null) {
                    return;
                }
                if (userInfo != null) {
                    Message msg = new Message();
                    msg.what = MSG_WEIXIN_AUTH_COMPLETE;
                    msg.obj = userInfo;
                    h.sendMessage(msg);
                } else {
                    h.sendEmptyMessage(MSG_AUTH_ERROR);
                }
            }
        }).start();
    }

    /**
     * 使用授权码code获取用户信息
     */
    private WxUserInfo getWxUserInfo(String code) {
        // Two steps: the auth code is exchanged for an access-token JSON, and the token and openid
        // from it fetch the profile JSON. A null response or a parse failure at either step
        // returns null, which dealWeixinAuth reports as MSG_AUTH_ERROR.
        String accessTokenInfo = WeiXinHelper.getInstance().getAccessToken(code);
        String userInfo;
        if (accessTokenInfo == null) {
            //请求accessToken信息报错
            return null;
        } else {
            WxAccessToken accessToken = null;
            try {
                // A parse exception is only printed, leaving accessToken null so the method falls
                // through to the null return below.
                accessToken = new Gson().fromJson(accessTokenInfo, WxAccessToken.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (accessToken == null) {
                return null;
            }
            userInfo = WeiXinHelper.getInstance().getUserInfo(accessToken.getAccess_token(), accessToken.getOpenid());
            if (userInfo == null) {
                return null;
            } else {
                WxUserInfo wxUserInfo = null;
                try {
                    wxUserInfo = JsonUtils.fromJson(userInfo, WxUserInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return wxUserInfo;
            }
        }
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Codes 1 and 2 come from run, while 10 and 3 come from the WeChat worker thread.
        switch (msg.what) {
            case 1:
                time--;
                btnGetmessgecode.setText(time + "s后重试");
                btnGetmessgecode.setEnabled(false);
                break;
            case 2:
                // Removes the tick that run queued before sending 2, which is what stops the
                // countdown.
                handler.removeCallbacks(run);
                time = 30;
                btnGetmessgecode.setText("获取验证码");
                btnGetmessgecode.setEnabled(true);
                break;
            case MSG_WEIXIN_AUTH_COMPLETE: {
                RxToast.info("授权成功");
                WxUserInfo wxUserInfo = (WxUserInfo) msg.obj;
                break;
            }
            case MSG_AUTH_ERROR:
                RxToast.info("授权失败");
                break;
            case MSG_AUTH_CANCEL:
                RxToast.info("操作取消");
                break;
        }
    }


    private void loginByPassword() {
        // The mobile number is checked before the password, so only the first missing field is
        // reported.
        if (TextUtils.isEmpty(etMobile.getText())) {
            RxToast.info("请输入手机号码");
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            RxToast.info("请输入密码");
        } else {
            NetCacheCallback<NetCacheBean<NLoginBean>> callback = new NetCacheCallback<NetCacheBean<NLoginBean>>() {
                @Override
                public void onNetCallErro(String errString) {
                    // Callbacks can arrive after the user has left; when the activity is
                    // finishing, no toast is shown and the loading view is not touched.
                    if (isFinishing()) {
                        return;
                    }
                    RxToast.info("抱歉登陆错误");
                    dissmissLoding();
                }

                @Override
                public void onSuccess(Response<NetCacheBean<NLoginBean>> response) {
                    if (isFinishing()) {
                        return;
                    }
                    dissmissLoding();
                    // A login counts as successful only with a body, data and a token. Data
                    // without a token is treated as a refusal, and the server's message is shown
                    // from it.
                    if (response.body() != null && response.body().data != null) {
                        NLoginBean data = response.body().data;
                        if (data != null && data.getToken() != null) {
                            LoginNext(data);
                        } else {
                            RxToast.error(response.body().data.getMessage());
                        }
                    } else {
                        RxToast.info("抱歉,登陆异常");
                    }
                }
            };

            String deviceInfo = "";
            try {
                // Sent as "manufacturer-model" next to the credentials. If reading the build
                // fields fails, an empty string is sent.
                deviceInfo = Build.MANUFACTURER + '-' + Build.MODEL;
            } catch (Exception e) {
                e.printStackTrace();
            }
            NetUtil.getInstance().Login(etMobile.getText().toString(), etPassword.getText().toString(), deviceInfo, callback);
            // Shown after the request is dispatched; the error and success callbacks each dismiss
            // it.
            showLoding();
        }
    }


    /**
     * Has the same checks and result handling as loginByPassword, but sends the mobile number and
     * the SMS code from the password field through GetLogin, with no device info.
     */
    private void loginByMeeage() {
        if (TextUtils.isEmpty(etMobile.getText())) {
            RxToast.info("请输入手机号码");
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            RxToast.info("请输入短信验证码");
        } else {
            NetCacheCallback<NetCacheBean<NLoginBean>> callback = new NetCacheCallback<NetCacheBean<NLoginBean>>() {
                @Override
                public void onNetCallErro(String errString) {
                    if (isFinishing()) {
                        return;
                    }
                    RxToast.info("抱歉,登陆错误");
                    dissmissLoding();
                }

                @Override
                public void onSuccess(Response<NetCacheBean<NLoginBean>> response) {
                    if (isFinishing()) {
                        return;
                    }
                    dissmissLoding();
                    if (response.body() != null && response.body().data != null) {
                        NLoginBean data = response.body().data;
                        if (data != null && data.getToken() != null) {
                            LoginNext(data);
                        } else {
                            RxToast.error(response.body().data.getMessage());
                        }
                    } else {
                        RxToast.info("抱歉,登陆异常");
                    }
                }
            };
            NetUtil.getInstance().GetLogin(this, etMobile.getText().toString(), etPassword.getText().toString(), callback);
            showLoding();
        }
    }


    /**
     * 获取验证码
     */
    private void getMessageCode() {
        // Without a number no request is made, though a countdown cannot have started either,
        // since onViewClicked checks the same field.
        if (TextUtils.isEmpty(etMobile.getText())) {
            RxToast.info("请填写手机号码");
            return;
        }
        NetCacheCallback<NetCacheBean<String>> callback = new NetCacheCallback<NetCacheBean<String>>() {
            @Override
            public void onNetCallErro(String errString) {
                if (isFinishing()) {
                    return;
                }
                RxToast.info("抱歉获取验证码出错");
            }

            @Override
            public void onSuccess(Response<NetCacheBean<String>> response) {
                if (isFinishing()) {
                    return;
                }
                if (response.body() == null) {
                    RxToast.info("服务器异常");
                } else if (response.body().code == 200) {
                    // Keeps the button disabled after a successful send; the countdown's message 2
                    // enables it again.
                    btnGetmessgecode.setEnabled(false);
                    RxToast.info("发送成功");
                } else if (response.body().code == 101) {//未注册
                    showAlreadyRegister();
                } else {
                    RxToast.info("服务器异常");
                }
            }
        };
        NetUtil.getInstance().GetLoginMsg(etMobile.getText().toString(), callback);
    }

}
