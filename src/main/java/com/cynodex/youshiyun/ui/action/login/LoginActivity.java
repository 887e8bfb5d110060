/*
 * Shows the login screen and runs two sign-in modes: username with password, and phone number with
 * an SMS code. One label switches between them, and its text also tells the login button which
 * request to send. init sets up the countdown timer, the mode toggle, the SMS request and the
 * third-party buttons, then calls initEvent. initEvent restores cached accounts, jumps to the main
 * screen when a user is already cached, and wires the input watchers and the login button. The
 * watchers keep two flags that canLogin turns into the login button's enabled state, and every
 * successful login ends in LoginNext.
 */
package com.cynodex.youshiyun.ui.action.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.LoginDialog;
import com.cynodex.youshiyun.base.activity.BaseActivity;
import com.cynodex.youshiyun.bean.ListCacheBean;
import com.cynodex.youshiyun.bean.OnlineBean;
import com.cynodex.youshiyun.databinding.ActivityLoginBinding;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.util.Cache.ACache;
import com.cynodex.youshiyun.util.NetUtil.CallBack.DialogCallback;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vondear.rxtool.RxBarTool;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxKeyboardTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.RxTimeTool;
import com.vondear.rxtool.view.RxToast;
import com.vondear.rxui.activity.AndroidBug5497Workaround;
import com.vondear.rxui.view.dialog.RxDialogShapeLoading;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements View.OnClickListener {
    private static final String TAG = "LoginActivity";
    /**
     * Also used as the Intent extra key read in init and written by Login(), and as the
     * password-mode value of LoginWay.
     */
    private static final String KEY_username = "username";
    private static final String KEY_code = "code";
    /**
     * Caller set by start(). After login the user is sent back to that screen instead of the main
     * one. Cleared in onStop when finishing and in onDestroy.
     */
    private static Activity mActivity;
    /**
     * Picks which rules the etMobile watcher applies: KEY_username gives the 20-character username
     * filter, KEY_code gives the 11-digit phone rules. Only the mode toggle in init changes it.
     */
    private String LoginWay = KEY_username;
    private String mDeviceInfo;
    private Handler mHandler = new Handler();
    private Runnable TimerRunnable;
    /**
     * Countdown in milliseconds for the SMS button. Each tick takes off 1000, so 30000 gives 30
     * one-second steps before it resets to this same value.
     */
    private long timer = 30 * 1000;
    /**
     * True while the SMS countdown runs. It is set when the code request returns 200 and cleared
     * when timer reaches 0.
     */
    private boolean isIng = false;
    /**
     * Whether the mobile or password field holds text. canLogin enables the login button only when
     * both are true.
     */
    private boolean Buserame = false;
    private boolean Bpassword = false;

    private LoginDialog loginDialog;
    private SharedPreferences mPreferences;

    //缓存
    private ACache mCache;

    private PopupWindow mPopupWindow;
    private ArrayAdapter<String> AdpUsers;
    private ListView mListView;

    private boolean isShowing = false;
    private boolean mInitPop = false;
    private int screenHeight = 0;// 屏幕高度
    private int keyHeight = 0; // 软件盘弹起后所占高度
    private float scale = 0.5f;
    private int height = 0;

    private List<NLoginBean> mUserDatas = new ArrayList<>();

    private List<String> userNames = new ArrayList<>();


    /**
     * 根据activity_login.xml来填充布局，并设置透明状态栏。
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        showContentView();
        RxBarTool.setTransparentStatusBar(this);
        RxBarTool.StatusBarLightMode(this);
        if (isFullScreen(this)) {
            AndroidBug5497Workaround.assistActivity(this);
        }
    }

    /**
     * 初始化用户名edittext，密码edittext，登录button，快速注册，微信，qq
     *
     */

    @Override
    protected void init() {
        // Requests the phone-state permission at startup. The login button asks again before
        // reading device fields.
        RxPermissionsTool.with(this).addPermission(Manifest.permission.READ_PHONE_STATE).initPermission();
        //1.初始化title
        mBaseBinding.toolBar.setVisibility(View.GONE);
        screenHeight = this.getResources().getDisplayMetrics().heightPixels;//获取屏幕高度
        // Threshold for the layout listener in initEvent. On a 1920-pixel screen it is 480, so the
        // visible bottom must move by more than 480 pixels to count as the keyboard opening or
        // closing.
        keyHeight = screenHeight / 4;//弹起高度为屏幕高度的1/4
        //3.定时器
        if (TimerRunnable == null) {
            // Self-reposting tick: it schedules itself every second for as long as mHandler keeps
            // it, and it changes the button only while isIng is true. So the countdown can start
            // at any moment without a new post, and onDestroy must clear the handler to stop the
            // chain.
            TimerRunnable = new Runnable() {
                @Override
                public void run() {
                    if (isIng) {
                        timer = timer - 1000;
                        long s = timer / 1000;
                        if (bindingView != null && bindingView.btnGetmessgecode != null) {
                            bindingView.btnGetmessgecode.setText(s + "s");
                            // After 30 ticks timer is 0. The button briefly gets "0s", then the
                            // reset puts back the original label, re-enables it and clears isIng.
                            if (timer == 0) {
                                timer = 30 * 1000;
                                isIng = false;
                                bindingView.btnGetmessgecode.setEnabled(true);
                                bindingView.btnGetmessgecode.setText(getString(R.string.getmessagecode));
                            }
                        }
                    }
                    mHandler.postDelayed(this, 1000);
                }
            };
        }
        // Runs the first tick directly. Later ticks come from postDelayed, so a countdown started
        // by the SMS request shows its first number within a second.
        TimerRunnable.run();

        bindingView.etPassword.setHint(getString(R.string.inputpassword));

        bindingView.etMobile.setHint(getString(R.string.inputusername));
        bindingView.btnLogin.setEnabled(false);

        mPreferences = getSharedPreferences("Login", MODE_PRIVATE);

        // isBlank returns RxDataTool.isEmpty of the trimmed text, so a flag is set only when the
        // field already holds text.
        if (!isBlank(bindingView.etMobile)) {
            Buserame = true;
        }
        if (!isBlank(bindingView.etPassword)) {
            Bpassword = true;
        }
        // A username passed through Login() pre-fills the field and leaves only the password to
        // enter, so the login button stays disabled until one is typed.
        String lUsername = getIntent().getStringExtra("username");
        if (!TextUtils.isEmpty(lUsername)) {
            bindingView.etMobile.setText(lUsername);
            bindingView.etMobile.setSelection(lUsername.length());
            Buserame = true;
            Bpassword = false;
        }

        canLogin();


        bindingView.tvMessageCodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e(TAG, "onClick: tvMessageCodeLogin");
                // The label text is the mode state: when it still offers message login the screen
                // is in password mode, and a click switches to SMS mode; otherwise it switches
                // back.
                String lS = bindingView.tvMessageCodeLogin.getText().toString();

                // Clearing both fields fires their watchers, which set both flags false and
                // disable the login button before the new mode starts.
                bindingView.etMobile.setText("");
                bindingView.etPassword.setText("");

                if (lS.equals(getResources().getString(R.string.usemessagelogin))) {
                    // SMS mode shows the code field as visible text, hides the eye toggle and
                    // shows the get-code button. The mobile field takes digits only.
                    bindingView.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    bindingView.ivShowPwd.setImageResource(R.drawable.ic_pass_gone);
                    bindingView.tvMessageCodeLogin.setText(getString(R.string.usepasswordlogin));
                    bindingView.btnGetmessgecode.setVisibility(View.VISIBLE);
                    bindingView.ivShowPwd.setVisibility(View.GONE);

                    bindingView.etPassword.setHint(getString(R.string.inputmessagecode));
                    bindingView.etMobile.setHint(getString(R.string.inputphonenum));
                    bindingView.etMobile.setInputType(InputType.TYPE_CLASS_NUMBER);
                    LoginWay = KEY_code;
                    if (isBlank(bindingView.etPassword)) {
                        bindingView.etPassword.setSelection(bindingView.etPassword.getText().toString().length());
                    }

                } else {

                    // Back in password mode the field is masked again, and the eye icon matches
                    // the masked state.
                    bindingView.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    bindingView.ivShowPwd.setImageResource(R.drawable.ic_hide);
                    bindingView.etPassword.setSelection(bindingView.etPassword.getText().toString().length());


                    bindingView.tvMessageCodeLogin.setText(getString(R.string.usemessagelogin));
                    bindingView.btnGetmessgecode.setVisibility(View.GONE);
                    bindingView.ivShowPwd.setVisibility(View.VISIBLE);
                    bindingView.etPassword.setHint(getString(R.string.inputpassword));
                    bindingView.etMobile.setHint(getString(R.string.inputusername));
                    bindingView.etMobile.setInputType(InputType.TYPE_CLASS_TEXT);
                    LoginWay = KEY_username;
                    if (isBlank(bindingView.etPassword)) {
                        bindingView.etPassword.setSelection(bindingView.etPassword.getText().toString().length());
                    }
                }
            }
        });


        // The title string passed here is what separates registration from the reset flow started
        // by forgetpassword.
        bindingView.regist.setOnClickListener(v -> ReSetPassWordActivity.start(v.getContext(), "快速注册"));


        // Sends an authorization request through the application's WeChat API object. Nothing in
        // this handler receives the answer.
        bindingView.ivWeixin.setOnClickListener(v -> {
            if (!AppApplication.mWXAPI.isWXAppInstalled()) {
                RxToast.warning("您还未安装微信客户端");
            } else {
                SendAuth.Req lReq = new SendAuth.Req();
                lReq.scope = "snsapi_userinfo";
                lReq.state = "wechat_sdk_demo_test";
                AppApplication.mWXAPI.sendReq(lReq);
            }
        });

        bindingView.ivQq.setOnClickListener(v -> {


        });


        // Requests an SMS code for the trimmed mobile text. Only emptiness is checked here; the
        // phone-format warning comes from the watcher.
        bindingView.btnGetmessgecode.setOnClickListener(v -> {

            String lS = bindingView.etMobile.getText().toString().trim();

            if (lS.equals("")) {
                RxToast.warning("请输入您的手机号！");

            } else {
                NetUtil.getInstance().GetLoginMsg(lS, new NetCacheCallback<NetCacheBean<String>>() {
                    @Override
                    public void onNetCallErro(String errString) {
                        RxToast.error(errString);
                    }

                    @Override
                    public void onSuccess(Response<NetCacheBean<String>> response) {
                        // The callback may arrive after the screen closes, so views are touched
                        // only while the activity is not finishing.
                        if (!isFinishing()) {
                            if (response.body() == null) {
                                RxToast.info("服务器异常");
                            } else {
                                // 200 starts the countdown by setting isIng and shows the server's
                                // message; 101 is handled as a number that is not registered yet
                                // and offers registration; any other code gets a generic
                                // server-error toast.
                                if (response.body().code == 200) {
                                    isIng = true;
                                    bindingView.btnGetmessgecode.setEnabled(false);
                                    RxToast.info(response.body().data);
                                } else if (response.body().code == 101) {
                                    showAlreadyRegister();
                                } else {
                                    RxToast.info("服务器异常");
                                }
                            }

                        }
                    }
                });
            }
        });

        // Leaves the password field masked when init ends, whatever mode the toggle code above set
        // up.
        bindingView.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        initEvent();
    }

    /**
     * 刷新按钮的功能
     */
    @Override
    protected void onRefresh() {
        // Re-runs the whole setup. The timer Runnable is reused because init only creates it when
        // null.
        init();
    }


    @Override
    protected void onStop() {
        // Drops the static caller only when this screen is really closing, so a plain stop does
        // not lose the return target.
        if (isFinishing()) {
            mActivity = null;
        }
        super.onStop();
    }

    private void initEvent() {


        mCache = ACache.get(this);
        // Restores saved login records under the "login" key. Without that entry mUserDatas stays
        // the empty list created with the field.
        ListCacheBean<NLoginBean> data = (ListCacheBean<NLoginBean>) mCache.getAsObject("login");
        if (data != null) {
            mUserDatas = data.getData();
        }
        // An already cached user goes straight to the main screen. finish() does not return from
        // this method, so the listeners below are still attached.
        if (AppApplication.getInstance().getCacheUserDate() != null) {
            toMain();
            finish();
        }


        if (!isBlank(bindingView.etMobile)) {
            Buserame = true;
            canLogin();
        }

        bindingView.etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changing s inside afterTextChanged calls this watcher again, so each deletion
                // below is checked once more on the shorter text.
                String temp = s.toString();
                Buserame = !TextUtils.isEmpty(temp);
                switch (LoginWay) {
                    case KEY_username:
                        // Over 20 characters the tail is cut, for example 25 characters become the
                        // first 20, and the cursor moves to the end.
                        if (temp.length() > 20) {
                            RxToast.warning("用户名要少于20个字符！");
                            s.delete(20, temp.length());
                            temp = s.toString();
                            Selection.setSelection(bindingView.etMobile.getText(), temp.length());
                        }
                        // Allows ASCII letters, digits, underscore and the CJK range given. On any
                        // other character the first such one is removed.
                        String eL = "[^a-zA-Z0-9\\u4E00-\\u9FA5_]";
                        Pattern p = Pattern.compile(eL);
                        Matcher m = p.matcher(temp);
                        // Removes only the first rejected character. For "ab c" the space at index
                        // 2 goes, giving "abc"; the nested call from that deletion then handles
                        // any later bad character.
                        if (m.find()) {
                            RxToast.warning("请输入正确的用户名！");
                            s.delete(m.start(), m.start() + 1);
                            bindingView.etMobile.setSelection(s.length());
                        }
                        break;
                    case KEY_code:
                        // A 12th digit is cut back to 11. A full 11-digit number that
                        // RxRegTool.isMobile rejects only gets a warning and stays in the field.
                        if (temp.length() > 11) {
                            RxToast.warning("手机号不得超过11位！");
                            s.delete(11, temp.length());
                            Selection.setSelection(bindingView.etMobile.getText(), 11);
                        }

                        if (temp.length() == 11 && !RxRegTool.isMobile(temp)) {
                            RxToast.warning("请输入正确的手机号！");

                        }
                        break;
                }
                canLogin();
            }
        });

        bindingView.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The flag uses trimmed text, so a password of only spaces keeps the login button
                // disabled.
                Bpassword = !bindingView.etPassword.getText().toString().trim().equals("");
                canLogin();

                if (!s.toString().equals("")) {
                    String temp = s.toString();
                    // The cut to 20 characters fires this watcher again, and that call recomputes
                    // Bpassword and canLogin for the shortened text.
                    if (temp.length() > 20) {
                        RxToast.warning("密码要少于20个字符");
                        s.delete(20, temp.length());
                        bindingView.etPassword.setSelection(s.length());
                    }
                }

            }
        });

        // Returning true consumes every touch on the scroll view, so the user cannot scroll it by
        // hand.
        bindingView.scrollView.setOnTouchListener((v, event) -> true);


        // Compares the new and old bottom edges against keyHeight. Zero values come from the first
        // layout pass and are ignored. Only a grow of more than keyHeight, the keyboard closing,
        // hides the service view.
        bindingView.scrollView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            //判断窗口可见区域大小
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                // 键盘弹出，不做处理
            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {//键盘关闭
                bindingView.service.setVisibility(View.INVISIBLE);
            }

        });


        bindingView.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RxPermissionsTool.with(LoginActivity.this).addPermission(Manifest.permission.READ_PHONE_STATE).initPermission();
                RxKeyboardTool.hideSoftInput(LoginActivity.this);
                // Device string sent with the password login, in the form manufacturer-model.
                mDeviceInfo = Build.MANUFACTURER + "-" + Build.MODEL;

                // Records this device and the current time as an online-session entry cached on
                // the application before either login request starts.
                OnlineBean lOnlineBean = new OnlineBean();
                lOnlineBean.setId(0);
                lOnlineBean.setName(Build.MANUFACTURER);
                lOnlineBean.setShebei(Build.MODEL);
                lOnlineBean.setLoginTime(RxTimeTool.getCurTimeString());
                AppApplication.getInstance().CaCheSeBei(lOnlineBean);

                String lS = bindingView.tvMessageCodeLogin.getText().toString();

                // Label still offering message login means password mode, so this branch sends
                // username, password and device info; the else branch sends phone and SMS code.
                if (lS.equals(getResources().getString(R.string.usemessagelogin))) {

                    RxDialogShapeLoading londing = new RxDialogShapeLoading(LoginActivity.this);
                    londing.setLoadingText(getString(R.string.logining));
                    londing.show();

                    NetUtil.getInstance().Login(bindingView.etMobile.getText().toString(), bindingView.etPassword.getText().toString(), mDeviceInfo, new DialogCallback<NetCacheBean<NLoginBean>>(LoginActivity.this, getResources().getString(R.string.logining)) {
                        @Override
                        public void onNetCallErro(String erro) {
                            if (erro != null) {
                                RxToast.error(erro);
                                londing.dismiss();
                            }
                        }

                        @Override
                        public void onSuccess(Response<NetCacheBean<NLoginBean>> response) {
                            londing.dismiss();
                            NLoginBean lData = response.body().data;
                            // A missing body payload gives a generic error; a payload without a
                            // token shows the server's message. Only a token-bearing result
                            // reaches LoginNext.
                            if (lData == null || lData.getToken() == null) {
                                RxToast.error(lData == null ? "服务器异常" : lData.getMessage());
                            } else {
                                LoginNext(lData);
                            }

                        }
                    });
                } else {
                    final String phone = bindingView.etMobile.getText().toString().trim();
                    final String code = bindingView.etPassword.getText().toString().trim();

                    // Both values are trimmed first, so whitespace-only input counts as empty and
                    // no request is sent.
                    if (TextUtils.isEmpty(phone)) {
                        RxToast.warning("请输入手机号！");

                    } else if (TextUtils.isEmpty(code)) {
                        RxToast.warning("请输入短信验证码！");

                    } else {
                        NetUtil.getInstance().GetLogin(LoginActivity.this, phone, code, new DialogCallback<NetCacheBean<NLoginBean>>(LoginActivity.this, getResources().getString(R.string.logining)) {
                            @Override
                            public void onNetCallErro(String errString) {
                                RxToast.error(errString);
                            }

                            @Override
                            public void onSuccess(Response<NetCacheBean<NLoginBean>> response) {
                                NLoginBean lData = response.body().data;
                                if (lData == null || lData.getToken() == null) {

                                    RxToast.error(lData == null ? "服务器异常" : lData.getMessage());
                                } else {
                                    LoginNext(lData);
                                }
                            }
                        });
                    }
                }

            }
        });

        bindingView.ivCleanPhone.setOnClickListener(this);
        bindingView.cleanPassword.setOnClickListener(this);

        bindingView.ivShowPwd.setOnClickListener(this);
        // Leaves the screen without logging in. This activity is not finished, so it stays on the
        // back stack.
        bindingView.customLogin.setOnClickListener(v -> toMain());

        if (Build.VERSION.SDK_INT >= 21) {
            bindingView.etMobile.getShowSoftInputOnFocus();
        }
    }

    /**
     * Caches the user on the application first, so the next screens see the logged-in state.
     */
    private void LoginNext(NLoginBean pData) {

        AppApplication.getInstance().CacheUserData(pData);

        // An empty user-info part sends the user to complete the profile, keyed by the returned
        // mobile number, instead of going on.
        if (RxDataTool.isEmpty(pData.getUserInfo())) {
            RxToast.warning("你有一些必要信息没有完善，现在去完善！");
            CompleUserInfoActivity.start(this, pData.getMobile());
        } else {

            AppApplication.getInstance().CacheUserData(pData);
            // With no caller saved by start() the user goes to the main screen. Otherwise the
            // caller's class is started from a new Intent and this screen finishes.
            if (mActivity == null) {
                toMain();
            } else {
                startActivity(new Intent(this, mActivity.getClass()));
                if (MainActivity.instance != null)
                    MainActivity.instance.getMainFragment().initBanner2();
                finish();
            }
        }
    }


    /**
     * Builds the saved-username dropdown over userNames. Its width comes from etMobile.getWidth(),
     * which is 0 before layout, so it must be built after the field is measured.
     */
    private void initPopup() {

        AdpUsers = new ArrayAdapter<String>(this, R.layout.simple_dropdown_item_1line, userNames);
        mListView = new ListView(this);
        mListView.setDividerHeight(1);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                // Picking a name fills the mobile field and moves the cursor to its end. The
                // watcher then validates it like typed text.
                bindingView.etMobile.setText(userNames.get(position));
                bindingView.etMobile.setSelection(userNames.get(position).length());
                mPopupWindow.dismiss();
                dismissPopWindow();
            }
        });

        int h = WindowManager.LayoutParams.WRAP_CONTENT;
        int w = bindingView.etMobile.getWidth();
        mPopupWindow = new PopupWindow(mListView, w, h, true);
        mPopupWindow.setTouchable(true);
        // Keeps isShowing in step however the window closes, including outside touches, since the
        // window is focusable.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                isShowing = false;
            }
        });
    }

    private void dismissPopWindow() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    private void canLogin() {

        // Both flags must be true. For example, a pre-filled username with an empty password keeps
        // the button disabled.
        if (Buserame && Bpassword) {
            bindingView.btnLogin.setEnabled(true);
        } else {
            bindingView.btnLogin.setEnabled(false);
        }
    }

    public boolean isFullScreen(Activity activity) {
        // True only when the FLAG_FULLSCREEN bit is set in the window flags. onCreate uses it to
        // apply the keyboard-resize workaround for full-screen windows.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    public boolean isBlank(EditText pText) {
        String lTrim = pText.getText().toString().trim();
        return RxDataTool.isEmpty(lTrim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_clean_phone:
                bindingView.etMobile.setText("");
                break;
            case R.id.clean_password:
                bindingView.etPassword.setText("");
                break;

            case R.id.iv_show_pwd:

                // The check compares against the visible-password value alone, which is the exact
                // type this branch and SMS mode set, so any other type counts as masked.
                if (bindingView.etPassword.getInputType() != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {

                    bindingView.etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    bindingView.ivShowPwd.setImageResource(R.drawable.ic_pass_gone);
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text each time.
                    bindingView.etPassword.setSelection(bindingView.etPassword.getText().toString().length());
                } else {
                    bindingView.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    bindingView.ivShowPwd.setImageResource(R.drawable.ic_hide);
                    bindingView.etPassword.setSelection(bindingView.etPassword.getText().toString().length());
                }

                String pwd = bindingView.etPassword.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    bindingView.etPassword.setSelection(pwd.length());
                }

                break;

            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Removing all handler callbacks ends the self-reposting timer chain. Nulling the field
        // alone would not stop it.
        if (TimerRunnable != null) {
            TimerRunnable = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Clears the static caller so a finished screen is not held after this activity is gone.
        if (mActivity != null) {
            mActivity = null;
        }
        if (loginDialog != null) {
            loginDialog.destroy();
            loginDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Opens the main screen before the default back handling finishes this one, so backing out
        // never leaves the user with no screen.
        toMain();
        super.onBackPressed();
    }

    public static void start(@NonNull Activity pActivity) {
        // The caller is kept in a static field until LoginNext uses it or onStop/onDestroy clear
        // it, so only the latest call to start() counts.
        mActivity = pActivity;
        pActivity.startActivity(new Intent(pActivity, LoginActivity.class));
    }

    private void toMain() {
        if (MainActivity.instance != null)
            MainActivity.instance.getMainFragment().initBanner2();
        Intent lIntent = new Intent(this, MainActivity.class);
        startActivity(lIntent);
    }

    public void forgetpassword(View view) {
        ReSetPassWordActivity.start(this, "重置密码");
    }

    /**
     * Opens the login screen with the username pre-filled through the extra that init reads. It
     * leaves mActivity untouched.
     */
    public static void Login(Context pContext, String username) {

        Intent i = new Intent(pContext, LoginActivity.class);
        i.putExtra(KEY_username, username);
        pContext.startActivity(i);
    }

    private void showAlreadyRegister() {
        // The dialog is created once and reused. Confirming goes to registration and closes this
        // screen; cancelling only hides the dialog.
        if (loginDialog == null) {
            loginDialog = new LoginDialog(new LoginDialog.DialogListner() {
                @Override
                public void confim() {
                    ReSetPassWordActivity.start(LoginActivity.this, "快速注册");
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
}
