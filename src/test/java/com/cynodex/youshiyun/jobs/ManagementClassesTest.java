/*
 * Drives the manager home, the class/workshop list, the class/workshop dashboard and the region
 * dashboard against canned server replies, as managers with roleType 5, 8 or 3. MgrHome is started
 * the way the project list starts it. A row tap is then followed with follow, so each next screen
 * gets the exact intent the previous one built. The tests check the parameters of the latest
 * request for each path, the texts and visibilities that the reply figures produce, and the extras
 * handed to each next screen. The error cases cover a missing project, a refused list, a failed
 * task list and bad email input.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.activity.maneage.ManeageAcActivity;
import com.cynodex.youshiyun.ui.action.activity.publish.PubProAcActivity;
import com.cynodex.youshiyun.ui.action.homework.pickhomework.ReadTaskActivity;
import com.cynodex.youshiyun.ui.action.project.AreaManamentActivity;
import com.cynodex.youshiyun.ui.action.project.ClassListActivity;
import com.cynodex.youshiyun.ui.action.project.ClassManagementActivity;
import com.cynodex.youshiyun.ui.action.project.ClassSerchActivity;
import com.cynodex.youshiyun.ui.action.project.MemberManagementActivity;
import com.cynodex.youshiyun.ui.action.project.MyProjectMainActivity2;
import com.cynodex.youshiyun.ui.action.project.TeacherListActivity;
import com.cynodex.youshiyun.ui.action.project.notice.NoticeListActiviy;
import com.cynodex.youshiyun.ui.action.project.signstatistics.SignStatisticsActivity;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Jobs 42 to 44: pick a class, workshop or region; the class/workshop and region dashboards. */
public class ManagementClassesTest extends ManagementBaseTest {

    /**
     * One class row, c1 一班, while total says 12; the home's count label uses total ("共管理12个班级"),
     * not the number of rows.
     */
    private static final String CLASSES = "{\"total\":12,\"list\":[{\"classId\":\"c1\",\"className\":\"一班\","
            + "\"memberCount\":30,\"qualifiedPercent\":\"80\",\"avgScore\":\"71\"}]}";
    /**
     * Shared dashboard figures: studyPercent "83" and signPercent "62.5" are shown with a percent
     * sign appended, and registerNumber "30" as it is. The workshop test reuses this string with
     * only researchCount changed.
     */
    private static final String STATISTICS = "{\"statistic\":{\"registerNumber\":\"30\",\"studyNumber\":\"25\","
            + "\"noStudyNumber\":\"5\",\"studyPercent\":\"83\",\"qualifiedNumber\":\"20\",\"qualifiedPercent\":\"66\","
            + "\"avgScore\":\"71\",\"actJoinPercent\":\"50\",\"actCompPercent\":\"40\",\"avgStudyTime\":\"12\",\"researchCount\":\"0\"},"
            + "\"signStatistic\":{\"signPercent\":\"62.5\",\"noSignPercent\":\"37.5\"},"
            + "\"courseStatistic\":{\"planNumber\":\"30\",\"studyNumber\":\"25\",\"noStudyNumber\":\"5\","
            + "\"compStudyNumber\":\"18\",\"noCompStudyNumber\":\"12\",\"compPercent\":\"60%\"}}";

    /** MgrHome as ProjectListActivity starts it for a project row. */
    private static MyProjectMainActivity2 mgrHome(NProJect project) {
        // The extras mirror what the project list sends. The project id goes as a string under
        // projectId, the whole project as JSON under the key projetc, and roleType as an int.
        Intent lIntent = new Intent();
        lIntent.putExtra("projectId", "" + project.getId());
        lIntent.putExtra("projetc", JsonUtils.toJson(project));
        lIntent.putExtra("roleType", project.getRoleType());
        return start(MyProjectMainActivity2.class, lIntent);
    }

