/*
 * Tests the attachment step the publishing screens share: the attachment screen, the file lists it
 * opens for a folder or a kind of document, the hand-off to the system file picker, the dialogs
 * that guard pending files, and the picture picker with its viewer. Each test registers this
 * object on EventBus and collects the data of SELECT_FILE events in mSelected, which the tests
 * parse as a JSON array of files with a path key. Files are made on external storage through
 * storageFile and picture, and each child screen is built from the intent its caller started, with
 * results handed back through receiveResult.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.bean.BaseEventBean;
import com.cynodex.youshiyun.ui.action.file.AddAccessaryActivity;
import com.cynodex.youshiyun.ui.action.file.FileListActivity;
import com.cynodex.youshiyun.ui.action.file.GallaryActivity;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NFile;
import com.cynodex.youshiyun.util.PicAddActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 22: attach files, pick and view pictures (the step the publishing screens share).
 */
public class PublishingAttachTest extends PublishingBaseTest {

    /** The SELECT_FILE events the screens posted. */
    private final List<String> mSelected = new ArrayList<>();

    @Subscribe
    public void onEvent(BaseEventBean event) {
        // Only SELECT_FILE events are kept; with the default POSTING thread mode this runs on the
        // thread that posts the event.
        if (event.getEventType() == BaseEventBean.EventType.SELECT_FILE) {
            mSelected.add(event.getData());
        }
    }

    @Before
    public void listen() {
        // Registering in @Before and unregistering in @After keeps events from one test out of the
        // next test's instance; EventBus also throws if the same object is registered twice.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** Starts the attachment screen as the publishing screens do (startActivityForResult). */
    private static AddAccessaryActivity startAttach() {
        // setup() creates, starts and resumes the screen, so its entries can be clicked straight
        // away.
        return Robolectric.buildActivity(AddAccessaryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddAccessaryActivity.class)).setup().get();
    }

    /** Runs the file list the attachment screen opened, until it has searched. */
    private static FileListActivity openList(AddAccessaryActivity add, int entry) {
        add.findViewById(entry).performClick();
        Intent lIntent = next(add);
        assertEquals(FileListActivity.class.getName(), lIntent.getComponent().getClassName());
        FileListActivity lList = Robolectric.buildActivity(FileListActivity.class, lIntent).setup().get();
        // The list searches storage off the main thread, so the test waits until it shows either
        // the empty notice or at least one row; idleUntil gives up after 250 rounds of about 20
        // ms, and the asserts that follow then fail.
        idleUntil(() -> lList.findViewById(R.id.tv_nofile_filelist_ac).getVisibility() == android.view.View.VISIBLE
                || ((RecyclerView) lList.findViewById(R.id.lv_filelist_ac)).getAdapter().getItemCount() > 0);
        // Rows exist only after a layout, and names() reads them.
        layout(lList.findViewById(R.id.lv_filelist_ac));
        return lList;
    }

    /**
     * Reads the name of each laid-out row in screen order; only rows that layout created are seen,
     * which is enough for the few files these tests make.
     */
    private static List<String> names(FileListActivity list) {
        RecyclerView lFiles = list.findViewById(R.id.lv_filelist_ac);
        List<String> lNames = new ArrayList<>();
        for (int i = 0; i < lFiles.getChildCount(); i++) {
            lNames.add(((TextView) lFiles.getChildAt(i).findViewById(R.id.tv_name_filelist_item)).getText().toString());
        }
        return lNames;
    }

