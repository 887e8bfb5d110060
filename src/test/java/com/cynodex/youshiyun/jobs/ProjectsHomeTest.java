/*
 * Tests the learner's project home and its notice list. home() logs the learner in, registers the
 * HOME reply, puts the project in AppApplication.Currentpro and starts MyProjectActivty so its
 * replies arrive after the first frame. From the home the tests check the header, the notice
 * strip, the three tabs and the manager menu shown for a teacher role. The menu depends on the
 * teacherRole reply, so a second home() call with a different reply is a separate screen. The
 * notice list test starts ListNoticeActivity on its own and pages it with load-more.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.ListNoticeActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.OtherSpaceActivity;
import com.cynodex.youshiyun.ui.action.homework.pickhomework.ReadTaskActivity;

import org.junit.Test;

/** Job 29: the learner's project home, its notices and its tabs. */
public class ProjectsHomeTest extends ProjectsBaseTest {

    static final String HOME = "/pxapp/api/project/homeDetail";
    static final String NOTICES = "/pxapp/api/project/noticeList";
    /**
     * One open module with a single task, id 501, whose url a tap opens.
     */
    static final String TASKS = "[{\"moduleTitle\":\"第一阶段\",\"open\":1,\"details\":["
            + "{\"id\":501,\"title\":\"开班典礼\",\"type\":-4,\"status\":1,\"url\":\"https://training.edu-platform.example/h5/open\"}]}]";

    /** The project home as ProjectListActivity opens it for a learner's row: the project kept in Currentpro. */
    static MyProjectActivty home(String roleListJson) {
        // Uses TASKS, so the home data already carries tasks.
        return home(TASKS, roleListJson);
    }

    static MyProjectActivty home(String taskListJson, String roleListJson) {
        // learner() sets Currentpro to null, so the project must be assigned after it, not before.
        learner();
        // The role and task lists are spliced into the reply as raw JSON, so callers pass "[]" for
        // an empty one.
        sServer.put(HOME, "{\"project\":" + PROJECT + ",\"taskList\":" + taskListJson + ",\"roleList\":" + roleListJson + "}");
        AppApplication.Currentpro = project();
        // startDrawn holds the server's answers until the first frame is drawn, and layout() then
        // lets the tab pager build its pages.
        MyProjectActivty lHome = startDrawn(MyProjectActivty.class, new Intent());
        layout(lHome);
        return lHome;
    }

    @Test
    public void homeShowsProjectNoticesAndTabs() {
        sServer.put(NOTICES, "{\"total\":1,\"list\":[{\"title\":\"开班通知\",\"url\":\"https://training.edu-platform.example/h5/notice/7\"}]}");
        MyProjectActivty lHome = home("[]");

        assertEquals("42", sServer.last(HOME).param("projectId"));
        assertEquals("9", sServer.last(HOME).param("userId"));
        assertEquals("乡村教师能力提升", text(lHome, R.id.tv_name_promode_mpro_ac));
        // schedule 35 shows as "35%", and classTotal 3 as "我的班级(3)".
        assertEquals("35%", text(lHome, R.id.tv_progress));
        assertEquals("我的班级(3)", text(lHome, R.id.tv_my_class_group));
        // The home's notice strip asks for two notices.
        assertEquals("2", sServer.last(NOTICES).param("limit"));

        // one notice: a tap opens it
        ListView lNotices = lHome.findViewById(R.id.lv_liset_noticemode_mpro_ac);
        assertEquals(1, lNotices.getAdapter().getCount());
        // A freshly built row view is passed to performItemClick, and the tapped notice's url goes
        // to the web page.
        lNotices.performItemClick(lNotices.getAdapter().getView(0, null, lNotices), 0, 0);
        assertEquals("https://training.edu-platform.example/h5/notice/7", next(lHome, WebViewActivity.class).getStringExtra("mUrl"));
        // The strip's header row opens the full notice list instead.
        lHome.findViewById(R.id.ll_notice).performClick();
        next(lHome, ListNoticeActivity.class);

        // my file: the learner's own space
        lHome.findViewById(R.id.ll_myprofile_promode_mpro_ac).performClick();
        // My file opens the learner's own space with the user id "9".
        assertEquals("9", next(lHome, OtherSpaceActivity.class).getStringExtra("userId"));

        // tabs: tasks (from the home data), my score (a web page), achievements
        TabLayout lTabs = lHome.findViewById(R.id.tab_pagermode_mpro_ac);
        assertEquals("我的任务", lTabs.getTabAt(0).getText().toString());
        assertEquals("个人成绩", lTabs.getTabAt(1).getText().toString());
        ExpandableListView lTasks = lHome.findViewById(R.id.Exlist);
        assertEquals("第一阶段", ((TextView) lTasks.getExpandableListAdapter().getGroupView(0, true, null, lTasks)
                .findViewById(R.id.tv_parent_count)).getText().toString());
        // Tapping a task opens its url and keeps the task in AppApplication.TaskItem, checked by
        // its id 501.
        lTasks.getExpandableListAdapter().getChildView(0, 0, true, null, lTasks).findViewById(R.id.ll_child_layout_title).performClick();
        assertEquals("https://training.edu-platform.example/h5/open", next(lHome, WebViewActivity.class).getStringExtra("mUrl"));
        assertEquals(501, AppApplication.TaskItem.getId());

        ((ViewPager) lHome.findViewById(R.id.vp_pagermode_mpro_ac)).setCurrentItem(1);
        layout(lHome);
        WebView lScore = lHome.findViewById(R.id.webview_detail);
        // The score page URL carries project 42 and user 9 in the path, with the token, user id
        // and the cached device code as query parameters.
        assertEquals(sServer.host() + "/h5/my/project/static/42/9?token=tk9&userId=9&deviceCode="
                + AppApplication.getInstance().getCacheUserDate().getDeviceCode(), shadowOf(lScore).getLastLoadedUrl());
    }

