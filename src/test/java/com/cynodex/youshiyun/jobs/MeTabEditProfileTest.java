/*
 * Checks profile editing that starts from UserDetailActivity. Plain fields are edited in an input
 * dialog, the school is picked from a tree, and the hire date comes from a date picker. Fixed
 * fields only show a warning toast, and choice or text fields are edited in
 * UpdataUserDataActivity. The detail helper clears the static bean and starts the screen over the
 * stubbed user-info reply. Each test then stubs the update or lookup reply, taps a row and reads
 * the requests the stub server logged. Every save seen here goes to /user/info/update/7 followed
 * by the field name, with field and value parameters. The tests assert that the save button stays
 * disabled until the value really changes, and they check what success and refusal each do to the
 * dialog or screen.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.own.UpdataUserDataActivity;
import com.cynodex.youshiyun.ui.action.own.UserDetailActivity;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NUserDetailBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 53: editing the profile in UserDetailActivity and UpdataUserDataActivity. */
public class MeTabEditProfileTest extends MeTabBaseTest {

    /**
     * The user-info reply the profile screen loads. Its name 王丽 is the starting value the name
     * dialog must offer.
     */
    static final String DETAIL = "{\"name\":\"王丽\",\"role\":\"教师\",\"username\":\"wangli\",\"mobile\":\"13812345678\","
            + "\"sex\":\"女\",\"finishschool\":\"师范大学\",\"personalprofile\":\"语文教师\"}";

    /** UserDetailActivity as OwnFragment starts it (no extras; the bean goes through a static field). */
    private static UserDetailActivity detail() {
        user();
        sServer.put("/yxapp/api/mobile/user/info", DETAIL);
        // The bean lives in a static field that outlives each activity, so clearing it stops a
        // bean left by an earlier test from reaching this one.
        UserDetailActivity.setB(null);
        return start(UserDetailActivity.class, new Intent());
    }

    /** The row (a layout with android:onClick) that holds the view. */
    private static void tapRow(UserDetailActivity detail, int valueId) {
        ((View) detail.findViewById(valueId).getParent()).performClick();
    }

    @Test
    public void editNameInTheInputDialog() {
        UserDetailActivity lDetail = detail();
        assertEquals("王丽", ((TextView) lDetail.findViewById(R.id.tv_username)).getText().toString());
        sServer.put("/user/info/update/", "\"修改成功\"");

        // Tapping the name row opens the input dialog, which the test takes as the latest dialog
        // shown.
        tapRow(lDetail, R.id.tv_username);
        Dialog lDialog = ShadowDialog.getLatestDialog();
        EditText lInput = lDialog.findViewById(R.id.et_input);
        View lSure = lDialog.findViewById(R.id.btn_sure);
        // the current value is offered, and OK waits for a change
        assertEquals("王丽", lInput.getText().toString());
        assertFalse(lSure.isEnabled());
        // OK stays disabled for empty input as well as for text equal to the current name, so only
        // a real, non-empty change enables it.
        lInput.setText("");
        assertFalse(lSure.isEnabled());
        lInput.setText("王丽");
        assertFalse(lSure.isEnabled());
        // names are cut to 20 characters
        lInput.setText("一二三四五六七八九十一二三四五六七八九十多");
        assertEquals(20, lInput.getText().length());
        lInput.setText("王丽华");
        assertTrue(lSure.isEnabled());
        lSure.performClick();
        waitForNet();

        // The save path ends in user id 7 and then the field name, and the field is repeated as a
        // parameter. On success a toast is shown and the dialog closes.
        assertEquals("name", sServer.last("/user/info/update/7/name").param("field"));
        assertEquals("王丽华", sServer.last("/user/info/update/7/name").param("value"));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(lDialog.isShowing());
    }

