/*
 * Robolectric tests that drive the pre-study preparation screens from the project home: a learner
 * reading the preparation, a manager renaming the expert section, removing and adding an expert,
 * and a manager setting the learning requirement. Each test starts with openPrep, which registers
 * the detail and expert responses for drawer 11 and then launches PrepActivity. From there the
 * test clicks views, lets network work finish with waitForNet, and checks the requests recorded by
 * sServer and the latest toast. Screens opened from PrepActivity are taken from the next started
 * intent and launched in turn, so each step needs the one before it to have started its activity.
 * cropPhoto, picture and write supply the gallery and crop files that the expert form reads.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.prestudy.EditExportCountActivity;
import com.cynodex.youshiyun.ui.action.prestudy.PrepActivity;
import com.cynodex.youshiyun.ui.action.prestudy.SettingLearnNeadActivity;
import com.vondear.rxtool.RxPhotoTool;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Jobs 37 (pre-study preparation) and 38 (manage it, roles 1 and 2). */
public class TasksPrepTest extends TasksBaseTest {

    /** ProjHome -> preparation row of the given role -> PrepActivity, with the preparation on the server. */
    private PrepActivity openPrep(String roleType) {
        // The preparation row carries id 11 and the role type given by the caller; tapTask hands
        // back the intent the tap started.
        MyProjectActivty lHome = openProjectHome(module(task(11, "学前准备", 8, 1, roleType)));
        Intent lNext = tapTask(lHome, "学前准备");
        assertEquals(PrepActivity.class.getName(), lNext.getComponent().getClassName());
        // Both responses are registered after the tap but before launch, because PrepActivity
        // requests them as it opens; the prepareId 60 given here is the id that appears in the
        // later manage paths (/title/change/60, /expert/set/60, /content/change/60).
        sServer.put("/pxapp/api/project/prepare/detail/11", "{\"prepareId\":60,\"title\":\"课前须知\",\"content\":\"读完两篇文章\","
                + "\"time\":\"2024-05-01\",\"user\":{\"userId\":9,\"userName\":\"王老师\",\"roleName\":\"班主任\"},\"images\":[],\"files\":[]}");
        sServer.put("/pxapp/api/project/prepare/expert/11", "{\"prepareId\":60,\"expertTitle\":\"专家团队\","
                + "\"experts\":[{\"id\":71,\"name\":\"李教授\",\"summary\":\"课程论\",\"images\":[]}]}");
        return launch(lNext);
    }

    @Test
    public void learnerReadsThePreparation() {
        // Role "6" is the reading case: the page shows the detail and expert texts, and the option
        // bar bne_option_mian stays GONE.
        PrepActivity lPrep = openPrep("6");
        View lRoot = lPrep.getWindow().getDecorView();

        // The detail request carries the row id 11 as its drawerId parameter.
        assertEquals("11", sServer.last("/prepare/detail/").param("drawerId"));
        assertNotNull(findText(lRoot, "课前须知"));
        assertNotNull(findText(lRoot, "读完两篇文章"));
        assertNotNull(findText(lRoot, "王老师"));
        assertNotNull(findText(lRoot, "专家团队"));
        assertNotNull(findText(lRoot, "李教授"));
        assertEquals(View.GONE, lPrep.findViewById(R.id.bne_option_mian).getVisibility());
    }

    @Test
    public void managerEditsTheExpertSection() {
        // With role "1", clicking m_pre_mange switches to the manage page, and waitForNet lets its
        // load finish before the views are read.
        PrepActivity lPrep = openPrep("1");
        lPrep.findViewById(R.id.m_pre_mange).performClick();
        waitForNet();
        View lRoot = lPrep.getWindow().getDecorView();
        // The toolbar tick iv_sure is visible in manage mode, and the expert title field is
        // prefilled from expertTitle in the expert response.
        assertEquals(View.VISIBLE, lPrep.findViewById(R.id.iv_sure).getVisibility());
        EditText lTitle = lPrep.findViewById(R.id.et_experter);
        assertEquals("专家团队", lTitle.getText().toString());

        // the section title is saved from the toolbar's tick
        sServer.put("/pxapp/api/project/prepare/manage/title/change/60", "\"修改成功\"");
        lTitle.setText("特邀专家");
        lPrep.findViewById(R.id.iv_sure).performClick();
        waitForNet();
        PlatformServer.Request lChange = sServer.last("/title/change/");
        assertEquals("特邀专家", lChange.param("expertTitle"));
        // The id parameter sent is 12, which differs from the prepareId 60 in the path.
        assertEquals("12", lChange.param("id"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // an expert is removed after the question
        sServer.put("/pxapp/api/project/prepare/expert/remove/71", "\"删除成功\"");
        // The expert list is registered again with no experts so that the reload after the removal
        // shows an empty list, which is checked at the end of this step.
        sServer.put("/pxapp/api/project/prepare/expert/11", "{\"prepareId\":60,\"expertTitle\":\"特邀专家\",\"experts\":[]}");
        // Walks up from the title field to the ancestor with id rl, so lv_expert is looked up only
        // inside that page; this works only if such an ancestor exists, since otherwise the cast
        // fails once getParent stops returning a View.
        View lPage = lTitle;
        while (lPage.getId() != R.id.rl) {
            lPage = (View) lPage.getParent();
        }
        ListView lExperts = lPage.findViewById(R.id.lv_expert);
        // Row 0 is expert 71, the only one in the first expert response.
        lExperts.getChildAt(0).findViewById(R.id.iv_delate).performClick();
        AlertDialog lAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog the negative button is the one that goes ahead with the removal, as the
        // request for expert 71 that follows shows.
        lAsk.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForNet();
        assertEquals("71", sServer.last("/expert/remove/").param("expertId"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lExperts.getCount());

        // a new expert, with a cropped photo
        lPrep.findViewById(R.id.btn_add).performClick();
        Intent lAdd = shadowOf(lPrep).getNextStartedActivity();
        assertEquals(EditExportCountActivity.class.getName(), lAdd.getComponent().getClassName());
        EditExportCountActivity lEdit = launch(lAdd);
        // The form checks the name first and then the summary, and each refusal is a toast;
        // neither sends an expert/set request.
        lEdit.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写专家姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) lEdit.findViewById(R.id.et_exname)).setText("赵老师");
        lEdit.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填专家简介", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/expert/set/"));
        ((EditText) lEdit.findViewById(R.id.et_excount)).setText("小学语文");
        // The photo is cropped before saving so that the upload carries exactly one file.
        cropPhoto(lEdit);

