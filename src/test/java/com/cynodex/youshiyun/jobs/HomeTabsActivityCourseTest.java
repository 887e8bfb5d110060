/*
 * Drives the main screen's activity and course tabs, and a stand-alone web page, against the stub
 * server. The tests check the requests sent, what the lists show, and which screens, toasts and
 * dialogs a tap leads to. Each test seeds the server, optionally logs in USER, starts MainActivity
 * through the shared helpers, then taps views and calls settle() so requests started by the taps
 * finish before the asserts. The course tests reach the page's JavaScript bridge through the
 * WebView shadow under the name android and call its methods as a page script would.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.ActivateActivity;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.active.ActiveFragment;
import com.cynodex.youshiyun.ui.action.login.LoginActivity2;
import com.cynodex.youshiyun.util.NetUtil.CallBack.H5Interface;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Jobs 20 and 21: the activity tab, and the course tab (the training web site and its JavaScript bridge). */
public class HomeTabsActivityCourseTest extends HomeTabsBase {

    /**
     * Read when the class loads; the base class's static block has already started the server, so
     * host() is known by then.
     */
    private static final String SITE = sServer.host();

    /** The activity tab's pages: 0 = 我的活动, 1 = 全部活动. */
    private static ViewPager activityPages(MainActivity main) {
        // Finds the activity tab by fragment type rather than by pager position; gives null if
        // that fragment was never added.
        for (Fragment lFragment : main.getSupportFragmentManager().getFragments()) {
            if (lFragment instanceof ActiveFragment) {
                return lFragment.getView().findViewById(R.id.viewpager);
            }
        }
        return null;
    }

    private static RecyclerView activityPage(MainActivity main, int page) {
        // getChildAt counts attached page views, not adapter positions, so this relies on both
        // pages being attached and in page order.
        return activityPages(main).getChildAt(page).findViewById(R.id.recyclerview);
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so asking
        // for such a row throws here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void activityTabListsMineAndAllAndOpensAnActivity() {
        // Logging in before the main screen starts makes both list requests carry the user id 8.
        loadLoggedOutData();
        logIn(USER);
        MainActivity lMain = startMain();
        lMain.findViewById(R.id.activity).performClick();
        settle();

        boolean lMine = false;
        boolean lAll = false;
        // Both lists use the same path and differ only in isMy: 1 for the user's own list, absent
        // for the full list.
        for (PlatformServer.Request lSent : sServer.requests()) {
            if (lSent.path.equals("/yxapp/api/mobile/activity/list")) {
                assertEquals("8", lSent.param("userId"));
                assertEquals("1", lSent.param("page"));
                assertEquals("50", lSent.param("limit"));
                // The flags are ORed over every recorded request, so one matching request anywhere
                // in the log is enough.
                lMine |= "1".equals(lSent.param("isMy"));
                lAll |= lSent.param("isMy") == null;
            }
        }
        assertTrue(lMine && lAll);
        RecyclerView lAllList = activityPage(lMain, 1);
        assertEquals(2, lAllList.getAdapter().getItemCount());
        // The server gives the same two-item answer to both requests, so each page holds two rows.
        assertEquals(2, activityPage(lMain, 0).getAdapter().getItemCount());
        View lFirst = row(lAllList, 0);
        assertEquals("同课异构教学展示", ((TextView) lFirst.findViewById(R.id.tv_name)).getText().toString());
        // Activity 61 has status 1, which the row shows as 未开始.
        assertEquals("未开始", ((TextView) lFirst.findViewById(R.id.tv_state)).getText().toString());

        lFirst.performClick();
        Intent lPage = assertNext(WebViewActivity.class);
        // The row's url comes from the data with HOST replaced, and the screen title is fixed
        // rather than the activity's name.
        assertEquals(sServer.host() + "/h5/activity/61", lPage.getStringExtra("mUrl"));
        assertEquals("活动", lPage.getStringExtra("mTitle"));
        // Activity 62 has an empty url; tapping it gives a toast and starts no screen.
        row(lAllList, 1).performClick(); // no address
        assertEquals("抱歉,数据异常", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());
    }

