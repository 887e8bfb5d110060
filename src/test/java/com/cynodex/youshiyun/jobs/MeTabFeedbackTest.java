/*
 * Checks the feedback screen that opens from the Me tab. Each chosen picture is uploaded before
 * the form itself is submitted. The pick helper writes small files into the cache directory and
 * returns their paths as the picker's result. The first test follows the whole path from the tab's
 * list row to the done dialog. The second covers the required feedback type and the nine-picture
 * limit, and the third a refused submit. Uploads are counted from the stub server's request log,
 * and the submit's parameters are read from the last logged request.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.ui.action.setting.SuggestionActivity;
import com.cynodex.youshiyun.util.PicAddActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 58: feedback from the Me tab, with pictures uploaded first. */
public class MeTabFeedbackTest extends MeTabBaseTest {

    /** Picks the given number of pictures in the picker SuggestionActivity opens. */
    private static void pick(SuggestionActivity suggestion, int count) throws IOException {
        suggestion.findViewById(R.id.ll_add_pic).performClick();
        Intent lPicker = next(suggestion, PicAddActivity.class);
        // The picker is always opened with a limit of 9 pictures.
        assertEquals(9, lPicker.getIntExtra("max_select_count", 0));
        ArrayList<String> lPaths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each file gets its own name and a last byte equal to the loop index, so no two
            // picture files have the same content.
            File lPicture = new File(suggestion.getCacheDir(), "pic" + i + ".png");
            try (FileOutputStream lOut = new FileOutputStream(lPicture)) {
                lOut.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            }
            lPaths.add(lPicture.getPath());
        }
        // receiveResult delivers the paths under select_result as the picker's RESULT_OK reply,
        // matched to the intent that opened it. The screen is laid out again afterwards so the
        // picture list shows them.
        shadowOf(suggestion).receiveResult(lPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", lPaths));
        layout(suggestion);
    }

    private static SuggestionActivity suggestion() {
        user();
        return start(SuggestionActivity.class, new Intent());
    }

    @Test
    public void feedbackFromTheMeTabUploadsPicturesThenSends() throws IOException {
        MainActivity lMain = meTab();
        // The screen is reached from the 意见反馈 row of the Me tab's function list.
        rowWithText((ListView) lMain.findViewById(R.id.lv_function_own_fg), "意见反馈").performClick();
        SuggestionActivity lSuggestion = follow(lMain, SuggestionActivity.class);

        pick(lSuggestion, 2);
        ((RadioButton) findText(lSuggestion.findViewById(R.id.radio), "体验问题")).setChecked(true);
        ((EditText) lSuggestion.findViewById(R.id.et_count)).setText("列表翻页时偶尔重复");
        ((EditText) lSuggestion.findViewById(R.id.et_phone_num)).setText("13812345678");
        sServer.put("/yxapp/api/mobile/feedback/submit", "\"提交成功\"");
        lSuggestion.findViewById(R.id.btn_summit).performClick();
        // a second tap while the first picture is on its way
        lSuggestion.findViewById(R.id.btn_summit).performClick();
        // While an upload is still running, a second tap only shows a toast and starts no second
        // batch. The count below confirms exactly two uploads for two pictures.
        assertEquals("抱歉正在上传", ShadowToast.getTextOfLatestToast());
        waitForNet();

        int lUploads = 0;
        for (platform.PlatformServer.Request lRequest : sServer.requests()) {
            if (lRequest.path.equals("/upload/create")) {
                lUploads++;
            }
        }
        assertEquals(2, lUploads);
        platform.PlatformServer.Request lSent = sServer.last("/yxapp/api/mobile/feedback/submit");
        // The 体验问题 choice is sent as type 2 together with user id 7. attachment holds the uploaded
        // files' URLs under the stub host's /files/ path.
        assertEquals("2", lSent.param("type"));
        assertEquals("列表翻页时偶尔重复", lSent.param("content"));
        assertEquals("13812345678", lSent.param("mobile"));
        assertEquals("7", lSent.param("userId"));
        assertTrue(lSent.param("attachment").contains(sServer.host() + "/files/"));

        // Success shows a dialog, and its tv_cancle button finishes the screen.
        Dialog lDone = ShadowDialog.getLatestDialog();
        assertTrue(lDone.isShowing());
        lDone.findViewById(R.id.tv_cancle).performClick();
        assertTrue(lSuggestion.isFinishing());
    }

    @Test
    public void feedbackNeedsATypeAndAtMostNinePictures() throws IOException {
        SuggestionActivity lSuggestion = suggestion();
        // Submitting with no type chosen only shows a toast.
        lSuggestion.findViewById(R.id.btn_summit).performClick();
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/feedback/submit"));

        // a deleted picture stays deleted when the picker is confirmed again
        pick(lSuggestion, 2);
        RecyclerView lPictures = lSuggestion.findViewById(R.id.rv_pic_group);
        // The adapter count is the number of pictures plus one. After deleting one of two pictures
        // and confirming the picker's default_list again, the count is 1 + 1 = 2. Picking 9
        // replaces the earlier list, giving 9 + 1 = 10.
        lPictures.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_close).performClick();
        lSuggestion.findViewById(R.id.ll_add_pic).performClick();
        Intent lPicker = next(lSuggestion, PicAddActivity.class);
        shadowOf(lSuggestion).receiveResult(lPicker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", lPicker.getStringArrayListExtra("default_list")));
        assertEquals(2, lPictures.getAdapter().getItemCount());

        pick(lSuggestion, 9);
        assertEquals(10, lPictures.getAdapter().getItemCount());
        // The list is measured tall enough for all ten items, so the holder at position 9 exists
        // before it is clicked.
        lPictures.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        lPictures.layout(0, 0, 720, lPictures.getMeasuredHeight());
        // Position 9, the item after the nine pictures, shows the limit toast instead of opening
        // the picker.
        lPictures.findViewHolderForAdapterPosition(9).itemView.performClick();
        assertEquals("最多添加9张图片哦~", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(lSuggestion));
    }

    @Test
    public void refusedFeedbackKeepsTheScreen() {
        SuggestionActivity lSuggestion = suggestion();
        ((RadioButton) findText(lSuggestion.findViewById(R.id.radio), "其他")).setChecked(true);
        // The 其他 choice is sent as type 99, and with no pictures attachment is an empty JSON
        // array. The 500 reply gives the failure toast, and the screen stays open.
        sServer.reply("/yxapp/api/mobile/feedback/submit", 500, "提交太频繁", null);
        lSuggestion.findViewById(R.id.btn_summit).performClick();
        waitForNet();
        assertEquals("99", sServer.last("/yxapp/api/mobile/feedback/submit").param("type"));
        assertEquals("[]", sServer.last("/yxapp/api/mobile/feedback/submit").param("attachment"));
        assertEquals("抱歉提交失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!lSuggestion.isFinishing());
    }
}
