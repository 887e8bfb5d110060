/*
 * Tests SwitchProjectActivity, which lists either all projects or the learner's own. Its Title
 * extra decides which: "切换项目" requests MINE, while no extra or "所有项目" requests ALL. The filter
 * runs through ScreeningActivity started for a result, and the test feeds that result back into
 * the list screen by hand. The list then reloads page 1 with the chosen years. Tapping a row opens
 * a web detail page for all projects, or the project home for one's own.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.ActivateActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.ScreeningActivity;
import com.cynodex.youshiyun.ui.action.SwitchProjectActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Job 27: browsing all projects, filtering them, switching to one of one's own. */
public class ProjectsBrowseTest extends ProjectsBaseTest {

    private static final String ALL = "/pxapp/api/project/projectList";
    private static final String MINE = "/pxapp/api/project/userProjectList";
    /**
     * Two projects: the full PROJECT and a second one, id 43, with only a name and status.
     */
    private static final String LIST = "{\"total\":2,\"list\":[" + PROJECT + ",{\"id\":43,\"name\":\"班主任培训\",\"status\":\"已结束\"}]}";

    @Test
    public void allProjectsFilteredByYearThenDetail() {
        learner();
        sServer.put(ALL, LIST);
        sServer.put("/project/data/", "{\"years\":[{\"code\":2024,\"value\":\"2024年\"},{\"code\":2023,\"value\":\"2023年\"}],"
                + "\"types\":[{\"code\":1,\"value\":\"国培\"}],\"levels\":[],\"provinces\":[],\"status\":[]}");
        // The list is reached through the "look for a project" link of ActivateActivity, which
        // passes no Title.
        ActivateActivity lActivate = start(ActivateActivity.class, new Intent());
        lActivate.findViewById(R.id.tv_lookforpro_activ_ac).performClick();
        SwitchProjectActivity lSwitch = follow(lActivate, SwitchProjectActivity.class);

        assertEquals("所有项目", ((TextView) lSwitch.findViewById(R.id.title)).getText().toString());
        assertEquals("1", sServer.last(ALL).param("page"));
        RecyclerView lList = lSwitch.findViewById(R.id.rv_swithpro_ac);
        assertEquals(2, lList.getAdapter().getItemCount());
        View lRow = row(lList, 0);
        assertEquals("乡村教师能力提升", text(lRow, R.id.tv_title_adp_swithpro_ac));
        // Start and end dates are joined with "~".
        assertEquals("2024-03-01~2024-12-31", text(lRow, R.id.tv_time_adp_swithpro_ac));
        // In the all-projects list the row action reads as a detail view. In one's own list the
        // same view reads "进入项目".
        assertEquals("查看详情", text(lRow, R.id.tv_into_adp_swithpro_ac));

        // the filter: the user picks the year 2024 and confirms
        // the screen's own toolbar (the base frame has one of the same id)
        ((Toolbar) lSwitch.findViewById(R.id.title).getParent()).getMenu().findItem(R.id.screening).getActionView().performClick();
        // The recorded request intent is used twice: to start the filter screen, and as the
        // request key when its result is delivered back.
        ShadowActivity.IntentForResult lAsked = shadowOf(lSwitch).getNextStartedActivityForResult();
        ScreeningActivity lScreening = start(ScreeningActivity.class, lAsked.intent);
        ListView lSections = lScreening.findViewById(R.id.lv_screening_ac);
        // Section 0 of the filter list holds the years. getView with a null view builds a fresh
        // one, so the tag list inside it is laid out by row().
        View lYears = lSections.getAdapter().getView(0, null, lSections);
        assertEquals("2024年", text(row((RecyclerView) lYears.findViewById(R.id.rv_adp_screening_item), 0), R.id.tv_tag_tag_item));
        // 2024 is selected, and 2023 is tapped on and off again, so only 2024 goes back in the
        // result.
        row((RecyclerView) lYears.findViewById(R.id.rv_adp_screening_item), 0).findViewById(R.id.tv_tag_tag_item).performClick();
        // a second tap on 2023 takes it back out
        row((RecyclerView) lYears.findViewById(R.id.rv_adp_screening_item), 1).findViewById(R.id.tv_tag_tag_item).performClick();
        row((RecyclerView) lYears.findViewById(R.id.rv_adp_screening_item), 1).findViewById(R.id.tv_tag_tag_item).performClick();
        lScreening.findViewById(R.id.btn_sure_screening_ac).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(lScreening).getResultCode());

        // The reply is replaced before the result is delivered, because delivering it starts the
        // reload.
        sServer.put(ALL, "{\"total\":1,\"list\":[" + PROJECT + "]}");
        shadowOf(lSwitch).receiveResult(lAsked.intent, Activity.RESULT_OK, shadowOf(lScreening).getResultIntent());
        waitForNet();
        assertEquals("2024", sServer.last(ALL).param("years"));
        // Filtering starts over at page 1 and shows the one matching project.
        assertEquals("1", sServer.last(ALL).param("page"));
        assertEquals(1, lList.getAdapter().getItemCount());

        row(lList, 0).performClick();
        Intent lDetail = next(lSwitch, WebViewActivity.class);
        // The detail page URL is built from the server host and the project id 42.
        assertEquals(sServer.host() + "/h5/project/detail/42", lDetail.getStringExtra("mUrl"));
    }

    @Test
    public void switchProjectOpensTheProjectHome() {
        learner();
        // Currentpro is set here so the assertion after the tap shows that opening a project
        // clears it.
        AppApplication.Currentpro = project();
        sServer.put(MINE, LIST);
        // as the project home's menu starts it
        SwitchProjectActivity lSwitch = start(SwitchProjectActivity.class, new Intent().putExtra("Title", "切换项目"));
        // The own-projects request carries the learner's id 9 from learner().
        assertEquals("9", sServer.last(MINE).param("userId"));
        View lRow = row((RecyclerView) lSwitch.findViewById(R.id.rv_swithpro_ac), 1);
        assertEquals("进入项目", text(lRow, R.id.tv_into_adp_swithpro_ac));

        lRow.performClick();
        // The project home gets the tapped project's id, "43", as a string extra.
        Intent lHome = next(lSwitch, MyProjectActivty.class);
        assertEquals("43", lHome.getStringExtra("id"));
        assertNull(AppApplication.Currentpro);
    }

    @Test
    public void emptyOrFailedListsSayNoMore() {
        learner();
        sServer.put(MINE, "{\"total\":0,\"list\":[]}");
        SwitchProjectActivity lMine = start(SwitchProjectActivity.class, new Intent().putExtra("Title", "切换项目"));
        // An empty own list shows both a toast and the no-more-data view.
        assertEquals("没有更多数据了", toast());
        assertEquals(View.VISIBLE, lMine.findViewById(R.id.tv_nomoredata_spro_ac).getVisibility());

        sServer.reply(ALL, 500, "服务繁忙", null);
        SwitchProjectActivity lAll = start(SwitchProjectActivity.class, new Intent().putExtra("Title", "所有项目"));
        // A failed all-projects request shows the server message behind "错误:" and leaves the list
        // empty.
        assertEquals("错误:服务繁忙", toast());
        assertEquals(0, ((RecyclerView) lAll.findViewById(R.id.rv_swithpro_ac)).getAdapter().getItemCount());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