    /** The class dashboard as a class manager reaches it: MgrHome, then the first class. */
    private static ClassManagementActivity classDashboard() {
        // manager returns the project (id 31) it also stores in Currentpro, so both the home
        // intent and the later requests carry 31.
        NProJect lProject = manager(5);
        sServer.put("/pxapp/api/project/userClassList", CLASSES);
        sServer.put("/pxapp/api/project/classStatistics", STATISTICS);
        // One open module with a single task makes the study block visible; the workshop test
        // registers no taskList reply and sees it hidden.
        sServer.put("/pxapp/api/project/taskList", "[{\"moduleTitle\":\"第一阶段\",\"open\":1,"
                + "\"details\":[{\"id\":5,\"title\":\"课程学习\",\"type\":-3,\"status\":1}]}]");
        // A permission reply of "2" leaves the publish-activity button visible, while "0" in the
        // workshop test hides it.
        sServer.put("/rest/activity/userActivityPermission", "\"2\"");
        MyProjectMainActivity2 lHome = mgrHome(lProject);
        // row lays the list out so the first holder exists; the tap records the started intent,
        // which follow then launches.
        row(lHome.findViewById(R.id.recyclerview), 0).performClick();
        return follow(lHome, ClassManagementActivity.class);
    }

    @Test
    public void classManagerPicksAClass() {
        NProJect lProject = manager(5);
        sServer.put("/pxapp/api/project/userClassList", CLASSES);
        MyProjectMainActivity2 lHome = mgrHome(lProject);

        // The home asks for the class list with the project id 31 and the logged-in user's id 7.
        PlatformServer.Request lSent = sServer.last("/userClassList");
        assertEquals("31", lSent.param("projectId"));
        assertEquals("7", lSent.param("userId"));
        assertEquals("共管理12个班级", text(lHome, R.id.tv_manager_count));
        row(lHome.findViewById(R.id.recyclerview), 0).performClick();

        Intent lNext = shadowOf(lHome).getNextStartedActivity();
        assertEquals(ClassManagementActivity.class.getName(), lNext.getComponent().getClassName());
        assertEquals("c1", lNext.getStringExtra("id"));
        assertEquals("一班", lNext.getStringExtra("className"));
        // managementType 0 marks the class dashboard and 1 the workshop one, as the workshop test
        // shows.
        assertEquals(0, lNext.getIntExtra("managementType", -1));
        assertEquals("骨干教师研修", lNext.getStringExtra("projectName"));
    }

    @Test
    public void workshopLeadAndRegionManagerGetTheirLists() {
        sServer.put("/pxapp/api/project/userWorkshopList", "{\"total\":1,\"list\":[{\"workshopId\":\"w9\",\"workshopName\":\"语文坊\"}]}");
        // With roleType 8 the home asks the workshop list instead of the class list.
        MyProjectMainActivity2 lHome = mgrHome(manager(8));
        assertEquals("31", sServer.last("/userWorkshopList").param("projectId"));
        row(lHome.findViewById(R.id.recyclerview), 0).performClick();
        Intent lNext = shadowOf(lHome).getNextStartedActivity();
        assertEquals("w9", lNext.getStringExtra("id"));
        assertEquals(1, lNext.getIntExtra("managementType", -1));

        // the region list is paged: a pull for more asks for page 2
        sServer.put("/pxapp/api/project/userRegionList", "{\"total\":21,\"list\":[{\"regionId\":\"r3\",\"name\":\"东城区\",\"level\":3}]}");
        lHome = mgrHome(manager(3));
        // The region list starts at page 1.
        assertEquals("1", sServer.last("/userRegionList").param("page"));
        assertEquals("共管理21个区域", text(lHome, R.id.tv_manager_count));
        ((SmartRefreshLayout) lHome.findViewById(R.id.refresh)).autoLoadMore();
        // autoLoadMore triggers the next page request; waitForNet lets it complete before page 2
        // is checked.
        waitForNet();
        assertEquals("2", sServer.last("/userRegionList").param("page"));
        // Position 1 exists only because the page-2 reply, the same r3 row, was appended after the
        // first page's row.
        View lRow = row(lHome.findViewById(R.id.recyclerview), 1);
        // A region level of 3 is shown as 县.
        assertEquals("县", ((TextView) lRow.findViewById(R.id.tv_role_name)).getText().toString());
        lRow.performClick();
        lNext = shadowOf(lHome).getNextStartedActivity();
        assertEquals(AreaManamentActivity.class.getName(), lNext.getComponent().getClassName());
        assertEquals("r3", lNext.getStringExtra("regionId"));
        assertEquals("东城区", lNext.getStringExtra("reginName"));
    }