    @Test
    public void attachesFilesFromTheQQMailFolder() throws Exception {
        File lPlan = storageFile("Download/qqmail/教案.docx", "教案");
        File lNotes = storageFile("Download/qqmail/笔记.txt", "笔记");
        // The plan is made a minute older, and the expected list puts the notes file first, so the
        // list shows the newest file first.
        lPlan.setLastModified(System.currentTimeMillis() - 60_000);
        // This file lies outside the folder and must not be listed.
        storageFile("Download/other.pdf", "不在这个文件夹");
        AddAccessaryActivity lAdd = startAttach();
        FileListActivity lList = openList(lAdd, R.id.ll_QQmail_filepick_ac);

        assertEquals("QQ邮箱", ((TextView) lList.findViewById(R.id.title)).getText().toString());
        assertEquals(Arrays.asList("笔记.txt", "教案.docx"), names(lList));
        lList.findViewById(R.id.tv_publish).performClick();
        // Confirming with nothing picked is refused with a toast, and the list stays open.
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        assertFalse(lList.isFinishing());

        ((RecyclerView) lList.findViewById(R.id.lv_filelist_ac)).getChildAt(1).performClick();
        // Row 1 is the older plan; the button counts the picks, here one.
        assertEquals("确定(1)", ((TextView) lList.findViewById(R.id.tv_publish)).getText().toString());
        lList.findViewById(R.id.tv_publish).performClick();
        idle();
        assertTrue(lList.isFinishing());
        // NFile values are compared with equals, so the shared list must hold exactly the picked
        // file.
        assertEquals(Arrays.asList(new NFile(lPlan)), AppApplication.files);
        JsonArray lEvent = JsonParser.parseString(mSelected.get(0)).getAsJsonArray();
        assertEquals(lPlan.getPath(), lEvent.get(0).getAsJsonObject().get("path").getAsString());

        // back on the attachment screen, more can be added; nothing pending, so back just closes
        assertFalse(lAdd.isFinishing());
        lAdd.onBackPressed();
        assertTrue(lAdd.isFinishing());
        // Backing out deletes no files from storage.
        assertTrue(lNotes.exists());
    }

    @Test
    public void listsOneKindOfDocument() throws Exception {
        storageFile("Documents/计划.doc", "w");
        storageFile("tencent/QQfile_recv/总结.docx", "w");
        storageFile("Documents/名单.xls", "x");
        storageFile("Documents/.hidden/草稿.doc", "w");
        AddAccessaryActivity lAdd = startAttach();
        FileListActivity lWord = openList(lAdd, R.id.ll_doc_filepic_ac);
        assertEquals("Word文档", ((TextView) lWord.findViewById(R.id.title)).getText().toString());
        // Two word files are counted, one from Documents and one from the received-files folder,
        // while the xls file and the doc inside the dot-folder are left out.
        assertEquals(2, names(lWord).size());
        assertTrue(names(lWord).containsAll(Arrays.asList("计划.doc", "总结.docx")));

        // The same attachment screen opens a second list; with no pdf anywhere, the list is empty
        // and its notice is shown.
        FileListActivity lPdf = openList(lAdd, R.id.ll_pdf_pickfile_ac);
        assertTrue(names(lPdf).isEmpty());
        assertEquals(android.view.View.VISIBLE, lPdf.findViewById(R.id.tv_nofile_filelist_ac).getVisibility());
    }

    @Test
    public void takesAFileFromTheSystemPicker() throws Exception {
        File lSlides = storageFile("Download/课件.pptx", "ppt");
        AddAccessaryActivity lAdd = startAttach();

        // no file manager on the device
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        lAdd.findViewById(R.id.ll_sourcedb_filepick_ac).performClick();
        assertEquals("请安装文件管理器", ShadowToast.getTextOfLatestToast());
        // Turned back off so the next start goes through.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        lAdd.findViewById(R.id.ll_sourcedb_filepick_ac).performClick();
        Intent lChooser = next(lAdd);
        assertEquals(Intent.ACTION_CHOOSER, lChooser.getAction());
        // The file request is wrapped in a chooser; the inner intent asks for openable content of
        // any type.
        Intent lGet = lChooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, lGet.getAction());
        assertEquals("*/*", lGet.getType());
        assertTrue(lGet.hasCategory(Intent.CATEGORY_OPENABLE));

        // the user backs out of the picker: the screen stays
        shadowOf(lAdd).receiveResult(lChooser, Activity.RESULT_CANCELED, null);
        // A cancelled picker gives a toast and leaves the screen open.
        assertEquals("取消！", ShadowToast.getTextOfLatestToast());
        assertFalse(lAdd.isFinishing());

