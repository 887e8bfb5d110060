/*
 * Runs the app's main screen: a four-page ViewPager kept in step with a bottom navigation bar, a
 * first-run guide of ten images, a floating button that opens an overlay menu with a live clock,
 * and two modal dialogs that ask a logged-in user to bind a phone number and an ID card number.
 * onCreate builds the binding and either runs the guide or goes straight to initView, which
 * creates the pages, the option grid and the listeners. Each time the screen returns, onResume
 * re-checks the phone binding and the login gate. The dialogs call NetUtil and, when the reply
 * data contains 成功, write the new value into the user record cached by AppApplication. The
 * EventBus subscription and the download receiver stay registered from onCreate until onDestroy.
 */
package com.cynodex.youshiyun.ui.action;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.GlideApp;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.statusbar.StatusBarUtil;
import com.cynodex.youshiyun.View.webview.SimpleWebFragment;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.databinding.ActivityMainBinding;
import com.cynodex.youshiyun.databinding.LayoutAddIdcardnumBinding;
import com.cynodex.youshiyun.databinding.LayoutBindPhoneBinding;
import com.cynodex.youshiyun.ui.action.active.ActiveFragment;
import com.cynodex.youshiyun.ui.action.hair.HairAriticleActivity;
import com.cynodex.youshiyun.ui.action.own.OwnFragment;
import com.cynodex.youshiyun.ui.action.publish.PublishArticlesActivity;
import com.cynodex.youshiyun.ui.fragment.MainFragment;
import com.cynodex.youshiyun.ui.other.OutlineActivity;
import com.cynodex.youshiyun.util.CommonUtils;
import com.cynodex.youshiyun.util.DebugUtil;
import com.cynodex.youshiyun.util.DownloadUtils;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.vondear.rxtool.RxDataTool;
import com.vondear.rxtool.RxPermissionsTool;
import com.vondear.rxtool.RxRegTool;
import com.vondear.rxtool.view.RxToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends FragmentActivity {
    /**
     * Set in onCreate and cleared to null when the user exits with the back-button double press,
     * so other classes may find it null.
     */
    public static MainActivity instance;
    /**
     * Static, so the open state of the floating menu is shared beyond this instance. openMenu sets
     * it, closeMenu clears it, and initLogin and onBackPressed read it.
     */
    public static boolean fabOperned = false;
    /**
     * One second in milliseconds. It is the clock refresh period of the open menu and also the
     * window in which a second back press exits.
     */
    private static final int TIME_INTERVAL = 1 * 1000;

    private ActivityMainBinding bindingView;//初始化布局显示
    private SimpleWebFragment mLearnWeb;
    private MainOptionAdp mOptionAdpter;
    public List<Fragment> fragments;
    private VpAdapter mAdapter;

    private LayoutAddIdcardnumBinding IdDailog;
    private AlertDialog idDailog;

    private AlertDialog mPhoneDialog;
    /**
     * Self-reposting tick for the verification-code countdown. initPhoneDailog starts it, and
     * onDestroy removes it from mHandler.
     */
    private Runnable TimerRunnable;
    private Handler mHandler = new Handler();
    /**
     * Remaining countdown in milliseconds. Each tick subtracts 1000, and the value is reset to
     * 30000 when it reaches zero.
     */
    private long timer = 30000;
    /**
     * True while the verification-code countdown runs. A successful code request sets it, and the
     * tick that reaches zero clears it.
     */
    private boolean isIng = false;
    private LayoutBindPhoneBinding Phonelayout;
    /**
     * ID number read from the dialog on submit, kept so the success callback stores the same value
     * it sent.
     */
    private String idCardCode;
    /**
     * Pager page index, 0 to 3, of the tab last chosen in the bottom navigation. initLogin treats
     * 3 as the page that needs login.
     */
    private int position = 0;
    /**
     * Message shared between the ID submission callbacks and the dialog handler, which shows it in
     * the failure and success states.
     */
    String res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init runs, because the guide and initView reach every view
        // through it.
        bindingView = DataBindingUtil.setContentView(this, R.layout.activity_main);
        instance = this;
        CommonUtils.CheckUpdata(this, false);
        init();
        // Registered after init so that onEvent can reach the pages, and unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        DownloadUtils.removeFile(this);
        // Paired with unregisterReceiver in onDestroy. Each completed download makes DownloadUtils
        // re-check its status.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Created together with the instance, so it is already non-null when onCreate registers it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter only admits ACTION_DOWNLOAD_COMPLETE, and the action is still compared
            // before the status check.
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent
                    .getAction())
                    ) {
                DownloadUtils
                        .checkStatus(MainActivity.this);
            }

        }
    };

    @Override
    protected void onResume() {
        // Runs on every return to the screen. The phone dialog therefore reappears while the
        // cached mobile number is empty, and the login gate is applied again to the open menu or
        // the own page.
        checkPhone();
        initLogin();
        super.onResume();
    }

    //动态权限申请
    private void initPermiss() {
        // Requests location, network, Wi-Fi, phone state, storage and Bluetooth permissions
        // together through RxPermissionsTool.
        RxPermissionsTool.with(this)
                .addPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .addPermission(Manifest.permission.ACCESS_NETWORK_STATE)
                .addPermission(Manifest.permission.ACCESS_WIFI_STATE)
                .addPermission(Manifest.permission.CHANGE_WIFI_STATE)
                .addPermission(Manifest.permission.INTERNET)
                .addPermission(Manifest.permission.READ_PHONE_STATE)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .addPermission(Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
                .addPermission(Manifest.permission.BLUETOOTH)
                .addPermission(Manifest.permission.BLUETOOTH_ADMIN)
                .initPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1 is handled. An empty permissions array, which the platform delivers
        // when a request was interrupted, makes the request run again. Granted or denied results
        // are not inspected here.
        if (requestCode == 1) {
            if (RxDataTool.isEmpty(permissions)) {
                initPermiss();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Builds a fresh binding and dialog on every call and replaces both fields, so later code such
     * as the retry button works on the newest dialog. Its local handler drives the UI through
     * message codes: 0 busy, 1 close and re-check, 2 failure, 3 success, 4 empty input.
     */
    private void initIdDailog() {
        IdDailog = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_add_idcardnum, null, false);
        // Bound to the looper of the thread that runs this method, which is the main thread on
        // every path here. State changes are therefore handled through the main message queue,
        // even when network callbacks send them.
        Handler lHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Busy state while the request runs: neither the field nor the button takes
                    // input.
                    case 0:
                        IdDailog.btnSure.setText("数据上传中...");
                        IdDailog.etCount.setEnabled(false);
                        IdDailog.btnSure.setClickable(false);
                        break;
                    // Closes the dialog and lets checkId reopen it with the field cleared, if the
                    // logged-in user still has no cached ID number.
                    case 1:
                        idDailog.cancel();
                        IdDailog.etCount.setEnabled(true);
                        checkId();
                        break;
                    // Failure state: the input area is swapped for the message area showing res,
                    // and the button now rebuilds the whole dialog through initIdDailog and shows
                    // it again. setOnClickListener also makes the button clickable again after the
                    // busy state turned that off.
                    case 2:
                        IdDailog.llSoory.setVisibility(View.VISIBLE);
                        IdDailog.llInput.setVisibility(View.GONE);
                        IdDailog.tvMsg.setText(res);
                        IdDailog.etCount.setEnabled(true);
                        IdDailog.btnSure.setText("重新输入");
                        IdDailog.btnSure.setOnClickListener((v) -> {
                            IdDailog.etCount.setEnabled(true);
                            idDailog.cancel();
                            initIdDailog();
                            idDailog.show();
                        });
                        break;
                    // Success state: clears the field and shows the server text as a toast.
                    case 3:
                        IdDailog.etCount.setEnabled(true);
                        IdDailog.btnSure.setText("确定");
                        IdDailog.etCount.setText("");
                        RxToast.info(res);
                        break;
                    // Initial state, sent once at the end of this method: input area shown, clear
                    // icon and message area hidden.
                    case 4:
                        IdDailog.etCount.setEnabled(true);
                        IdDailog.llInput.setVisibility(View.VISIBLE);
                        IdDailog.etCount.setText("");
                        IdDailog.ivClear.setVisibility(View.GONE);
                        IdDailog.llSoory.setVisibility(View.GONE);
                        IdDailog.btnSure.setText("确  定");
                }
                super.handleMessage(msg);
            }
        };
        AlertDialog.Builder lBuilder = new AlertDialog.Builder(this);
        lBuilder.setView(IdDailog.getRoot());
        idDailog = lBuilder.create();
        idDailog.setCancelable(false);
        Window window = idDailog.getWindow();
        // Gives the dialog window a transparent background so only the inflated layout is drawn.
        Objects.requireNonNull(window).setBackgroundDrawableResource(R.color.transparent);
        // Clears the typed number before closing, so the next show starts empty.
        IdDailog.ivClose.setOnClickListener((v) -> {
            if (idDailog.isShowing()) {
                IdDailog.etCount.setText("");
                idDailog.cancel();
            }
        });
        IdDailog.ivClear.setOnClickListener((v) -> IdDailog.etCount.setText(""));
        IdDailog.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence seq, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed text decides whether the clear icon is shown, so input made only of
                // whitespace counts as empty.
                String code = s.toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    IdDailog.ivClear.setVisibility(View.VISIBLE);
                    // Any character outside letters and digits makes the watcher drop the first such
                    // character. Editing the Editable here fires this watcher again, so it keeps
                    // removing them until the text matches or is empty. For example, "ab-c"
                    // becomes "abc".
                    if (!code.matches("[0-9a-zA-Z]+")) {
                        RxToast.warning("请输入数字或字母");
                        int bad = s.toString().indexOf(code) + code.split("[^0-9a-zA-Z]", 2)[0].length();
                        s.delete(bad, bad + 1);
                        IdDailog.etCount.setSelection(s.length());
                    }
                } else {
                    IdDailog.ivClear.setVisibility(View.GONE);
                }
            }
        });
        IdDailog.btnSure.setOnClickListener(new View.OnClickListener() {
            // Per-listener flag that blocks a second submission while one is in flight. Both
            // callbacks clear it.
            boolean ing = false;

            @Override
            public void onClick(View v) {
                if (!ing) {
                    // Checks run in order: empty input first, then the RxRegTool ID card format.
                    // Either failure only shows a warning and leaves the dialog unchanged.
                    idCardCode = IdDailog.etCount.getText().toString().trim();
                    if (TextUtils.isEmpty(idCardCode)) {
                        RxToast.warning("请输入您的身份证号！");
                        return;
                    }
                    if (!RxRegTool.isIDCard(idCardCode)) {
                        RxToast.warning("请输入正确的身份证号！");
                        return;
                    }
                    ing = true;
                    // The busy state is queued before the request starts, so the main queue
                    // handles it before any reply.
                    lHandler.sendEmptyMessage(0);
                    NetUtil.getInstance().CompleteIdCardNo(idCardCode, new NetCacheCallback<NetCacheBean<String>>() {
                        @Override
                        public void onNetCallErro(String errString) {
                            ing = false;
                            res = errString + "!";
                            lHandler.sendEmptyMessage(2);
                            IdDailog.btnSure.setOnClickListener((v1) -> lHandler.sendEmptyMessage(1));
                        }

                        @Override
                        public void onSuccess(Response<NetCacheBean<String>> response) {
                            ing = false;
                            // A reply counts as success only when its data text contains 成功. Null
                            // data goes to the failure state.
                            res = response.body().data;
                            if (res != null && res.contains("成功")) {
                                lHandler.sendEmptyMessage(3);
                                // The cached user record is updated and written back, so checkId
                                // and later screens see the new ID number without another request.
                                NLoginBean lUserData = AppApplication.getInstance().getCacheUserDate();
                                lUserData.setIdCardNo(idCardCode);
                                AppApplication.getInstance().CacheUserData(lUserData);
                                idDailog.cancel();
                            } else {
                                lHandler.sendEmptyMessage(2);
                                IdDailog.btnSure.setOnClickListener((v12) -> lHandler.sendEmptyMessage(1));
                            }
                        }
                    });
                }
            }
        });
        lHandler.sendEmptyMessage(4);
    }

    /**
     * Builds the phone binding dialog, which checkPhone then reuses. It also starts the countdown
     * ticker, which reposts itself every second for the rest of the activity's life and only
     * counts down while isIng is set.
     */
    private void initPhoneDailog() {
        Phonelayout = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_bind_phone, null, false);
        AlertDialog.Builder lBuilder = new AlertDialog.Builder(this);
        lBuilder.setView(Phonelayout.getRoot());
        mPhoneDialog = lBuilder.create();
        Window lWindow = mPhoneDialog.getWindow();
        lWindow.setBackgroundDrawableResource(R.color.transparent);
        mPhoneDialog.setCancelable(false);
        TimerRunnable = new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() {
                // Example: after a successful code request, the first tick turns 30000 into 29000
                // and shows 29s. The thirtieth tick reaches 0, shows the code label again,
                // re-enables the button and resets the timer to 30000 for the next request.
                if (isIng) {
                    timer -= 1000;
                    long s = timer / 1000;
                    Phonelayout.btnGetcode.setText(s + "s");
                    if (timer == 0) {
                        timer = 30000;
                        isIng = false;
                        Phonelayout.btnGetcode.setEnabled(true);
                        Phonelayout.btnGetcode.setText(getString(R.string.getmessagecode));
                    }
                }
                // Reposted whether or not a countdown runs, so the first countdown tick can come
                // less than a second after isIng is set.
                mHandler.postDelayed(this, 1000);
            }
        };
        Phonelayout.etPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence seq, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    Phonelayout.ivClearPhone.setVisibility(View.VISIBLE);
                    // Same character filter as the ID watcher: the first character that is not a
                    // letter or digit is removed, and that edit fires this watcher again.
                    if (!code.matches("[0-9a-zA-Z]+")) {
                        RxToast.warning("请输入数字或字母");
                        int bad = s.toString().indexOf(code) + code.split("[^0-9a-zA-Z]", 2)[0].length();
                        s.delete(bad, bad + 1);
                        Phonelayout.etPhoneNum.setSelection(s.length());
                    }
                    // This warning fires whenever the trimmed text is longer than 11 characters.
                    if (code.length() > 11) {
                        // Uses code as captured at the top of this call, so the check sees the
                        // text before any deletion made just above.
                        RxToast.warning("请输入正确的手机号！");
                    }
                } else {
                    Phonelayout.ivClearPhone.setVisibility(View.GONE);
                }
            }
        });
        Phonelayout.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence seq, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence seq, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    Phonelayout.ivClearCode.setVisibility(View.VISIBLE);
                    // The verification code field gets the same letter-and-digit filter and
                    // clear-icon handling as the phone field.
                    if (!code.matches("[0-9a-zA-Z]+")) {
                        RxToast.warning("请输入数字或字母");
                        int bad = s.toString().indexOf(code) + code.split("[^0-9a-zA-Z]", 2)[0].length();
                        s.delete(bad, bad + 1);
                        Phonelayout.etCode.setSelection(s.length());
                    }
                } else {
                    Phonelayout.ivClearCode.setVisibility(View.GONE);
                }
            }
        });
        // Closing only hides the dialog. checkPhone shows it again on the next onResume while the
        // cached mobile number is still empty.
        Phonelayout.ivClose.setOnClickListener((v) -> {
            if (mPhoneDialog.isShowing()) {
                mPhoneDialog.cancel();
            }
        });
        Phonelayout.ivClearCode.setOnClickListener((v) -> Phonelayout.etCode.setText(""));
        Phonelayout.ivClearPhone.setOnClickListener((v) -> Phonelayout.etPhoneNum.setText(""));
        Phonelayout.btnGetcode.setOnClickListener(new View.OnClickListener() {
            // Keeps a second code request from starting while one is pending. Both callbacks reset
            // it.
            boolean onClick = false;

            @Override
            public void onClick(View v) {
                // Only emptiness is checked before requesting a code; the 11-character warning in
                // the watcher does not block the request.
                String phone = Phonelayout.etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    RxToast.warning("请填写手机号！");
                    return;
                }
                if (!onClick) {
                    onClick = true;
                    NetUtil.getInstance().CompletePhoneCode(phone, new NetCacheCallback<NetCacheBean<String>>() {
                        @Override
                        public void onNetCallErro(String errString) {
                            onClick = false;
                            RxToast.error(errString);
                        }

                        @Override
                        public void onSuccess(Response<NetCacheBean<String>> response) {
                            onClick = false;
                            String lData = response.body().data;
                            // On a reply containing 成功, the countdown starts and the button stays
                            // disabled until the tick that reaches zero enables it again.
                            if (lData != null && lData.contains("成功")) {
                                isIng = true;
                                Phonelayout.btnGetcode.setEnabled(false);
                                RxToast.info(lData);
                            } else {
                                assert lData != null;
                                RxToast.warning(lData);
                            }
                        }
                    });
                }
            }
        });
        Phonelayout.btnSure.setOnClickListener(new View.OnClickListener() {
            // In-flight flag for the bind request, reset by both callbacks.
            boolean i = false;

            @Override
            public void onClick(View v) {
                String phone = Phonelayout.etPhoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    RxToast.warning("请填写手机号！");
                    return;
                }
                String code = Phonelayout.etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    RxToast.warning("请填写验证码！");
                    return;
                }
                if (!i) {
                    i = true;
                    NetUtil.getInstance().CompletePhoneNum(phone, code, new NetCacheCallback<NetCacheBean<String>>() {
                        @Override
                        public void onNetCallErro(String errString) {
                            i = false;
                            RxToast.error(errString);
                        }

                        @Override
                        public void onSuccess(Response<NetCacheBean<String>> response) {
                            i = false;
                            String lData = response.body().data;
                            // On success the phone number is written into the cached user record,
                            // so checkPhone stops showing the dialog on later resumes.
                            if (lData != null && lData.contains("成功")) {
                                RxToast.info(lData);
                                NLoginBean lUserData = AppApplication.getInstance().getCacheUserDate();
                                lUserData.setMobile(phone);
                                AppApplication.getInstance().CacheUserData(lUserData);
                                mPhoneDialog.cancel();
                            } else {
                                assert lData != null;
                                RxToast.error(lData);
                            }
                        }
                    });
                }
            }
        });
        // Runs the first tick at once; after that the runnable reposts itself through mHandler.
        TimerRunnable.run();
        // Clearing both fields also runs their watchers, which hide the two clear icons.
        Phonelayout.etPhoneNum.setText("");
        Phonelayout.etCode.setText("");
    }

    /**
     * Applies the login gate when the floating menu is open or the own page was last chosen.
     * Cancelling login sends the user to the first tab and closes an open menu. The sure and
     * isLogin callbacks do nothing here.
     */
    private void initLogin() {
        if (fabOperned || position == 3) {
            CommonUtils.MustLogin(this, new CommonUtils.IsLoginCallBack() {
                @Override
                public void sure() {

                }

                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void cancle() {
                    toShopFragment(0);
                    if (fabOperned) {
                        closeMenu();
                    }
                }

                @Override
                public void isLogin() {

                }
            });
        }
    }

    /**
     * Shows the phone dialog only to a logged-in user whose cached record has no mobile number.
     * The dialog is built on first need and is not shown twice.
     */
    private void checkPhone() {
        if (CommonUtils.isLogin()) {
            if (RxDataTool.isEmpty(AppApplication.getInstance().getCacheUserDate().getMobile())) {
                if (mPhoneDialog == null) {
                    initPhoneDailog();
                }
                if (!mPhoneDialog.isShowing()) {
                    mPhoneDialog.show();
                }
            }
        }
    }

    /**
     * Same pattern as checkPhone, but for the ID number. It is reached through message 1 of the ID
     * dialog, and the field is cleared before each show.
     */
    private void checkId() {
        if (CommonUtils.isLogin()) {
            if (RxDataTool.isEmpty(AppApplication.getInstance().getCacheUserDate().getIdCardNo())) {
                if (idDailog == null) {
                    initIdDailog();
                }
                if (!idDailog.isShowing()) {
                    IdDailog.etCount.setText("");
                    idDailog.show();
                }
            }
        }
    }

    private void init() {
        initPermiss();
        initLead();
    }

    private int[] lead;
    private int leadpostion = 0;

    /**
     * Shows the first-run guide once per install. The flag is written with apply before the guide
     * appears, so a guide left midway is not shown again. When the flag is already set, initView
     * runs at once.
     */
    private void initLead() {
        SharedPreferences lSharedPreferences = getSharedPreferences("mainlead", Context.MODE_PRIVATE);
        boolean lHaslead = lSharedPreferences.getBoolean("lHaslead", false);
        if (!lHaslead) {
            // Ten images, indexed 0 to 9, shown one per press. leadpostion counts how many have
            // been loaded.
            lead = new int[]{R.drawable.ml2, R.drawable.ml3, R.drawable.ml4, R.drawable.ml5, R.drawable.ml6, R.drawable.ml7, R.drawable.ml8, R.drawable.ml9, R.drawable.ml10, R.drawable.ml11};
            SharedPreferences.Editor lEdit = lSharedPreferences.edit();
            lEdit.putBoolean("lHaslead", true);
            lEdit.apply();
            bindingView.rlLead.setVisibility(View.VISIBLE);
            // An empty listener makes the guide overlay take taps, so they do not reach the views
            // beneath it.
            bindingView.rlLead.setOnClickListener((v) -> {
            });
            // Skipping hides the guide, restores the normal status bar color and builds the main
            // views.
            bindingView.ivSkip.setOnClickListener((v) -> {
                bindingView.rlLead.setVisibility(View.GONE);
                StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.acmain_title), 0);
                initView();
            });
            bindingView.ivSure.setOnClickListener((v) -> {
                // Trace with lead.length 10: ivSure presses load images 0 to 7 and leave
                // leadpostion at 8, which swaps in ivSure2. Its press loads image 8 and reaches 9,
                // which swaps ivSure back and hides skip. The next ivSure press loads image 9 and
                // reaches 10, and the press after that closes the guide.
                if (leadpostion == lead.length) {
                    bindingView.rlLead.setVisibility(View.GONE);
                    initView();
                    StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.acmain_title), 0);
                } else {
                    GlideApp.with(v).load(lead[leadpostion]).fitCenter().transition(DrawableTransitionOptions.withCrossFade()).into(bindingView.ivLead);
                    leadpostion = leadpostion + 1;
                    if (leadpostion == 8) {
                        bindingView.ivSure.setVisibility(View.GONE);
                        bindingView.ivSure2.setVisibility(View.VISIBLE);
                    }
                    if (leadpostion == lead.length - 1) {
                        bindingView.ivSure.setVisibility(View.VISIBLE);
                        bindingView.ivSure2.setVisibility(View.GONE);
                        bindingView.ivSkip.setVisibility(View.GONE);

                    }
                }
            });
            bindingView.ivSure2.setOnClickListener((v -> {
                // Compares against lead.length - 1 instead of lead.length. It loads with
                // centerCrop and no animation instead of fitCenter with a cross-fade.
                if (leadpostion == lead.length - 1) {
                    bindingView.rlLead.setVisibility(View.GONE);
                    initView();
                    StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.acmain_title), 0);
                } else {
                    // This branch also loads the current index first and then advances.
                    GlideApp.with(v).load(lead[leadpostion]).centerCrop().dontAnimate().into(bindingView.ivLead);
                    leadpostion = leadpostion + 1;
                    if (leadpostion == 8) {
                        bindingView.ivSure.setVisibility(View.GONE);
                        bindingView.ivSure2.setVisibility(View.VISIBLE);
                    }
                    if (leadpostion == lead.length - 1) {
                        bindingView.ivSure.setVisibility(View.VISIBLE);
                        bindingView.ivSure2.setVisibility(View.GONE);
                        bindingView.ivSkip.setVisibility(View.GONE);
                    }
                }
            }));
            // While the guide shows, the status bar uses the dark title color with alpha 80. Each
            // exit from the guide restores the normal color with alpha 0.
            StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.acmain_title_dark), 80);
        } else {
            initView();
        }
    }

    /**
     * Selects a bottom navigation item only when it is not already current. Callers pass 0 to
     * return to the first tab after login is declined.
     */
    public void toShopFragment(int position) {
        if (bindingView.bneOptionMianAc.getCurrentItem() != position) {
            bindingView.bneOptionMianAc.setCurrentItem(position);
        }
    }


    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always warns.
     */
    private long mBackPressed;

    /**
     * Builds the main screen once the guide is done: the option grid, the four pages, and the two
     * listeners that keep the pager and the bottom navigation in step.
     */
    private void initView() {
        bindingView.ivBack.setOnClickListener((v) -> onBackPressed());
        bindingView.ivLead.setImageResource(0);//清空引导页留下的图片
        StatusBarUtil.setColor(this, CommonUtils.getColor(R.color.acmain_title), 0);
        // Two options, with ids 1 and 2, in a three-column grid. The adapter's click switch
        // dispatches on these ids.
        List<OptionBean> lOptionBeans = new ArrayList<>();
        lOptionBeans.add(new OptionBean(1, R.drawable.xiewenzhang, "发文章"));
        lOptionBeans.add(new OptionBean(2, R.drawable.chuanziyuan, "传资源"));
        mOptionAdpter = new MainOptionAdp(lOptionBeans);
        bindingView.rvOption.setLayoutManager(new GridLayoutManager(this, 3));
        bindingView.rvOption.setHasFixedSize(true);
        bindingView.rvOption.setAdapter(mOptionAdpter);
        // Page order is fixed, and other methods rely on it: 0 MainFragment, 1 ActiveFragment, 2
        // the web page, 3 OwnFragment. onBackPressed treats page 2 as the web page, and
        // getMainFragment reads page 0.
        fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new ActiveFragment());
        mLearnWeb = SimpleWebFragment.newInstance(Urls.LoginHuanKe());
        fragments.add(mLearnWeb);
        fragments.add(new OwnFragment());
        mAdapter = new VpAdapter(getSupportFragmentManager(), fragments);
        bindingView.vpMainAc.setAdapter(mAdapter);
        // A limit of 4 keeps all four pages alive, so switching tabs does not rebuild them.
        bindingView.vpMainAc.setOffscreenPageLimit(4);
        bindingView.bneOptionMianAc.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            // Last pager page set by this listener. Starting at -1 means the first selection
            // always moves the pager.
            private int previousPostion = -1;

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Maps each menu item to its pager page, 0 to 3, and hides the title bar and
                // toolbar for every tab.
                switch (item.getItemId()) {
                    case R.id.homepage:
                        position = 0;
                        bindingView.llTitlebarMainAc.setVisibility(View.GONE);
                        bindingView.toolBar.setVisibility(View.GONE);
                        break;
                    case R.id.activity:
                        position = 1;
                        bindingView.llTitlebarMainAc.setVisibility(View.GONE);
                        bindingView.toolBar.setVisibility(View.GONE);
                        break;
                    case R.id.lession:
                        position = 2;
                        bindingView.llTitlebarMainAc.setVisibility(View.GONE);
                        bindingView.toolBar.setVisibility(View.GONE);
                        break;
                    case R.id.own:
                        position = 3;
                        bindingView.llTitlebarMainAc.setVisibility(View.GONE);
                        bindingView.toolBar.setVisibility(View.GONE);
                        break;
                }
                // Not reselecting the same page also ends the round trip when onPageSelected
                // selects the matching navigation item again.
                if (previousPostion != position) {
                    if (position == 4) {
                        CommonUtils.MustLogin(MainActivity.this, new CommonUtils.IsLoginCallBack() {
                            @Override
                            public void sure() {

                            }

                            @Override
                            public void cancle() {
                                toShopFragment(0);
                            }

                            @Override
                            public void isLogin() {

                            }
                        });
                    }
                    // Passing false switches pages without a scroll animation.
                    bindingView.vpMainAc.setCurrentItem(position, false);
                    previousPostion = position;
                }

                return true;
            }

        });
        bindingView.vpMainAc.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The parameter shadows the field here. The pager page is turned into a navigation
                // item index by skipping index 2: page 2 becomes item 3 and page 3 becomes item 4,
                // while pages 0 and 1 keep their numbers.
                if (position >= 2) {
                    position++;
                }
                // Item 4 is the item for page 3, which must pass the login gate; declining login
                // returns to the first tab.
                if (position == 4) {
                    CommonUtils.MustLogin(MainActivity.this, new CommonUtils.IsLoginCallBack() {
                        @Override
                        public void sure() {

                        }

                        @Override
                        public void cancle() {
                            toShopFragment(0);
                        }

                        @Override
                        public void isLogin() {

                        }
                    });
                }
                // Only setting an item that differs from the current one stops the two listeners
                // from calling each other repeatedly.
                if (bindingView.bneOptionMianAc.getCurrentItem() != position) {
                    bindingView.bneOptionMianAc.setCurrentItem(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bindingView.bneOptionMianAc.setCurrentItem(0);
        bindingView.tvNewsMainAc.setOnClickListener((v) -> {
        });
        // An empty listener makes the open menu overlay take taps, so they do not reach the pages
        // behind it.
        bindingView.layoutMenu.setOnClickListener((v) -> {
        });
        // The floating button toggles the overlay menu according to the shared fabOperned flag.
        bindingView.fab.setOnClickListener((v) -> {
            if (!fabOperned) {
                openMenu();
            } else {
                closeMenu();
            }
        });


        // this disable the animation
        bindingView.bneOptionMianAc.enableItemShiftingMode(false);
        bindingView.bneOptionMianAc.enableShiftingMode(false);
        bindingView.bneOptionMianAc.enableAnimation(false);
    }

    /**
     * Returns null until initView has created the adapter, for example while the first-run guide
     * is still showing.
     */
    public MainFragment getMainFragment() {
        if (mAdapter != null) {
            return ((MainFragment) mAdapter.getItem(0));
        }
        return null;
    }

    /**
     * Page 2 holds the web fragment created in initView, and this returns null before the adapter
     * exists.
     */
    public SimpleWebFragment getSimpleWebFragment() {
        if (mAdapter != null) {
            return ((SimpleWebFragment) mAdapter.getItem(2));
        }
        return null;
    }

    public SimpleWebFragment getActivityWebFragment() {
        if (mAdapter != null) {
            return ((SimpleWebFragment) mAdapter.getItem(1));
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        // Cancels all pending OkGo requests, then removes the countdown tick and undoes the
        // EventBus and receiver registrations made in onCreate.
        OkGo.getInstance().cancelAll();
        mHandler.removeCallbacks(TimerRunnable);
        EventBus.getDefault().unregister(this);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Formats the same instant three ways in the default locale: month and day, 24-hour time, and
     * weekday. For example, 9:05 in the morning shows as 09:05 and half past two in the afternoon
     * as 14:30.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    private void ReshTime() {
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        bindingView.tvDate.setText("" + format.format(date));
        SimpleDateFormat format1 = new SimpleDateFormat("HH:mm");
        bindingView.tvTime.setText("" + format1.format(date));
        SimpleDateFormat format2 = new SimpleDateFormat("E");
        bindingView.tvWeek.setText("" + format2.format(date));
    }

    /**
     * Handled on the main thread. A login failure opens OutlineActivity with the event's data, a
     * login success reloads the home page banner if the pages exist, and an update notice
     * re-checks the download status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onEvent(BaseEventBean messageEvent) {
        if (messageEvent != null) {
            if (messageEvent.getEventType() == BaseEventBean.EventType.LOGIN_FAILURE) {
                OutlineActivity.start(this, messageEvent.getOutLineBean());
            } else if (messageEvent.getEventType() == BaseEventBean.EventType.LOGIN_SUCESS) {
                if (getMainFragment() != null) {
                    getMainFragment().initBanner2();
                }
            } else if (messageEvent.getEventType() == BaseEventBean.EventType.UPDATE_NOTIFY) {
                DownloadUtils.checkStatus(this);
            }
        }
    }

    /**
     * Clock refresher of the open menu; it is non-null only between openMenu and closeMenu.
     */
    private Runnable mTimeRunnable;

    /**
     * Opens the overlay menu, with a clock refreshed every second, behind the login gate;
     * declining login closes the menu again.
     */
    public void openMenu() {
        // Created once per opening, because closeMenu sets the field back to null.
        if (mTimeRunnable == null) {
            mTimeRunnable = new Runnable() {
                @Override
                public void run() {
                    ReshTime();
                    mHandler.postDelayed(this, TIME_INTERVAL);
                }
            };
        }
        // Runs once straight away to fill the clock labels, then keeps reposting itself every
        // TIME_INTERVAL.
        mTimeRunnable.run();
        CommonUtils.MustLogin(MainActivity.this, new CommonUtils.IsLoginCallBack() {
            @Override
            public void sure() {
            }

            @Override
            public void cancle() {
                closeMenu();
            }

            @Override
            public void isLogin() {
            }
        });
        bindingView.fab.setImageResource(R.drawable.ic_close);
        bindingView.fab.setPadding(40, 40, 40, 40);
        bindingView.fab.setBackgroundResource(R.drawable.round_bule);
        bindingView.layoutMenu.setVisibility(View.VISIBLE);
        // Fades in to 0.98 opacity over 200 ms. fillAfter keeps the overlay at that opacity after
        // the animation ends.
        AlphaAnimation lAlphaAnimation = new AlphaAnimation(0.0F, 0.98F);
        lAlphaAnimation.setDuration(200);
        lAlphaAnimation.setFillAfter(true);
        bindingView.layoutMenu.startAnimation(lAlphaAnimation);
        fabOperned = true;
    }


    public void closeMenu() {
        // Removing the callbacks stops the clock, and nulling the field lets the next openMenu
        // start a new one.
        if (mTimeRunnable != null) {
            mHandler.removeCallbacks(mTimeRunnable);
            mTimeRunnable = null;
        }
        bindingView.fab.setImageResource(R.drawable.centter);
        bindingView.fab.setBackgroundResource(R.drawable.round_waite);
        bindingView.fab.setPadding(15, 15, 15, 15);
        AlphaAnimation lAlphaAnimation = new AlphaAnimation(0.98F, 0.0F);
        lAlphaAnimation.setDuration(200);
        bindingView.layoutMenu.startAnimation(lAlphaAnimation);
        bindingView.layoutMenu.setVisibility(View.GONE);
        fabOperned = false;
    }

    /**
     * Data for one overlay menu option: an id that the click switch tests, an icon resource and a
     * label.
     */
    private class OptionBean {
        OptionBean(int id, int icores, String name) {
            this.id = id;
            this.icores = icores;
            this.name = name;
        }

        //为了区分点击事件设置的
        private int id;
        private int icores;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        int getIcores() {
            return icores;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds the icon and title views of one option item.
     */
    public class MainOptionHolder extends RecyclerView.ViewHolder {

        public View rootView;
        ImageView mIvAdpopitionPic;
        TextView mTvAdpoptionTitle;

        MainOptionHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            mIvAdpopitionPic = rootView.findViewById(R.id.iv_adpopition_pic);
            mTvAdpoptionTitle = rootView.findViewById(R.id.tv_adpoption_title);
        }
    }

    /**
     * Binds each OptionBean to an item and dispatches its click by id. Id 1 opens
     * PublishArticlesActivity only when a cached user exists, id 2 opens the resource upload
     * screen, and id 3 shows a coming-soon toast.
     */
    public class MainOptionAdp extends RecyclerView.Adapter<MainOptionHolder> {

        private List<OptionBean> data;

        MainOptionAdp(List<OptionBean> data) {
            this.data = data;
        }

        @Override
        public MainOptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so the layout parameters on the item's root in the XML
            // are not applied.
            View v = View.inflate(parent.getContext(), R.layout.layout_main_option_item, null);
            return new MainOptionHolder(v);
        }

        @Override
        public void onBindViewHolder(MainOptionHolder holder, int position) {
            final OptionBean lOptionBean = data.get(position);
            holder.mIvAdpopitionPic.setImageResource(lOptionBean.getIcores());
            holder.mTvAdpoptionTitle.setText(lOptionBean.getName());
            holder.rootView.setOnClickListener((v) -> {
                switch (lOptionBean.getId()) {
                    case 1: {
                        if (AppApplication.getInstance().getCacheUserDate() != null) {
                            startActivity(new Intent(MainActivity.this, PublishArticlesActivity.class));
                        }
                        break;
                    }
                    case 2: {
                        new HairAriticleActivity().start(MainActivity.this, "上传资源");
                        break;
                    }
                    case 3:
                        RxToast.info("功能开发中敬请期待！");
                        break;
                }
            });
        }


        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    /**
     * Attaches a badge showing number to the bottom navigation item at position. A drag state of 5
     * shows a toast.
     */
    private Badge addBageAt(int position, int number) {
        // add badge
        return new QBadgeView(this)
                .setBadgeNumber(number)
                .setGravityOffset(12, 2, true)
                .bindTarget(bindingView.bneOptionMianAc.getBottomNavigationItemView(position))
                .setOnDragStateChangedListener((dragState, badge, targetView) -> {
                    boolean flag = (5 == dragState);
                    if (flag) {
                        DebugUtil.toast(this, "小红点已经取消掉");
                    }
                });
    }

    /**
     * Serves pages from the given list, or from an empty list when null is passed. The list is
     * kept by reference, so MainActivity's fragments field and the adapter share it.
     */
    public static class VpAdapter extends FragmentPagerAdapter {
        private List<Fragment> data = new ArrayList<>();

        public VpAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            if (data != null) {
                this.data = data;
            }
        }

        /**
         * Appends pages and notifies the pager so it picks up the new count.
         */
        public void addAll(List<Fragment> fragments) {
            this.data.addAll(fragments);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int i) {
            return data.get(i);
        }

        @Override
        public int getCount() {
            return data.size();
        }
    }

    //监听返回按钮时要有判断，判断该fragment是否夹在H5，如果是，则先退出H5，不是再退出应用
    @Override
    public void onBackPressed() {
        // An open menu takes the first press. Otherwise a second press within TIME_INTERVAL exits:
        // a press at 5000 ms stores 5000 and warns; one at 5600 finishes because 5000 + 1000 >
        // 5600; one at 6200 warns again and restarts the window.
        if (fabOperned) {
            closeMenu();
        } else {
            switch (bindingView.vpMainAc.getCurrentItem()) {
                // On the web page, the double-press exit is not run directly; it is passed as a
                // callback to the fragment's onBackpress.
                case 2:
                    mLearnWeb.onBackpress(() -> {
                        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                            // The static instance is cleared before finishing, so other classes
                            // cannot reach the finished activity through it.
                            instance = null;
                            finish();
                            System.gc();
                            return;
                        } else {
                            RxToast.info("再次点击返回键退出");
                        }
                        mBackPressed = System.currentTimeMillis();
                    });
                    break;
                default:
                    if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
                        instance = null;
                        finish();
                        return;
                    } else {
                        RxToast.info("再次点击返回键退出");
                    }
                    mBackPressed = System.currentTimeMillis();
                    break;
            }
        }
    }
}
