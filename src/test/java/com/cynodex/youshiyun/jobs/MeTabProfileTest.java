/*
 * Checks the Me tab of MainActivity. It covers the profile summary from user info and the four
 * counters fed by separate count endpoints. It also covers the section list that opens the growth
 * page and the profile screen, plus the logged-out case and the case where requests fail. Replies
 * are stubbed before meTab opens the tab. The assertions read the shown texts and the parameters
 * the stub server logged.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.own.UserDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 52: the Me tab's profile summary, its four counters and "my growth". */
public class MeTabProfileTest extends MeTabBaseTest {

    static final String DETAIL = "{\"name\":\"王丽\",\"role\":\"教师\",\"username\":\"wangli\",\"mobile\":\"13812345678\",\"sex\":\"女\"}";

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void meTabShowsProfileCountsAndOpensGrowth() {
        sServer.put("/yxapp/api/mobile/user/info", DETAIL);
        sServer.put("/api/my/courseCount", "{\"create_num\":3,\"my_learn_num\":5}");
        sServer.put("/yxapp/api/mobile/user/activityCount", "4");
        sServer.put("/pxapp/api/project/userProjectCount", "2");
        sServer.put("/yxapp/api/mobile/user/resourceCount", "6");
        MainActivity lMain = meTab();

        // The mobile number keeps its first three and last four digits and masks the middle four,
        // so 13812345678 becomes 138****5678.
        assertEquals("王丽", text(lMain, R.id.tv_username_own_fg));
        assertEquals("教师", text(lMain, R.id.tv_tag_own_fg));
        assertEquals("wangli", text(lMain, R.id.tv_id_own_fg));
        assertEquals("138****5678", text(lMain, R.id.tv_loca_own_fg));
        // The course counter is create_num + my_learn_num, so 3 + 5 = 8. The other three counters
        // show the bare number their endpoints return.
        assertEquals("8", text(lMain, R.id.tv_my_course_own_fg));
        assertEquals("4", text(lMain, R.id.tv_my_study_own_fg));
        assertEquals("2", text(lMain, R.id.tv_my_trianing_own_fg));
        assertEquals("6", text(lMain, R.id.tv_my_source_own_fg));
        assertEquals("tk7", sServer.last("/api/my/courseCount").param("ysy_token"));
        assertEquals("7", sServer.last("/yxapp/api/mobile/user/info").param("userId"));

        // the four tiles do nothing
        RecyclerView lTiles = lMain.findViewById(R.id.rv_option_own_fg);
        for (int i = 0; i < lTiles.getChildCount(); i++) {
            lTiles.getChildAt(i).performClick();
        }
        assertNull(shadowOf(lMain).getNextStartedActivity());

        ListView lSection = lMain.findViewById(R.id.lv_setion_own_fg);
        // job 60: the role-code row that would open the activation dialog is never added
        assertEquals(2, lSection.getAdapter().getCount());
        assertNull(findText(lSection, "激活/更新角色激活码"));
        rowWithText(lSection, "我的个人成长").performClick();
        Intent lGrowth = next(lMain, WebViewActivity.class);
        // The growth URL is the stub host, then /user/growth/, then user id 7.
        assertEquals(sServer.host() + "/user/growth/7", lGrowth.getStringExtra("mUrl"));

        rowWithText(lSection, "我的个人资料").performClick();
        next(lMain, UserDetailActivity.class);
    }

    @Test
    public void loggedOutGrowthAsksToLogIn() {
        // The activity is built straight from Robolectric without calling user(), as the
        // logged-out case needs. The test taps iv_skip and then the own tab.
        MainActivity lMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(lMain.findViewById(R.id.iv_skip));
        waitForNet();
        tap(lMain.findViewById(R.id.own));
        // "去登录" on the gate's prompt, then "my growth" on the tab behind it
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        layout(lMain);
        rowWithText(lMain.findViewById(R.id.lv_setion_own_fg), "我的个人成长").performClick();
        // With no login, the growth row shows the 您还未登录 prompt instead of opening a page.
        Dialog lPrompt = ShadowDialog.getLatestDialog();
        assertTrue(lPrompt.isShowing());
        assertEquals("您还未登录", ((TextView) lPrompt.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void meTabProfileErrorAndBadCounts() {
        // Because user info fails, the name and tag fall back to 未登录 and 非注册用户.
        sServer.reply("/yxapp/api/mobile/user/info", 500, "用户不存在", null);
        sServer.put("/api/my/courseCount", "{\"create_num\":3,\"my_learn_num\":\"x\"}");
        sServer.reply("/yxapp/api/mobile/user/activityCount", 500, "失败", "9");
        MainActivity lMain = meTab();

        assertEquals("未登录", text(lMain, R.id.tv_username_own_fg));
        assertEquals("非注册用户", text(lMain, R.id.tv_tag_own_fg));
        // my_learn_num "x" makes the whole course counter 0, not create_num 3. The failed
        // activityCount request shows 0.
        assertEquals("0", text(lMain, R.id.tv_my_course_own_fg));
        assertEquals("0", text(lMain, R.id.tv_my_study_own_fg));
    }
}