        lAdd.findViewById(R.id.ll_sourcedb_filepick_ac).performClick();
        lChooser = next(lAdd);
        // A file Uri as the result adds that file, posts it in one event and closes the screen.
        shadowOf(lAdd).receiveResult(lChooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(lSlides)));
        idle();
        assertEquals(Arrays.asList(new NFile(lSlides)), AppApplication.files);
        assertEquals(1, JsonParser.parseString(mSelected.get(0)).getAsJsonArray().size());
        assertTrue(lAdd.isFinishing());
    }

    @Test
    public void asksBeforeDroppingPendingFiles() {
        AddAccessaryActivity lAdd = startAttach();
        // With nothing pending, the positive button of this dialog only closes the dialog; the
        // screen stays open.
        lAdd.findViewById(R.id.tv_cancal).performClick();
        AlertDialog lAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要取消编辑吗？", ((TextView) lAsk.findViewById(android.R.id.message)).getText().toString());
        lAsk.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(lAsk.isShowing());
        assertFalse(lAdd.isFinishing());

        // with files pending, back asks whether to drop them
        AppApplication.tempList = new ArrayList<>(Arrays.asList("a.docx"));
        lAdd.onBackPressed();
        lAsk = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择文件会被清除，确认退出？", ((TextView) lAsk.findViewById(android.R.id.message)).getText().toString());
        // The negative button of this dialog clears tempList and closes the screen.
        lAsk.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(AppApplication.tempList.isEmpty());
        assertTrue(lAdd.isFinishing());
    }

    @Test
    public void picksPicturesAndShowsThem() throws Exception {
        File lOld = picture("a.jpg");
        File lNew = picture("b.jpg");
        picture("c.jpg");
        // as the screens with a picture grid start the picker: camera, up to 9, the earlier picks
        Activity lCaller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent lIntent = new Intent(lCaller, PicAddActivity.class).putExtra("show_camera", true)
                .putExtra("max_select_count", 9).putExtra("select_count_mode", 1)
                .putStringArrayListExtra("default_list", new ArrayList<>(Arrays.asList(lOld.getPath())));
        lCaller.startActivityForResult(lIntent, 2);
        PicAddActivity lPicker = Robolectric.buildActivity(PicAddActivity.class, lIntent).setup().get();
        RecyclerView lGrid = (RecyclerView) ((ViewGroup) lPicker.findViewById(R.id.image_grid)).getChildAt(0);
        // Four cells: the camera cell and the three pictures.
        idleUntil(() -> lGrid.getAdapter().getItemCount() == 4);
        layout(lGrid);
        // The earlier pick counts against the maximum of 9, hence 1/9.
        assertEquals("完成(1/9)", ((TextView) lPicker.findViewById(R.id.btn_summit)).getText().toString());

        // the camera cell hands over to the camera
        lGrid.getChildAt(0).performClick();
        // Cell 0 is the camera cell and starts an image capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, next(lPicker).getAction());

        // With the camera in cell 0, cell 2 is b.jpg, the second picture in the media library's
        // order.
        lGrid.getChildAt(2).performClick();
        lPicker.findViewById(R.id.btn_summit).performClick();
        assertTrue(lPicker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lPicker).getResultCode());
        ArrayList<String> lPicked = shadowOf(lPicker).getResultIntent().getStringArrayListExtra("select_result");
        // The earlier pick comes first in the result, followed by the new one.
        assertEquals(Arrays.asList(lOld.getPath(), lNew.getPath()), lPicked);

        // the viewer, as a picture grid opens it on the tapped picture
        List<NFile> lFiles = new ArrayList<>();
        for (String lPath : lPicked) {
            lFiles.add(new NFile(lPath));
        }
        // Index 1 opens the viewer on the second picture, which the pager's current item confirms.
        GallaryActivity.start(lCaller, 1, lFiles);
        GallaryActivity lViewer = Robolectric.buildActivity(GallaryActivity.class, next(lCaller)).setup().get();
        ViewPager lPages = lViewer.findViewById(R.id.vp_pic);
        assertEquals(2, lPages.getAdapter().getCount());
        assertEquals(1, lPages.getCurrentItem());
        // The page for the picture holds the large view.
        assertNotNull(lViewer.findViewById(R.id.zziv_big));
    }
}