    @Test
    public void activityTabLoggedOutGatesAndFallsBackToAllWhenMineIsEmpty() {
        loadLoggedOutData();
        // Both list requests get the empty answer, the user's and the full one.
        sServer.put("/yxapp/api/mobile/activity/list", "{\"total\":0,\"list\":[]}");
        MainActivity lMain = startMain();
        ViewPager lPages = activityPages(lMain);
        // With nothing on the user's page, the tab turns to the full list; that page is empty as
        // well, so its empty view shows.
        assertEquals(1, lPages.getCurrentItem()); // nothing of mine: the 全部活动 page is shown
        assertEquals(View.VISIBLE, lPages.getChildAt(1).findViewById(R.id.ll_nodata).getVisibility());

        // Reloading the full data means the retry started from the empty view gets the two rows
        // back.
        loadLoggedOutData(); // now there are activities: tapping the empty view loads them
        lPages.getChildAt(1).findViewById(R.id.ll_nodata).performClick();
        settle();
        // Logged out, tapping an activity is gated: a toast and the login screen instead of the
        // page.
        row(activityPage(lMain, 1), 0).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNext(LoginActivity2.class);
        assertNull(nextScreen());
    }

    private static WebView courseWeb(MainActivity main) {
        return main.getSimpleWebFragment().getView().findViewById(R.id.webview_detail);
    }

    @Test
    public void courseTabLoadsTheTrainingSiteAndReloadsOnLoginAndLogout() {
        loadLoggedOutData();
        // Gives the server teacher8's credentials and makes /login/ answer with USER, whose token
        // tk8 later appears in the course site's address.
        sServer.load("{\"users\":[{\"username\":\"teacher8\",\"password\":\"pw123456\"}]}");
        sServer.put("/login/", USER);
        MainActivity lMain = startMain();
        lMain.findViewById(R.id.lession).performClick();
        settle();
        // Position 2 of the main pager is the course tab.
        assertEquals(2, ((ViewPager) lMain.findViewById(R.id.vp_main_ac)).getCurrentItem());
        // Logged out, the site's root is loaded with a trailing slash.
        assertEquals(SITE + "/", shadowOf(courseWeb(lMain)).getLastLoadedUrl());

        // the user logs in: the site is loaded again with the user's token
        LoginActivity2 lLogin = Robolectric.buildActivity(LoginActivity2.class).setup().get();
        ((TextView) lLogin.findViewById(R.id.et_mobile)).setText("teacher8");
        ((TextView) lLogin.findViewById(R.id.et_password)).setText("pw123456");
        // The login screen is a separate activity; the main screen, still alive, reacts and
        // reloads its web view.
        lLogin.findViewById(R.id.btn_login).performClick();
        settle();
        // With a token the address is the host followed directly by the query, with no slash.
        assertEquals(SITE + "?ysy_token=tk8", shadowOf(courseWeb(lMain)).getLastLoadedUrl());

        // logging out loads it without one
        AppApplication.getInstance().clearCacheUser();
        // settle lets the reload caused by clearing the user run before the address is read.
        settle();
        assertEquals(SITE + "/", shadowOf(courseWeb(lMain)).getLastLoadedUrl());
    }

    private static boolean shareShowing() {
        Dialog lDialog = ShadowDialog.getLatestDialog();
        // The share dialog is told apart from other dialogs by its ll_tof view, the WeChat-friend
        // target tapped below.
        return lDialog != null && lDialog.isShowing() && lDialog.findViewById(R.id.ll_tof) != null;
    }

