/*
 * Checks another person's space. space() logs the learner in, scripts the profile and post list of
 * user 15 with the given follow flag, and starts OtherSpaceActivity for that id. The tests read
 * the toolbar title, score and post count, open a post in WebViewActivity, and follow the person
 * through FOLLOW, whose path carries the viewer id 9 and the followed id 15. A follow flag of 1,
 * or a follow that succeeds, shows 已关注 and makes the button unclickable; a refused follow shows
 * the server's message and keeps + 关注.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.OtherSpaceActivity;

import org.junit.Test;

/** Job 32: a person's space, their posts, and following them. */
public class ProjectsSpaceTest extends ProjectsBaseTest {

    /**
     * The path holds the viewer's id 9 first and the followed user's id 15 second, matching the
     * userId and followId params asserted below.
     */
    private static final String FOLLOW = "/user/follow/9/15";

    /** As a feed author's name, a homework or a check-in opens it (OtherSpaceActivity.start). */
    private static OtherSpaceActivity space(int follow) {
        learner();
        // follow is 0 or 1 and decides the button's starting state; score 120 and productCount 4
        // feed the two counters.
        sServer.put("/user/15", "{\"avatar\":\"\",\"name\":\"王芳\",\"score\":120,\"follow\":" + follow + ",\"productCount\":4,\"gender\":1}");
        sServer.put("/user/zone/15", "{\"total\":1,\"list\":[{\"name\":\"王芳\",\"content\":\"分享了一篇文章\",\"time\":\"2024-05-01\","
                + "\"url\":\"https://training.edu-platform.example/h5/article/3\"}]}");
        // The user id is passed as a string extra; the profile request sends it back as userId.
        return start(OtherSpaceActivity.class, new Intent().putExtra("userId", "15"));
    }

    @Test
    public void spaceShowsThePersonAndFollowingWorks() {
        OtherSpaceActivity lSpace = space(0);
        assertEquals("15", sServer.last("/user/15").param("userId"));
        assertEquals("王芳的空间", ((Toolbar) lSpace.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("120", text(lSpace, R.id.tv_vpower_other_space_ac));
        assertEquals("4", text(lSpace, R.id.tv_publish_other_space_ac));
        Button lFollow = lSpace.findViewById(R.id.btn_care_other_space_ac);
        assertEquals("+ 关注", lFollow.getText().toString());

        ListView lPosts = lSpace.findViewById(R.id.lv_dynamic_other_space_ac);
        assertEquals(1, lPosts.getAdapter().getCount());
        // Clicking a post opens its url in WebViewActivity under the "mUrl" extra.
        lPosts.getAdapter().getView(0, null, lPosts).performClick();
        assertEquals("https://training.edu-platform.example/h5/article/3", next(lSpace, WebViewActivity.class).getStringExtra("mUrl"));

        // The success reply is a bare JSON string, and its text becomes the toast.
        sServer.put(FOLLOW, "\"关注成功\"");
        lFollow.performClick();
        waitForNet();
        assertEquals("9", sServer.last(FOLLOW).param("userId"));
        assertEquals("15", sServer.last(FOLLOW).param("followId"));
        assertEquals("关注成功", toast());
        assertEquals("已关注", lFollow.getText().toString());
        // After a successful follow the button shows 已关注 and no longer takes clicks, so the follow
        // cannot be sent twice.
        assertFalse(lFollow.isClickable());
    }

    @Test
    public void followedAlreadyOrRefused() {
        OtherSpaceActivity lFollowed = space(1);
        assertEquals("已关注", text(lFollowed, R.id.btn_care_other_space_ac));
        assertFalse(lFollowed.findViewById(R.id.btn_care_other_space_ac).isClickable());

        OtherSpaceActivity lSpace = space(0);
        // A 500 reply's message shows with the 错误: prefix, and the button keeps its + 关注 text so
        // the follow can be tried again.
        sServer.reply(FOLLOW, 500, "不能关注自己", null);
        lSpace.findViewById(R.id.btn_care_other_space_ac).performClick();
        waitForNet();
        assertEquals("错误:不能关注自己", toast());
        assertEquals("+ 关注", text(lSpace, R.id.btn_care_other_space_ac));
    }

    /**
     * Reads a view's text through TextView, so it also serves the follow Button.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
