/*
 * Drives the home tab of the main screen against the stub server: the banner pager of project
 * lists, progress cards and ads, the ad strip, the task notices and task list screen, the quick
 * tiles and the news plates. Each test seeds or overrides server answers, optionally logs in USER
 * before the screen starts, then checks the request last recorded for a path, the views built from
 * the answers, and the screen, toast or login prompt that a tap leads to. Taps that start requests
 * are followed by settle(), and pager turns by an idle of the main looper, before the asserts.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.ActivateActivity;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.OtherSpaceActivity;
import com.cynodex.youshiyun.ui.action.SwitchProjectActivity;
import com.cynodex.youshiyun.ui.action.TaskListActivity;
import com.cynodex.youshiyun.ui.action.code.ScanerCodeActivity;
import com.cynodex.youshiyun.ui.action.hair.HairAriticleActivity;
import com.cynodex.youshiyun.ui.action.login.LoginActivity2;
import com.cynodex.youshiyun.ui.action.project.ProjectListActivity;
import com.cynodex.youshiyun.ui.action.publish.PublishArticlesActivity;
import com.cynodex.youshiyun.ui.fragment.MainPagerData;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import platform.PlatformServer;

/** Jobs 16 to 19: the home tab (carousel, projects and ads, task notices, quick tiles, news feed). */
public class HomeTabsHomeTest extends HomeTabsBase {

    /**
     * The banner view holds its ViewPager as its first child; the cast fails if that changes.
     */
    private static ViewPager banner(MainActivity main) {
        return (ViewPager) ((ViewGroup) main.getMainFragment().getView().findViewById(R.id.banner)).getChildAt(0);
    }

    /**
     * Climbs parents from a row view up to its ListView; for a view outside any ListView the walk
     * reaches the top of the tree and throws a NullPointerException.
     */
    private static ListView listOf(View item) {
        ViewParent lParent = item.getParent();
        while (!(lParent instanceof ListView)) {
            lParent = lParent.getParent();
        }
        return (ListView) lParent;
    }

    /** The banner page that holds the given view: the FrameLayout the holder inflated. */
    private static View pageOf(View view) {
        // Climbs until the next parent is the ViewPager, so the result is the page root, where the
        // page's own buttons can be found.
        View lPage = view;
        while (!(lPage.getParent() instanceof ViewPager)) {
            lPage = (View) lPage.getParent();
        }
        return lPage;
    }

