/*
 * Robolectric tests of the resource-upload screen that the main screen's floating menu opens in
 * its upload mode. putPickerData scripts the shared test server so that each picker has a known
 * first choice, and startUpload follows the menu's intent and builds the screen from it. The first
 * test fills every picker, attaches a file through the attachment and file-list screens, and
 * publishes. It then checks the file upload, the resource post and the web-page intent that
 * follows. The second test checks the enabling of the button, the offline toast, the order of the
 * required-field toasts, and how cancelling clears the shared AppApplication.files list.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.file.AddAccessaryActivity;
import com.cynodex.youshiyun.ui.action.file.FileListActivity;
import com.cynodex.youshiyun.ui.action.hair.HairAriticleActivity;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import platform.PlatformServer;

/**
 * Job 24: upload a resource (FAB "传资源" -> HairAriticleActivity in its "上传资源" mode).
 */
public class PublishingResourceTest extends PublishingBaseTest {

    /** Resource types and the stage -> subject -> version -> grade -> unit -> section tree. */
    private static void putPickerData() {
        // Only the first entry of each list is ever confirmed, because the assertions later expect
        // "教案" and the first node at every level.
        sServer.put("/yxapp/api/mobile/common/dictList",
                "[{\"code\":3,\"name\":\"教案\"},{\"code\":4,\"name\":\"课件\"}]");
        // Each level holds a single branch, so the confirmed path is always XX/YW/RJ/G3/U1/S1; the
        // empty list under the section ends the tree.
        sServer.put("/yxapp/api/mobile/common/resourceVersion", "[{\"code\":\"XX\",\"name\":\"小学\",\"list\":["
                + "{\"code\":\"YW\",\"name\":\"语文\",\"list\":[{\"code\":\"RJ\",\"name\":\"人教版\",\"list\":["
                + "{\"code\":\"G3\",\"name\":\"三年级\",\"list\":[{\"code\":\"U1\",\"name\":\"第一单元\",\"list\":["
                + "{\"code\":\"S1\",\"name\":\"第1课\",\"list\":[]}]}]}]}]}]}]");
    }

    /** Starts the upload screen as the FAB menu does. */
    private static HairAriticleActivity startUpload() {
        MainActivity lMain = openFabMenu();
        Intent lIntent = tapOption(lMain, "传资源");
        // The target and the title extra are checked before the screen is built, so a wrong menu
        // entry fails here rather than inside the upload screen.
        assertEquals(HairAriticleActivity.class.getName(), lIntent.getComponent().getClassName());
        assertEquals("上传资源", lIntent.getStringExtra("Title"));
        HairAriticleActivity lUpload = Robolectric.buildActivity(HairAriticleActivity.class, lIntent).setup().get();
        // Lets the picker-data requests the screen sends on start finish, so callers can read them
        // from sServer.
        waitForNet();
        return lUpload;
    }

