/*
 * These tests cover doing and revising homework. openEditor goes from the project home to the
 * homework page, checks the summary, swipes to the class tab and back, and then opens
 * DoHomeWorkActivity. If myHomework is the literal "null" it taps the write button; otherwise it
 * taps the update button. pickPictures fills the image grid by returning a result as the picker
 * would. Each test then stubs the update endpoint and checks the upload and update requests, the
 * server-side delete, or the editor's checks.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.homework.witehomework.DoHomeWorkActivity;
import com.cynodex.youshiyun.ui.action.homework.witehomework.HomeWorkActivity;
import com.cynodex.youshiyun.util.PicAddActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Job 35: do or revise homework. */
public class TasksHomeworkTest extends TasksBaseTest {
    /**
     * Holds homework 50 with state 1, shown as "进行中", and 3 of 10 submitted, shown as "所有(3/10)".
     */
    private static final String HOMEWORK = "{\"homeworkId\":50,\"title\":\"写一篇反思\",\"content\":\"联系课堂\",\"createTime\":\"2024-05-01\","
            + "\"endTime\":\"2024-06-01\",\"state\":1,\"submitCount\":3,\"allCount\":10,\"user\":{\"userId\":9,\"userName\":\"王老师\"},\"images\":[],\"files\":[]}";

    /** ProjHome -> homework row -> the homework page, whose "mine" tab offers to write it. */
    private DoHomeWorkActivity openEditor(String myHomework, String types) {
        MyProjectActivty lHome = openProjectHome(module(task(8, "作业一", 1, 1, "6")));
        Intent lNext = tapTask(lHome, "作业一");
        assertEquals(HomeWorkActivity.class.getName(), lNext.getComponent().getClassName());
        assertEquals("作业一", lNext.getStringExtra("Title"));

        // myHomework is spliced in as raw JSON, so "null" yields a JSON null.
        sServer.put("/pxapp/api/project/homework/homeworkDetail", "{\"homework\":" + HOMEWORK + ",\"myHomework\":" + myHomework + "}");
        sServer.put("/pxapp/api/project/homework/list/50", "{\"list\":[{\"userName\":\"李四\",\"title\":\"同学的作业\",\"content\":\"内容\"}]}");
        HomeWorkActivity lHomework = launch(lNext);
        assertNotNull(findText(lHomework.getWindow().getDecorView(), "写一篇反思"));
        assertEquals("进行中", ((TextView) lHomework.findViewById(R.id.tv_tag_statu)).getText().toString());
        assertNotNull(findText(lHomework.getWindow().getDecorView(), "所有(3/10)"));
        // the user swipes to the "all" tab, which lists the class's homework, and back
        android.support.v4.view.ViewPager lPager = lHomework.findViewById(R.id.vp_pager);
        // Swiping to tab 1 loads the class's homework list from list/50.
        lPager.setCurrentItem(1);
        waitForNet();
        assertNotNull(findText(lHomework.getWindow().getDecorView(), "同学的作业"));
        lPager.setCurrentItem(0);
        waitForNet();

        // The button depends on whether a submission already exists.
        lHomework.findViewById("null".equals(myHomework) ? R.id.btn_write_homework : R.id.btn_updatehomework).performClick();
        Intent lEdit = shadowOf(lHomework).getNextStartedActivity();
        assertEquals(DoHomeWorkActivity.class.getName(), lEdit.getComponent().getClassName());
        // The editor receives project 12, task 8 and homework 50; the key "drawbleId" is spelled
        // as the editor reads it.
        assertEquals("12", lEdit.getStringExtra("projectId"));
        assertEquals("8", lEdit.getStringExtra("drawbleId"));
        assertEquals("50", lEdit.getStringExtra("homeworkId"));

        // This list fills the homework-type picker; an empty array leaves nothing to choose.
        sServer.put("/pxapp/api/resourceTypeList", types);
        return launch(lEdit);
    }

    /** The picture picker (PicAddActivity) hands back the chosen paths. */
    private static void pickPictures(DoHomeWorkActivity editor, int count) throws IOException {
        RecyclerView lImages = editor.findViewById(R.id.recyclerview_image);
        // The last cell of the image grid is the add button.
        lImages.getChildAt(lImages.getChildCount() - 1).performClick();
        Intent lPicker = shadowOf(editor).getNextStartedActivity();
        assertEquals(PicAddActivity.class.getName(), lPicker.getComponent().getClassName());
        ArrayList<String> lPaths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File lPicture = Files.createTempFile("pic", ".png").toFile();
            Files.write(lPicture.toPath(), new byte[]{1, 2, 3});
            lPaths.add(lPicture.getPath());
        }
        // The RESULT_OK intent carries the paths under "select_result", and idling lets the grid
        // refresh.
        shadowOf(editor).receiveResult(lPicker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", lPaths));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void writeAndHandInHomework() throws IOException {
        DoHomeWorkActivity lEditor = openEditor("null", "[{\"id\":\"r1\",\"name\":\"教学设计\"},{\"id\":\"r2\",\"name\":\"反思\"}]");

        lEditor.findViewById(R.id.rl_homework_type).performClick();
        // Index 1 picks the second type, so its id r2 is later sent as resourceType.
        pick(1);
        assertEquals("反思", ((TextView) lEditor.findViewById(R.id.tv_type)).getText().toString());
        pickPictures(lEditor, 1);
        ((EditText) lEditor.findViewById(R.id.et_title_content)).setText("我的反思");
        ((EditText) lEditor.findViewById(R.id.et_content)).setText("正文");
        assertEquals("16", ((TextView) lEditor.findViewById(R.id.tv_count)).getText().toString());

        sServer.put("/pxapp/api/project/homework/update/", "\"提交成功\"");
        lEditor.findViewById(R.id.tv_commit).performClick();
        waitForNet();

        PlatformServer.Request lUpload = sServer.last("/upload/create");
        assertEquals(1, lUpload.files.size());
        PlatformServer.Request lHandIn = sServer.last("/homework/update/");
        // The update path carries project 12, task 8 and homework 50 among its segments.
        assertEquals("/pxapp/api/project/homework/update/12/5/8/0/50/7", lHandIn.path);
        assertEquals("我的反思", lHandIn.param("title"));
        assertEquals("正文", lHandIn.param("content"));
        assertEquals("r2", lHandIn.param("resourceType"));
        // fileVoJson must reference the file the upload recorded, which ties the update to the
        // upload.
        assertTrue(lHandIn.param("fileVoJson").contains(lUpload.files.values().iterator().next()));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(lEditor.isFinishing());
    }

