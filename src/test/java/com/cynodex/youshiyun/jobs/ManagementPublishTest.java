/*
 * Robolectric tests walk the project-activity publish screen through to submission, with every
 * platform call answered from the stubs held in sServer. The publishing test taps commit after
 * each step: the toast names the next missing field, and the test then fills that field on the
 * screen that supplies it. Each such screen's result is fed back by hand with receiveResult, and
 * waitForNet lets the replies arrive. The bound helper reaches views that have no ids by
 * reflecting on the generated data-binding fields. The editing test starts the screen with an
 * activeId, so it loads a stored activity and re-submits it under the same id.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.View.xrichtext.RichTextEditor;
import com.cynodex.youshiyun.ui.action.activity.publish.AddMemberActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.AddMemberByRegionActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.EditActiveContentActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.PreviewFormActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProScreenSetionSubjectActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.SelectFormActivity;
import com.cynodex.youshiyun.util.photopicker.PhotoPicker;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Job 50: publishing a project activity, or editing one. */
public class ManagementPublishTest extends ManagementBaseTest {

    /** The publish screen as the class dashboard's 发布活动 starts it. */
    private static PubProAcActivity publish() {
        manager(5);
        Intent lIntent = new Intent();
        // The project id 31 comes back later as the projectId of the region-list and form-list
        // requests.
        lIntent.putExtra("projectId", "31");
        return start(PubProAcActivity.class, lIntent);
    }

    /** A view of the publish screen that its data binding holds (they have no ids). */
    private static View bound(Activity activity, String name) throws Exception {
        // The binding is found from bt_commit because that is one of the few views with an id. The
        // generated fields reachable from this binding then give access to the rest of the screen.
        ViewDataBinding lBinding = DataBindingUtil.findBinding(activity.findViewById(R.id.bt_commit));
        // The generated field names (mboundView2 and so on) follow the layout's view order. An
        // unknown name throws NoSuchFieldException, which fails the test rather than returning
        // null.
        Field lField = lBinding.getClass().getDeclaredField(name);
        lField.setAccessible(true);
        return (View) lField.get(lBinding);
    }

