/*
 * Robolectric tests of the my-activities screen, with its two pager pages: activities joined (type
 * 1) and activities created (type 2). myActive stubs the totals, the section and subject list, and
 * a one-row activity list, then starts the screen. The list helper lays a page's RecyclerView out
 * so its rows exist. lastList picks the latest list request of a type from everything sServer
 * recorded, so each check reads the parameters of the most recent query. The tests cover tab
 * counts, paging, row texts, sorting, state and stage filters, the creator's menu leading to the
 * edit screen, and a failing totals call.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity;
import com.cynodex.youshiyun.ui.action.own.MyActiveActivity;
import com.cynodex.youshiyun.ui.action.own.MyActiveFragment;

import platform.PlatformServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 55: my activities, with counts, sort, status and stage filter, rows and the creator's menu. */
public class MeTabActivitiesTest extends MeTabBaseTest {

    /**
     * One activity, a9, with state 2 and 12 members. These values are checked below as the row's
     * 进行中 and 共12人参与, and type and form are joined as 教研-线上.
     */
    private static final String LIST = "{\"total\":1,\"list\":[{\"activityId\":\"a9\",\"activityName\":\"同课异构\","
            + "\"activityType\":\"教研\",\"activityForm\":\"线上\",\"creator\":\"王丽\",\"memberCount\":12,\"activityState\":2,"
            + "\"url\":\"https://act.example/a9\"}]}";

    /** MyActiveActivity as the Me tab's "我的活动" counter starts it. */
    private static MyActiveActivity myActive() {
        user();
        sServer.put("/activity/myTotal", "{\"createCount\":2,\"joinCount\":3}");
        sServer.put("/common/eduInfo", "[{\"code\":\"s1\",\"name\":\"小学\",\"list\":[{\"code\":\"k1\",\"name\":\"语文\"}]}]");
        sServer.put("/activity/myList", LIST);
        return start(MyActiveActivity.class, new Intent());
    }

    /** The list of the pager's fragment for the given type (1 joined, 2 created). */
    private static RecyclerView list(MyActiveActivity active, int type) {
        for (Fragment lFragment : active.getSupportFragmentManager().getFragments()) {
            // Each page fragment is told its list type through the int argument "type".
            if (lFragment instanceof MyActiveFragment && lFragment.getArguments().getInt("type") == type) {
                RecyclerView lList = lFragment.getView().findViewById(R.id.recyclerview);
                // Exact width and at-most height, then a layout at the measured height, make the
                // RecyclerView bind its rows so that getChildAt finds them.
                lList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                lList.layout(0, 0, 720, lList.getMeasuredHeight());
                return lList;
            }
        }
        throw new AssertionError("no page of type " + type);
    }

    private static PlatformServer.Request lastList(int type) {
        PlatformServer.Request lFound = null;
        for (PlatformServer.Request lRequest : sServer.requests()) {
            // The loop keeps overwriting, so the last matching request wins; if none matched, null
            // is returned.
            if (lRequest.path.equals("/activity/myList") && String.valueOf(type).equals(lRequest.param("type"))) {
                lFound = lRequest;
            }
        }
        return lFound;
    }

    @Test
    public void myActivitiesListSortFilterAndRows() {
        MyActiveActivity lActive = myActive();
        TabLayout lTabs = lActive.findViewById(R.id.anchor_tagContainer);
        // The joined tab shows joinCount 3 and the created tab shows createCount 2, each in
        // brackets.
        assertEquals("我参与的(3)", lTabs.getTabAt(0).getText().toString());
        assertEquals("我创建的(2)", lTabs.getTabAt(1).getText().toString());
        // The first page is requested with page 1 and 10 rows.
        assertEquals("1", lastList(1).param("page"));
        assertEquals("10", lastList(1).param("limit"));

        View lRow = list(lActive, 1).getChildAt(0);
        assertEquals("同课异构", ((TextView) lRow.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("教研-线上", ((TextView) lRow.findViewById(R.id.tv_form)).getText().toString());
        assertEquals("共12人参与", ((TextView) lRow.findViewById(R.id.tv_participate)).getText().toString());
        assertEquals("进行中", ((TextView) lRow.findViewById(R.id.tv_status)).getText().toString());
        // The more-options button is hidden on joined activities; the created page shows it.
        assertEquals(View.GONE, lRow.findViewById(R.id.iv_opt_more).getVisibility());
        lRow.performClick();
        assertEquals("https://act.example/a9", next(lActive, WebViewActivity.class).getStringExtra("mUrl"));

        lActive.findViewById(R.id.ll_person_count).performClick();
        waitForNet();
        // Successive taps on the member-count sort send sort 1 and then sort 2.
        assertEquals("1", lastList(1).param("sort"));
        lActive.findViewById(R.id.ll_person_count).performClick();
        waitForNet();
        assertEquals("2", lastList(1).param("sort"));

        lActive.findViewById(R.id.cb_ing_rank).performClick();
        waitForNet();
        // The in-progress filter sends state 2, and the smart label takes its name.
        assertEquals("2", lastList(1).param("state"));
        assertEquals("进行中", ((TextView) lActive.findViewById(R.id.tv_smart)).getText().toString());

        // Laid out again so that the section list has rows to tick. The next layout lets the
        // subject list show the subjects of the ticked section.
        layout(lActive);
        RecyclerView lStages = lActive.findViewById(R.id.rv_xuduan);
        ((CheckBox) findText(lStages, "小学")).setChecked(true);
        layout(lActive);
        ((CheckBox) findText(lActive.findViewById(R.id.rv_xueke), "语文")).setChecked(true);
        lActive.findViewById(R.id.btn_sure).performClick();
        waitForNet();
        assertEquals("s1", lastList(1).param("sectionCode"));
        assertEquals("k1", lastList(1).param("subjectCode"));
        // The section and subject filter keeps the sort already chosen.
        assertEquals("2", lastList(1).param("sort"));
    }

    @Test
    public void createdActivityMenuChangesIt() {
        MyActiveActivity lActive = myActive();
        View lRow = list(lActive, 2).getChildAt(0);
        assertEquals(View.VISIBLE, lRow.findViewById(R.id.iv_opt_more).getVisibility());
        lRow.findViewById(R.id.iv_opt_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_change_actice).performClick();
        // The change entry of a created activity opens the publish screen with that activity's id
        // as activeId.
        assertEquals("a9", next(lActive, PubProAcActivity.class).getStringExtra("activeId"));
    }

    @Test
    public void countErrorStillBuildsPlainTabsAndEmptyListShowsNoData() {
        user();
        // With the totals failing, the tabs keep their plain names, and the server's message is
        // shown as a toast.
        sServer.reply("/activity/myTotal", 500, "统计失败", null);
        sServer.put("/common/eduInfo", "[]");
        sServer.put("/activity/myList", "{\"total\":0,\"list\":[]}");
        MyActiveActivity lActive = start(MyActiveActivity.class, new Intent());
        TabLayout lTabs = lActive.findViewById(R.id.anchor_tagContainer);
        assertEquals("我参与的", lTabs.getTabAt(0).getText().toString());
        assertEquals("统计失败", ShadowToast.getTextOfLatestToast());
        // An empty list makes every page show its no-data view.
        for (Fragment lFragment : lActive.getSupportFragmentManager().getFragments()) {
            assertEquals(View.VISIBLE, lFragment.getView().findViewById(R.id.ll_nodata).getVisibility());
        }
        assertNull(nextScreen(lActive));
    }
}