    @Test
    public void managementMenuForAProjectManagerOnly() {
        // A teacherRole reply with code 1 and a permission of "1" make the manager menu appear,
        // with eight entries.
        sServer.put("/project/42/teacherRole/9", "{\"code\":1}");
        sServer.put("/rest/activity/userActivityPermission", "\"1\"");
        MyProjectActivty lHome = home("[]");
        // The permission request names the project 42.
        assertEquals("42", sServer.last("/userActivityPermission").param("projectId"));
        RecyclerView lMenu = lHome.findViewById(R.id.rv_manger_meun);
        assertEquals(8, lMenu.getAdapter().getItemCount());
        assertEquals("管理活动", ((TextView) row(lMenu, 2).findViewById(R.id.tv_opName)).getText().toString());
        assertEquals("发布活动", ((TextView) row(lMenu, 6).findViewById(R.id.tv_opName)).getText().toString());
        row(lMenu, 4).performClick(); // 批阅作业
        next(lHome, ReadTaskActivity.class);
        row(lMenu, 5).performClick(); // 统计数据
        // Only the start is compared because more query parameters follow the token.
        assertTrue(next(lHome, WebViewActivity.class).getStringExtra("mUrl").startsWith(sServer.host() + "/signAll/42?userId=9&token=tk9"));

        // With code 0 a freshly started home hides the menu.
        sServer.put("/project/42/teacherRole/9", "{\"code\":0}");
        assertFalse(shows(home("[]").findViewById(R.id.ll_manger_meun)));
    }

    @Test
    public void tasksAreFetchedWhenTheHomeHasNone() {
        // When the home data has an empty task list, the screen asks taskList separately. A "null"
        // reply leaves the no-task view showing.
        sServer.put("/pxapp/api/project/taskList", "null");
        MyProjectActivty lHome = home("[]", "[]");
        assertEquals("42", sServer.last("/pxapp/api/project/taskList").param("projectId"));
        assertTrue(shows(lHome.findViewById(R.id.tv_notask_fg_learningstep)));

        // pull to refresh once the project has tasks
        sServer.put("/pxapp/api/project/taskList", TASKS);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) lHome.findViewById(R.id.srfresh)).autoRefresh();
        waitForNet();
        assertTrue(shows(lHome.findViewById(R.id.ll_show_fg_learningstep)));
        assertEquals(1, ((ExpandableListView) lHome.findViewById(R.id.Exlist)).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void noticeListPagesAndOpensNotices() {
        learner();
        AppApplication.Currentpro = project();
        // total 11 with ten rows on the first page, so a second page remains.
        sServer.put(NOTICES, "{\"total\":11,\"list\":[" + notices(10) + "]}");
        // as the project home's notice strip opens it
        ListNoticeActivity lList = start(ListNoticeActivity.class, new Intent());
        // The list asks page 1 at ten rows for project 42, taken from Currentpro.
        assertEquals("1", sServer.last(NOTICES).param("page"));
        assertEquals("10", sServer.last(NOTICES).param("limit"));
        assertEquals("42", sServer.last(NOTICES).param("projectId"));
        ListView lRows = lList.findViewById(R.id.re_list_notice);
        assertEquals(10, lRows.getAdapter().getCount());

        sServer.put(NOTICES, "{\"total\":11,\"list\":[{\"title\":\"结业安排\",\"url\":\"\"}]}");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) lList.findViewById(R.id.srefresh)).autoLoadMore();
        waitForNet();
        assertEquals("2", sServer.last(NOTICES).param("page"));
        assertEquals(11, lRows.getAdapter().getCount());

        lRows.getAdapter().getView(0, null, lRows).performClick();
        // Row 0's url comes from notices(), ending in 0.
        assertEquals("https://training.edu-platform.example/h5/notice/0", next(lList, WebViewActivity.class).getStringExtra("mUrl"));
        lRows.getAdapter().getView(10, null, lRows).performClick();
        // The last row has an empty url, so tapping it shows an error toast.
        assertEquals("抱歉数据出错", toast());
    }

    /**
     * Builds comma-joined notice objects whose title and url end in their index. For example,
     * notices(2) gives "通知0" with .../notice/0, then "通知1" with .../notice/1.
     */
    private static String notices(int count) {
        StringBuilder lList = new StringBuilder();
        for (int i = 0; i < count; i++) {
            lList.append(i == 0 ? "" : ",").append("{\"title\":\"通知").append(i)
                    .append("\",\"url\":\"https://training.edu-platform.example/h5/notice/").append(i).append("\"}");
        }
        return lList.toString();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts, so INVISIBLE and GONE both return false.
     */
    static boolean shows(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