    @Test
    public void reviseHomeworkLoadsTheSubmission() {
        sServer.put("/pxapp/api/project/homework/my/", "{\"title\":\"旧标题\",\"content\":\"旧内容\",\"resourceType\":\"r1\","
                + "\"images\":[{\"id\":31,\"url\":\"" + sServer.host() + "/files/a.png\"}],\"files\":[]}");
        DoHomeWorkActivity lEditor = openEditor("{\"studentHomeWorkId\":\"77\",\"title\":\"旧标题\",\"status\":2,\"images\":[],\"user\":{\"userId\":5,\"userName\":\"u1\"}}",
                "[{\"id\":\"r1\",\"name\":\"教学设计\"}]");
        // Revising loads the earlier submission from this path and fills the title and type from
        // its reply.
        assertEquals("/pxapp/api/project/homework/my/8/7/k8", sServer.last("/homework/my/").path);
        assertEquals("旧标题", ((EditText) lEditor.findViewById(R.id.et_title_content)).getText().toString());
        assertEquals("教学设计", ((TextView) lEditor.findViewById(R.id.tv_type)).getText().toString());

        // the saved picture is deleted on the server
        sServer.put("/pxapp/api/project/attrDelete", "\"删除成功\"");
        RecyclerView lImages = lEditor.findViewById(R.id.recyclerview_image);
        // The two items are the one saved picture plus the add cell.
        assertEquals(2, lImages.getAdapter().getItemCount());
        lImages.getChildAt(0).findViewById(R.id.iv_close).performClick();
        waitForNet();
        // Removing a saved picture deletes it on the server using its id, 31.
        assertEquals("31", sServer.last("/attrDelete").param("attId"));
        assertEquals(1, lImages.getAdapter().getItemCount());

        sServer.put("/pxapp/api/project/homework/update/", "\"提交成功\"");
        lEditor.findViewById(R.id.tv_commit).performClick();
        waitForNet();
        // The update carries the existing submission's id, 77, taken from myHomework.
        assertEquals("77", sServer.last("/homework/update/").param("studentHomeworkId"));
    }

    @Test
    public void editorChecks() throws IOException {
        DoHomeWorkActivity lEditor = openEditor("null", "[]");

        lEditor.findViewById(R.id.rl_homework_type).performClick();
        // With no types, the picker does not open; only a toast is shown.
        assertEquals("暂无可以选择的作业类型", ShadowToast.getTextOfLatestToast());

        // the title is checked only once the pictures are uploaded
        pickPictures(lEditor, 1);
        lEditor.findViewById(R.id.tv_commit).performClick();
        waitForNet();
        // Pictures are uploaded before the title is checked, so the upload is recorded even though
        // the commit is refused.
        assertNotNull(sServer.last("/upload/create"));
        assertEquals("请填写作业标题", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/homework/update/"));
        // with a title, the next commit sends the uploaded picture once, without uploading it again
        ((EditText) lEditor.findViewById(R.id.et_title_content)).setText("我的反思");
        // The 500 reply keeps the editor open, so the picture-limit and back checks below can
        // still run.
        sServer.reply("/pxapp/api/project/homework/update/", 500, "已截止", null);
        lEditor.findViewById(R.id.tv_commit).performClick();
        waitForNet();
        // The first commit's upload is reused, so exactly one upload request exists in total.
        assertEquals(1, sServer.requests().stream().filter(r -> r.path.startsWith("/upload/create")).count());
        String lFile = sServer.last("/upload/create").files.values().iterator().next();
        String lSent = sServer.last("/homework/update/").param("fileVoJson");
        assertTrue(lSent.contains(lFile));
        // The uploaded file appears only once in fileVoJson.
        assertEquals(lSent.indexOf(lFile), lSent.lastIndexOf(lFile));
        // Eight more pictures make nine, so the add cell refuses with a toast and starts nothing.
        pickPictures(lEditor, 8);
        RecyclerView lImages = lEditor.findViewById(R.id.recyclerview_image);
        lImages.getChildAt(lImages.getChildCount() - 1).performClick();
        assertEquals("最多添加9张图片哦~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(lEditor).getNextStartedActivity());

        // Back asks before leaving
        lEditor.onBackPressed();
        AlertDialog lAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(lEditor.getString(R.string.sure_cancle), ((TextView) lAsk.findViewById(android.R.id.message)).getText().toString());
        assertTrue(!lEditor.isFinishing());
        // The negative button is the one that leaves, so the editor finishes.
        lAsk.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lEditor.isFinishing());
    }
}