    /**
     * Fills the title and the body text together; the publish button's enabled state depends on
     * both (see checksTheFormBeforeSending).
     */
    private static void type(Activity activity, String title, String text) {
        ((EditText) activity.findViewById(R.id.et_title)).setText(title);
        ((EditText) activity.findViewById(R.id.et_count)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void uploadsAResourceWithAnAttachment() throws Exception {
        putPickerData();
        sServer.put("/post/resource", "\"" + sServer.host() + "/h5/resource/77\"");
        File lPlan = storageFile("Download/qqmail/三年级语文教案.docx", "第一课 教案");
        HairAriticleActivity lUpload = startUpload();
        // The type picker's dictionary request must name ATTACHMENT as its dictName.
        assertEquals("ATTACHMENT", sServer.last("/common/dictList").param("dictName"));

        // the type, then stage/subject, version, and grade/unit/section pickers
        lUpload.findViewById(R.id.ll_soucrcetype).performClick();
        // Each confirmPicker accepts the dialog opened by the click just before it, so the click
        // and confirm pairs must stay in this order.
        confirmPicker();
        lUpload.findViewById(R.id.ll_xueduanxueke).performClick();
        confirmPicker();
        lUpload.findViewById(R.id.ll_subjtype).performClick();
        confirmPicker();
        lUpload.findViewById(R.id.ll_danyuanzhangjie).performClick();
        confirmPicker();
        assertEquals("教案", text(lUpload, R.id.tv_show_sourcetype));
        assertEquals("小学/语文", text(lUpload, R.id.tv_show_xueduanxueke));
        assertEquals("人教版", text(lUpload, R.id.tv_show_subtype));
        assertEquals("三年级/第一单元/第1课", text(lUpload, R.id.tv_show_danyuanzhangjie));

        // the attachment: the grid's add tile -> attachments -> QQ mail folder -> the file
        RecyclerView lGrid = lUpload.findViewById(R.id.rv_pic_group);
        // A RecyclerView creates no child views until it is laid out, so getChildAt would return
        // null without this.
        layout(lGrid);
        // While no file is chosen, the add tile is the only child and sits at index 0.
        lGrid.getChildAt(0).findViewById(R.id.iv_count).performClick();
        Intent lAddIntent = next(lUpload);
        assertEquals(AddAccessaryActivity.class.getName(), lAddIntent.getComponent().getClassName());
        AddAccessaryActivity lAdd = Robolectric.buildActivity(AddAccessaryActivity.class, lAddIntent).setup().get();
        lAdd.findViewById(R.id.ll_QQmail_filepick_ac).performClick();
        FileListActivity lList = Robolectric.buildActivity(FileListActivity.class, next(lAdd)).setup().get();
        RecyclerView lFiles = lList.findViewById(R.id.lv_filelist_ac);
        // The file list fills asynchronously, so rows are awaited before the first one is tapped.
        idleUntil(() -> lFiles.getAdapter().getItemCount() > 0);
        layout(lFiles);
        lFiles.getChildAt(0).performClick();
        lList.findViewById(R.id.tv_publish).performClick();
        assertTrue(lList.isFinishing());
        lAdd.onBackPressed();
        assertTrue(lAdd.isFinishing());
        // The result is cancelled and carries no data, yet the grid then shows the file, so the
        // choice reaches this screen by a path other than the result intent.
        shadowOf(lUpload).receiveResult(lAddIntent, Activity.RESULT_CANCELED, null);
        layout(lGrid);
        // Two items are the chosen file plus the add tile; the file now takes index 0, which the
        // next line relies on.
        assertEquals(2, lGrid.getAdapter().getItemCount());
        assertEquals(lPlan.getName(), ((TextView) lGrid.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        type(lUpload, "三年级语文教案", "第一单元第1课的教案");
        assertTrue(lUpload.findViewById(R.id.btn_publish).isEnabled());
        lUpload.findViewById(R.id.btn_publish).performClick();
        waitForNet();

        PlatformServer.Request lFile = sServer.last("/upload/create");
        assertNotNull("the attachment was not uploaded", lFile);
        // Exactly one file is sent, keyed by its file name.
        assertEquals(1, lFile.files.size());
        assertTrue(lFile.files.containsKey(lPlan.getName()));
        assertFalse("the upload's answer was not taken", ShadowToast.showedToast("抱歉文件上传失败"));
        PlatformServer.Request lSent = sServer.last("/post/resource");
        assertNotNull("the resource was not sent", lSent);
        // The post must carry the user id and token the fixture's session holds.
        assertEquals("8", lSent.param("userId"));
        assertEquals("tk8", lSent.param("token"));
        assertEquals("资源提交成功!", ShadowToast.getTextOfLatestToast());
        // On success the screen opens the web page with the returned address and the typed title,
        // finishes, and empties the shared file list.
        Intent lH5 = next(lUpload);
        assertEquals(sServer.host() + "/h5/resource/77", lH5.getStringExtra("mUrl"));
        assertEquals("三年级语文教案", lH5.getStringExtra("mTitle"));
        assertTrue(lUpload.isFinishing());
        assertTrue(AppApplication.files.isEmpty());
    }

    @Test
    public void checksTheFormBeforeSending() {
        putPickerData();
        HairAriticleActivity lUpload = startUpload();
        View lButton = lUpload.findViewById(R.id.btn_publish);

        // the button stays off until both the title and the text hold more than spaces
        assertFalse(lButton.isEnabled());
        // A body of spaces only still counts as empty.
        type(lUpload, "三年级语文教案", "   ");
        assertFalse(lButton.isEnabled());
        type(lUpload, "三年级语文教案", "教案");
        assertTrue(lButton.isEnabled());

        // offline
        ConnectivityManager lCm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The live network info is kept so it can be restored; setting null makes the app see no
        // connection.
        NetworkInfo lOnline = lCm.getActiveNetworkInfo();
        shadowOf(lCm).setActiveNetworkInfo(null);
        lButton.performClick();
        // Connectivity is checked before any field, since no type is picked yet and still the
        // network toast shows.
        assertEquals("请检查您的网络状态！", ShadowToast.getTextOfLatestToast());
        // Restored so the following clicks reach field validation instead of stopping at the
        // network check.
        shadowOf(lCm).setActiveNetworkInfo(lOnline);

        // the type, then stage/subject, are required
        lButton.performClick();
        // Field checks run in order: the type first, then stage and subject.
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        lUpload.findViewById(R.id.ll_soucrcetype).performClick();
        confirmPicker();
        lButton.performClick();
        assertEquals("请选择学段学科", ShadowToast.getTextOfLatestToast());
        lUpload.findViewById(R.id.ll_xueduanxueke).performClick();
        confirmPicker();
        // reopening stage/subject clears the codes picked before
        lUpload.findViewById(R.id.ll_xueduanxueke).performClick();
        // Dismissing without confirming leaves the codes cleared by reopening, so the
        // stage/subject check fails again.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        lButton.performClick();
        assertEquals("请选择学段学科", ShadowToast.getTextOfLatestToast());
        // None of the failed attempts reached the post endpoint.
        assertNull(sServer.last("/post/resource"));

        // cancel asks; confirming clears the chosen files and closes the screen
        AppApplication.files.add(new NFile("/sdcard/a.docx"));
        lUpload.findViewById(R.id.tv_cancal).performClick();
        AlertDialog lAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要取消编辑吗？", ((TextView) lAsk.findViewById(android.R.id.message)).getText().toString());
        // On this dialog the negative button is the one that confirms cancelling.
        lAsk.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(AppApplication.files.isEmpty());
        assertTrue(lUpload.isFinishing());
    }
}
