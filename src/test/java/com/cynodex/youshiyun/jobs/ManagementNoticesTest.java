/*
 * Robolectric tests for the notice screens: the two list tabs, opening a notice in a web view,
 * deleting, editing, and releasing a notice with an uploaded picture. notices() stubs the list and
 * opens the screen with role 5. listRequest searches every request sServer has recorded for a
 * given source. The editing tests wait until the rich-text editor holds the expected number of
 * parts before submitting; saves are checked through the title, content and noticeId sent.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.View.xrichtext.RichTextEditor;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.ui.action.project.notice.NoticeListActiviy;
import com.cynodex.youshiyun.ui.action.project.notice.ReleaseNoticeActivity;
import com.cynodex.youshiyun.util.photopicker.PhotoPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Job 47: the notices of a project; releasing, editing and deleting one. */
public class ManagementNoticesTest extends ManagementBaseTest {

    /**
     * One notice of category 4 whose content holds text followed by an image, so the editor splits
     * it into two parts. Its url is what opening the row passes on.
     */
    private static final String NOTICES = "{\"total\":1,\"list\":[{\"noticeId\":\"n8\",\"title\":\"开班通知\","
            + "\"simpleContent\":\"周一开班\",\"content\":\"周一开班<img src=\\\"http://127.0.0.1/a.png\\\"/>\","
            + "\"author\":\"王丽\",\"category\":4,\"source\":1,\"url\":\"http://127.0.0.1/notice/n8\"}]}";

    /** The notices screen as the class dashboard starts it. */
    private static NoticeListActiviy notices() {
        manager(5);
        sServer.put("/pxapp/api/resource/noticeList", NOTICES);
        Intent lIntent = new Intent();
        lIntent.putExtra("projectId", "31");
        lIntent.putExtra("roleType", 5);
        return start(NoticeListActiviy.class, lIntent);
    }

    /** The last list request of a source (1: mine, 2: all), or with first, the first one. */
    private static PlatformServer.Request listRequest(String source, boolean first) {
        PlatformServer.Request lFound = null;
        // Requests are scanned in order. With first false every match overwrites lFound, leaving
        // the last; with first true only the first match sets it. With two matches A then B, false
        // gives B and true gives A.
        for (PlatformServer.Request lRequest : sServer.requests()) {
            // source is compared with equals on the given string, so a request without a source
            // parameter never matches.
            if (lRequest.path.endsWith("/noticeList") && source.equals(lRequest.param("source")) && (lFound == null || !first)) {
                lFound = lRequest;
            }
        }
        return lFound;
    }

    private static PlatformServer.Request listRequest(String source) {
        return listRequest(source, false);
    }

    /** Types text as a user does: the cursor ends after it. */
    private static void type(EditText edit, String text) {
        edit.setText(text);
        // The cursor is placed at text.length(), so for 下周考试 it sits at 4, and a picture inserted
        // next follows the text in the built content.
        edit.setSelection(text.length());
    }

    private static RichTextEditor editor(Activity activity) {
        return activity.findViewById(R.id.et_content);
    }