    @Test
    public void courseTabBridgeOpensScreensSharesAndHandsLinksOut() {
        loadLoggedOutData();
        logIn(USER);
        MainActivity lMain = startMain();
        WebView lWeb = courseWeb(lMain);
        // The page calls the bridge through the name android, so this is the same object a script
        // on the course site would use.
        H5Interface lBridge = (H5Interface) shadowOf(lWeb).getJavascriptInterface("android");

        // get takes a label and, for some labels, an id; each label picks the screen to open.
        lBridge.get("绑定项目");
        assertNext(ActivateActivity.class);
        lBridge.get("进入项目", "101");
        assertEquals("101", assertNext(MyProjectActivty.class).getStringExtra("id"));
        // A label that maps to no screen opens nothing.
        lBridge.get("简介", "101"); // no screen for this one
        assertNull(nextScreen());
        assertNotNull(lBridge.getDeviceCode());

        // share takes key=value pairs joined by &; an empty shareimg still gets to the dialog
        // after the wait toast.
        lBridge.share("sharetitle=公开课&sharelink=" + sServer.host() + "/h5/share/1&sharedesc=快来看&shareimg=");
        assertEquals("正在生成分享，请稍后!!", ShadowToast.getTextOfLatestToast());
        assertTrue(shareShowing());
        List<BaseReq> lSent = new ArrayList<>();
        IWXAPI lBefore = AppApplication.mWXAPI;
        AppApplication.mWXAPI = weChat(lSent);
        try {
            // The click goes through the proxy from weChat, which records each sendReq call in
            // lSent.
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_tof).performClick(); // to a WeChat friend
        } finally {
            AppApplication.mWXAPI = lBefore;
        }
        // The share text's title reaches the WeChat request unchanged.
        assertEquals("公开课", ((SendMessageToWX.Req) lSent.get(0)).message.title);
        // sharejson takes the same fields nested under data; a link is enough to open the dialog.
        lBridge.sharejson("{\"data\":{\"sharetitle\":\"公开课\",\"sharelink\":\"" + sServer.host() + "/h5/share/2\",\"sharedesc\":\"快来看\"}}");
        assertTrue(shareShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Without a sharelink the bridge only shows a toast.
        lBridge.sharejson("{\"data\":{\"sharetitle\":\"没有链接\"}}");
        assertEquals("没有分享内容！", ShadowToast.getTextOfLatestToast());
        // Without data it shows a different toast, as the two strings show.
        lBridge.sharejson("{}");
        assertEquals("没有分享类容！", ShadowToast.getTextOfLatestToast());
        // Neither failed call opened a dialog, since the earlier one was dismissed.
        assertFalse(shareShowing());

        // links that are not http, and downloads, go to other apps
        assertTrue(shadowOf(lWeb).getWebViewClient().shouldOverrideUrlLoading(lWeb, "weixin://dl/business"));
        Intent lOut = nextScreen();
        assertEquals(Intent.ACTION_VIEW, lOut.getAction());
        assertEquals("weixin://dl/business", lOut.getDataString());
        // An http link is also overridden, but loaded in the same web view, so no intent is
        // started.
        assertTrue(shadowOf(lWeb).getWebViewClient().shouldOverrideUrlLoading(lWeb, sServer.host() + "/h5/course/1"));
        assertEquals(sServer.host() + "/h5/course/1", shadowOf(lWeb).getLastLoadedUrl());
        assertNull(nextScreen());
        // A download is not loaded in the page; its address goes out as an ACTION_VIEW intent.
        shadowOf(lWeb).getDownloadListener().onDownloadStart(sServer.host() + "/files/plan.pdf", "", "", "application/pdf", 10);
        lOut = nextScreen();
        assertEquals(Intent.ACTION_VIEW, lOut.getAction());
        assertEquals(sServer.host() + "/files/plan.pdf", lOut.getDataString());
    }

    @Test
    public void pageAskingForShareGetsAShareButton() {
        // A stand-alone web page gets its address and title from the mUrl and mTitle extras, the
        // same extras the other tests read.
        Intent lIntent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("mUrl", sServer.host() + "/h5/course/5").putExtra("mTitle", "课程");
        WebViewActivity lPage = Robolectric.buildActivity(WebViewActivity.class, lIntent).setup().get();
        WebView lWeb = lPage.findViewById(R.id.webview_detail);
        H5Interface lBridge = (H5Interface) shadowOf(lWeb).getJavascriptInterface("android");
        Toolbar lBar = lPage.findViewById(R.id.tool_bar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the action bar builds its menu on the next frame
        // Menu item 1 is the share action; it is absent until the page asks for it.
        assertNull(lBar.getMenu().findItem(1));

        // The page passes what is shared as JSON; after it, the menu is built again with the share
        // item.
        lBridge.isShowShare("{\"type\":\"course\",\"id\":\"5\",\"title\":\"小学数学\",\"creator\":\"王老师\",\"picture\":\"/c5.png\"}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        MenuItem lShare = lBar.getMenu().findItem(1);
        assertEquals("分享", lShare.getTitle().toString());
        // Selecting the item is handled by the activity (true) and opens the share dialog.
        assertTrue(lPage.onOptionsItemSelected(lShare));
        assertTrue(shareShowing());
    }
}