    @Test
    public void refusedSaveKeepsTheDialogOpen() {
        UserDetailActivity lDetail = detail();
        // Here the reply 邮箱格式不对, unlike 修改成功, is treated as a refusal.
        sServer.put("/user/info/update/", "\"邮箱格式不对\"");
        tapRow(lDetail, R.id.tv_youxiang);
        Dialog lDialog = ShadowDialog.getLatestDialog();
        ((EditText) lDialog.findViewById(R.id.et_input)).setText("wl@example.com");
        lDialog.findViewById(R.id.btn_sure).performClick();
        waitForNet();
        // The tv_youxiang row saves to the email field. The request is still sent, but on refusal
        // the error toast appears and the dialog stays open with its input showing, so the value
        // can be corrected.
        assertEquals("wl@example.com", sServer.last("/user/info/update/7/email").param("value"));
        assertEquals("其他错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(lDialog.isShowing());
        assertEquals(View.VISIBLE, lDialog.findViewById(R.id.ll_input).getVisibility());
    }

    @Test
    public void schoolFromTheTreeDateFromThePickerAndFixedFields() {
        UserDetailActivity lDetail = detail();
        sServer.put("/user/info/getTree", "{\"treeList\":[{\"code\":\"61\",\"orgCode\":\"O61\",\"name\":\"第一中学\"}]}");
        sServer.put("/user/info/update/", "\"修改成功\"");

        tapRow(lDetail, R.id.tv_xx);
        waitForNet();
        // Opening the school row first asks the tree for id 6 and lists its entries in a dialog.
        // The row view is built straight from the adapter, so no layout pass is needed.
        assertEquals("6", sServer.last("/user/info/getTree").param("id"));
        Dialog lTree = ShadowDialog.getLatestDialog();
        ListView lSchools = lTree.findViewById(R.id.lv_xx);
        View lRow = lSchools.getAdapter().getView(0, null, lSchools);
        assertEquals("第一中学", ((TextView) lRow.findViewById(R.id.tv_name)).getText().toString());
        // a school has no children: it is the one saved
        sServer.put("/user/info/getTree", "{\"treeList\":[]}");
        lRow.findViewById(R.id.item_poiitem).performClick();
        waitForNet();
        // The lookup uses the entry's code 61, but the save sends its orgCode O61. After that the
        // tree dialog closes.
        assertEquals("61", sServer.last("/user/info/getTree").param("id"));
        assertEquals("O61", sServer.last("/user/info/update/7/school").param("value"));
        assertFalse(lTree.isShowing());

        // The picker is confirmed without any change, so the saved hiredate is expected to be
        // today's date in yyyy-MM-dd form under the default locale.
        tapRow(lDetail, R.id.tv_ruzhishijian);
        Dialog lPicker = ShadowDialog.getLatestDialog();
        findText(lPicker.getWindow().getDecorView(), "确定").performClick();
        waitForNet();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                sServer.last("/user/info/update/7/hiredate").param("value"));
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());

        // The request count is taken before the fixed fields and the avatar frame are tapped. An
        // equal count afterwards shows that none of them sent anything.
        int lSent = sServer.requests().size();
        // The tv_zhicheng and tv_xuexiaoleibie rows only show the not-editable toast.
        tapRow(lDetail, R.id.tv_zhicheng);
        assertEquals("改信息目前不支持修改！", ShadowToast.getTextOfLatestToast());
        tapRow(lDetail, R.id.tv_xuexiaoleibie);
        assertEquals("改信息目前不支持修改！", ShadowToast.getTextOfLatestToast());
        // the avatar frame has no action
        lDetail.findViewById(R.id.ll_edit_head).performClick();
        waitForNet();
        assertEquals(lSent, sServer.requests().size());
        assertNull(nextScreen(lDetail));
    }

    @Test
    public void pickSexInUpdataUserData() {
        UserDetailActivity lDetail = detail();
        // selectData type 1 returns a list of code and name pairs with default_head "2", so the
        // editor starts on 女. Save stays disabled until 男 is picked in the dialog.
        sServer.put("/user/info/selectData/", "{\"type\":1,\"default_head\":\"2\",\"data\":[{\"code\":\"1\",\"name\":\"男\"},{\"code\":\"2\",\"name\":\"女\"}]}");
        sServer.put("/user/info/update/", "\"修改成功\"");
        tapRow(lDetail, R.id.tv_sex);
        UpdataUserDataActivity lEdit = follow(lDetail, UpdataUserDataActivity.class);

        // Opening the editor asks selectData for the sex field, with a path ending in user id 7
        // and the field name.
        assertEquals("sex", sServer.last("/user/info/selectData/7/sex").param("field"));
        assertEquals("女", ((TextView) lEdit.findViewById(R.id.tv_slect)).getText().toString());
        View lSave = lEdit.findViewById(R.id.btn_save);
        assertFalse(lSave.isEnabled());
        lEdit.findViewById(R.id.ll_select).performClick();
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        assertEquals("男", ((TextView) lEdit.findViewById(R.id.tv_slect)).getText().toString());
        assertTrue(lSave.isEnabled());
        lSave.performClick();
        waitForNet();
        // The save sends the picked entry's code "1", not its name, and the editor then finishes.
        assertEquals("1", sServer.last("/user/info/update/7/sex").param("value"));
        assertTrue(lEdit.isFinishing());
    }

    @Test
    public void typedValueInUpdataUserDataMustChange() {
        UserDetailActivity lDetail = detail();
        // With selectData type 0, the editor shows a text input filled in with default_head.
        sServer.put("/user/info/selectData/", "{\"type\":0,\"default_head\":\"语文教师\"}");
        tapRow(lDetail, R.id.tv_gernjianjie);
        UpdataUserDataActivity lEdit = follow(lDetail, UpdataUserDataActivity.class);

        EditText lInput = lEdit.findViewById(R.id.et_input);
        View lSave = lEdit.findViewById(R.id.btn_save);
        assertEquals("语文教师", lInput.getText().toString());
        assertFalse(lSave.isEnabled());
        // A trailing space alone does not count as a change, and empty input never enables Save.
        lInput.setText("语文教师 ");
        assertFalse(lSave.isEnabled());
        lInput.setText("");
        assertFalse(lSave.isEnabled());
        lInput.setText("语文与书法教师");
        assertTrue(lSave.isEnabled());
        // leaving with a change asks first
        lEdit.onBackPressed();
        assertFalse(lEdit.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
