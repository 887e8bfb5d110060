/*
 * Robolectric tests for member management, ranking, member statistics, and the teacher and
 * workshop-host lists. Each test stubs replies on sServer and opens a screen through members() or
 * teachers(). It then checks the parameters sent (read back with last), the texts shown, and the
 * screen or intent that follows. Screens reached from buttons are started from the intent that
 * clicked() returns; screens reached from rows are entered with follow.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.project.MemberManagementActivity;
import com.cynodex.youshiyun.ui.action.project.PersonalStatisticsActivity;
import com.cynodex.youshiyun.ui.action.project.ProjectMemberSerchActivity;
import com.cynodex.youshiyun.ui.action.project.RankingListActivity;
import com.cynodex.youshiyun.ui.action.project.SearchTeacherActivity;
import com.cynodex.youshiyun.ui.action.project.StudentStatisticsActivity;
import com.cynodex.youshiyun.ui.action.project.TeacherListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import platform.PlatformServer;

/** Jobs 45 and 46: members, ranking and member statistics; teachers and researchers, calling one. */
public class ManagementMembersTest extends ManagementBaseTest {

    /**
     * One member on a single page with total 35. Every member/list request gets this reply, so
     * both tab counts show 35.
     */
    private static final String MEMBERS = "{\"total\":35,\"list\":[{\"memberId\":\"m1\",\"name\":\"李明\",\"className\":\"一班\","
            + "\"score\":88,\"state\":1,\"studyTime\":\"12天\",\"rank\":4}]}";

    /** Member management as the class dashboard starts it. */
    private static MemberManagementActivity members() {
        manager(5);
        sServer.put("/pxapp/api/project/member/list", MEMBERS);
        Intent lIntent = new Intent();
        lIntent.putExtra("relationId", "c1");
        // type 1 goes out as the type parameter with relationId c1.
        lIntent.putExtra("type", 1);
        lIntent.putExtra("projectId", "31");
        return start(MemberManagementActivity.class, lIntent);
    }

    /** The teacher (0) or workshop-host (1) list as the region dashboard starts it. */
    private static TeacherListActivity teachers(int managerType) {
        manager(3);
        Intent lIntent = new Intent();
        lIntent.putExtra("projectId", "31");
        lIntent.putExtra("regionId", "r3");
        // managerType 0 gives the teacher list (/teacherList, titled 教师管理); 1 gives the host list
        // (/researcherList, titled 坊主管理).
        lIntent.putExtra("managerType", managerType);
        return start(TeacherListActivity.class, lIntent);
    }

    @Test
    public void membersOfAClassAndOneMembersStatistics() {
        MemberManagementActivity lMembers = members();
        PlatformServer.Request lSent = sServer.last("/member/list");
        assertEquals("c1", lSent.param("relationId"));
        assertEquals("1", lSent.param("type"));
        TabLayout lTabs = lMembers.findViewById(R.id.anchor_tagContainer);
        // Both tabs append the reply's total in parentheses: total 35 gives 已完成(35) and 未完成(35).
        assertEquals("已完成(35)", lTabs.getTabAt(0).getText().toString());
        assertEquals("未完成(35)", lTabs.getTabAt(1).getText().toString());

        sServer.put("/pxapp/api/project/user/statistics", "{\"realName\":\"李明\",\"className\":\"一班\",\"state\":1,"
                + "\"score\":88,\"courseMinute\":120,\"courseEndMinute\":30,\"workCount\":3,\"workEndCount\":2}");
        click(rowWith(lMembers.findViewById(R.id.viewpager), "李明"));
        StudentStatisticsActivity lMember = follow(lMembers, StudentStatisticsActivity.class);
        assertEquals("m1", sServer.last("/user/statistics").param("memberId"));
        assertEquals("31", sServer.last("/user/statistics").param("projectId"));
        // state 1 is shown as 合格.
        assertEquals("考核状态:合格", text(lMember, R.id.tv_student_state));
        // Shown as courseEndMinute/courseMinute: 30 and 120 give 30/120分钟.
        assertEquals("30/120分钟", text(lMember, R.id.tv_curriculum));
        // Homework progress is workEndCount over workCount: 2 of 3 is 66.67 percent, shown as 66.
        assertEquals(66, ((android.widget.ProgressBar) lMember.findViewById(R.id.homework_progress_bar)).getProgress());
    }

    @Test
    public void memberSearch() {
        MemberManagementActivity lMembers = members();
        ProjectMemberSerchActivity lSearch = start(ProjectMemberSerchActivity.class, clicked(lMembers, R.id.iv_serch));
        EditText lInput = lSearch.findViewById(R.id.et_input);
        lInput.setText("李");
        // With text entered, the button reads 搜索.
        assertEquals("搜索", text(lSearch, R.id.tv_serch));
        click(lSearch.findViewById(R.id.tv_serch));
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/member/list");
        assertEquals("李", lSent.param("name"));
        // A member search sends state 3 together with the typed name.
        assertEquals("3", lSent.param("state"));
        assertTrue(rowWith(lSearch.findViewById(R.id.recyclerview), "李明") != null);

        // an emptied search turns the button into 取消, which closes the screen
        click(lSearch.findViewById(R.id.iv_delete));
        assertEquals("取消", text(lSearch, R.id.tv_serch));
        // Once the search is emptied, tv_no_data asks for a search condition.
        assertEquals("请输入搜索条件", text(lSearch, R.id.tv_no_data));
        click(lSearch.findViewById(R.id.tv_serch));
        assertTrue(lSearch.isFinishing());
    }

