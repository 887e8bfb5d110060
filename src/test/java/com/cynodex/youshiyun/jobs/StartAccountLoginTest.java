/*
 * Robolectric tests of the account flows: password, SMS and WeChat login, registration, profile
 * completion, password reset, the help screen and logout. They run against the scripted server
 * sServer from ServerTestBase, set up with load, put and reply, whose recorded requests the tests
 * read back. launch builds each screen and keeps its controller in mControllers. next follows the
 * intent a screen started and destroys the caller if it finished, and closeScreens destroys
 * whatever remains after each test. Results are read from request parameters, the latest toast or
 * dialog, the user cached in AppApplication and the next started intent. The static
 * MainActivity.fabOperned flag is reset after each test so it does not carry over.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ServerTestBase;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.SplashActivity;
import com.cynodex.youshiyun.ui.action.login.CompleUserInfoActivity;
import com.cynodex.youshiyun.ui.action.login.LoginActivity2;
import com.cynodex.youshiyun.ui.action.login.ReSetPassWordActivity;
import com.cynodex.youshiyun.ui.action.setting.SettingActivity;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NLoginBean;

import com.cynodex.youshiyun.wxapi.WXEntryActivity;
import com.cynodex.youshiyun.wxapi.WeiXinHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import platform.PlatformServer;

/** Jobs 8 to 15: log in (password, SMS, WeChat), register, complete the profile, reset, help, log out. */
public class StartAccountLoginTest extends ServerTestBase {

    /**
     * This reply carries userInfo; the reply in login_checksRefusalsAndIncompleteProfile lacks it,
     * and the app then goes to profile completion instead of the main screen.
     */
    private static final String LOGIN_DATA = "{\"userId\":5,\"token\":\"tok5\",\"mobile\":\"13800138000\","
            + "\"idCardNo\":\"11010519491231002X\",\"userInfo\":\"1\"}";

