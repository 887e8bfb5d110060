/*
 * Drives MyCourseActivity against the stub platform server and checks both what the screen shows
 * and what it requests. The myCourses helper stubs the count, learning-time and list replies
 * before it starts the screen, because the assertions read the results right after start. The page
 * helper finds a MyCourseFragment by its "type" argument, firstRow lays that page's list out to
 * reach its first row, and lastList picks the newest list request for a type from the server's
 * request log. The first test covers tab counts, the time figures, row texts and the web page each
 * row control opens. The second covers sorting and the published filter, and the third covers
 * failed statistics and an empty list.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.own.MyCourseActivity;
import com.cynodex.youshiyun.ui.action.own.MyCourseFragment;

import platform.PlatformServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 56: my courses, learning time, tabs with counts, sort and filters, rows and course pages on HK_URL. */
public class MeTabCoursesTest extends MeTabBaseTest {

    // the course platform answers its list without the envelope: the app reads "resources" at the top
    private static final String COURSES = "{\"$reply\":{\"resources\":[{\"id\":\"c5\",\"course_id\":\"k5\",\"title\":\"课堂提问\","
            + "\"taskNum\":6,\"rating\":4.5,\"creator_ysy_id\":\"7\",\"studentNum\":30,\"price\":\"0\",\"status\":\"published\"}]}}";

    /**
     * Stubs the three endpoints with fixed values: 3 created and 5 joined courses, current_day
     * 4000 and total 300, and the one-course list. It then starts the activity with an empty
     * intent.
     */
    private static MyCourseActivity myCourses() {
        user();
        sServer.put("/api/my/courseCount", "{\"create_num\":3,\"my_learn_num\":5}");
        sServer.put("/api/my/course_learn_time", "{\"current_day\":4000,\"total\":300}");
        sServer.put("/api/my/course", COURSES);
        return start(MyCourseActivity.class, new Intent());
    }

