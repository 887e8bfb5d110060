/*
 * Robolectric tests that drive the app from its first start through guide pages, deep links,
 * update prompts, leaving with Back, forced re-login and the mobile and ID-card prompts, each
 * against the shared test server of ServerTestBase. Each test stubs an answer with sServer.put or
 * sServer.reply before the screen that sends the request is started or clicked, and logIn caches a
 * user beforehand where one is needed. launch and next record each activity's controller in one
 * map, so a screen that finishes is destroyed as it is left and every other screen is destroyed in
 * closeScreens. The last two tests call NetUtil directly and catch the events it posts with a
 * registered subscriber.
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
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.DownloadReciver;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ServerTestBase;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.ui.action.CheckUpdaActivity;
import com.cynodex.youshiyun.ui.action.LeadActivity;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.SplashActivity;
import com.cynodex.youshiyun.ui.action.login.LoginActivity2;
import com.cynodex.youshiyun.ui.action.setting.SafeActivity;
import com.cynodex.youshiyun.ui.other.OutlineActivity;
import com.cynodex.youshiyun.util.NetUtil.CallBack.NetCacheCallback;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NetCacheBean;
import com.cynodex.youshiyun.util.NetUtil.NetUtil;
import com.cynodex.youshiyun.util.NetUtil.StringCallback;
import com.cynodex.youshiyun.util.PrefHelper;
import com.lzy.okgo.model.Response;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Jobs 1 to 7: start, deep link, update, leaving, forced re-login, mobile and ID prompts. */
public class StartAccountSessionTest extends ServerTestBase {

    /**
     * Holds the controller of every activity started through launch, so next can destroy one that
     * finished and closeScreens can destroy the rest; activities started any other way are not in
     * it and are not torn down here.
     */
    private final Map<Activity, ActivityController<?>> mControllers = new HashMap<>();