    @Test
    public void loggedOutCarouselListsThreeProjectsThenAds() {
        loadLoggedOutData();
        MainActivity lMain = startMain();

        // Logged out, the home tab asks for the first page of all projects.
        assertEquals("1", sServer.last("/pxapp/api/project/projectList").param("page"));
        ViewPager lBanner = banner(lMain);
        // One page for the project list and one for the single ad in /project/banner/.
        assertEquals(2, lBanner.getAdapter().getCount()); // the project list, then the one ad
        // pageText turns the pager page by page until the name shows, so the page is attached when
        // it returns.
        View lFirst = pageText(lBanner, "2024年小学语文骨干教师培训");
        ListView lProjects = listOf(lFirst);
        // The answer holds four projects but the list shows three; the fourth, 2024年班主任能力提升研修, is
        // left out.
        assertEquals(3, lProjects.getAdapter().getCount());
        // getView builds a fresh row for position 2, so the text is checked without that row being
        // laid out.
        assertEquals("2024年乡村教师信息技术提升", ((TextView) lProjects.getAdapter().getView(2, null, lProjects)
                .findViewById(R.id.tv_text_item)).getText().toString());

        // a project name is gated: logged out, the login screen opens, not the project page
        lProjects.performItemClick(lFirst, 0, 0);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNext(LoginActivity2.class);
        // Only one screen was started by the gated tap.
        assertNull(nextScreen());

        View lPage = pageOf(lFirst);
        // Logged out, tv_all_pro opens SwitchProjectActivity with the title 所有项目, while tv_add_pro
        // is gated by the prompt.
        lPage.findViewById(R.id.tv_all_pro).performClick();
        assertEquals("所有项目", assertNext(SwitchProjectActivity.class).getStringExtra("Title"));
        lPage.findViewById(R.id.tv_add_pro).performClick();
        assertTrue(loginPromptShowing());
        assertNull(nextScreen());

        // the ad page opens its address
        lBanner.setCurrentItem(1, false);
        // More than one page can be attached at once; the ad page is the one whose project block
        // is GONE. If none matches, lAdPage stays null and the click below throws.
        View lAdPage = null;
        for (int i = 0; i < lBanner.getChildCount(); i++) {
            if (lBanner.getChildAt(i).findViewById(R.id.ll_pro_otpt_man_fg).getVisibility() == View.GONE) {
                lAdPage = lBanner.getChildAt(i);
            }
        }
        lAdPage.findViewById(R.id.raiv_banner_pro_item).performClick();
        assertEquals(sServer.host() + "/h5/banner1", assertNext(WebViewActivity.class).getStringExtra("mUrl"));

        // the ad strip below the tiles opens its page; logged out there are no task notices
        View lHome = lMain.getMainFragment().getView();
        // Logged out, no task notices are requested, so their block stays hidden.
        assertEquals(View.GONE, lHome.findViewById(R.id.ll_root_dynamicmode_main).getVisibility());
        lHome.findViewById(R.id.advertisement).performClick();
        Intent lAd = assertNext(WebViewActivity.class);
        assertEquals(sServer.host() + "/h5/ad1", lAd.getStringExtra("mUrl"));
        assertEquals("暑期研修报名", lAd.getStringExtra("mTitle"));
    }

    @Test
    public void loggedInCarouselShowsProgressCardsFilledUpWithAds() {
        loadLoggedOutData();
        // The user has two projects at 40 and 75 percent.
        sServer.put("/pxapp/api/project/userProjectList", "{\"total\":2,\"list\":["
                + "{\"id\":201,\"name\":\"语文骨干研修\",\"schedule\":40},{\"id\":202,\"name\":\"数学新课标\",\"schedule\":75}]}");
        logIn(USER);
        MainActivity lMain = startMain();

        // Logged in, the user's projects are asked for with id, token, ten per page and the first
        // page.
        PlatformServer.Request lSent = sServer.last("/pxapp/api/project/userProjectList");
        assertEquals("8", lSent.param("userId"));
        assertEquals("tk8", lSent.param("token"));
        assertEquals("10", lSent.param("limit"));
        assertEquals("1", lSent.param("page"));
        ViewPager lBanner = banner(lMain);
        // Two project cards, then one ad fills the next card, since there are fewer than six
        // projects.
        assertEquals(3, lBanner.getAdapter().getCount()); // two projects and one ad (fewer than 6 projects)
        View lName = pageText(lBanner, "数学新课标");
        View lCard = pageOf(lName);
        // The project's schedule of 75 is shown directly as the bar's progress.
        assertEquals(75, ((NumberProgressBar) lCard.findViewById(R.id.npb_progress_pro)).getProgress());

        lCard.findViewById(R.id.ll_pro_banner_pro_item).performClick();
        // The card opens its project, with the id as a string.
        assertEquals("202", assertNext(MyProjectActivty.class).getStringExtra("id"));
        lCard.findViewById(R.id.tv_all_pro).performClick();
        assertNext(ProjectListActivity.class);
        lCard.findViewById(R.id.tv_add_pro).performClick();
        assertNext(ActivateActivity.class);

        // the ad fills a card: its picture opens its address
        lBanner.setCurrentItem(2, false);
        // Idling lets the pager attach the page at position 2 before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View lAd = null;
        for (int i = 0; i < lBanner.getChildCount(); i++) {
            // On an ad card the all-projects block is GONE, which tells it apart from the two
            // project cards.
            if (lBanner.getChildAt(i).findViewById(R.id.ll_all_pro_banner_pro_item).getVisibility() == View.GONE) {
                lAd = lBanner.getChildAt(i);
            }
        }
        lAd.findViewById(R.id.raiv_banner_pro_item).performClick();
        assertEquals(sServer.host() + "/h5/banner1", assertNext(WebViewActivity.class).getStringExtra("mUrl"));

        // a login builds the carousel again (the banner answer from the cache, then the net): each ad once
        sServer.put("/project/banner/", "[{\"value\":\"a1.png\",\"url\":\"u1\"},{\"value\":\"a2.png\",\"url\":\"u2\"}]");
        // Built twice, each time followed by settle; 4 pages is the two projects plus each of the
        // two new ads once, so the second build does not add the ads again.
        lMain.getMainFragment().initBanner2();
        settle();
        lMain.getMainFragment().initBanner2();
        settle();
        assertEquals(4, banner(lMain).getAdapter().getCount());
    }