    /**
     * Keyed by activity instance so next can find and destroy the controller of a caller that
     * finished; closeScreens destroys the rest.
     */
    private final Map<Activity, ActivityController<?>> mControllers = new HashMap<>();

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume, so requests sent on start
        // are already queued when waitForNet runs.
        ActivityController<T> lController = Robolectric.buildActivity(type, intent).setup();
        mControllers.put(lController.get(), lController);
        waitForNet();
        return lController.get();
    }

    /** The screen the activity opened, of the given class; as Android does, a finished activity goes. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so a second call yields the
        // following start or null.
        Intent lIntent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), lIntent.getComponent().getClassName());
        // Only a caller that is finishing and was built by launch is torn down; others stay alive,
        // as activities lower in a back stack do.
        if (from.isFinishing() && mControllers.containsKey(from)) {
            mControllers.remove(from).pause().stop().destroy();
        }
        return launch(type, lIntent);
    }

    @After
    public void closeScreens() {
        // A static flag that would otherwise leak into the next test.
        MainActivity.fabOperned = false;
        for (ActivityController<?> lController : mControllers.values()) {
            lController.pause().stop().destroy();
        }
        mControllers.clear();
        // Lets requests still pending from the destroyed screens finish within this test.
        waitForNet();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A tap; the app's click listeners take a moment before the next tap counts. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle();
    }

    /** The last request to exactly this path, or null. */
    private static PlatformServer.Request sent(String path) {
        PlatformServer.Request lFound = null;
        for (PlatformServer.Request lRequest : sServer.requests()) {
            if (lRequest.path.equals(path)) {
                lFound = lRequest;
            }
        }
        return lFound;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen as Splash opens it once the guides were seen. */
    private MainActivity main() {
        // Both guide flags are committed synchronously before Splash starts, so Splash goes
        // straight to the main screen.
        app().getSharedPreferences("Lead", Context.MODE_PRIVATE).edit().putBoolean("Lead", true).commit();
        app().getSharedPreferences("mainlead", Context.MODE_PRIVATE).edit().putBoolean("lHaslead", true).commit();
        return next(launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)), MainActivity.class);
    }

    private LoginActivity2 loginScreen() {
        return launch(LoginActivity2.class, new Intent(app(), LoginActivity2.class));
    }

    @Test
    public void job8_logInWithPasswordFromTheMeTabGate() {
        // users lists the accounts whose password the server accepts; paths gives the body
        // returned on a successful login.
        sServer.load("{\"users\":[{\"username\":\"13800138000\",\"password\":\"abc12345\"}],"
                + "\"paths\":{\"/login/\":" + LOGIN_DATA + "}}");
        MainActivity lMain = main();
        // the Me tab asks to log in first
        click(lMain, R.id.own);
        // The Me tab shows a not-logged-in dialog instead of opening the tab.
        Dialog lPrompt = ShadowDialog.getLatestDialog();
        assertEquals("您还未登录", ((TextView) lPrompt.findViewById(R.id.tv_title)).getText().toString());
        click(lPrompt, R.id.tv_sure);
        LoginActivity2 lLogin = next(lMain, LoginActivity2.class);

        type(lLogin, R.id.et_mobile, "13800138000");
        type(lLogin, R.id.et_password, "abc12345");
        // the eye shows the password, a second tap hides it again
        click(lLogin, R.id.iv_show_pwd);
        // An even number of taps must leave the password masked.
        click(lLogin, R.id.iv_show_pwd);
        assertTrue(((EditText) lLogin.findViewById(R.id.et_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        click(lLogin, R.id.btn_login);
        waitForNet();
        // sent is used so that an SMS request to "/login/msg" cannot match.
        PlatformServer.Request lSent = sent("/login/");
        assertEquals("13800138000", lSent.param("username"));
        assertEquals("abc12345", lSent.param("password"));
        NLoginBean lUser = AppApplication.getInstance().getCacheUserDate();
        assertEquals("tok5", lUser.getToken());
        assertEquals(5, lUser.getUserId());
        assertTrue(lLogin.isFinishing());
        // A full profile makes login finish and open the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(lLogin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void login_checksRefusalsAndIncompleteProfile() {
        sServer.load("{\"users\":[{\"username\":\"13800138000\",\"password\":\"abc12345\"}],"
                + "\"paths\":{\"/login/\":{\"userId\":5,\"token\":\"tok5\",\"mobile\":\"13800138000\"}}}");
        LoginActivity2 lLogin = loginScreen();
        // The empty number is checked before the empty password, and neither check sends a
        // request.
        click(lLogin, R.id.btn_login);
        assertEquals("请输入手机号码", toast());
        type(lLogin, R.id.et_mobile, "13800138000");
        click(lLogin, R.id.btn_login);
        assertEquals("请输入密码", toast());
        assertNull(sServer.last("/login/"));

        // the server refuses a wrong password
        type(lLogin, R.id.et_password, "abc00000");
        click(lLogin, R.id.btn_login);
        waitForNet();
        assertEquals("抱歉登陆错误", toast());
        assertNull(AppApplication.getInstance().getCacheUserDate());

        // an answer without a token shows the server's message
        sServer.put("/login/", "{\"message\":\"账号已停用\"}");
        type(lLogin, R.id.et_password, "abc12345");
        click(lLogin, R.id.btn_login);
        waitForNet();
        assertEquals("账号已停用", toast());
        assertFalse(lLogin.isFinishing());

        // a user without profile goes to complete it, with the mobile number
        sServer.put("/login/", "{\"userId\":5,\"token\":\"tok5\",\"mobile\":\"13800138000\"}");
        click(lLogin, R.id.btn_login);
        waitForNet();
        Intent lNext = shadowOf(lLogin).getNextStartedActivity();
        assertEquals(CompleUserInfoActivity.class.getName(), lNext.getComponent().getClassName());
        assertEquals("13800138000", lNext.getStringExtra("phone"));
        // The token is cached even though the profile still has to be completed.
        assertEquals("tok5", AppApplication.getInstance().getCacheUserDate().getToken());
    }

    @Test
    public void job9_logInWithAnSmsCode() {
        LoginActivity2 lLogin = loginScreen();
        click(lLogin, R.id.tv_message_code_login);
        assertEquals(View.VISIBLE, lLogin.findViewById(R.id.btn_getmessgecode).getVisibility());
        type(lLogin, R.id.et_mobile, "13800138000");
        sServer.put("/login/msg", "\"发送成功\"");
        click(lLogin, R.id.btn_getmessgecode);
        waitForNet();
        assertEquals("发送成功", toast());
        assertEquals("13800138000", sServer.last("/login/msg").param("phone"));
        // The key is computed by the app, so only its length is checked.
        assertEquals(32, sServer.last("/login/msg").param("key").length());
        // After a successful send the button is disabled and shows a countdown label.
        assertFalse(lLogin.findViewById(R.id.btn_getmessgecode).isEnabled());
        assertEquals("29s后重试", text(lLogin, R.id.btn_getmessgecode));

        sServer.put("/login/phone", LOGIN_DATA);
        type(lLogin, R.id.et_password, "6688");
        click(lLogin, R.id.btn_login);
        waitForNet();
        assertEquals("6688", sServer.last("/login/phone").param("code"));
        assertEquals("tok5", AppApplication.getInstance().getCacheUserDate().getToken());
        assertEquals(MainActivity.class.getName(), shadowOf(lLogin).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void smsLogin_checksAndUnregisteredNumber() {
        LoginActivity2 lLogin = loginScreen();
        click(lLogin, R.id.tv_message_code_login);
        // no number: a toast, no request and no countdown
        click(lLogin, R.id.btn_getmessgecode);
        idle();
        assertEquals("请填写手机号码", toast());
        assertNull(sServer.last("/login/msg"));
        assertTrue(lLogin.findViewById(R.id.btn_getmessgecode).isEnabled());

        type(lLogin, R.id.et_mobile, "13900139000");
        click(lLogin, R.id.btn_login);
        assertEquals("请输入短信验证码", toast());
        // code 101: not registered, offer to register
        sServer.reply("/login/msg", 101, "未注册", "\"该手机号未注册\"");
        click(lLogin, R.id.btn_getmessgecode);
        waitForNet();
        Dialog lDialog = ShadowDialog.getLatestDialog();
        assertEquals("您手机号还未注册", ((TextView) lDialog.findViewById(R.id.tv_title)).getText().toString());
        click(lDialog, R.id.tv_sure);
        // Accepting the dialog opens the registration mode of the reset screen and finishes the
        // login screen.
        Intent lNext = shadowOf(lLogin).getNextStartedActivity();
        assertEquals(ReSetPassWordActivity.class.getName(), lNext.getComponent().getClassName());
        assertEquals("快速注册", lNext.getStringExtra("Title"));
        assertTrue(lLogin.isFinishing());
    }

    @Test
    public void job10_weChatLoginNeedsTheWeChatApp() {
        LoginActivity2 lLogin = loginScreen();
        // The test environment has no WeChat app installed, so the app stops at a toast before
        // sending anything.
        click(lLogin, R.id.iv_wechat);
        idle();
        assertEquals("请先安装微信", toast());
        assertNull(shadowOf(lLogin).getNextStartedActivity());
        assertTrue(sServer.requests().isEmpty());
    }

    @Test
    public void job10_weChatLoginFetchesTheTokenAndTheUserInfo() {
        List<BaseReq> lSent = new ArrayList<>();
        // The helper's private API object is swapped for one built by weChat that records each
        // sent request into lSent; finally restores the original so other tests are not affected.
        IWXAPI lBefore = ReflectionHelpers.getField(WeiXinHelper.getInstance(), "mApi");
        ReflectionHelpers.setField(WeiXinHelper.getInstance(), "mApi", weChat(lSent));
        try {
            LoginActivity2 lLogin = loginScreen();
            click(lLogin, R.id.iv_wechat);
            assertEquals("snsapi_userinfo", ((SendAuth.Req) lSent.get(0)).scope);
            // $reply gives the raw body returned for each WeChat endpoint.
            sServer.load("{\"paths\":{\"/sns/oauth2/access_token\":{\"$reply\":{\"access_token\":\"at1\",\"openid\":\"op1\"}},"
                    + "\"/sns/userinfo\":{\"$reply\":{\"openid\":\"op1\",\"nickname\":\"小王\"}}}}");
            // WeChat answers through its entry screen, with a code
            SendAuth.Resp lGranted = new SendAuth.Resp();
            lGranted.errCode = BaseResp.ErrCode.ERR_OK;
            lGranted.code = "wx-code-1";
            // The authorisation result is handed straight to the entry screen, which then asks for
            // the token and, with it, the user info.
            launch(WXEntryActivity.class, new Intent(app(), WXEntryActivity.class)).onResp(lGranted);
            // The two requests run one after the other, so the test polls for the success toast;
            // the bound of 50 rounds keeps a failure from hanging.
            for (int i = 0; i < 50 && !"授权成功".equals(toast()); i++) {
                waitForNet();
            }
        } finally {
            ReflectionHelpers.setField(WeiXinHelper.getInstance(), "mApi", lBefore);
        }
        assertEquals("wx-code-1", sServer.last("/sns/oauth2/access_token").param("code"));
        assertEquals("at1", sServer.last("/sns/userinfo").param("access_token"));
        assertEquals("op1", sServer.last("/sns/userinfo").param("openid"));
        assertEquals("授权成功", toast());
        // WeChat authorisation on its own sends no login to the app's own server.
        assertNull(sServer.last("/login/"));
    }

    /** The registration screen as the login screen opens it. */
    private ReSetPassWordActivity register(LoginActivity2 login) {
        click(login, R.id.regist);
        // Registration, reset and help all use ReSetPassWordActivity; only the title shows which
        // mode it is in.
        ReSetPassWordActivity lScreen = next(login, ReSetPassWordActivity.class);
        assertEquals("快速注册", text(lScreen, R.id.title));
        return lScreen;
    }

    @Test
    public void job11_register() {
        LoginActivity2 lLogin = loginScreen();
        ReSetPassWordActivity lScreen = register(lLogin);
        type(lScreen, R.id.et_mobile, "13900139000");
        sServer.put("/regedit/msg", "\"验证码已发送\"");
        click(lScreen, R.id.btn_getmessgecode);
        waitForNet();
        assertEquals("13900139000", sServer.last("/regedit/msg").param("phone"));
        assertEquals("验证码已发送", toast());
        assertFalse(lScreen.findViewById(R.id.btn_getmessgecode).isEnabled());

        type(lScreen, R.id.et_code, "5566");
        type(lScreen, R.id.et_npassword, "abc12345");
        type(lScreen, R.id.et_rpassword, "abc12345");
        // The action button turns on once the code and both passwords are filled.
        assertTrue(lScreen.findViewById(R.id.btn_action).isEnabled());
        sServer.put("/regedit", "{\"userId\":9,\"mobile\":\"13900139000\",\"token\":\"tok9\"}");
        click(lScreen, R.id.btn_action);
        waitForNet();
        PlatformServer.Request lSent = sent("/regedit");
        assertEquals("13900139000", lSent.param("username"));
        assertEquals("5566", lSent.param("code"));
        assertEquals("abc12345", lSent.param("pwd"));
        assertEquals("abc12345", lSent.param("repwd"));
        // A successful registration caches the returned user at once.
        assertEquals("tok9", AppApplication.getInstance().getCacheUserDate().getToken());
        Intent lNext = shadowOf(lScreen).getNextStartedActivity();
        assertEquals(CompleUserInfoActivity.class.getName(), lNext.getComponent().getClassName());
        assertEquals("13900139000", lNext.getStringExtra("phone"));
        assertTrue(lScreen.isFinishing());
        // the login screen below closes too
        assertTrue(lLogin.isFinishing());
    }

    @Test
    public void register_checksAndAlreadyRegistered() {
        // The server already knows this number, which the final /regedit attempt relies on.
        sServer.load("{\"users\":[{\"username\":\"13900139000\",\"password\":\"abc12345\"}]}");
        ReSetPassWordActivity lScreen = register(loginScreen());
        // A ten-digit number is rejected locally without any request.
        type(lScreen, R.id.et_mobile, "1390013900");
        click(lScreen, R.id.btn_getmessgecode);
        assertEquals(lScreen.getString(R.string.please_input_current_phone_num), toast());
        assertNull(sServer.last("/regedit/msg"));
        // code 102: the number has an account, offer to log in
        type(lScreen, R.id.et_mobile, "13900139000");
        // Status 102 is the code the app reads as an already registered number.
        sServer.reply("/regedit/msg", 102, "已注册", "\"该手机号已注册\"");
        click(lScreen, R.id.btn_getmessgecode);
        waitForNet();
        assertEquals("您手机号已注册过账号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();

        type(lScreen, R.id.et_code, "5566");
        type(lScreen, R.id.et_npassword, "abc12345");
        type(lScreen, R.id.et_rpassword, "abc12346");
        // The mismatch toast comes from typing alone, with no click.
        assertEquals("您两次输入的密码不一致！", toast());
        // Both entries match but have 16 characters, one over the 15 allowed, so the length check
        // fires instead.
        type(lScreen, R.id.et_npassword, "abcdefgh12345678");
        type(lScreen, R.id.et_rpassword, "abcdefgh12345678");
        click(lScreen, R.id.btn_action);
        assertEquals("密码长度为6-15位！", toast());
        // a confirmation of another length does not match either
        type(lScreen, R.id.et_npassword, "abc12345");
        // Lengths of 8 and 7 differ, so the mismatch check fires first and nothing is sent.
        type(lScreen, R.id.et_rpassword, "abc1234");
        click(lScreen, R.id.btn_action);
        waitForNet();
        assertEquals("您两次输入的密码不一致！", toast());
        assertNull(sent("/regedit"));

        // the server has this user: "已…" brings a dialog that leads to the login screen
        type(lScreen, R.id.et_npassword, "abc12345");
        type(lScreen, R.id.et_rpassword, "abc12345");
        click(lScreen, R.id.btn_action);
        waitForNet();
        AlertDialog lDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(lDialog.isShowing());
        // The dialog's positive button leads to the login screen; nothing is cached from the
        // refused registration.
        lDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(LoginActivity2.class.getName(), shadowOf(lScreen).getNextStartedActivity().getComponent().getClassName());
        assertNull(AppApplication.getInstance().getCacheUserDate());
    }

    /**
     * One stage has a single subject; the second stage has no list at all.
     */
    private static final String EDU = "[{\"name\":\"小学\",\"code\":\"01\",\"list\":[{\"name\":\"语文\",\"code\":\"0101\"}]},"
            + "{\"name\":\"幼儿园\",\"code\":\"00\"}]";

    /** The profile screen as registration opens it, for the user it has just cached. */
    private ActivityController<CompleUserInfoActivity> profileScreen() {
        // The user is cached first because the profile screen sends the cached user's id and
        // token. The controller is built without waitForNet, so completeProfile_checks can tap a
        // picker before its data arrives.
        logIn("{\"userId\":9,\"token\":\"tok9\",\"mobile\":\"13900139000\"}");
        Intent lIntent = new Intent(app(), CompleUserInfoActivity.class).putExtra("phone", "13900139000");
        ActivityController<CompleUserInfoActivity> lController = Robolectric.buildActivity(CompleUserInfoActivity.class, lIntent).setup();
        mControllers.put(lController.get(), lController);
        return lController;
    }

    /** The confirm text of the picker dialog that shows (cancel, title, confirm above the columns). */
    private static void confirmPicker() {
        ViewGroup lContent = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup lBar = (ViewGroup) ((ViewGroup) lContent.getChildAt(0)).getChildAt(0);
        // Child 2 of the bar is the confirm text; tapping it applies the current selection of
        // every column.
        lBar.getChildAt(2).performClick();
        idle();
    }

    @Test
    public void job12_completeTheProfile() {
        sServer.put("/common/eduInfo", EDU);
        CompleUserInfoActivity lScreen = profileScreen().get();
        waitForNet();
        // stage and subject
        click(lScreen, R.id.ll_xueduan);
        confirmPicker();
        // The first stage and its first subject are joined with no separator.
        assertEquals("小学语文", text(lScreen, R.id.tv_xueduan));
        // school: the tree from its root "6" down to a place with nothing under it
        sServer.put("/user/info/getTree", "{\"treeList\":[{\"name\":\"北京市第一小学\",\"code\":\"1101\",\"orgCode\":\"org1101\"}]}");
        click(lScreen, R.id.ll_xuexiao);
        waitForNet();
        // The school tree is first asked for from root id 6.
        assertEquals("6", sServer.last("/user/info/getTree").param("id"));
        AlertDialog lSchools = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lRows = lSchools.findViewById(R.id.lv_xx);
        // ListView rows exist only once populated, which getChildAt below needs.
        shadowOf(lRows).populateItems();
        // An empty tree for the tapped node ends the descent, so that node becomes the school and
        // the dialog closes.
        sServer.put("/user/info/getTree", "{\"treeList\":[]}");
        lRows.getChildAt(0).findViewById(R.id.item_poiitem).performClick();
        waitForNet();
        assertEquals("1101", sServer.last("/user/info/getTree").param("id"));
        assertEquals("北京市第一小学", text(lScreen, R.id.tv_xuexiao));
        assertFalse(lSchools.isShowing());

        type(lScreen, R.id.et_username, "teacher9");
        type(lScreen, R.id.et_name, "王老师");
        // The reply is scripted on the prefix; the app appends the cached user's id, so the
        // request path is "/user/complete/info/9".
        sServer.put("/user/complete/info/", "\"信息完善成功\"");
        click(lScreen, R.id.btn_baocun);
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/user/complete/info/9");
        assertEquals("13900139000", lSent.param("mobile"));
        assertEquals("王老师", lSent.param("realName"));
        assertEquals("teacher9", lSent.param("userName"));
        assertEquals("0101", lSent.param("subject"));
        assertEquals("org1101", lSent.param("orgCode"));
        assertEquals("tok9", lSent.param("token"));
        // showedToast searches every toast, since others may be shown after this one.
        assertTrue(ShadowToast.showedToast("信息补全完成，注册成功！"));
        NLoginBean lUser = AppApplication.getInstance().getCacheUserDate();
        assertEquals("13900139000", lUser.getMobile());
        assertNotNull(lUser.getUserInfo());
        assertEquals(MainActivity.class.getName(), shadowOf(lScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lScreen.isFinishing());
    }

    @Test
    public void completeProfile_checks() {
        ActivityController<CompleUserInfoActivity> lController = profileScreen();
        CompleUserInfoActivity lScreen = lController.get();
        // a picker opened before its data came
        click(lScreen, R.id.ll_xueduan);
        assertEquals("学段学科数据加载中，请稍后……", toast());
        waitForNet();
        // Back does not close the profile screen.
        lScreen.onBackPressed();
        assertFalse(lScreen.isFinishing());

        click(lScreen, R.id.btn_baocun);
        assertEquals("请输入登录名！", toast());
        // Letters only, digits only, four characters, and a name with an underscore are all
        // refused; lBad is the message that names the failing input.
        for (String lBad : new String[]{"abcdef", "123456", "ab12", "abc_123"}) {
            type(lScreen, R.id.et_username, lBad);
            click(lScreen, R.id.btn_baocun);
            assertEquals(lBad, "登录名6-20位字母、数字组合", toast());
        }
        // Six characters that mix letters and digits pass, so the next check is the real name.
        type(lScreen, R.id.et_username, "abc123");
        click(lScreen, R.id.btn_baocun);
        assertEquals("请输入姓名！", toast());
        assertNull(sServer.last("/user/complete/info/"));
        // the reply must say "成功"
        type(lScreen, R.id.et_name, "王老师");
        // Status 200 alone is not success: the reply text lacks "成功", so the app shows it with a
        // retry suffix and stays open.
        sServer.reply("/user/complete/info/", 200, "登录名已被使用", "\"登录名已被使用\"");
        click(lScreen, R.id.btn_baocun);
        waitForNet();
        assertEquals("登录名已被使用\n 请稍后重试！", toast());
        assertFalse(lScreen.isFinishing());
    }

    /** The reset screen as the login screen opens it. */
    private ReSetPassWordActivity reset() {
        LoginActivity2 lLogin = loginScreen();
        click(lLogin, R.id.forget_password);
        ReSetPassWordActivity lScreen = next(lLogin, ReSetPassWordActivity.class);
        assertEquals("重置密码", text(lScreen, R.id.title));
        return lScreen;
    }

    @Test
    public void job13_resetAForgottenPassword() {
        ReSetPassWordActivity lScreen = reset();
        type(lScreen, R.id.et_mobile, "13800138000");
        sServer.put("/login/msg", "\"验证码发送成功\"");
        click(lScreen, R.id.btn_getmessgecode);
        waitForNet();
        assertEquals("13800138000", sServer.last("/login/msg").param("phone"));
        assertFalse(lScreen.findViewById(R.id.btn_getmessgecode).isEnabled());

        type(lScreen, R.id.et_code, "7788");
        type(lScreen, R.id.et_npassword, "new12345");
        type(lScreen, R.id.et_rpassword, "new12345");
        sServer.put("/user/pwd/phone/", "\"密码重置成功\"");
        click(lScreen, R.id.btn_action);
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/user/pwd/phone/");
        // Reset puts the phone number and the code in the path and sends both passwords as
        // parameters.
        assertTrue(lSent.path.endsWith("/13800138000/7788"));
        assertEquals("new12345", lSent.param("pwd"));
        assertEquals("new12345", lSent.param("repwd"));
        assertEquals("密码重置成功", toast());
        assertTrue(lScreen.isFinishing());
    }

    /** Logs in afresh on a new login screen: the token the app then keeps, or null. */
    private String logInAs(String mobile, String password) {
        // The cache is cleared first, so a null result means this login failed and is not a user
        // left over from before.
        AppApplication.getInstance().clearCacheUser();
        LoginActivity2 lLogin = loginScreen();
        type(lLogin, R.id.et_mobile, mobile);
        type(lLogin, R.id.et_password, password);
        click(lLogin, R.id.btn_login);
        waitForNet();
        NLoginBean lUser = AppApplication.getInstance().getCacheUserDate();
        return lUser == null ? null : lUser.getToken();
    }

    @Test
    public void accountsLogInAsThemselvesWithTheirLatestPassword() {
        // The server accepts the registered users and the registration below adds a second one;
        // the later reset changes that account's password.
        sServer.load("{\"users\":[{\"username\":\"13800138000\",\"password\":\"abc12345\"}],\"paths\":{\"/login/\":" + LOGIN_DATA
                + ",\"/regedit\":{\"userId\":9,\"mobile\":\"13900139000\",\"token\":\"tok9\"},\"/user/pwd/phone/\":\"密码重置成功\"}}");
        ReSetPassWordActivity lRegister = register(loginScreen());
        type(lRegister, R.id.et_mobile, "13900139000");
        type(lRegister, R.id.et_code, "5566");
        type(lRegister, R.id.et_npassword, "abc12345");
        type(lRegister, R.id.et_rpassword, "abc12345");
        click(lRegister, R.id.btn_action);
        waitForNet();
        assertEquals("tok9", logInAs("13900139000", "abc12345"));
        assertEquals("tok5", logInAs("13800138000", "abc12345"));

        AppApplication.getInstance().clearCacheUser();
        ReSetPassWordActivity lReset = reset();
        type(lReset, R.id.et_mobile, "13900139000");
        type(lReset, R.id.et_code, "7788");
        type(lReset, R.id.et_npassword, "new12345");
        type(lReset, R.id.et_rpassword, "new12345");
        click(lReset, R.id.btn_action);
        waitForNet();
        // After the reset the old password is refused and only the new one logs in.
        assertNull(logInAs("13900139000", "abc12345"));
        assertEquals("抱歉登陆错误", toast());
        assertEquals("tok9", logInAs("13900139000", "new12345"));
    }

    @Test
    public void reset_checks() {
        ReSetPassWordActivity lScreen = reset();
        // A nine-digit number is refused locally, the same way as in registration.
        type(lScreen, R.id.et_mobile, "138001380");
        click(lScreen, R.id.btn_getmessgecode);
        assertEquals(lScreen.getString(R.string.please_input_current_phone_num), toast());
        assertNull(sServer.last("/login/msg"));
        type(lScreen, R.id.et_mobile, "13800138000");
        type(lScreen, R.id.et_code, "7788");
        type(lScreen, R.id.et_npassword, "new12345");
        type(lScreen, R.id.et_rpassword, "new12346");
        // The mismatch shows while typing and again on submit, and no reset is sent.
        assertEquals("您两次输入的密码不一致！", toast());
        click(lScreen, R.id.btn_action);
        assertEquals("您两次输入的密码不一致！", toast());
        assertNull(sServer.last("/user/pwd/phone/"));
        // a reply without "成功" keeps the screen
        type(lScreen, R.id.et_rpassword, "new12345");
        // A reply without "成功" is shown as it is and the screen stays.
        sServer.put("/user/pwd/phone/", "\"验证码错误\"");
        click(lScreen, R.id.btn_action);
        waitForNet();
        assertEquals("验证码错误", toast());
        assertFalse(lScreen.isFinishing());
    }

    @Test
    public void job14_accountHelpIsADeadEnd() {
        ReSetPassWordActivity lReset = reset();
        click(lReset, R.id.tv_end);
        ReSetPassWordActivity lHelp = next(lReset, ReSetPassWordActivity.class);
        assertEquals("账号求助", text(lHelp, R.id.title));
        assertEquals(View.VISIBLE, lHelp.findViewById(R.id.ll_notice).getVisibility());
        assertEquals("真实姓名", ((EditText) lHelp.findViewById(R.id.et_mobile)).getHint().toString());
        assertEquals("身份证号", ((EditText) lHelp.findViewById(R.id.et_code)).getHint().toString());
        assertEquals("手机号", ((EditText) lHelp.findViewById(R.id.et_npassword)).getHint().toString());
        assertEquals(View.GONE, lHelp.findViewById(R.id.btn_getmessgecode).getVisibility());
        assertEquals("提交", text(lHelp, R.id.btn_action));
        type(lHelp, R.id.et_mobile, "王老师");
        type(lHelp, R.id.et_code, "11010519491231002X");
        type(lHelp, R.id.et_npassword, "13800138000");
        // the submit handler is empty: nothing is sent, nothing opens
        shadowOf(lHelp).clearNextStartedActivities();
        click(lHelp, R.id.btn_action);
        waitForNet();
        assertTrue(sServer.requests().isEmpty());
        assertNull(shadowOf(lHelp).getNextStartedActivity());
        assertFalse(lHelp.isFinishing());
    }

    @Test
    public void job15_logOutFromTheSettings() {
        logIn(LOGIN_DATA);
        MainActivity lMain = main();
        click(lMain, R.id.own);
        ListView lFunctions = lMain.findViewById(R.id.lv_function_own_fg);
        shadowOf(lFunctions).populateItems();
        // Row 1 of the Me tab's function list is the settings entry.
        View lSettingRow = lFunctions.getChildAt(1);
        assertEquals("设置", ((TextView) lSettingRow.findViewById(R.id.tv_title_choose_item)).getText().toString());
        lSettingRow.performClick();
        SettingActivity lSetting = next(lMain, SettingActivity.class);

        assertEquals(View.VISIBLE, lSetting.findViewById(R.id.btn_logout_setting).getVisibility());
        click(lSetting, R.id.btn_logout_setting);
        AlertDialog lConfirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms logout, which clears the cached user and finishes the
        // settings screen.
        lConfirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(AppApplication.getInstance().getCacheUserDate());
        assertTrue(ShadowToast.showedToast("已退出登录"));
        assertTrue(lSetting.isFinishing());
    }
}
