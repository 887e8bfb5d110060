/*
 * Checks MyReleaseActivity: the tab titles built from the plate list and the per-plate totals, the
 * first row on the article page, and that row's "…" menu for editing or deleting. The articles
 * helper stubs the plates, totals and lists, starts the screen and moves the pager to page 1. The
 * firstArticle helper finds the MainPagerData fragment whose Type argument is 1 and lays out its
 * list, and the menu helper opens a row's popup. Deletion is followed through its confirm dialog.
 * countArticleLoads counts article list requests, so a reload after deletion can be seen.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.own.MyReleaseActivity;
import com.cynodex.youshiyun.ui.action.publish.PublishArticlesActivity;
import com.cynodex.youshiyun.ui.fragment.MainPagerData;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 57: my releases, with counts in the tabs, and the "…" menu to edit or delete an item. */
public class MeTabReleasesTest extends MeTabBaseTest {

    /**
     * There are three plates with types 0 to 2, and tab titles follow this order.
     */
    private static final String PLATES = "[{\"type\":0,\"value\":\"资源\",\"url\":\"resource\"},"
            + "{\"type\":1,\"value\":\"文章\",\"url\":\"article\"},{\"type\":2,\"value\":\"帖子\",\"url\":\"note\"}]";
    /**
     * One article with id 41, the id that the edit intent and the delete request must carry.
     */
    private static final String ARTICLES = "{\"total\":2,\"list\":[{\"id\":41,\"title\":\"小组合作的三种做法\",\"author\":\"王丽\","
            + "\"viewCount\":5,\"commentTime\":1,\"forwardCount\":0}]}";

    /** MyReleaseActivity as the Me tab's "我的发布" counter starts it, on its article page. */
    private static MyReleaseActivity articles() {
        user();
        sServer.put("/news/plate/", PLATES);
        // resourceCount, articleCount and noticeCount go to the three plates in order, giving
        // 资源(0), 文章(2) and 帖子(3).
        sServer.put("/news/my/total", "{\"resourceCount\":0,\"articleCount\":2,\"noticeCount\":3}");
        sServer.put("/yxapp/api/mobile/news/mine/", "{\"total\":0,\"list\":[]}");
        sServer.put("/yxapp/api/mobile/news/mine/article", ARTICLES);
        MyReleaseActivity lRelease = start(MyReleaseActivity.class, new Intent());
        ((ViewPager) lRelease.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The article page's load is awaited after switching to it, so the row exists when it is
        // read.
        waitForNet();
        return lRelease;
    }

    /**
     * Matches on the "Type" argument, with a capital T. The list is measured at 720 px wide and up
     * to 1280 tall, then laid out, so child 0 exists.
     */
    private static View firstArticle(MyReleaseActivity release) {
        for (android.support.v4.app.Fragment lFragment : release.getSupportFragmentManager().getFragments()) {
            if (lFragment instanceof MainPagerData && lFragment.getArguments().getInt("Type") == 1) {
                RecyclerView lList = lFragment.getView().findViewById(R.id.re_fg_main_pagermode);
                lList.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
                lList.layout(0, 0, 720, lList.getMeasuredHeight());
                return lList.getChildAt(0);
            }
        }
        throw new AssertionError("no article page");
    }

    /**
     * The more icon must be visible before it is clicked. A PopupWindow is not a dialog, so it is
     * read from the application's shadow.
     */
    private static PopupWindow menu(View row) {
        View lMore = row.findViewById(R.id.iv_operation);
        assertEquals(View.VISIBLE, lMore.getVisibility());
        lMore.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void releasesShowCountsAndEditAnArticle() {
        MyReleaseActivity lRelease = articles();
        TabLayout lTabs = lRelease.findViewById(R.id.anchor_tagContainer);
        assertEquals("资源(0)", lTabs.getTabAt(0).getText().toString());
        assertEquals("文章(2)", lTabs.getTabAt(1).getText().toString());
        assertEquals("帖子(3)", lTabs.getTabAt(2).getText().toString());
        // The article list is requested from page 1.
        assertEquals("1", sServer.last("/yxapp/api/mobile/news/mine/article").param("page"));

        View lRow = firstArticle(lRelease);
        assertEquals("小组合作的三种做法", ((TextView) lRow.findViewById(R.id.tv_title_ariticle_mainpager_item)).getText().toString());
        PopupWindow lMenu = menu(lRow);
        assertTrue(lMenu.isShowing());
        lMenu.getContentView().findViewById(R.id.tv_edit).performClick();
        Intent lEdit = next(lRelease, PublishArticlesActivity.class);
        // Edit opens PublishArticlesActivity with isModify 1 and the id as the string "41",
        // although the JSON id is a number.
        assertEquals(1, lEdit.getIntExtra("isModify", 0));
        assertEquals("41", lEdit.getStringExtra("articalId"));
    }

    @Test
    public void deleteAnArticleAfterConfirming() {
        MyReleaseActivity lRelease = articles();
        sServer.put("/yxapp/api/mobile/news/mine/delete", "\"删除成功\"");
        menu(firstArticle(lRelease)).getContentView().findViewById(R.id.tv_delete).performClick();
        AlertDialog lAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        // cancelling sends nothing
        lAsk.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(sServer.last("/news/mine/delete"));

        // The menu has to be opened again for the second try, and the load count is taken before
        // confirming.
        menu(firstArticle(lRelease)).getContentView().findViewById(R.id.tv_delete).performClick();
        lAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        int lLoads = countArticleLoads();
        lAsk.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForNet();
        assertEquals("41", sServer.last("/yxapp/api/mobile/news/mine/delete").param("relationId"));
        assertEquals("1", sServer.last("/yxapp/api/mobile/news/mine/delete").param("type"));
        assertEquals("7", sServer.last("/yxapp/api/mobile/news/mine/delete").param("userId"));
        // Confirming sends relationId 41, type 1 (the article plate) and user id 7. The article
        // list is then requested exactly once more.
        assertEquals(lLoads + 1, countArticleLoads());
    }

    @Test
    public void refusedDeleteIsReported() {
        MyReleaseActivity lRelease = articles();
        // A 500 from delete shows the general data-error toast.
        sServer.reply("/yxapp/api/mobile/news/mine/delete", 500, "无权删除", null);
        menu(firstArticle(lRelease)).getContentView().findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForNet();
        assertEquals("抱歉,数据异常", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts every logged request to the article list path, whatever its parameters.
     */
    private static int countArticleLoads() {
        int lCount = 0;
        for (platform.PlatformServer.Request lRequest : sServer.requests()) {
            if (lRequest.path.equals("/yxapp/api/mobile/news/mine/article")) {
                lCount++;
            }
        }
        return lCount;
    }
}