    @Test
    public void noticeListsAndOpeningOne() {
        NoticeListActiviy lNotices = notices();
        TabLayout lTabs = lNotices.findViewById(R.id.anchor_tagContainer);
        assertEquals("我发布的", lTabs.getTabAt(0).getText().toString());
        assertEquals("全部公告", lTabs.getTabAt(1).getText().toString());
        // Source 1 is the 我发布的 tab and carries the projectId 31 given at start.
        assertEquals("31", listRequest("1").param("projectId"));
        // the "all" tab's first sub-tab asks every category
        assertEquals("0", listRequest("2", true).param("category"));

        View lRow = rowWith(lNotices.findViewById(R.id.viewpager), "开班通知");
        // Category 4 is shown as 班级公告.
        assertEquals("班级公告", ((android.widget.TextView) lRow.findViewById(R.id.tv_notice_type)).getText().toString());
        click(lRow);
        Intent lNext = shadowOf(lNotices).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), lNext.getComponent().getClassName());
        // The notice's url is passed on as the mUrl extra.
        assertEquals("http://127.0.0.1/notice/n8", lNext.getStringExtra("mUrl"));
    }

    @Test
    public void deletingAndEditingANotice() throws Exception {
        NoticeListActiviy lNotices = notices();
        // The delete reply body is "null", and the screen still reports 删除成功.
        sServer.put("/pxapp/api/resource/deleteNotice", "null");
        View lRow = rowWith(lNotices.findViewById(R.id.viewpager), "开班通知");
        click(lRow.findViewById(R.id.iv_operation));
        PopupWindow lPop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(lPop.getContentView().findViewById(R.id.tv_delete));
        waitForNet();
        // Deletion sends the row's noticeId n8.
        assertEquals("n8", sServer.last("/deleteNotice").param("noticeId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        // The same row and the same PopupWindow object are used again, now for tv_edit.
        click(lRow.findViewById(R.id.iv_operation));
        click(lPop.getContentView().findViewById(R.id.tv_edit));
        ReleaseNoticeActivity lEdit = follow(lNotices, ReleaseNoticeActivity.class);
        assertEquals("开班通知", ((EditText) lEdit.findViewById(R.id.et_title)).getText().toString());
        // The edit screen rebuilds the content into two parts, text and image, which appear only
        // after waiting.
        waitUntil(() -> editor(lEdit).buildEditData().size() == 2);
        sServer.put("/pxapp/api/resource/noticeSave", "null");
        click(lEdit.findViewById(R.id.tv_commit));
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/noticeSave");
        assertEquals("n8", lSent.param("noticeId"));
        // Saving an edit rebuilds the content exactly as it arrived, including the img tag.
        assertEquals("周一开班<img src=\"http://127.0.0.1/a.png\"/>", lSent.param("content"));
        assertTrue(lEdit.isFinishing());
        // the list of the notices screen is asked again
        assertTrue(sServer.requests().indexOf(listRequest("1")) > sServer.requests().indexOf(lSent));
    }

    @Test
    public void releasingANoticeWithAPicture() throws Exception {
        NoticeListActiviy lNotices = notices();
        ReleaseNoticeActivity lRelease = start(ReleaseNoticeActivity.class, clicked(lNotices, R.id.iv_edit));
        // Checks run title first, then content, and neither empty case sends a save.
        click(lRelease.findViewById(R.id.tv_commit));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) lRelease.findViewById(R.id.et_title)).setText("期中安排");
        click(lRelease.findViewById(R.id.tv_commit));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/noticeSave"));

        type(editor(lRelease).getLastFocusEdit(), "下周考试");
        // et_pic starts the photo picker; its intent is kept so a result can be answered.
        click(lRelease.findViewById(R.id.et_pic));
        Intent lPick = shadowOf(lRelease).getNextStartedActivity();
        File lPicture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plan.png");
        try (FileOutputStream lOut = new FileOutputStream(lPicture)) {
            // A real 4x4 PNG is written to the cache directory so the upload has a readable file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, lOut);
        }
        ArrayList<String> lChosen = new ArrayList<>();
        lChosen.add(lPicture.getPath());
        // The picked path is answered under PhotoPicker.KEY_SELECTED_PHOTOS as if the picker
        // returned it.
        shadowOf(lRelease).receiveResult(lPick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, lChosen));
        waitForNet();
        // After the upload the editor holds two parts: the typed text and the picture.
        waitUntil(() -> editor(lRelease).buildEditData().size() == 2);
        assertNotNull(sServer.last("/uploadapp/upload/create").files.get("plan.png"));

        sServer.put("/pxapp/api/resource/noticeSave", "null");
        click(lRelease.findViewById(R.id.tv_commit));
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/noticeSave");
        assertEquals("期中安排", lSent.param("title"));
        // roleType 5 comes from the intent notices() started with.
        assertEquals("5", lSent.param("roleType"));
        // A new notice is sent with an empty noticeId, unlike an edit, which sends its id.
        assertEquals("", lSent.param("noticeId"));
        // The image src is the server host followed by the value stored under plan.png in the
        // upload request's files.
        String lUploaded = sServer.host() + sServer.last("/uploadapp/upload/create").files.get("plan.png");
        assertEquals("下周考试<img src=\"" + lUploaded + "\"/>", lSent.param("content"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAttachmentsSubmitDoesNothing() {
        NoticeListActiviy lNotices = notices();
        ReleaseNoticeActivity lRelease = start(ReleaseNoticeActivity.class, clicked(lNotices, R.id.iv_edit));
        ((EditText) lRelease.findViewById(R.id.et_title)).setText("期中安排");
        editor(lRelease).getLastFocusEdit().setText("下周考试");
        BaseEventBean lChosen = new BaseEventBean(BaseEventBean.EventType.SELECT_FILE);
        lChosen.setData("[{\"name\":\"安排.doc\",\"url\":\"/sdcard/安排.doc\",\"type\":\"doc\"}]");
        // An attached file arrives through EventBus as a SELECT_FILE event whose data is a JSON
        // list of files.
        EventBus.getDefault().post(lChosen);
        assertEquals(View.VISIBLE, lRelease.findViewById(R.id.ll_update_file).getVisibility());
        click(lRelease.findViewById(R.id.tv_commit));
        waitForNet();
        // With an attachment present, commit sends no save request, even though title and content
        // are filled in.
        assertNull(sServer.last("/noticeSave"));
    }
}
