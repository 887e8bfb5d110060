/*
 * Checks the project activity management screen: it is started with an empty intent after a
 * manager with project 31 is logged in, and it is served canned replies for its count, list,
 * education-info, resource, topic and comment requests. Each test drives the screen as a user
 * would. It taps rows, the "more" dialog, the filter drawer and the pager tabs, then checks which
 * request parameters were sent and which screen, extra or toast followed. The project id 31
 * travels only through AppApplication.Currentpro, so every check on it shows the screen read the
 * project from there.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.activity.maneage.ManeageAcActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Job 51: managing the activities of a project. */
public class ManagementActivitiesTest extends ManagementBaseTest {

    /** The management screen as the class dashboard's 活动管理 starts it. */
    private static ManeageAcActivity manage() {
        // The intent built below carries no project, so the projectId and relationId of 31 checked
        // in the tests can only come from the project that manager stores in
        // AppApplication.Currentpro.
        manager(5);
        // An allCount of 150 is what the second tab turns into the label 活动成果(99+).
        sServer.put("/activity/projectActivityStat", "{\"activityCount\":2,\"allCount\":150}");
        // Activity 77 has a url and activity 78 has an empty one, which gives the two row outcomes
        // checked in the first test: one opens the web page and the other shows a toast.
        sServer.put("/activity/projectActivityList", "{\"total\":2,\"list\":[{\"id\":77,\"title\":\"同课异构\",\"status\":2,"
                + "\"url\":\"http://127.0.0.1/activity/77\"},{\"id\":78,\"title\":\"说课比赛\",\"status\":1,\"url\":\"\"}]}");
        // One section (s1, 小学) with one subject (c11, 语文) fills the filter drawer; the filter test
        // expects exactly these codes in the resent list request.
        sServer.put("/common/eduInfo", "[{\"code\":\"s1\",\"name\":\"小学\",\"list\":[{\"code\":\"c11\",\"name\":\"语文\"}]}]");
        Intent lIntent = new Intent();
        // The replies must be registered before this call, because start waits for the requests
        // the screen makes as it opens.
        return start(ManeageAcActivity.class, lIntent);
    }

    @Test
    public void activitiesAndWhatEachRowLeadsTo() {
        ManeageAcActivity lManage = manage();
        assertEquals("31", sServer.last("/activity/projectActivityStat").param("projectId"));
        TabLayout lTabs = lManage.findViewById(R.id.tab_title);
        // The count of 150 from the stat reply is shown as 99+ rather than as the number.
        assertEquals("活动成果(99+)", lTabs.getTabAt(1).getText().toString());
        assertEquals("31", sServer.last("/activity/projectActivityList").param("relationId"));

        View lPager = lManage.findViewById(R.id.vp_ac_manage);
        // rowWith lays out the RecyclerView inside the pager so the row holding this title exists
        // and can be tapped.
        click(rowWith(lPager, "同课异构"));
        Intent lNext = shadowOf(lManage).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), lNext.getComponent().getClassName());
        // The web screen receives the activity's url under the extra key mUrl.
        assertEquals("http://127.0.0.1/activity/77", lNext.getStringExtra("mUrl"));
        click(rowWith(lPager, "说课比赛"));
        // With an empty url no screen is started; the toast is the only result.
        assertEquals("活动详情页地址丢失，联系管理员！", ShadowToast.getTextOfLatestToast());

        // "more": change the activity, or its members and assessment on the web
        click(rowWith(lPager, "同课异构").findViewById(R.id.iv_opt_more));
        // The options of the "more" menu are looked up as texts in the decor view of the latest
        // dialog.
        View lMore = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(findText(lMore, "修改活动"));
        lNext = shadowOf(lManage).getNextStartedActivity();
        assertEquals(PubProAcActivity.class.getName(), lNext.getComponent().getClassName());
        // The activity id 77 is handed to the edit screen as the string "77", not as a number.
        assertEquals("77", lNext.getStringExtra("activeId"));
        // The menu is opened again from the same row's button before the second option is chosen.
        click(rowWith(lPager, "同课异构").findViewById(R.id.iv_opt_more));
        click(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "考核统计"));
        // 考核统计 opens the same web url as the row itself, 77's page.
        assertEquals("http://127.0.0.1/activity/77", shadowOf(lManage).getNextStartedActivity().getStringExtra("mUrl"));
    }

    @Test
    public void filteringBySectionAndSubject() {
        ManeageAcActivity lManage = manage();
        View lScreen = lManage.getWindow().getDecorView();
        click(findText(lScreen, "筛选"));
        click(rowWith(lManage.findViewById(R.id.drawer), "小学"));
        click(rowWith(lManage.findViewById(R.id.drawer), "语文"));
        click(lManage.findViewById(R.id.btn_sure));
        // Confirming the drawer sends the list request again; the checks below read that latest
        // request.
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/activity/projectActivityList");
        assertEquals("s1", lSent.param("sectionCode"));
        assertEquals("c11", lSent.param("subjectCode"));
        // A new filter starts the list over from page 1.
        assertEquals("1", lSent.param("page"));
    }

    @Test
    public void resourcesTopicsAndComments() {
        // Replies for the resources tab and its inner posts and comments tabs; the topic and
        // comment lists are empty because only their request parameters are checked.
        sServer.put("/activity/resourceList", "{\"total\":1,\"list\":[{\"id\":5,\"noteTitle\":\"教案一份\",\"url\":\"http://127.0.0.1/res/5\"}]}");
        sServer.put("/activity/projectActivityTopicList", "{\"total\":0,\"list\":[]}");
        sServer.put("/activity/projectActivityCommentList", "{\"total\":0,\"list\":[]}");
        ManeageAcActivity lManage = manage();
        ((ViewPager) lManage.findViewById(R.id.vp_ac_manage)).setCurrentItem(1);
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/activity/resourceList");
        // The resource list is asked with type 2 for relation 31, the current project.
        assertEquals("2", lSent.param("type"));
        assertEquals("31", lSent.param("relationId"));
        click(rowWith(lManage.findViewById(R.id.vp_ac_manage), "教案一份"));
        assertEquals("http://127.0.0.1/res/5", shadowOf(lManage).getNextStartedActivity().getStringExtra("mUrl"));

        // the posts and the comments load when their tabs are shown
        ViewPager lInner = lManage.findViewById(R.id.vp);
        // Inner index 1 loads the posts and index 2 the comments; each waits for its own request
        // before the check.
        lInner.setCurrentItem(1);
        waitForNet();
        assertEquals("31", sServer.last("/activity/projectActivityTopicList").param("projectId"));
        lInner.setCurrentItem(2);
        waitForNet();
        assertEquals("31", sServer.last("/activity/projectActivityCommentList").param("projectId"));
    }
}