    @Test
    public void withoutAProjectNoListIsAsked() {
        // The project is logged in, but the intent carries only roleType, with no projectId or
        // projetc, which is the case being tested.
        manager(5);
        Intent lIntent = new Intent();
        lIntent.putExtra("roleType", 5);
        start(MyProjectMainActivity2.class, lIntent);
        assertEquals("抱歉,数据异常", ShadowToast.getTextOfLatestToast());
        // With the data missing, the toast is the only result and no class list request is sent.
        assertNull(sServer.last("/userClassList"));

        // The class list screen, given the same incomplete intent, behaves the same way.
        start(ClassListActivity.class, lIntent);
        assertEquals("抱歉,数据异常", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/userClassList"));
    }

    @Test
    public void aRefusedListSaysSo() {
        // The class list reply is an HTTP 500 with a message, so the list gets no data.
        sServer.reply("/pxapp/api/project/userClassList", 500, "无权限", null);
        MyProjectMainActivity2 lHome = mgrHome(manager(5));
        assertEquals("抱歉,数据异常", ShadowToast.getTextOfLatestToast());
        // After the refusal the adapter holds no rows at all.
        assertEquals(0, ((android.support.v7.widget.RecyclerView) lHome.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void switchingListsFromTheDashboard() {
        ClassManagementActivity lDashboard = classDashboard();
        // The intent from the change-class tap is launched directly, giving a list titled 班级 for
        // the class manager.
        ClassListActivity lList = start(ClassListActivity.class, clicked(lDashboard, R.id.tv_change_class));
        assertEquals("班级", text(lList, R.id.tv_title));
        // its search screen opens, but never asks anything (a dead step of the code)
        assertEquals(ClassSerchActivity.class.getName(), clicked(lList, R.id.iv_serch).getComponent().getClassName());
        // Choosing a row starts a new dashboard for that class and finishes the list, as asserted
        // below.
        row(lList.findViewById(R.id.recyclerview), 0).performClick();
        Intent lNext = shadowOf(lList).getNextStartedActivity();
        assertEquals(ClassManagementActivity.class.getName(), lNext.getComponent().getClassName());
        assertEquals("c1", lNext.getStringExtra("id"));
        assertTrue(lList.isFinishing());

        // a workshop lead's teaching-research groups come from the group list of the workshop
        sServer.put("/pxapp/api/project/researchList", "{\"total\":1,\"list\":[{\"classId\":\"g2\",\"className\":\"一组\"}]}");
        Intent lIntent = new Intent();
        // The workshop id w9 is passed under the key projectId; the list sends it as workshopId in
        // the research-group request.
        lIntent.putExtra("projectId", "w9");
        lIntent.putExtra("roleType", 8);
        lIntent.putExtra("managementType", 0);
        lList = start(ClassListActivity.class, lIntent);
        // roleType 8 with managementType 0 gives the 教研组 title and the researchList request
        // instead of the class list.
        assertEquals("教研组", text(lList, R.id.tv_title));
        assertEquals("w9", sServer.last("/researchList").param("workshopId"));
        row(lList.findViewById(R.id.recyclerview), 0).performClick();
        assertEquals("g2", shadowOf(lList).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void classDashboardShowsItsFiguresAndLeadsOn() {
        ClassManagementActivity lDashboard = classDashboard();
        // The dashboard asks figures for its class c1, and the task list and activity permission
        // for project 31.
        assertEquals("c1", sServer.last("/classStatistics").param("classId"));
        assertEquals("31", sServer.last("/taskList").param("projectId"));
        assertEquals("31", sServer.last("/userActivityPermission").param("projectId"));
        assertEquals("一班", text(lDashboard, R.id.tv_class_name));
        assertEquals("30", text(lDashboard, R.id.tv_register_count));
        assertEquals("83%", text(lDashboard, R.id.tv_learning_rate));
        assertEquals("62.5%", text(lDashboard, R.id.tv_sign));
        assertEquals(View.VISIBLE, lDashboard.findViewById(R.id.rl_study).getVisibility());
        // The permission "2" and the one-task module make the study block and the publish button
        // visible; group management stays hidden for a class.
        assertEquals(View.VISIBLE, lDashboard.findViewById(R.id.release_active).getVisibility());
        assertEquals(View.GONE, lDashboard.findViewById(R.id.group_manager).getVisibility());

        Intent lNext = clicked(lDashboard, R.id.tv_member_manager);
        assertEquals(MemberManagementActivity.class.getName(), lNext.getComponent().getClassName());
        assertEquals("c1", lNext.getStringExtra("relationId"));
        // Member management for a class is opened with type 1; the region dashboard uses 5.
        assertEquals(1, lNext.getIntExtra("type", 0));
        assertEquals(NoticeListActiviy.class.getName(), clicked(lDashboard, R.id.my_notice).getComponent().getClassName());
        assertEquals(ManeageAcActivity.class.getName(), clicked(lDashboard, R.id.ll_active_manager).getComponent().getClassName());
        lNext = clicked(lDashboard, R.id.tv_do_homework);
        assertEquals(ReadTaskActivity.class.getName(), lNext.getComponent().getClassName());
        // Homework review is opened with the class id under the key classId.
        assertEquals("c1", lNext.getStringExtra("classId"));
        assertEquals(PubProAcActivity.class.getName(), clicked(lDashboard, R.id.release_active).getComponent().getClassName());
        lNext = clicked(lDashboard, R.id.sign_statics);
        assertEquals(SignStatisticsActivity.class.getName(), lNext.getComponent().getClassName());
        // Sign statistics receives the class id under the key id.
        assertEquals("c1", lNext.getStringExtra("id"));

        // The data-statistics tap opens a dialog, and its tv_sure button closes it again.
        click(lDashboard.findViewById(R.id.tv_data_statistics));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void classDashboardExportsSignInsByEmail() {
        ClassManagementActivity lDashboard = classDashboard();
        // The export request's reply is registered up front; its body "null" is enough for the
        // success toast checked at the end.
        sServer.put("/pxapp/api/project/sign/statistics", "null");
        // Export opens a dialog with an email input and a send button.
        lDashboard.findViewById(R.id.tv_export_sign).performClick();
        Dialog lDialog = ShadowDialog.getLatestDialog();
        EditText lInput = lDialog.findViewById(R.id.et_input);
        lDialog.findViewById(R.id.tv_send).performClick();
        // An empty input is refused with a toast before any format check.
        assertEquals("请输入邮箱内容", ShadowToast.getTextOfLatestToast());
        lInput.setText("wangli@school");
        lDialog.findViewById(R.id.tv_send).performClick();
        // wangli@school is refused as a bad address; the assertion below proves no export request
        // went out for either refusal.
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/sign/statistics"));

        lInput.setText("wangli@school.cn");
        lDialog.findViewById(R.id.tv_send).performClick();
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/sign/statistics");
        assertEquals("wangli@school.cn", lSent.param("email"));
        assertEquals("c1", lSent.param("classId"));
        assertEquals("31", lSent.param("projectId"));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void workshopDashboardAsksWorkshopFigures() {
        sServer.put("/pxapp/api/project/userWorkshopList", "{\"total\":1,\"list\":[{\"workshopId\":\"w9\",\"workshopName\":\"语文坊\"}]}");
        // Only researchCount differs from the class figures (3 instead of 0).
        sServer.put("/api/project/workshopStatistics", STATISTICS.replace("\"researchCount\":\"0\"", "\"researchCount\":\"3\""));
        // Permission "0" is what hides the publish button checked below.
        sServer.put("/rest/activity/userActivityPermission", "\"0\"");
        MyProjectMainActivity2 lHome = mgrHome(manager(8));
        row(lHome.findViewById(R.id.recyclerview), 0).performClick();
        ClassManagementActivity lDashboard = follow(lHome, ClassManagementActivity.class);
        // A workshop dashboard asks for workshop figures by workshop id w9.
        assertEquals("w9", sServer.last("/workshopStatistics").param("workshopId"));
        // The change button reads 切换工作坊; group management is shown, and homework review is hidden.
        assertEquals("切换工作坊", text(lDashboard, R.id.tv_change_class));
        assertEquals(View.VISIBLE, lDashboard.findViewById(R.id.group_manager).getVisibility());
        assertEquals(View.GONE, lDashboard.findViewById(R.id.tv_do_homework).getVisibility());
        assertEquals(View.GONE, lDashboard.findViewById(R.id.release_active).getVisibility());
        // the task list failed: no tasks shown
        assertEquals(View.GONE, lDashboard.findViewById(R.id.rl_study).getVisibility());

        Intent lNext = clicked(lDashboard, R.id.group_manager);
        assertEquals(ClassListActivity.class.getName(), lNext.getComponent().getClassName());
        // Group management hands the workshop id w9 to the list under projectId, with
        // managementType 0, which is the same intent the second part of
        // switchingListsFromTheDashboard builds by hand.
        assertEquals("w9", lNext.getStringExtra("projectId"));
        assertEquals(0, lNext.getIntExtra("managementType", -1));
    }

    @Test
    public void regionDashboard() {
        // With roleType 3 the home lists regions; this one-row reply leads to the region dashboard
        // for r3.
        sServer.put("/pxapp/api/project/userRegionList", "{\"total\":1,\"list\":[{\"regionId\":\"r3\",\"name\":\"东城区\",\"level\":3}]}");
        // Region figures add classCount; actJoinPercent "45" is shown as 45%.
        sServer.put("/pxapp/api/project/regionStatistics", "{\"statistic\":{\"classCount\":\"4\",\"registerNumber\":\"120\","
                + "\"studyNumber\":\"100\",\"noStudyNumber\":\"20\",\"studyPercent\":\"83\",\"qualifiedNumber\":\"90\","
                + "\"qualifiedPercent\":\"75\",\"avgScore\":\"70\",\"actJoinPercent\":\"45\",\"actCompPercent\":\"30\"}}");
        MyProjectMainActivity2 lHome = mgrHome(manager(3));
        row(lHome.findViewById(R.id.recyclerview), 0).performClick();
        AreaManamentActivity lRegion = follow(lHome, AreaManamentActivity.class);
        // The region dashboard asks its figures by region id r3 and shows the name it received
        // under the key reginName.
        assertEquals("r3", sServer.last("/regionStatistics").param("regionId"));
        assertEquals("东城区", text(lRegion, R.id.tv_region_name));
        assertEquals("4", text(lRegion, R.id.calss_count));
        assertEquals("45%", text(lRegion, R.id.active_rate));

        Intent lNext = clicked(lRegion, R.id.tv_change_regin);
        assertEquals(ClassListActivity.class.getName(), lNext.getComponent().getClassName());
        // Changing region opens the class list with roleType 3, so that list shows regions.
        assertEquals(3, lNext.getIntExtra("roleType", 0));
        lNext = clicked(lRegion, R.id.teacher_manager);
        assertEquals(TeacherListActivity.class.getName(), lNext.getComponent().getClassName());
        // Teacher management and square management open the same kind of list, told apart by
        // managerType 0 and 1.
        assertEquals(0, lNext.getIntExtra("managerType", -1));
        assertEquals(1, clicked(lRegion, R.id.square_manager).getIntExtra("managerType", -1));
        lNext = clicked(lRegion, R.id.member_manager);
        assertEquals("r3", lNext.getStringExtra("relationId"));
        // Member management for a region uses type 5 with the region id as relationId.
        assertEquals(5, lNext.getIntExtra("type", 0));
        assertEquals(3, clicked(lRegion, R.id.my_notice).getIntExtra("roleType", 0));
        click(lRegion.findViewById(R.id.tv_data_statistics));
        // The statistics dialog of the region dashboard carries the same tv_sure button as the
        // class one.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }
}