    /**
     * Finds the page by the int "type" argument its fragment was given, not by its position. It
     * throws AssertionError when no page matches, so a missing page fails here instead of
     * returning null. These tests use type 0 for the 全部 tab and type 1 for the 我创建的 tab.
     */
    private static View page(MyCourseActivity courses, int type) {
        for (Fragment lFragment : courses.getSupportFragmentManager().getFragments()) {
            if (lFragment instanceof MyCourseFragment && lFragment.getArguments().getInt("type") == type) {
                return lFragment.getView();
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out. The list is therefore
     * measured at exactly 720 px wide and at most 1280 px tall, then laid out at that size. Child
     * 0 is then the first visible row, or null if the list is empty.
     */
    private static View firstRow(View page) {
        RecyclerView lList = page.findViewById(R.id.recyclerview);
        lList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        lList.layout(0, 0, 720, lList.getMeasuredHeight());
        return lList.getChildAt(0);
    }

    /**
     * Walks the whole request log and overwrites lFound on each match, so it returns the latest
     * /api/my/course request whose type parameter equals the argument, or null if none was sent.
     * Calling equals on the argument keeps requests that lack the parameter from matching.
     */
    private static PlatformServer.Request lastList(String type) {
        PlatformServer.Request lFound = null;
        for (PlatformServer.Request lRequest : sServer.requests()) {
            if (lRequest.path.equals("/api/my/course") && type.equals(lRequest.param("type"))) {
                lFound = lRequest;
            }
        }
        return lFound;
    }

    /**
     * The cast is unchecked, so id must name a TextView somewhere under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void myCoursesShowTimeTabsAndOpenCoursePages() {
        MyCourseActivity lCourses = myCourses();
        TabLayout lTabs = lCourses.findViewById(R.id.anchor_tagContainer);
        // The 全部 tab shows create_num + my_learn_num, so 3 + 5 = 8. The other two tabs each show
        // one number alone.
        assertEquals("全部(8)", lTabs.getTabAt(0).getText().toString());
        assertEquals("我创建的(3)", lTabs.getTabAt(1).getText().toString());
        assertEquals("我参与的(5)", lTabs.getTabAt(2).getText().toString());
        assertEquals("tk7", sServer.last("/api/my/course_learn_time").param("ysy_token"));
        // The expected figures match splitting current_day 4000 into whole hours and minutes: 4000
        // = 1 × 3600 + 6 × 60 + 40, giving 1 hour and 6 minutes with the 40 dropped.
        assertEquals("1", text(lCourses.getWindow().getDecorView(), R.id.tv_day_hour));
        assertEquals("6", text(lCourses.getWindow().getDecorView(), R.id.tv_today_min));
        // total 300 splits into 0 hours and 5 minutes. With no whole hour, the hour field is
        // hidden rather than showing 0.
        assertEquals(View.GONE, lCourses.findViewById(R.id.tv_all_hour).getVisibility());
        assertEquals("5", text(lCourses.getWindow().getDecorView(), R.id.tv_all_min));
        // The type 2 list request carries learn_status 1, and the type 0 request carries the same
        // token as the time request.
        assertEquals("1", lastList("2").param("learn_status"));
        assertEquals("tk7", lastList("0").param("ysy_token"));

        // The row binds the title, shows status "published" as 已发布, and shows studentNum 30 as the
        // member count.
        View lRow = firstRow(page(lCourses, 0));
        assertEquals("课堂提问", text(lRow, R.id.tv_name));
        assertEquals("已发布", text(lRow, R.id.tv_status));
        assertEquals("30", text(lRow, R.id.tv_member));
        // Each control opens WebViewActivity with a URL on the stub server's host, and every URL
        // ends with the token. The row itself and the edit control use only the course set id c5,
        // while the task and student pages also use the course id k5.
        String lHk = sServer.host();
        lRow.performClick();
        assertEquals(lHk + "/course_set/c5?ysy_token=tk7", next(lCourses, WebViewActivity.class).getStringExtra("mUrl"));
        lRow.findViewById(R.id.modify_course).performClick();
        assertEquals(lHk + "/mobile/courseset/c5/edit?ysy_token=tk7", next(lCourses, WebViewActivity.class).getStringExtra("mUrl"));
        lRow.findViewById(R.id.hour_manager).performClick();
        assertEquals(lHk + "/mobile/course_set/c5/manage/course/k5/tasks?ysy_token=tk7",
                next(lCourses, WebViewActivity.class).getStringExtra("mUrl"));
        lRow.findViewById(R.id.tv_stu_manage).performClick();
        assertEquals(lHk + "/course_set/c5/manage/course/k5/students?ysy_token=tk7",
                next(lCourses, WebViewActivity.class).getStringExtra("mUrl"));
        // Unlike the row pages, the create page adds clienttype=1200 after the token and also
        // passes a page title in mTitle.
        lCourses.findViewById(R.id.iv_create).performClick();
        Intent lCreate = next(lCourses, WebViewActivity.class);
        assertEquals(lHk + "/mobile/courseset/create?ysy_token=tk7&clienttype=1200", lCreate.getStringExtra("mUrl"));
        assertEquals("创建课程", lCreate.getStringExtra("mTitle"));
    }

    @Test
    public void sortAndPublishedFilterReload() {
        MyCourseActivity lCourses = myCourses();
        View lCreated = page(lCourses, 1);
        // Tapping the sort label opens the menu, where rl_condition1 holds the other option.
        // Picking it swaps the two labels and orders by studentNum; picking it again sends order
        // back to createdTime.
        tap(lCreated.findViewById(R.id.tv_condition));
        assertEquals(View.VISIBLE, lCreated.findViewById(R.id.ll_screen_menu).getVisibility());
        lCreated.findViewById(R.id.rl_condition1).performClick();
        waitForNet();
        assertEquals("学员数优先", text(lCreated, R.id.tv_condition));
        assertEquals("最新", text(lCreated, R.id.tv_condition1));
        assertEquals("studentNum", lastList("1").param("order"));
        lCreated.findViewById(R.id.rl_condition1).performClick();
        waitForNet();
        assertEquals("createdTime", lastList("1").param("order"));

        ((Switch) lCreated.findViewById(R.id.swich)).setChecked(true);
        waitForNet();
        assertEquals("published", lastList("1").param("status"));
        assertEquals("1", lastList("1").param("page"));
    }

    @Test
    public void statisticsErrorKeepsPlainTabs() {
        user();
        // A 500 from courseCount leaves the tab titles bare, with no count in brackets.
        sServer.reply("/api/my/courseCount", 500, "出错", null);
        // current_day is the non-number "x", so starting the screen must cope with a value it
        // cannot read as a number.
        sServer.put("/api/my/course_learn_time", "{\"current_day\":\"x\",\"total\":300}");
        sServer.put("/api/my/course", "{\"$reply\":{\"resources\":[]}}");
        MyCourseActivity lCourses = start(MyCourseActivity.class, new Intent());
        TabLayout lTabs = lCourses.findViewById(R.id.anchor_tagContainer);
        assertEquals("全部", lTabs.getTabAt(0).getText().toString());
        assertEquals("我参与的", lTabs.getTabAt(2).getText().toString());
        // An empty resources array shows the ll_nodata view on the 全部 page.
        assertEquals(View.VISIBLE, page(lCourses, 0).findViewById(R.id.ll_nodata).getVisibility());
        assertEquals("抱歉,数据异常", ShadowToast.getTextOfLatestToast());
    }
}