    @Test
    public void rankingPagesOnAndShowsStudyPower() {
        MemberManagementActivity lMembers = members();
        // Both replies are stubbed before the ranking screen opens, because it requests rank page
        // 1 and the study power right away.
        sServer.put("/pxapp/api/project/member/rank", MEMBERS);
        sServer.put("/pxapp/api/project/member/studyPower", "{\"avgStudyPower\":\"87.6\"}");
        RankingListActivity lRanking = start(RankingListActivity.class, clicked(lMembers, R.id.iv_rank));
        assertEquals("c1", sServer.last("/member/studyPower").param("relationId"));
        assertEquals("1", sServer.last("/member/rank").param("page"));
        // avgStudyPower is shown exactly as the string it arrives as.
        assertEquals("87.6", text(lRanking, R.id.tv_study_count));
        click(lRanking.findViewById(R.id.tv));
        // Tapping tv opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Page 2 carries a different name so its row can be told apart from page 1's.
        sServer.put("/pxapp/api/project/member/rank", MEMBERS.replace("李明", "张华"));
        ((SmartRefreshLayout) lRanking.findViewById(R.id.refresh)).autoLoadMore();
        waitForNet();
        assertEquals("2", sServer.last("/member/rank").param("page"));
        RecyclerView lList = lRanking.findViewById(R.id.recyclerview);
        // Page 2 is appended to page 1, giving 1 + 1 = 2 rows.
        assertEquals(2, lList.getAdapter().getItemCount());
        assertTrue(rowWith(lList, "李明") != null && rowWith(lList, "张华") != null);
    }

    @Test
    public void teachersAndCallingOne() {
        sServer.put("/pxapp/api/project/teacherList", "{\"total\":1,\"list\":[{\"name\":\"赵老师\",\"teacherId\":\"t5\",\"researcherId\":\"x5\"}]}");
        TeacherListActivity lTeachers = teachers(0);
        assertEquals("教师管理", text(lTeachers, R.id.tv_title));
        assertEquals("r3", sServer.last("/teacherList").param("regionId"));

        sServer.put("/pxapp/api/project/teacherStatistics", "{\"name\":\"赵老师\",\"mobile\":\"13800001111\","
                + "\"loginCount\":\"9\",\"homeworkPercent\":\"75%\",\"noticeCount\":\"2\"}");
        click(rowWith(lTeachers.findViewById(R.id.recyclerview), "赵老师"));
        PersonalStatisticsActivity lPerson = follow(lTeachers, PersonalStatisticsActivity.class);
        // A teacher row sends its teacherId t5, not its researcherId x5.
        assertEquals("t5", sServer.last("/teacherStatistics").param("teacherId"));
        // For teachers the figure is titled 作业批阅率 and shows homeworkPercent as given.
        assertEquals("作业批阅率", text(lPerson, R.id.do_homework_title));
        assertEquals("75%", text(lPerson, R.id.do_homework));
        assertEquals("9", text(lPerson, R.id.login_count));

        // the phone number hands over to the dialer
        Intent lDial = clicked(lPerson, R.id.tv_phone);
        assertEquals(Intent.ACTION_DIAL, lDial.getAction());
        // The mobile from the statistics reply becomes a tel: URI for ACTION_DIAL, with no call
        // placed.
        assertEquals(Uri.parse("tel:13800001111"), lDial.getData());
    }

    @Test
    public void researchersAndTheirSearch() {
        sServer.put("/pxapp/api/project/researcherList", "{\"total\":1,\"list\":[{\"name\":\"钱坊主\",\"researcherId\":\"x5\"}]}");
        TeacherListActivity lHosts = teachers(1);
        assertEquals("坊主管理", text(lHosts, R.id.tv_title));
        // a host's row carries the host badge
        TextView lName = rowWith(lHosts.findViewById(R.id.recyclerview), "钱坊主").findViewById(R.id.tv_name);
        // Index 2 of getCompoundDrawables is the right-hand drawable, expected to come from
        // project_role_8.
        assertEquals(R.drawable.project_role_8, shadowOf(lName.getCompoundDrawables()[2]).getCreatedFromResId());

        SearchTeacherActivity lSearch = start(SearchTeacherActivity.class, clicked(lHosts, R.id.tv_search));
        ((EditText) lSearch.findViewById(R.id.et_input)).setText("钱");
        click(lSearch.findViewById(R.id.tv_serch));
        waitForNet();
        assertEquals("钱", sServer.last("/researcherList").param("name"));
        // The search keeps the list's regionId r3 alongside the typed name.
        assertEquals("r3", sServer.last("/researcherList").param("regionId"));

        sServer.put("/pxapp/api/project/researcherStatistics", "{\"name\":\"钱坊主\",\"mobile\":\"\",\"noticeCount\":\"2\"}");
        click(rowWith(lSearch.findViewById(R.id.recyclerview), "钱坊主"));
        PersonalStatisticsActivity lPerson = follow(lSearch, PersonalStatisticsActivity.class);
        // A host row sends its researcherId x5.
        assertEquals("x5", sServer.last("/researcherStatistics").param("researcherId"));
        // For hosts the same slot is titled 发布活动数 and shows noticeCount.
        assertEquals("发布活动数", text(lPerson, R.id.do_homework_title));
        assertEquals("2", text(lPerson, R.id.do_homework));
    }
}