    @Test
    public void loggedInWithoutProjectsListsAllProjectsAndNameOpensDetail() {
        loadLoggedOutData();
        sServer.put("/pxapp/api/project/userProjectList", "{\"total\":0,\"list\":[]}");
        logIn(USER);
        MainActivity lMain = startMain();

        View lName = pageText(banner(lMain), "2024年初中数学新课标研修");
        listOf(lName).performItemClick(lName, 1, 1);
        Intent lDetail = assertNext(WebViewActivity.class);
        assertEquals(sServer.host() + "/h5/project/detail/102", lDetail.getStringExtra("mUrl"));
        assertEquals("2024年初中数学新课标研修", lDetail.getStringExtra("mTitle"));
        pageOf(lName).findViewById(R.id.tv_add_pro).performClick();
        assertNext(ActivateActivity.class);
    }

    @Test
    public void carouselAndAdStripErrorPaths() {
        loadLoggedOutData();
        // A 500 answer with a message gives a toast of 错误: followed by that message.
        sServer.reply("/pxapp/api/project/projectList", 500, "服务器忙", null);
        sServer.put("/project/noticeList", "[{\"imgUrl\":\"\",\"url\":\"x\",\"title\":\"无图\"}]");
        MainActivity lMain = startMain();
        View lHome = lMain.getMainFragment().getView();
        assertEquals("错误:服务器忙", ShadowToast.getTextOfLatestToast());
        // Child 1 of container is the tab's status layer, where the error view with its retry
        // button shows.
        View lStatus = ((ViewGroup) lHome.findViewById(R.id.container)).getChildAt(1); // the tab's own status layer
        assertEquals(View.VISIBLE, lStatus.findViewById(R.id.ll_error_refresh).getVisibility());
        // With the projects failed, the banner is never asked for.
        assertNull(sServer.last("/project/banner/"));
        // The only ad has an empty imgUrl, so the strip under the tiles stays hidden.
        assertEquals(View.GONE, lHome.findViewById(R.id.ll_advertisement).getVisibility()); // an ad without a picture

        // projects come, but the banner answer has no data
        sServer.put("/pxapp/api/project/projectList", "{\"total\":1,\"list\":[{\"id\":101,\"name\":\"项目\"}]}");
        // A body of null gives a toast, and the banner gets no pages.
        sServer.put("/project/banner/", "null");
        lMain.getMainFragment().initBanner2();
        settle();
        assertEquals("抱歉数据异常", ShadowToast.getTextOfLatestToast());
        // The pager may have no adapter at all; that counts as zero pages.
        assertEquals(0, banner(lMain).getAdapter() == null ? 0 : banner(lMain).getAdapter().getCount());
    }