        sServer.put("/pxapp/api/project/prepare/expert/set/60", "\"设置成功\"");
        // Saving first uploads through /upload/create and then posts expert/set with prepareId 60,
        // after which the form finishes.
        lEdit.findViewById(R.id.tv_sure).performClick();
        waitForNet();
        assertEquals(1, sServer.last("/upload/create").files.size());
        PlatformServer.Request lSet = sServer.last("/expert/set/");
        assertEquals("60", lSet.param("prepareId"));
        assertTrue(lEdit.isFinishing());
    }

    /** The photo row: gallery pick, then the system crop, as the two hosts answer. */
    private static void cropPhoto(EditExportCountActivity edit) {
        // The head row opens a chooser dialog, and its gallery entry starts an ACTION_PICK intent.
        edit.findViewById(R.id.ll_edit_head).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        Intent lGallery = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, lGallery.getAction());
        File lPhoto = picture();
        // The pick result hands back a file Uri to a small temp jpg, and the activity then starts
        // the system crop intent.
        shadowOf(edit).receiveResult(lGallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(lPhoto)));
        Intent lCrop = shadowOf(edit).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", lCrop.getAction());
        // the crop screen writes its output where the media store row points
        try (android.database.Cursor lRow = edit.getContentResolver().query(RxPhotoTool.cropImageUri,
                new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null)) {
            // The query is expected to return one row; column 0 is the DATA path requested.
            lRow.moveToFirst();
            write(new File(lRow.getString(0)));
        }
        // The crop result carries an empty intent, because the output is read from the file
        // written above.
        shadowOf(edit).receiveResult(lCrop, Activity.RESULT_OK, new Intent());
        // Idling the main looper runs the work posted while the result was handled before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void manageTabShowsTheExpertsOfThisVisit() {
        // A first visit as a learner is opened and closed with endScreens, then the page is opened
        // again as role "1" with a new expert response, to show that the manage tab shows the
        // newly fetched title 新一期专家 and not the earlier one.
        openPrep("6");
        endScreens();
        MyProjectActivty lHome = openProjectHome(module(task(11, "学前准备", 8, 1, "1")));
        Intent lNext = tapTask(lHome, "学前准备");
        sServer.put("/pxapp/api/project/prepare/expert/11", "{\"prepareId\":60,\"expertTitle\":\"新一期专家\",\"experts\":[]}");
        PrepActivity lPrep = launch(lNext);
        lPrep.findViewById(R.id.m_pre_mange).performClick();
        waitForNet();
        assertEquals("新一期专家", ((EditText) lPrep.findViewById(R.id.et_experter)).getText().toString());
    }

    @Test
    public void managerSetsTheLearningRequirement() {
        // Role "2" also reaches the manage page.
        PrepActivity lPrep = openPrep("2");
        lPrep.findViewById(R.id.m_pre_mange).performClick();
        waitForNet();
        // ll_need opens SettingLearnNeadActivity, whose title field is prefilled with 课前须知 from
        // the detail response.
        lPrep.findViewById(R.id.ll_need).performClick();
        Intent lNeed = shadowOf(lPrep).getNextStartedActivity();
        assertEquals(SettingLearnNeadActivity.class.getName(), lNeed.getComponent().getClassName());
        SettingLearnNeadActivity lSetting = launch(lNeed);
        EditText lTitle = lSetting.findViewById(R.id.et_title);
        EditText lText = lSetting.findViewById(R.id.et_count);
        assertEquals("课前须知", lTitle.getText().toString());

        // A title of one space is refused like an empty one; an empty content is then refused with
        // its own toast, and no content/change request is sent for either.
        lTitle.setText(" ");
        lSetting.findViewById(R.id.tv_sure).performClick();
        assertEquals("请填写学习要求栏目名称！", ShadowToast.getTextOfLatestToast());
        lTitle.setText("课前要求");
        lText.setText("");
        lSetting.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入学习要求内容！", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/content/change/"));

        sServer.put("/pxapp/api/project/prepare/content/change/60", "\"修改成功\"");
        lText.setText("带上教材");
        lSetting.findViewById(R.id.tv_sure).performClick();
        waitForNet();
        // The save posts title and content to the path of prepare 60, and the screen finishes
        // afterwards.
        PlatformServer.Request lSave = sServer.last("/prepare/content/change/60");
        assertEquals("课前要求", lSave.param("title"));
        assertEquals("带上教材", lSave.param("content"));
        assertTrue(lSetting.isFinishing());
    }

    /**
     * Makes a temp .jpg holding three bytes, enough for a file the pick result can point to; an
     * IOException is rethrown unchecked.
     */
    private static File picture() {
        try {
            File lFile = Files.createTempFile("photo", ".jpg").toFile();
            write(lFile);
            return lFile;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(File file) {
        try {
            // The parent directories are created first because the crop path read from the media
            // store may point into a directory that does not exist yet.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[]{1, 2, 3});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
