/*
 * Tests the achievements tab of the project home. The screen first asks TOTAL for per-type counts,
 * which become the tab labels. It then asks LIST once for each of the five types, giving one list
 * page per tab. Rows send likes to LIKE and open the result's page. achievements() switches the
 * home's pager to that tab and lays the screen out before and after the network, so the lists
 * exist and hold their rows before a test reads them.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import platform.PlatformServer;

/** Job 31: the project's achievements tab, its lists, likes and details. */
public class ProjectsAchievementsTest extends ProjectsBaseTest {

    private static final String TOTAL = "/pxapp/api/project/resultTotal";
    private static final String LIST = "/pxapp/api/project/resultList";
    private static final String LIKE = "/yxapp/api/mobile/user/like";

    /** The project home, on its achievements tab; returns the first list (all). */
    private static RecyclerView achievements(MyProjectActivty home) {
        ((ViewPager) home.findViewById(R.id.vp_pagermode_mpro_ac)).setCurrentItem(2);
        // The first layout lets the pager build the achievements page and start its requests. The
        // second, after the network, lays out the lists that now have data.
        layout(home);
        waitForNet();
        layout(home);
        ViewPager lLists = home.findViewById(R.id.viewpage);
        // Child 0 of the inner pager is the page of the first tab, which lists all types.
        return (RecyclerView) lLists.getChildAt(0).findViewById(R.id.recyclerview);
    }

    @Test
    public void achievementsCountLikeAndOpen() {
        // The counts become the tab labels, for example allCount 5 giving "全部(5)" and bbsCount 2
        // giving "帖子(2)".
        sServer.put(TOTAL, "{\"allCount\":5,\"bbsCount\":2,\"noteCount\":1,\"reportCount\":1,\"resourceCount\":1}");
        sServer.put(LIST, "{\"total\":1,\"list\":[{\"type\":2,\"resultId\":\"r1\",\"relationType\":3,\"title\":\"我的研修心得\","
                + "\"source\":\"第一阶段\",\"publisher\":\"李华\",\"url\":\"https://training.edu-platform.example/h5/bbs/1\","
                + "\"readCount\":3,\"likeCount\":7,\"isLiked\":0,\"commentCount\":\"2\"}]}");
        // An empty role list keeps the project home to the learner's view.
        MyProjectActivty lHome = ProjectsHomeTest.home("[]");
        RecyclerView lAll = achievements(lHome);

        assertEquals("42", sServer.last(TOTAL).param("projectId"));
        TabLayout lTabs = lHome.findViewById(R.id.tb);
        assertEquals("全部(5)", lTabs.getTabAt(0).getText().toString());
        assertEquals("资源(1)", lTabs.getTabAt(1).getText().toString());
        assertEquals("帖子(2)", lTabs.getTabAt(2).getText().toString());
        // The order in which the five pages load is not fixed, so the type parameters are
        // collected and sorted. Single-digit strings sort the same as numbers.
        List<String> lTypes = new ArrayList<>();
        for (PlatformServer.Request lRequest : sServer.requests()) {
            if (lRequest.path.equals(LIST)) {
                lTypes.add(lRequest.param("type"));
            }
        }
        lTypes.sort(null);
        assertEquals("[0, 1, 2, 3, 4]", lTypes.toString());
        // Each list page asks for ten rows.
        assertEquals("10", sServer.last(LIST).param("limit"));

        View lRow = row(lAll, 0);
        assertEquals("我的研修心得", text(lRow, R.id.tv_title));
        // The row shows the source wrapped as "来自:<第一阶段>环节".
        assertEquals("来自:<第一阶段>环节", text(lRow, R.id.tv_from));

        // a like that the server counts: the count goes up by one once the animation ends
        sServer.put(LIKE, "{\"isLike\":1,\"tip\":\"点赞成功\",\"likeCount\":8}");
        // idleFor lets the like animation run out, because the count on the row changes only after
        // it ends. The server's likeCount 8 is then shown.
        lRow.findViewById(R.id.like).performClick();
        waitForNet();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("r1", sServer.last(LIKE).param("relationId"));
        assertEquals("3", sServer.last(LIKE).param("relationType"));
        assertEquals("点赞成功", toast());
        assertEquals("8", text(lRow, R.id.tv_like));

        // the like taken back: the server's count is shown
        sServer.put(LIKE, "{\"isLike\":0,\"likeCount\":7}");
        // Taking the like back shows the server's 7 without waiting for an animation.
        lRow.findViewById(R.id.like).performClick();
        waitForNet();
        assertEquals("7", text(lRow, R.id.tv_like));

        // a refused like
        sServer.reply(LIKE, 500, "操作太频繁", null);
        lRow.findViewById(R.id.like).performClick();
        waitForNet();
        // A refused like shows the server's message alone, without the "错误:" prefix other screens
        // add.
        assertEquals("操作太频繁", toast());

        lRow.performClick();
        assertEquals("https://training.edu-platform.example/h5/bbs/1", next(lHome, WebViewActivity.class).getStringExtra("mUrl"));
        // Opening the row raises its read count from 3 to 4 on the row itself, and the next screen
        // gets the row's url.
        assertEquals("4", text(row(lAll, 0), R.id.tv_look));
    }

    @Test
    public void failedCountsStillShowTabsAndEmptyLists() {
        // The counts fail but the lists answer, so the five tabs still appear, with plain names
        // and no counts.
        sServer.reply(TOTAL, 500, "服务繁忙", null);
        sServer.put(LIST, "{\"total\":0,\"list\":[]}");
        MyProjectActivty lHome = ProjectsHomeTest.home("[]");
        achievements(lHome);
        TabLayout lTabs = lHome.findViewById(R.id.tb);
        assertEquals(5, lTabs.getTabCount());
        assertEquals("全部", lTabs.getTabAt(0).getText().toString());
        ViewPager lLists = lHome.findViewById(R.id.viewpage);
        // An empty list shows its no-data view.
        assertEquals(View.VISIBLE, lLists.getChildAt(0).findViewById(R.id.ll_nodata).getVisibility());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