    @Test
    public void loggedInWithSixProjectsShowsNoAdsAndAdStripCarriesToken() {
        loadLoggedOutData();
        StringBuilder lList = new StringBuilder();
        // Builds six projects with ids 301 to 306, enough to fill the carousel.
        for (int i = 1; i <= 6; i++) {
            lList.append(i > 1 ? "," : "").append("{\"id\":").append(300 + i).append(",\"name\":\"项目").append(i).append("\"}");
        }
        sServer.put("/pxapp/api/project/userProjectList", "{\"total\":6,\"list\":[" + lList + "]}");
        logIn(USER);
        MainActivity lMain = startMain();

        // Six project cards and no ads: with six projects the banner is never requested.
        assertEquals(6, banner(lMain).getAdapter().getCount());
        assertNull(sServer.last("/project/banner/"));
        View lAd = lMain.getMainFragment().getView().findViewById(R.id.advertisement);
        assertEquals(View.VISIBLE, lAd.getVisibility());
        lAd.performClick();
        Intent lPage = assertNext(WebViewActivity.class);
        // Logged in, the ad strip's address gets ?ysy_token= with the user's token.
        assertEquals(sServer.host() + "/h5/ad1?ysy_token=tk8", lPage.getStringExtra("mUrl"));
        assertEquals("暑期研修报名", lPage.getStringExtra("mTitle"));
    }

    @Test
    public void loggedInTaskNoticesLeadToTheTaskList() {
        loadLoggedOutData();
        sServer.put("/pxapp/api/project/userProjectList", "{\"total\":0,\"list\":[]}");
        logIn(USER);
        MainActivity lMain = startMain();

        // The notices path ends with the user id, 8 here.
        PlatformServer.Request lSent = sServer.last("/task/dynamic/8");
        assertEquals("1", lSent.param("page"));
        // The home tab asks for just two notices, against ten on the task list screen.
        assertEquals("2", lSent.param("limit"));
        assertEquals("tk8", lSent.param("token"));
        View lHome = lMain.getMainFragment().getView();
        assertEquals(View.VISIBLE, lHome.findViewById(R.id.ll_root_dynamicmode_main).getVisibility());
        ListView lNotices = lHome.findViewById(R.id.lv_dynamicmode_main_ac);
        View lRow = lNotices.getAdapter().getView(0, null, lNotices);
        // The row joins the module name in 【】 with the task name.
        assertEquals("【作业】提交第一单元教案", ((TextView) lRow.findViewById(R.id.tv_adp_dynmic_item)).getText().toString());
        // Both a notice row and the whole notices block open the task list.
        lNotices.performItemClick(lRow, 0, 0);
        assertNext(TaskListActivity.class);
        lHome.findViewById(R.id.ll_root_dynamicmode_main).performClick();
        assertNext(TaskListActivity.class);
    }

    @Test
    public void taskListLoadsPagesAndOpensTheTaskPage() {
        StringBuilder lTasks = new StringBuilder();
        for (int i = 1; i <= 10; i++) {
            // type alternates with i % 2 + 1, giving 2 for odd i and 1 for even i; each task's
            // dataUrl is its own page.
            lTasks.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"type\":").append(i % 2 + 1)
                    .append(",\"moduleName\":\"作业\",\"name\":\"任务").append(i)
                    .append("\",\"action\":\"去完成\",\"dataUrl\":\"").append(sServer.host()).append("/h5/task/").append(i).append("\"}");
        }
        // Ten tasks make a full first page, which is what allows loading more.
        sServer.put("/task/dynamic/8", "[" + lTasks + "]");
        logIn(USER);
        TaskListActivity lList = Robolectric.buildActivity(TaskListActivity.class, new Intent()).setup().get();
        settle();

