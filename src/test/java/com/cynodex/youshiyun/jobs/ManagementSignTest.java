/*
 * Robolectric tests of a class's sign-in statistics screen, started with class id c1 and project
 * 31, against stubbed platform replies. The screen first lists the class's sign sessions, then
 * asks for the details of the first one: counts for the header and tabs, and names for the lists.
 * One test checks those details and switching to another session through the date picker. One
 * checks the e-mail export, including address validation and a failing reply. The last starts with
 * no sessions at all.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.project.signstatistics.SignStatisticsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Job 48: sign-in statistics of a class, and their export by e-mail. */
public class ManagementSignTest extends ManagementBaseTest {

    /** The statistics as the class dashboard's 签到统计 starts them. */
    private static SignStatisticsActivity signStatistics() {
        manager(5);
        // Two sessions of the same drawer d1, on successive days; the first is loaded on start,
        // and the second is what the picker switches to.
        sServer.put("/pxapp/api/project/sign/list", "[{\"signDate\":\"2024-03-01\",\"drawerId\":\"d1\",\"signId\":\"s1\"},"
                + "{\"signDate\":\"2024-03-02\",\"drawerId\":\"d1\",\"signId\":\"s2\"}]");
        // 12 expected in total, split as 8 normal, 2 late and 2 absent. nl, ll and ol are the name
        // lists behind the three tabs.
        sServer.put("/pxapp/api/project/sign/info", "{\"allCount\":12,\"normalCount\":8,\"lateCount\":2,\"offCount\":2,"
                + "\"nl\":[{\"name\":\"李明\",\"signDate\":\"08:01\"}],\"ll\":[],\"ol\":[{\"name\":\"张华\"}]}");
        Intent lIntent = new Intent();
        lIntent.putExtra("id", "c1");
        lIntent.putExtra("projectId", "31");
        return start(SignStatisticsActivity.class, lIntent);
    }

    @Test
    public void signInsOfASessionAndPickingAnother() throws Exception {
        SignStatisticsActivity lScreen = signStatistics();
        // The intent's id extra is sent as the classId of the session list.
        assertEquals("c1", sServer.last("/sign/list").param("classId"));
        PlatformServer.Request lSent = sServer.last("/sign/info");
        assertEquals("s1", lSent.param("signId"));
        assertEquals("d1", lSent.param("drawerId"));
        assertEquals("2024-03-01", text(lScreen, R.id.tv_time));
        // The header puts a signed-in count of 10 over allCount 12.
        assertEquals("10/12", text(lScreen, R.id.tv_sign));
        TabLayout lTabs = lScreen.findViewById(R.id.anchor_tagContainer);
        assertEquals("正常签到(8)", lTabs.getTabAt(0).getText().toString());
        // The third tab carries offCount.
        assertEquals("未签到(2)", lTabs.getTabAt(2).getText().toString());
        assertEquals("李明", ((android.widget.TextView) rowWith(lScreen.findViewById(R.id.viewpager), "李明")
                .findViewById(R.id.tv_name)).getText().toString());

        click(lScreen.findViewById(R.id.tv_time));
        // Choosing the second picker entry loads session s2 and shows its date.
        pick(1);
        waitForNet();
        assertEquals("2024-03-02", text(lScreen, R.id.tv_time));
        assertEquals("s2", sServer.last("/sign/info").param("signId"));
    }

    @Test
    public void exportByEmail() {
        SignStatisticsActivity lScreen = signStatistics();
        sServer.put("/pxapp/api/project/sign/statistics", "null");
        click(lScreen.findViewById(R.id.tv_export_sign));
        Dialog lDialog = ShadowDialog.getLatestDialog();
        EditText lInput = lDialog.findViewById(R.id.et_input);
        // An address without @ is refused with a toast, and no export request is sent.
        lInput.setText("wangli.school.cn");
        click(lDialog.findViewById(R.id.tv_send));
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/sign/statistics"));

        lInput.setText("wangli@school.cn");
        click(lDialog.findViewById(R.id.tv_send));
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/sign/statistics");
        assertEquals("wangli@school.cn", lSent.param("email"));
        assertEquals("c1", lSent.param("classId"));
        // A null reply is taken as success.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        // the platform refuses: the export failed
        sServer.reply("/pxapp/api/project/sign/statistics", 500, "导出失败", null);
        click(lScreen.findViewById(R.id.tv_export_sign));
        click(lDialog.findViewById(R.id.tv_send));
        waitForNet();
        assertEquals("抱歉导出失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noSessionsYet() {
        manager(5);
        // With an empty session list, the no-sign notice is shown and no details are requested.
        sServer.put("/pxapp/api/project/sign/list", "[]");
        Intent lIntent = new Intent();
        lIntent.putExtra("id", "c1");
        lIntent.putExtra("projectId", "31");
        SignStatisticsActivity lScreen = start(SignStatisticsActivity.class, lIntent);
        assertEquals(View.VISIBLE, lScreen.findViewById(R.id.tv_no_sign).getVisibility());
        assertNull(sServer.last("/sign/info"));
    }
}