    /**
     * Serves as the checkpoint between steps: the latest toast after commit must name exactly the
     * field still missing.
     */
    private static void commitSays(PubProAcActivity publish, String toast) {
        click(publish.findViewById(R.id.bt_commit));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a real 4x4 PNG into the app's cache directory, so that the picker and crop steps get
     * a path to an existing image file.
     */
    private static File picture(String name) throws Exception {
        File lFile = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream lOut = new FileOutputStream(lFile)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, lOut);
        }
        return lFile;
    }

    /** The cover: gallery, then the system's crop screen (a host) writes its result, which is uploaded. */
    private static void chooseCover(PubProAcActivity publish) throws Exception {
        // mboundView2 is the cover area; its dialog's tv_file entry opens the gallery picker.
        click(bound(publish, "mboundView2"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_file));
        Intent lPick = shadowOf(publish).getNextStartedActivity();
        ArrayList<String> lChosen = new ArrayList<>();
        lChosen.add(picture("cover.png").getPath());
        // The picker's answer is a list of chosen paths under PhotoPicker.KEY_SELECTED_PHOTOS,
        // holding one file here.
        shadowOf(publish).receiveResult(lPick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, lChosen));
        Intent lCrop = shadowOf(publish).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", lCrop.getAction());
        // No crop app runs under Robolectric, so the test puts a fresh image at the crop intent's
        // EXTRA_OUTPUT path itself. It then reports RESULT_OK with no data, since the screen reads
        // the output file.
        File lCropped = new File(((Uri) lCrop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        picture("cropped.png").renameTo(lCropped);
        shadowOf(publish).receiveResult(lCrop, Activity.RESULT_OK, null);
        // Lets the cover upload be sent and answered before the upload request is checked.
        waitForNet();
    }

    @Test
    public void publishingAnActivityStepByStep() throws Exception {
        PubProAcActivity lPublish = publish();
        commitSays(lPublish, "请选择封面");
        chooseCover(lPublish);
        PlatformServer.Request lUpload = sServer.last("/uploadapp/upload/create");
        // The upload request carries uid 7.
        assertEquals("7", lUpload.param("uid"));
        commitSays(lPublish, "请填写标题");

        // title and text on their own screen; too long a text stays there
        click(bound(lPublish, "mboundView4"));
        Intent lEditIntent = shadowOf(lPublish).getNextStartedActivity();
        EditActiveContentActivity lEdit = start(EditActiveContentActivity.class, lEditIntent);
        ((EditText) lEdit.findViewById(R.id.et_title)).setText("同课异构");
        // The rich editor's text goes into its last focused EditText, not into et_content itself.
        EditText lText = ((RichTextEditor) lEdit.findViewById(R.id.et_content)).getLastFocusEdit();
        // Builds 4001 NUL characters and replaces each with 字, giving a 4001-character text. That
        // text is refused with a toast, and the edit screen stays open.
        lText.setText(new String(new char[4001]).replace('\0', '字'));
        click(lEdit.findViewById(R.id.tv_commit));
        assertEquals("输入文字过长", ShadowToast.getTextOfLatestToast());
        lText.setText("两位老师同上一课");
        click(lEdit.findViewById(R.id.tv_commit));
        assertTrue(lEdit.isFinishing());
        // Hands the finished edit screen's result code and intent to the publish screen, as
        // Android would on return.
        shadowOf(lPublish).receiveResult(lEditIntent, shadowOf(lEdit).getResultCode(), shadowOf(lEdit).getResultIntent());
        waitForNet();
        assertEquals("同课异构", ((android.widget.TextView) bound(lPublish, "mboundView5")).getText().toString());
        commitSays(lPublish, "请选择学段学科");

        // the section and subject, from the platform's list
        sServer.put("/common/eduInfo", "[{\"code\":\"s1\",\"name\":\"小学\",\"list\":[{\"code\":\"c11\",\"name\":\"语文\"},{\"code\":\"c12\",\"name\":\"数学\"}]}]");
        click(bound(lPublish, "mboundView7"));
        Intent lSubjectIntent = shadowOf(lPublish).getNextStartedActivity();
        PubProScreenSetionSubjectActivity lSubjects = start(PubProScreenSetionSubjectActivity.class, lSubjectIntent);
        click(findText(rowWith(lSubjects.findViewById(R.id.rv_list), "语文"), "语文"));
        click(findText(lSubjects.getWindow().getDecorView(), "确定"));
        shadowOf(lPublish).receiveResult(lSubjectIntent, shadowOf(lSubjects).getResultCode(), shadowOf(lSubjects).getResultIntent());
        waitForNet();
        // The summary counts one chosen section and subject pair rather than naming it.
        assertEquals("已选择1个学科学段", text(lPublish, R.id.tv_selectsub));
        commitSays(lPublish, "请选择成员");

        // the members: a whole district; picking people one by one is not there yet
        click(bound(lPublish, "mboundView8"));
        AddMemberActivity lAdd = follow(lPublish, AddMemberActivity.class);
        click(lAdd.findViewById(R.id.tv_serch));
        // The search entry on the add-member screen only answers with a "coming soon" toast.
        assertEquals("功能正在开发中,敬请期待!", ShadowToast.getTextOfLatestToast());
        // One district, code 11, with count 30. The count becomes the member total shown, and the
        // code becomes the submitted regionIds.
        sServer.put("/rest/activity/getProjectRegionList", "{\"data\":[{\"code\":11,\"name\":\"东城区\",\"count\":30,\"isParent\":1}]}");
        AddMemberByRegionActivity lRegions = start(AddMemberByRegionActivity.class, clicked(lAdd, R.id.rl_area));
        assertEquals("31", sServer.last("/getProjectRegionList").param("projectId"));
        // The top level of regions is requested with an empty parentId.
        assertEquals("", sServer.last("/getProjectRegionList").param("parentId"));
        click(rowWith(lRegions.findViewById(R.id.recycler_area), "东城区").findViewById(R.id.radio_select));
        click(lRegions.findViewById(R.id.btn_sure));
        // Confirming a district also closes the add-member screen that opened the region list.
        assertTrue(lAdd.isFinishing());
        assertEquals("已选择30个成员", text(lPublish, R.id.tv_member_count));
        commitSays(lPublish, "请选择开始时间");

        // the end can only be picked after the start, four hours on at the earliest
        click(bound(lPublish, "mboundView16"));
        assertEquals("请先选择开始时间", ShadowToast.getTextOfLatestToast());
        click(bound(lPublish, "mboundView14"));
        pick();
        commitSays(lPublish, "请选择结束时间");
        click(bound(lPublish, "mboundView16"));
        pick();
        // mboundView13 and mboundView15 show the chosen start and end. The parse below needs them
        // in the exact form yyyy-MM-dd HH:mm:ss.
        String lStart = ((android.widget.TextView) bound(lPublish, "mboundView13")).getText().toString();
        String lEnd = ((android.widget.TextView) bound(lPublish, "mboundView15")).getText().toString();
        SimpleDateFormat lFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // With the picker's first choice taken both times, the end lands 4 × 3600 × 1000 =
        // 14,400,000 ms after the start.
        assertEquals(4 * 3600 * 1000L, lFormat.parse(lEnd).getTime() - lFormat.parse(lStart).getTime());

        // then the form: none chosen sends nothing
        sServer.put("/rest/activity/projectForms", "[{\"formId\":\"f1\",\"formName\":\"集体研讨\",\"typeId\":\"t2\",\"typeName\":\"研讨\"}]");
        // Once every field is set, commit opens the form choice instead of toasting.
        click(lPublish.findViewById(R.id.bt_commit));
        SelectFormActivity lForms = follow(lPublish, SelectFormActivity.class);
        assertEquals("31", sServer.last("/projectForms").param("projectId"));
        // Drains the intents already started, so that the null check after the preview tap sees
        // only what that tap started.
        while (shadowOf(lForms).getNextStartedActivity() != null) {
            // the screens started so far (the permission request of the base screen)
        }
        click(lForms.findViewById(R.id.tv_commit));
        click(lForms.findViewById(R.id.rl_preview));
        assertNull(shadowOf(lForms).getNextStartedActivity());
        // With no form ticked, neither commit nor preview starts a screen or sends the activity.
        assertNull(sServer.last("/submitProjectActivity"));
        click(rowWith(lForms.findViewById(R.id.recyclerview), "集体研讨").findViewById(R.id.checkbox));

        sServer.put("/rest/activity/stepListByForm", "[{\"stepName\":\"集体备课\",\"stepDesc\":\"分组备课\",\"completeDesc\":\"提交教案\"}]");
        // going back before the steps arrive (setup() would let them in first)
        ActivityController<PreviewFormActivity> lLeft = Robolectric.buildActivity(PreviewFormActivity.class, clicked(lForms, R.id.rl_preview)).create().start().resume();
        // The screen is left and destroyed while its step request is still unanswered. The
        // waitForNet that follows delivers that reply to a destroyed screen, and the test only
        // goes on if that raises nothing.
        lLeft.get().onBackPressed();
        lLeft.pause().stop().destroy();
        waitForNet();
        // A second preview, built with setup, receives the steps normally.
        PreviewFormActivity lPreview = start(PreviewFormActivity.class, clicked(lForms, R.id.rl_preview));
        assertEquals("f1", sServer.last("/stepListByForm").param("formId"));
        // The preview shows the title entered on the edit screen.
        assertEquals("同课异构", text(lPreview, R.id.tv_active_title));

        // The submit reply is a bare JSON string, a page URL, which the preview opens in a web
        // view.
        sServer.put("/rest/activity/submitProjectActivity", "\"http://127.0.0.1/activity/77\"");
        click(lPreview.findViewById(R.id.btn_comm));
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/submitProjectActivity");
        assertEquals("同课异构", lSent.param("title"));
        assertEquals("两位老师同上一课", lSent.param("details"));
        assertEquals("c11", lSent.param("subjectCode"));
        // Region codes are joined with a comma after each one, so the single district 11 is sent
        // as "11,".
        assertEquals("11,", lSent.param("regionIds"));
        assertEquals("f1", lSent.param("formId"));
        // classfyId is the chosen form's typeId, t2.
        assertEquals("t2", lSent.param("classfyId"));
        // startDate is the same text the publish screen displayed.
        assertEquals(lStart, lSent.param("startDate"));
        // The cover is only checked to be non-empty; its value comes from the upload reply.
        assertTrue(lSent.param("cover").length() > 0);
        assertEquals("2", lSent.param("type"));
        Intent lPage = shadowOf(lPreview).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), lPage.getComponent().getClassName());
        assertEquals("http://127.0.0.1/activity/77", lPage.getStringExtra("mUrl"));
        // After submission both the publish screen and the form screen are finishing, besides the
        // web page being opened.
        assertTrue(lPublish.isFinishing());
        assertTrue(lForms.isFinishing());
    }

    @Test
    public void editingAnActivityLoadsIt() throws Exception {
        manager(5);
        // The stored activity has cover id 12, three member ids, form f1 and one section code.
        // Those values must reach the screen without any picking.
        sServer.put("/rest/activity/updateDetail", "{\"activity\":{\"relationId\":\"31\",\"activityName\":\"同课异构\","
                + "\"img\":\"http://127.0.0.1/a.png\",\"cover\":\"12\",\"startDate\":\"2024-03-01 09:00:00\","
                + "\"endDate\":\"2024-03-01 13:00:00\",\"formId\":\"f1\",\"remark\":\"说明<img src=\\\"http://127.0.0.1/b.png\\\"/>\","
                + "\"isOpen\":\"2\",\"memberCount\":\"3\",\"memberIds\":\"u1,u2,u3\"},"
                + "\"sectionCodes\":[{\"code\":\"c11\",\"subjectName\":\"小学\",\"sectionName\":\"语文\"}],\"files\":[]}");
        Intent lIntent = new Intent();
        lIntent.putExtra("activeId", "77");
        PubProAcActivity lPublish = start(PubProAcActivity.class, lIntent);
        // Given an activeId, the screen loads the activity's detail from updateDetail instead of
        // starting empty.
        assertEquals("77", sServer.last("/updateDetail").param("activityId"));
        assertEquals("同课异构", ((android.widget.TextView) bound(lPublish, "mboundView5")).getText().toString());
        assertEquals("已选择3个成员", text(lPublish, R.id.tv_member_count));
        assertEquals("+1", text(lPublish, R.id.tv_count));
        assertEquals("已选择1个学科学段", text(lPublish, R.id.tv_selectsub));

        // everything is there: straight on to the forms, with the activity's own form chosen
        sServer.put("/rest/activity/projectForms", "[{\"formId\":\"f1\",\"formName\":\"集体研讨\",\"typeId\":\"t2\"}]");
        // Nothing is missing after loading, so the first commit opens the forms directly.
        click(lPublish.findViewById(R.id.bt_commit));
        SelectFormActivity lForms = follow(lPublish, SelectFormActivity.class);
        row(lForms.findViewById(R.id.recyclerview), 0);
        // A null reply to the submit ends with a 发布成功 toast instead of opening a page.
        sServer.put("/rest/activity/submitProjectActivity", "null");
        click(lForms.findViewById(R.id.tv_commit));
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/submitProjectActivity");
        // The re-submission keeps the loaded id 77, the member id string and cover id 12. The
        // cover is not uploaded again.
        assertEquals("77", lSent.param("activityId"));
        assertEquals("u1,u2,u3", lSent.param("memberIds"));
        assertEquals("12", lSent.param("cover"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