        assertEquals("1", sServer.last("/task/dynamic/8").param("page"));
        assertEquals("10", sServer.last("/task/dynamic/8").param("limit"));
        RecyclerView lRows = lList.findViewById(R.id.rv_task_list);
        assertEquals(10, lRows.getAdapter().getItemCount());
        View lRow = lRows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("任务1", ((TextView) lRow.findViewById(R.id.tv_content_tasklist_item)).getText().toString());
        // For the module 作业 the icon shows 作.
        assertEquals("作", ((TextView) lRow.findViewById(R.id.tv_icon_tasklist_item)).getText().toString());
        // The row's button opens the task's dataUrl in the web page.
        lRow.findViewById(R.id.btn_two_tasklist_item).performClick();
        assertEquals(sServer.host() + "/h5/task/1", assertNext(WebViewActivity.class).getStringExtra("mUrl"));

        // a full page lets the user load the next one; an empty one ends the list
        sServer.put("/task/dynamic/8", "[]");
        SmartRefreshLayout lRefresh = lList.findViewById(R.id.srefresh);
        // autoLoadMore gives true when it started a load.
        assertTrue(lRefresh.autoLoadMore());
        settle();
        assertEquals("2", sServer.last("/task/dynamic/8").param("page"));
        // Page 2 is empty, so the ten rows of page 1 stay and the list ends.
        assertEquals(10, lRows.getAdapter().getItemCount());

