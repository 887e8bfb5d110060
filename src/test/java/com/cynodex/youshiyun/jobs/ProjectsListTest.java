/*
 * Covers the my-projects screen: myProjects() starts ProjectListActivity for the learner and lays
 * it out, page() brings a tab's page into the ViewPager, and the tests read both the requests sent
 * to MINE and the rows shown. Opening the screen sends one request per tab, states 1, 2 and 3,
 * each for page 1 of 20 rows. Row clicks depend on the role: role 6 sets AppApplication.Currentpro
 * and opens MyProjectActivty, another role opens MyProjectMainActivity2 with the project id, role
 * and project JSON as extras.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.project.MyProjectMainActivity2;
import com.cynodex.youshiyun.ui.action.project.ProjectListActivity;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import platform.PlatformServer;

/** Job 28: my training projects in three tabs; a row opens the learner's or the manager's home. */
public class ProjectsListTest extends ProjectsBaseTest {

    private static final String MINE = "/pxapp/api/project/userProjectList";

    /** As the Me tab and the Home tiles start it. */
    private static ProjectListActivity myProjects() {
        learner();
        // layout() follows the start so the pager and its pages have views before the tests look
        // them up.
        ProjectListActivity lList = start(ProjectListActivity.class, new Intent());
        layout(lList);
        return lList;
    }

    /** The page of a tab (0 all, 1 ongoing, 2 finished), found by its list. */
    private static View page(ProjectListActivity list, int tab) {
        ViewPager lPager = list.findViewById(R.id.viewpager);
        // Selecting the tab and laying out again makes the pager attach that page before the
        // search.
        lPager.setCurrentItem(tab);
        layout(list);
        for (int i = 0; i < lPager.getChildCount(); i++) {
            View lPage = lPager.getChildAt(i);
            // Pages are matched through the adapter's isViewFromObject, since the pager's child
            // order need not follow tab order.
            if (lPager.getAdapter().isViewFromObject(lPage, lPager.getAdapter().instantiateItem(lPager, tab))) {
                return lPage;
            }
        }
        // Reached when no attached child belongs to the tab, which fails the test with the tab
        // number.
        throw new AssertionError("no page " + tab);
    }

    @Test
    public void tabsLoadTheirStateAndRowsOpenTheRightHome() {
        sServer.put(MINE, "{\"total\":2,\"list\":[" + PROJECT + ",{\"id\":31,\"name\":\"骨干教师研修\",\"roleType\":5,\"status\":\"已结束\"}]}");
        ProjectListActivity lList = myProjects();

        List<String> lStates = new ArrayList<>();
        // Only MINE requests are kept; each becomes "state/page/limit".
        for (PlatformServer.Request lRequest : sServer.requests()) {
            if (lRequest.path.equals(MINE)) {
                lStates.add(lRequest.param("state") + "/" + lRequest.param("page") + "/" + lRequest.param("limit"));
            }
        }
        // Sorted because the three tab loads may be sent in any order; natural order puts "1/1/20"
        // first.
        lStates.sort(null);
        assertEquals("[1/1/20, 2/1/20, 3/1/20]", lStates.toString());
        TabLayout lTabs = lList.findViewById(R.id.anchor_tagContainer);
        assertEquals("全部项目(2)", lTabs.getTabAt(0).getText().toString());
        // 已结束 also shows 2, because the one scripted reply answers every state, not only the
        // finished one.
        assertEquals("已结束(2)", lTabs.getTabAt(2).getText().toString());

        View lAll = page(lList, 0);
        assertEquals("共2个项目", ((TextView) lAll.findViewById(R.id.tv_count)).getText().toString());
        RecyclerView lRows = lAll.findViewById(R.id.recyclerview);
        assertEquals("乡村教师能力提升", ((TextView) row(lRows, 0).findViewById(R.id.tv_title_adp_swithpro_ac)).getText().toString());

        // a learner's project (role 6) opens the project home with the project kept for it
        row(lRows, 0).performClick();
        next(lList, MyProjectActivty.class);
        // Id 42 comes from PROJECT, the first row.
        assertEquals(Integer.valueOf(42), AppApplication.Currentpro.getId());

        // another role opens the manager's home with the project and the role
        row(lRows, 1).performClick();
        Intent lManager = next(lList, MyProjectMainActivity2.class);
        // The project id travels as a string and the role as an int, with the project itself as
        // JSON under "projetc".
        assertEquals("31", lManager.getStringExtra("projectId"));
        assertEquals(5, lManager.getIntExtra("roleType", 0));
        assertEquals("骨干教师研修", JsonUtils.fromJson(lManager.getStringExtra("projetc"), NProJect.class).getName());
    }

    @Test
    public void emptyOrFailedListShowsNoData() {
        // An empty list gives a count of 0 and the visible no-data view.
        sServer.put(MINE, "{\"total\":0,\"list\":[]}");
        ProjectListActivity lList = myProjects();
        View lAll = page(lList, 0);
        assertEquals("共0个项目", ((TextView) lAll.findViewById(R.id.tv_count)).getText().toString());
        assertEquals(View.VISIBLE, lAll.findViewById(R.id.ll_nodata).getVisibility());

        // A 500 reply gives the generic error toast, and the no-data view stays GONE, so a failed
        // load is not shown as an empty list.
        sServer.reply(MINE, 500, "服务繁忙", null);
        ProjectListActivity lFailed = myProjects();
        assertEquals("抱歉数据异常", toast());
        assertSame(View.GONE, page(lFailed, 0).findViewById(R.id.ll_nodata).getVisibility());
    }
}