    /** Starts the screen of the intent as Android would and lets its first requests answer. */
    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and makes the screen visible, so the
        // requests the screen sends on start are already out when waitForNet runs.
        ActivityController<T> lController = Robolectric.buildActivity(type, intent).setup();
        // Recorded before waitForNet, so a screen that finishes while its first answers arrive can
        // still be found by next and closeScreens.
        mControllers.put(lController.get(), lController);
        waitForNet();
        return lController.get();
    }

    /** The screen the activity opened, of the given class; as Android does, a finished activity goes. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric removes the intent it returns from the queue of started intents; if nothing
        // was started it returns null and getComponent throws, so a missing start fails the test
        // as an error rather than an assertion.
        Intent lIntent = shadowOf(from).getNextStartedActivity();
        // Only the component's class name is compared, so the app must have started the screen
        // with an explicit intent.
        assertEquals(type.getName(), lIntent.getComponent().getClassName());
        // A screen that called finish is destroyed and dropped from the map, as Android would do;
        // one still open keeps its controller until closeScreens.
        if (from.isFinishing() && mControllers.containsKey(from)) {
            mControllers.remove(from).pause().stop().destroy();
        }
        // The intent the app built is replayed unchanged, so its extras and data reach the next
        // screen exactly as the app set them.
        return launch(type, lIntent);
    }

    private static void idle() {
        // Runs every task already due on the main looper without moving the clock; delayed tasks
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Builds the cached-user JSON given to logIn; a null mobile or ID number leaves that key out
     * entirely. For example, user(null, "X") gives the userId, token, username and userInfo keys
     * plus "idCardNo":"X" with no mobile key, which is what brings up the mobile prompt in job6.
     */
    private static String user(String mobile, String idCardNo) {
        return "{\"userId\":5,\"token\":\"tok5\",\"username\":\"teacher5\",\"userInfo\":\"1\""
                + (mobile == null ? "" : ",\"mobile\":\"" + mobile + "\"")
                + (idCardNo == null ? "" : ",\"idCardNo\":\"" + idCardNo + "\"") + "}";
    }

    /** The main screen as Splash opens it once the guides were seen. */
    private MainActivity main() {
        // commit writes both flags synchronously, before Splash reads them; with both set, Splash
        // skips the guide pages and the main screen skips its overlay, as job1 shows.
        app().getSharedPreferences("Lead", Context.MODE_PRIVATE).edit().putBoolean("Lead", true).commit();
        app().getSharedPreferences("mainlead", Context.MODE_PRIVATE).edit().putBoolean("lHaslead", true).commit();
        // Splash finishes itself and starts MainActivity, so next destroys the Splash screen on
        // the way.
        return next(launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN)), MainActivity.class);
    }

    @After
    public void closeScreens() {
        // The field is static and would otherwise carry an open FAB menu into the next test.
        MainActivity.fabOperned = false;
        for (ActivityController<?> lController : mControllers.values()) {
            // Destroying every screen still open stops their receivers and listeners from reacting
            // to the next test's answers and broadcasts.
            lController.pause().stop().destroy();
        }
        mControllers.clear();
        // Lets any request sent while the screens are destroyed finish before the next test stubs
        // its own answers.
        waitForNet();
    }

    @Test
    public void job1_launchGuidePagesAndMainOverlay() {
        SplashActivity lSplash = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // With no preferences written, Splash finishes at once and hands over to the guide screen.
        assertTrue(lSplash.isFinishing());
        LeadActivity lLead = next(lSplash, LeadActivity.class);

        // the user pages to the last guide page and taps its button
        ViewPager lPager = lLead.findViewById(R.id.vp_lead);
        // getCount() - 1 is the index of the last guide page, the one whose button is clicked
        // next.
        lPager.setCurrentItem(lPager.getAdapter().getCount() - 1);
        lLead.findViewById(R.id.iv_into).performClick();
        lPager.measure(0, 0); // a late picture lays the finishing guide out again
        // Clicking the button writes the same "Lead" flag that main() sets by hand.
        assertTrue(app().getSharedPreferences("Lead", Context.MODE_PRIVATE).getBoolean("Lead", false));
        MainActivity lMain = next(lLead, MainActivity.class);

        // the one-time overlay of the main screen
        assertEquals(View.VISIBLE, lMain.findViewById(R.id.rl_lead).getVisibility());
        // The overlay sets its flag as soon as it is shown, so it already reads true before the
        // user skips it.
        assertTrue(app().getSharedPreferences("mainlead", Context.MODE_PRIVATE).getBoolean("lHaslead", false));
        lMain.findViewById(R.id.iv_skip).performClick();
        assertEquals(View.GONE, lMain.findViewById(R.id.rl_lead).getVisibility());

        // the next start goes straight to the main screen, without the overlay
        SplashActivity lAgain = launch(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Both flags are now true, so Splash goes directly to MainActivity and the overlay stays
        // hidden.
        MainActivity lMain2 = next(lAgain, MainActivity.class);
        assertEquals(View.GONE, lMain2.findViewById(R.id.rl_lead).getVisibility());
    }

    @Test
    public void lead_deniedPermissionBringsADialogThatCannotBeCancelled_CancelExits() {
        LeadActivity lLead = launch(LeadActivity.class, new Intent(app(), LeadActivity.class));
        // The permissions LeadActivity requested while it was created, in the order it asked for
        // them.
        String[] lAsked = shadowOf(lLead).getLastRequestedPermission().requestedPermissions;
        int[] lResults = new int[lAsked.length];
        // Every element of a new int array starts at 0, which equals PERMISSION_GRANTED, so only
        // the last permission is denied; with three permissions asked the results are {0, 0, -1}.
        lResults[lAsked.length - 1] = PackageManager.PERMISSION_DENIED;
        // Called directly, with request code 1, as if the system had answered the request.
        lLead.onRequestPermissionsResult(1, lAsked, lResults);
        // Cast to the support-library AlertDialog, which provides getButton.
        android.support.v7.app.AlertDialog lDialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(lDialog.isShowing());
        // A dialog that cannot be cancelled ignores Back and outside touches, so the user must
        // pick one of its buttons.
        assertFalse(shadowOf(lDialog).isCancelable());

        lDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs what the click posted to the main looper before the screen is checked for
        // finishing.
        idle();
        assertTrue(lLead.isFinishing());
    }

    @Test
    public void job2_deepLinkOpensTheWebPageForACachedUser() {
        // The page lives on the test server's host; a page on another host is tried at the end of
        // this test.
        String lPage = sServer.host() + "/h5/notice.html?id=3";
        // The page address is URL-encoded into the url query parameter of the app's own scheme.
        Intent lLink = new Intent(Intent.ACTION_VIEW, Uri.parse("youshiyun://open?url=" + Uri.encode(lPage)));
        // no user: the normal start
        next(launch(SplashActivity.class, lLink), LeadActivity.class);

        // Once a user is cached, the same link is handed to the web screen instead of starting the
        // app normally.
        logIn(user("13800138000", "11010519491231002X"));
        // Only the intent is read here; the web screen itself is not launched.
        Intent lWeb = shadowOf(launch(SplashActivity.class, lLink)).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), lWeb.getComponent().getClassName());
        // The "mUrl" extra carries the decoded address, so it equals the page address as it was
        // before encoding.
        assertEquals(lPage, lWeb.getStringExtra("mUrl"));
        // a page of another site is not opened: the app starts as usual
        Uri lOther = Uri.parse("youshiyun://open?url=" + Uri.encode("https://elsewhere.example/h5/notice.html"));
        // The guide flag is still unset in this test, so the normal start leads to LeadActivity.
        next(launch(SplashActivity.class, new Intent(Intent.ACTION_VIEW, lOther)), LeadActivity.class);
    }

    /**
     * Builds the update answer: forced goes into "isFous" and a null apkUrl leaves that key out.
     * The comma sits after the apkUrl value so the JSON stays valid either way.
     */
    private static String update(boolean forced, String apkUrl) {
        return "{\"versionCode\":999,\"versionName\":\"2.0.0\",\"isFous\":" + forced + ","
                + (apkUrl == null ? "" : "\"apkUrl\":\"" + apkUrl + "\",")
                + "\"date\":\"2026-12-01\",\"size\":\"15M\",\"updateMessage\":\"修复已知问题\"}";
    }

    @Test
    public void job3_forcedUpdateDownloadsTheApkAndInstallsIt() {
        String lApk = sServer.host() + "/files/youshiyun-2.0.0.apk";
        // Stubbed before main(), so the update check made while the main screen starts gets this
        // answer.
        sServer.put("/version/update.json", update(true, lApk));
        MainActivity lMain = main();
        // last returns the most recent request to that path; a non-null result proves the check
        // was sent.
        assertNotNull(sServer.last("/version/update.json"));
        CheckUpdaActivity lUpdate = next(lMain, CheckUpdaActivity.class);
        // The title is the app name followed directly by versionName, with no separator.
        assertEquals(lUpdate.getString(R.string.app_name) + "2.0.0", ((TextView) lUpdate.findViewById(R.id.updat_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) lUpdate.findViewById(R.id.update_detail)).getText().toString());
        // forced: no "next time", and Back does nothing
        assertEquals(View.GONE, lUpdate.findViewById(R.id.updat_nextTime).getVisibility());
        lUpdate.onBackPressed();
        // A forced update ignores Back and stays open.
        assertFalse(lUpdate.isFinishing());

        lUpdate.findViewById(R.id.btn_update_now).performClick();
        assertEquals("正在后台下载新版本", ShadowToast.getTextOfLatestToast());
        // The click shows the toast and closes the update screen, leaving the download to run in
        // the background.
        assertTrue(lUpdate.isFinishing());
        // the download goes to DownloadManager (a host), with the address the answer named
        ShadowDownloadManager lDownloads = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        // Exactly one download was queued with the download manager.
        assertEquals(1, lDownloads.getRequestCount());
        // The app stores the download id in preferences under "download_apk_id"; the default of -1
        // matches no queued request.
        long lId = PrefHelper.getLong(app(), "download_apk_id", -1);
        DownloadManager.Request lRequest = lDownloads.getRequest(lId);
        assertEquals(Uri.parse(lApk), shadowOf(lRequest).getUri());

        // the download manager finishes and says so (to DownloadReciver and to the main screen's
        // receiver): the app opens the installer
        Intent lDone = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The manifest registers DownloadReciver for the completion broadcast, and it is the first
        // receiver the package manager returns.
        assertEquals(DownloadReciver.class.getName(),
                app().getPackageManager().queryBroadcastReceivers(lDone, 0).get(0).activityInfo.name);
        // Marks the request as successful so the receivers find a finished download.
        shadowOf(lRequest).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app().sendBroadcast(lDone);
        // Delivers the broadcast to the receivers registered on the main looper.
        idle();
        // The installer intent is read from the main screen, whose own receiver starts it.
        Intent lInstall = shadowOf(lMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, lInstall.getAction());
        assertEquals("application/vnd.android.package-archive", lInstall.getType());
    }

    @Test
    public void update_withoutApkUrlGoesToTheMarket_optionalUpdateCanWait() {
        // An optional update with no apkUrl, so the app falls back to the market link.
        sServer.put("/version/update.json", update(false, null));
        CheckUpdaActivity lUpdate = next(main(), CheckUpdaActivity.class);
        assertEquals(View.VISIBLE, lUpdate.findViewById(R.id.updat_nextTime).getVisibility());
        // no market app here
        lUpdate.findViewById(R.id.btn_update_now).performClick();
        // No activity resolves the market intent yet, so the app only shows its error toast.
        assertEquals("抱歉更新出错", ShadowToast.getTextOfLatestToast());

        // with a market app the intent goes to it
        Intent lMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.cynodex.youshiyun"));
        ResolveInfo lInfo = new ResolveInfo();
        lInfo.activityInfo = new ActivityInfo();
        lInfo.activityInfo.packageName = "market.app";
        lInfo.activityInfo.name = "market.app.Details";
        // Registers a market activity that resolves the intent, so the same click can now start
        // it.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(lMarket, lInfo);
        // A new update screen is started from the same intent, and its click finds the market
        // resolver registered above.
        CheckUpdaActivity lAgain = launch(CheckUpdaActivity.class, lUpdate.getIntent());
        lAgain.findViewById(R.id.btn_update_now).performClick();
        assertEquals(lMarket.getData(), shadowOf(lAgain).getNextStartedActivity().getData());
        // an optional update is left with Back or "next time"
        CheckUpdaActivity lThird = launch(CheckUpdaActivity.class, lUpdate.getIntent());
        // "Next time" closes an optional update without starting anything.
        lThird.findViewById(R.id.updat_nextTime).performClick();
        assertTrue(lThird.isFinishing());
        // None of the three clicks queued a download.
        assertEquals(0, shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void job4_leaveTheApp() throws InterruptedException {
        logIn(user("13800138000", "11010519491231002X"));
        MainActivity lMain = main();
        // the FAB menu closes first
        lMain.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, lMain.findViewById(R.id.layout_menu).getVisibility());
        lMain.onBackPressed();
        // Back only closes the menu and leaves the screen open.
        assertEquals(View.GONE, lMain.findViewById(R.id.layout_menu).getVisibility());
        assertFalse(lMain.isFinishing());

        // on the Course tab Back goes back in the web page's history first
        lMain.findViewById(R.id.lession).performClick();
        WebView lWeb = lMain.getSimpleWebFragment().getView().findViewById(R.id.webview_detail);
        // the page has followed a link (the web engine keeps the history)
        shadowOf(lWeb).pushEntryToHistory(sServer.host() + "/course/");
        // Two history entries give the web view a page to go back to.
        shadowOf(lWeb).pushEntryToHistory(sServer.host() + "/course/1");
        lMain.onBackPressed();
        // Back was spent on one goBack call in the web view instead of leaving the screen.
        assertEquals(1, shadowOf(lWeb).getGoBackInvocations());
        assertFalse(lMain.isFinishing());

        // then a first press warns, a second one more than 1 s later warns again, one within 1 s exits
        lMain.onBackPressed();
        // The first press only shows the warning toast.
        assertEquals("再次点击返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(lMain.isFinishing());
        // the app reads the wall clock here
        Thread.sleep(1100);
        lMain.onBackPressed();
        assertFalse(lMain.isFinishing());
        // This press comes within 1 s of the previous one, so the screen finishes.
        lMain.onBackPressed();
        assertTrue(lMain.isFinishing());
    }

    @Test
    public void job5_accountUsedElsewhereForcesANewLogin() {
        logIn(user("13800138000", "11010519491231002X"));
        // every answer says the account logged in elsewhere
        sServer.reply("/", -1, "账号在其他地方登录", "{\"time\":\"2026-12-01 10:00\",\"brand\":\"Xiaomi-MI 9\"}");
        MainActivity lMain = main();
        Intent lOutline = shadowOf(lMain).getNextStartedActivity();
        // The main screen can start other screens before the outline screen, so intents are
        // skipped until one for OutlineActivity turns up or the queue is empty.
        while (lOutline != null && !lOutline.getComponent().getClassName().equals(OutlineActivity.class.getName())) {
            lOutline = shadowOf(lMain).getNextStartedActivity();
        }
        assertNotNull(lOutline);
        OutlineActivity lScreen = launch(OutlineActivity.class, lOutline);
        // The message is built from the time and brand fields of the answer's data.
        assertEquals("您上次于2026-12-01 10:00\n在Xiaomi-MI 9登录过优师云", ((TextView) lScreen.findViewById(R.id.tv_msg)).getText().toString());
        // The cached user was cleared when the login failure was handled.
        assertNull(AppApplication.getInstance().getCacheUserDate());
        lScreen.onBackPressed();
        // The outline screen ignores Back, so the user must choose either to log in again or to
        // exit.
        assertFalse(lScreen.isFinishing());

        lScreen.findViewById(R.id.btn_logein).performClick();
        assertEquals(LoginActivity2.class.getName(), shadowOf(lScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lScreen.isFinishing());
        // A second outline screen from the same intent tests the exit button on its own.
        OutlineActivity lOther = launch(OutlineActivity.class, lOutline);
        lOther.findViewById(R.id.btn_exit).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(lOther).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Returns the MD5 digest as 32 uppercase hex characters; %02X prints each byte as two digits,
     * a negative byte such as -1 as "FF".
     */
    private static String md5Upper(String text) throws Exception {
        byte[] lDigest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder lHex = new StringBuilder();
        for (byte b : lDigest) {
            lHex.append(String.format("%02X", b));
        }
        return lHex.toString();
    }

    @Test
    public void job6_addAMobileNumberWhenTheUserHasNone() throws Exception {
        // A user without a mobile number, so the binding dialog opens on the main screen.
        logIn(user(null, "11010519491231002X"));
        main();
        Dialog lDialog = ShadowDialog.getLatestDialog();
        assertTrue(lDialog.isShowing());
        EditText lPhone = lDialog.findViewById(R.id.et_phone_num);
        Button lGetCode = lDialog.findViewById(R.id.btn_getcode);
        lGetCode.performClick();
        // Asking for a code with an empty number only warns and sends nothing.
        assertEquals("请填写手机号！", ShadowToast.getTextOfLatestToast());
        lPhone.setText("1390013900-");
        // a character that is not a letter or digit is deleted
        assertEquals("1390013900", lPhone.getText().toString());
        ShadowToast.reset();
        // The appended digit makes the eleven-digit number 13900139000.
        lPhone.append("0");
        // a good number of 11 digits is not warned about
        assertNull(ShadowToast.getTextOfLatestToast());

        sServer.put("/user/complete/phone/code/", "\"验证码发送成功\"");
        lGetCode.performClick();
        waitForNet();
        // The path carries the user id 5 and the phone number.
        PlatformServer.Request lCodeRequest = sServer.last("/user/complete/phone/code/5/13900139000");
        assertEquals("13900139000", lCodeRequest.param("phone"));
        // The key is the uppercase MD5 of the phone, today's date as yyyyMMdd in the default time
        // zone, and "youshiyun"; the test computes it on the same clock as the app.
        assertEquals(md5Upper("13900139000" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "youshiyun"), lCodeRequest.param("key"));
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // The button is disabled for the countdown after a successful send.
        assertFalse(lGetCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second of looper time later the label reads "29s", so the countdown starts at 30.
        assertEquals("29s", lGetCode.getText().toString());

        lDialog.findViewById(R.id.btn_sure).performClick();
        // Confirming with an empty code only warns.
        assertEquals("请填写验证码！", ShadowToast.getTextOfLatestToast());
        ((EditText) lDialog.findViewById(R.id.et_code)).setText("4321");
        sServer.put("/user/complete/phone/", "\"绑定成功\"");
        lDialog.findViewById(R.id.btn_sure).performClick();
        waitForNet();
        // The path carries the user id, the phone and the code.
        assertNotNull(sServer.last("/user/complete/phone/5/13900139000/4321"));
        // The cached user now holds the bound number.
        assertEquals("13900139000", AppApplication.getInstance().getCacheUserDate().getMobile());
        assertFalse(lDialog.isShowing());
    }

    @Test
    public void job7_addAnIdCardNumberOnTheProjectHome() {
        logIn(user("13800138000", null));
        // Clearing the current project makes the project home load it from the server.
        AppApplication.Currentpro = null;
        main();
        MyProjectActivty lHome = launch(MyProjectActivty.class, new Intent(app(), MyProjectActivty.class).putExtra("id", "7"));
        Dialog lDialog = ShadowDialog.getLatestDialog();
        assertTrue(lDialog.isShowing());
        // et_count is the ID input of this dialog.
        EditText lId = lDialog.findViewById(R.id.et_count);
        lDialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入您的身份证号！", ShadowToast.getTextOfLatestToast());
        lId.setText("110105194912310021");
        lDialog.findViewById(R.id.btn_sure).performClick();
        // An 18-character number the app's own check rejects is stopped before any request is
        // sent.
        assertEquals("请输入正确的身份证号！", ShadowToast.getTextOfLatestToast());

        sServer.put("/user/complete/idCardNo/", "\"身份证号绑定成功\"");
        // The accepted number ends in X, which the check allows.
        lId.setText("11010519491231002X");
        lDialog.findViewById(R.id.btn_sure).performClick();
        waitForNet();
        assertEquals("11010519491231002X", sServer.last("/user/complete/idCardNo/5/11010519491231002X").param("idCardNo"));
        assertEquals("11010519491231002X", AppApplication.getInstance().getCacheUserDate().getIdCardNo());
        assertFalse(lDialog.isShowing());
        // back on the screen later, no prompt again
        mControllers.get(lHome).pause().resume();
        assertFalse(lDialog.isShowing());
    }

    @Test
    public void idCard_onlyAReplyWithSuccessCounts_safeScreenRow() {
        logIn(user("13800138000", null));
        SafeActivity lSafe = launch(SafeActivity.class, new Intent(app(), SafeActivity.class));
        // The row shows the unbound text while the cached user has no ID number.
        assertEquals("未绑定身份证号", ((TextView) lSafe.findViewById(R.id.tv_bind_id)).getText().toString());
        lSafe.findViewById(R.id.ll_bind_id_card).performClick();
        Dialog lDialog = ShadowDialog.getLatestDialog();
        ((EditText) lDialog.findViewById(R.id.et_count)).setText("11010519491231002X");
        // The answer text is not the success message, so the binding is not counted.
        sServer.put("/user/complete/idCardNo/", "\"该身份证号已被绑定\"");
        lDialog.findViewById(R.id.btn_sure).performClick();
        waitForNet();
        // Runs what the answer posted before the dialog is checked.
        idle();
        // The failure panel shows the server's text, and the cached user keeps no ID number.
        assertEquals(View.VISIBLE, lDialog.findViewById(R.id.ll_soory).getVisibility());
        assertEquals("该身份证号已被绑定", ((TextView) lDialog.findViewById(R.id.tv_msg)).getText().toString());
        assertNull(AppApplication.getInstance().getCacheUserDate().getIdCardNo());
    }

    /** Collects the app's events. */
    public static class Events {
        final List<BaseEventBean> mGot = new ArrayList<>();

        @Subscribe
        public void on(BaseEventBean event) {
            mGot.add(event);
        }
    }

    /** A NetCacheCallback that keeps what it was given. */
    private static class Kept extends NetCacheCallback<NetCacheBean<String>> {
        /**
         * onSuccess sets the body and onNetCallErro sets the error, so each request is expected to
         * fill exactly one of them.
         */
        NetCacheBean<String> mBody;
        String mError;

        @Override
        public void onNetCallErro(String error) {
            mError = error;
        }

        @Override
        public void onSuccess(Response<NetCacheBean<String>> response) {
            mBody = response.body();
        }
    }

    @Test
    public void netCacheCallback_codeHandling() {
        // Only the token is needed here, so a user without a mobile number or ID is enough.
        logIn(user(null, null));
        Events lEvents = new Events();
        // Unregistered in finally, so a failed assertion does not leave the subscriber receiving
        // the next tests' events.
        EventBus.getDefault().register(lEvents);
        try {
            // 200, 101, 102 and 401 are parsed and reach onSuccess
            for (int lCode : new int[]{200, 101, 102, 401}) {
                // Each answer carries the code, message "m" plus the code and the JSON string "d"
                // plus the code as data, e.g. 101 gives "d101".
                sServer.reply("/user/complete/phone/code/", lCode, "m" + lCode, "\"d" + lCode + "\"");
                Kept lKept = new Kept();
                NetUtil.getInstance().CompletePhoneCode("13900139000", lKept);
                waitForNet();
                // code is an Integer, so the expected value is boxed for assertEquals.
                assertEquals(Integer.valueOf(lCode), lKept.mBody.code);
                assertEquals("d" + lCode, lKept.mBody.data);
                assertNull(lKept.mError);
            }
            // None of these four codes posts an event.
            assertTrue(lEvents.mGot.isEmpty());
            // -1: the login-failure event with the outline data, and an error
            sServer.reply("/user/complete/phone/code/", -1, "异地登录", "{\"time\":\"10:00\",\"brand\":\"X-1\"}");
            Kept lKept = new Kept();
            NetUtil.getInstance().CompletePhoneCode("13900139000", lKept);
            waitForNet();
            assertNull(lKept.mBody);
            assertEquals("您的账号在其他地方登陆！", lKept.mError);
            // Exactly one event, for the -1 answer.
            assertEquals(1, lEvents.mGot.size());
            assertEquals(BaseEventBean.EventType.LOGIN_FAILURE, lEvents.mGot.get(0).getEventType());
            assertEquals("X-1", lEvents.mGot.get(0).getOutLineBean().getBrand());
            // any other code: an error with the server's message
            sServer.reply("/user/complete/phone/code/", 500, "验证码发送太频繁", null);
            lKept = new Kept();
            NetUtil.getInstance().CompletePhoneCode("13900139000", lKept);
            waitForNet();
            assertNull(lKept.mBody);
            // The error is the server's message after a fixed prefix.
            assertEquals("错误:验证码发送太频繁", lKept.mError);
            // Still one event: code 500 posts nothing.
            assertEquals(1, lEvents.mGot.size());
        } finally {
            EventBus.getDefault().unregister(lEvents);
        }
    }

    @Test
    public void stringCallback_minusOnePostsLoginFailure() {
        logIn(user(null, null));
        Events lEvents = new Events();
        EventBus.getDefault().register(lEvents);
        // An array lets the anonymous callback store values in a local of the test; index 0 holds
        // the body and index 1 the error.
        final String[] lGot = new String[2];
        StringCallback lCallback = new StringCallback() {
            @Override
            public void onNetCallErro(String msg) {
                lGot[1] = msg;
            }

            @Override
            public void onSuccess(Response<String> response) {
                lGot[0] = response.body();
            }
        };
        try {
            // Stubs the project-home answer that homeDetail asks for.
            sServer.put("/pxapp/api/project/homeDetail", "{\"project\":{\"id\":7}}");
            NetUtil.getInstance().homeDetail("dev", "7", "5", lCallback);
            waitForNet();
            assertTrue(lGot[0].contains("\"project\""));
            // The project id is sent as the projectId parameter.
            assertEquals("7", sServer.last("/pxapp/api/project/homeDetail").param("projectId"));

            // Cleared so the next check proves onSuccess was not called for the -1 answer.
            lGot[0] = null;
            sServer.reply("/pxapp/api/project/homeDetail", -1, "异地登录", "{\"time\":\"10:00\",\"brand\":\"X-1\"}");
            NetUtil.getInstance().homeDetail("dev", "7", "5", lCallback);
            waitForNet();
            assertNull(lGot[0]);
            assertEquals("您的账号在其他地方登陆！", lGot[1]);
            assertEquals(BaseEventBean.EventType.LOGIN_FAILURE, lEvents.mGot.get(0).getEventType());
            // The posted event carries the time field from the answer's data.
            assertEquals("10:00", lEvents.mGot.get(0).getOutLineBean().getTime());
        } finally {
            EventBus.getDefault().unregister(lEvents);
        }
    }
}