        // pulling to refresh starts over from page 1; nothing there shows the empty view
        assertTrue(lRefresh.autoRefresh());
        settle();
        // The refresh asks for page 1 again and gets the empty answer.
        assertEquals("1", sServer.last("/task/dynamic/8").param("page"));
        assertEquals(View.VISIBLE, lList.findViewById(R.id.no_more).getVisibility());
        // With nothing to show, the empty view replaces the whole refresh layout.
        assertEquals(View.GONE, lRefresh.getVisibility());
    }

    private static View tile(MainActivity main, int position) {
        RecyclerView lTiles = main.getMainFragment().getView().findViewById(R.id.rlv_tool_main_ac);
        // Throws if the tile at that position is not laid out.
        return lTiles.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void quickTilesLoggedOut() {
        loadLoggedOutData();
        MainActivity lMain = startMain();
        ViewPager lTabs = lMain.findViewById(R.id.vp_main_ac);

        tile(lMain, 0).performClick(); // 选好课
        assertEquals(2, lTabs.getCurrentItem()); // the course tab
        lTabs.setCurrentItem(0, false);
        tile(lMain, 1).performClick(); // 做活动
        assertEquals(1, lTabs.getCurrentItem()); // the activity tab
        lTabs.setCurrentItem(0, false);
        // Idling lets the pager settle on the home tab before the next tile is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        tile(lMain, 2).performClick(); // 找名师: gated
        assertTrue(loginPromptShowing());
        assertNull(nextScreen());
        tile(lMain, 3).performClick(); // 进项目: log in first
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNext(LoginActivity2.class);
        tile(lMain, 4).performClick(); // 扫一扫
        assertNext(ScanerCodeActivity.class);
        // The scan tile sets a static ScanType before opening the scanner, here IntoPro.
        assertEquals("IntoPro", ReflectionHelpers.getStaticField(ScanerCodeActivity.class, "ScanType"));
    }

    @Test
    public void quickTilesLoggedIn() {
        loadLoggedOutData();
        logIn(USER);
        MainActivity lMain = startMain();

        tile(lMain, 2).performClick();
        Intent lMaster = assertNext(WebViewActivity.class);
        // Logged in, 找名师 opens its page with the token appended and its name as the title.
        assertEquals(sServer.host() + "/mobile/master/index?ysy_token=tk8", lMaster.getStringExtra("mUrl"));
        assertEquals("找名师", lMaster.getStringExtra("mTitle"));
        tile(lMain, 3).performClick();
        // Logged in, 进项目 opens the user's projects instead of the login screen.
        assertNext(ProjectListActivity.class);
    }

    private static MainPagerData plate(MainActivity main, String url) {
        // A plate fragment is matched by its URL argument, the url field of its /news/plate/
        // entry.
        for (Fragment lFragment : main.getMainFragment().getChildFragmentManager().getFragments()) {
            if (lFragment instanceof MainPagerData && url.equals(lFragment.getArguments().getString("URL"))) {
                return (MainPagerData) lFragment;
            }
        }
        return null;
    }

    @Test
    public void newsFeedShowsPlatesAndOpensItemsAuthorsAndPublishing() {
        loadLoggedOutData();
        MainActivity lMain = startMain();
        TabLayout lPlates = lMain.getMainFragment().getView().findViewById(R.id.tab_pagermode_main_fg);
        // Three plates in the order of the answer, so 资源 is second.
        assertEquals(3, lPlates.getTabCount());
        assertEquals("资源", lPlates.getTabAt(1).getText().toString());

        PlatformServer.Request lSent = sServer.last("/yxapp/api/mobile/news/article");
        // The article plate asks for the first page of ten.
        assertEquals("1", lSent.param("page"));
        assertEquals("10", lSent.param("limit"));
        View lArticles = plate(lMain, "article").getView();
        RecyclerView lRows = lArticles.findViewById(R.id.re_fg_main_pagermode);
        View lRow = lRows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("如何上好一节公开课", ((TextView) lRow.findViewById(R.id.tv_title_ariticle_mainpager_item)).getText().toString());
        assertEquals("王老师", ((TextView) lRow.findViewById(R.id.tv_username_ariticle_mainpager_item)).getText().toString());

        lRow.performClick(); // logged out: the gate asks, nothing opens
        assertTrue(loginPromptShowing());
        assertNull(nextScreen());
        // The avatar is not gated: logged out it still opens the author's space with authorId 7.
        lRow.findViewById(R.id.iv_head_ariticle_mainpager_item).performClick();
        assertEquals("7", assertNext(OtherSpaceActivity.class).getStringExtra("userId"));
        // The article plate's add button is gated too.
        lArticles.findViewById(R.id.tv_add_project).performClick(); // the "+" too
        assertTrue(loginPromptShowing());
        assertNull(nextScreen());

        // the resource plate loads when shown
        ((ViewPager) lMain.getMainFragment().getView().findViewById(R.id.vp_pagermode_main_fg)).setCurrentItem(1, false);
        // The resource plate requests its list only once its page is shown.
        settle();
        assertNotNull(sServer.last("/yxapp/api/mobile/news/resource"));
        // The note plate has no add button.
        assertEquals(View.GONE, plate(lMain, "note").getView().findViewById(R.id.tv_add_project).getVisibility());

        // logged in, the item opens its page; the "+" writes an article, or uploads a resource
        logIn(USER);
        // The same row now opens its page without a new screen start, so the gate checks the
        // current user at tap time.
        lRow.performClick();
        Intent lPage = assertNext(WebViewActivity.class);
        assertEquals(sServer.host() + "/h5/article/31", lPage.getStringExtra("mUrl"));
        assertEquals("如何上好一节公开课", lPage.getStringExtra("mTitle"));
        lArticles.findViewById(R.id.tv_add_project).performClick();
        // The add button on the article plate opens the article editor.
        assertNext(PublishArticlesActivity.class);
        plate(lMain, "resource").getView().findViewById(R.id.tv_add_project).performClick();
        // The add button on the resource plate opens HairAriticleActivity titled 上传资源.
        assertEquals("上传资源", assertNext(HairAriticleActivity.class).getStringExtra("Title"));
    }

    @Test
    public void newsFeedWithoutPlatesWarns() {
        loadLoggedOutData();
        // An empty plate list gives a toast and a tab strip with no tabs.
        sServer.put("/news/plate/", "[]");
        MainActivity lMain = startMain();
        assertEquals("没有分类数据！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((TabLayout) lMain.getMainFragment().getView().findViewById(R.id.tab_pagermode_main_fg)).getTabCount());
    }
}
