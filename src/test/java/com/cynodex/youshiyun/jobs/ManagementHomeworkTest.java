/*
 * Robolectric tests that walk through reading and marking a class's homework against the stub
 * server sServer. Replies are stubbed with put, screens are started or followed, and each test
 * then checks what was sent (via last) and what was shown: toasts, dialogs, started activities.
 * The helpers chain: marking calls homeworks, which calls assignments. Each helper stubs the
 * replies its screen needs before opening it, because the asserts right after opening already find
 * those requests. Homework 9 and drawer 4 from the homework list reappear in the perusal and
 * submit paths.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ui.action.homework.pickhomework.HomeWorkRequirementsActivity;
import com.cynodex.youshiyun.ui.action.homework.pickhomework.ReadActivity;
import com.cynodex.youshiyun.ui.action.homework.pickhomework.ReadHomeWorkActivity;
import com.cynodex.youshiyun.ui.action.homework.pickhomework.ReadTaskActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Job 49: reading and marking the homework of a class. */
public class ManagementHomeworkTest extends ManagementBaseTest {

    /**
     * Reply to the homework-list request: one page with homework 9 from drawer 4 by 李明. The row is
     * later found by that author, and the ids 9 and 4 form the paths /perusal/9/4 and /submit/9/4.
     */
    private static final String HOMEWORKS = "{\"data\":{\"totalPage\":1,\"list\":[{\"homeworkId\":9,\"drawerId\":4,"
            + "\"title\":\"教学设计\",\"author\":\"李明\",\"content\":\"<p>设计</p>\",\"files\":[]}]}}";

    /** The assignments of class c1, as the class dashboard's 批阅作业 starts them. */
    private static ReadTaskActivity assignments() {
        manager(5);
        // One assignment, with drawerId 4 and subjectId 6; these two values become the path
        // /homework/homeworkList/4/6 that the tests look up.
        sServer.put("/pxapp/api/project/correct/homework/list", "{\"totalNum\":3,\"unfinishedNum\":1,\"finishedNum\":2,"
                + "\"data\":{\"totalPage\":1,\"list\":[{\"title\":\"教学设计\",\"drawerId\":4,\"subjectId\":6,\"allCount\":3}]}}");
        sServer.put("/pxapp/api/project/correct/homework/homeworkList", HOMEWORKS);
        Intent lIntent = new Intent();
        // classId c1 and projectId 31 come back as the classId and id parameters of the requests;
        // without classId the screen stops with an error toast.
        lIntent.putExtra("classId", "c1");
        lIntent.putExtra("projectId", "31");
        return start(ReadTaskActivity.class, lIntent);
    }

    /** From the assignments to the homework list of the first one. */
    private static ReadHomeWorkActivity homeworks() {
        ReadTaskActivity lTasks = assignments();
        ListView lList = lTasks.findViewById(R.id.list);
        // The first row is built straight from the adapter with getView(0, null, lList) rather
        // than from the laid-out list, and its tv_into button is clicked.
        click(lList.getAdapter().getView(0, null, lList).findViewById(R.id.tv_into));
        return follow(lTasks, ReadHomeWorkActivity.class);
    }

    /** The marking screen of homework 9, opened from the homework list. */
    private static ReadActivity marking(String perusalJson) {
        ReadHomeWorkActivity lHomeworks = homeworks();
        // Stubbed before the click because the marking screen requests homework 9 of drawer 4 as
        // soon as it opens.
        sServer.put("/pxapp/api/project/correct/homework/perusal/9/4", perusalJson);
        click(rowWith(lHomeworks.findViewById(R.id.vp_pick), "李明"));
        return follow(lHomeworks, ReadActivity.class);
    }

    /**
     * A homework with no markRecommend, so no grade, comment or recommendation is filled in. The
     * "%" in the content lets a test check that it is loaded unchanged.
     */
    private static final String FRESH = "{\"homework\":{\"author\":\"李明\",\"content\":\"<p>完成100%</p>\",\"files\":[]},"
            + "\"homeworkExamine\":{\"name\":\"评审专家\",\"title\":\"作业要求\",\"content\":\"写一份教学设计\"}}";

    @Test
    public void assignmentsNeedAClass() {
        manager(5);
        Intent lIntent = new Intent();
        lIntent.putExtra("projectId", "31");
        // Only projectId is passed, so the assignment list must never be requested.
        start(ReadTaskActivity.class, lIntent);
        assertEquals("抱歉,数据出错", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/correct/homework/list"));
    }

    @Test
    public void assignmentsAndTheirHomeworkWithAGradeFilter() {
        ReadHomeWorkActivity lHomeworks = homeworks();
        // homeworks() has already run, so both requests are on record here.
        assertEquals("c1", sServer.last("/correct/homework/list").param("classId"));
        PlatformServer.Request lSent = sServer.last("/homework/homeworkList/4/6");
        assertEquals("c1", lSent.param("classId"));
        assertEquals("31", lSent.param("id"));

        // the 已批阅 tab filters by grade
        View lMarked = null;
        // Takes the fragment whose ll_selcete filter bar is visible. If several match, the last
        // one wins; if none match, lMarked stays null and the click below throws.
        for (Fragment lFragment : lHomeworks.getSupportFragmentManager().getFragments()) {
            if (lFragment.getView() != null && lFragment.getView().findViewById(R.id.ll_selcete) != null
                    && lFragment.getView().findViewById(R.id.ll_selcete).getVisibility() == View.VISIBLE) {
                lMarked = lFragment.getView();
            }
        }
        click(lMarked.findViewById(R.id.btn_slect));
        // The grade menu is a PopupWindow, so Robolectric's latest popup is read instead of a
        // dialog.
        PopupWindow lMenu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(lMenu.getContentView().findViewById(R.id.tv_youxiu));
        waitForNet();
        lSent = sServer.last("/homework/homeworkList/4/6");
        // Choosing tv_youxiu sends grade 20 together with isPerusal 1. On the marking screen, the
        // tag tv_tag_yuxiu also maps to 20.
        assertEquals("20", lSent.param("grade"));
        assertEquals("1", lSent.param("isPerusal"));
    }

    @Test
    public void markingAHomeworkThenTheNext() {
        ReadActivity lMarking = marking(FRESH);
        assertEquals("9", sServer.last("/homework/perusal/9/4").param("homeworkId"));
        assertEquals("李明", text(lMarking, R.id.tv_user_name));
        // the content reaches the page as written, "%" and all
        WebView lContent = (WebView) ((ViewGroup) lMarking.findViewById(R.id.ll_web)).getChildAt(0);
        assertEquals("<p>完成100%</p>", shadowOf(lContent).getLastLoadDataWithBaseURL().data);
        // With no grade and no comment, submitting is refused with a toast.
        click(lMarking.findViewById(R.id.btn_action));
        assertEquals("请先批阅作业并填写评语", ShadowToast.getTextOfLatestToast());

        click(lMarking.findViewById(R.id.tv_tag_yuxiu));
        click(lMarking.findViewById(R.id.btn_action));
        // A grade alone is still refused; both a grade and a comment are needed.
        assertEquals("请先批阅作业并填写评语", ShadowToast.getTextOfLatestToast());
        ((CheckBox) lMarking.findViewById(R.id.cb_jinghua)).performClick();
        ((EditText) lMarking.findViewById(R.id.et_pingyu)).setText("设计完整");
        // None of the refused attempts reached the server.
        assertNull(sServer.last("/correct/homework/submit"));

        // A reply with code 1 counts as success; the next reply names homework 10 to open after 9.
        sServer.put("/pxapp/api/project/correct/homework/submit", "{\"code\":1,\"message\":\"ok\"}");
        sServer.put("/pxapp/api/project/correct/homework/perusal/next", "{\"drawerId\":4,\"homeworkId\":10}");
        click(lMarking.findViewById(R.id.btn_action));
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/correct/homework/submit/9/4");
        // Grade 20 comes from tv_tag_yuxiu, isTRecommend from the checked cb_jinghua, and content
        // from et_pingyu.
        assertEquals("20", lSent.param("grade"));
        assertEquals("true", lSent.param("isTRecommend"));
        assertEquals("设计完整", lSent.param("content"));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        // After a successful submit a dialog appears; its tv_mark asks for the next homework,
        // passing the current id 9 as lastHomeworkId.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_mark));
        waitForNet();
        assertEquals("9", sServer.last("/homework/perusal/next").param("lastHomeworkId"));
        assertEquals(ReadActivity.class.getName(), shadowOf(lMarking).getNextStartedActivity().getComponent().getClassName());
        // The next homework opens in a fresh ReadActivity while this one finishes.
        assertTrue(lMarking.isFinishing());
    }

    @Test
    public void failingGradesCannotBeRecommended() {
        ReadActivity lMarking = marking(FRESH);
        CheckBox lRecommend = lMarking.findViewById(R.id.cb_jinghua);
        // With no grade chosen yet, the checkbox already refuses with the failing-grade toast and
        // stays unchecked.
        lRecommend.performClick();
        assertEquals("不合格与抄袭不能推选为精华！", ShadowToast.getTextOfLatestToast());
        assertFalse(lRecommend.isChecked());

        // tv_tag_chaoxi (plagiarism) also blocks the recommendation.
        click(lMarking.findViewById(R.id.tv_tag_chaoxi));
        lRecommend.performClick();
        assertFalse(lRecommend.isChecked());

        // recommended as excellent, then marked as failed: it is no longer recommended
        click(lMarking.findViewById(R.id.tv_tag_yuxiu));
        lRecommend.performClick();
        assertTrue(lRecommend.isChecked());
        // Switching to tv_tag_buhege clears a recommendation that was already checked.
        click(lMarking.findViewById(R.id.tv_tag_buhege));
        assertFalse(lRecommend.isChecked());
        ((EditText) lMarking.findViewById(R.id.et_pingyu)).setText("未完成");
        sServer.put("/pxapp/api/project/correct/homework/submit", "{\"code\":1,\"message\":\"ok\"}");
        click(lMarking.findViewById(R.id.btn_action));
        waitForNet();
        PlatformServer.Request lSent = sServer.last("/correct/homework/submit/9/4");
        // tv_tag_buhege is sent as grade 5, with isTRecommend false because the box was cleared.
        assertEquals("5", lSent.param("grade"));
        assertEquals("false", lSent.param("isTRecommend"));
    }

    @Test
    public void anEarlierMarkTheRequirementsAndLeaving() {
        // An earlier mark (grade "15", comment 较好, recommended) is restored on opening: grade 15
        // selects tv_tag_nianghao, and the comment and checkbox are filled in.
        ReadActivity lMarking = marking("{\"homework\":{\"author\":\"李明\",\"content\":\"x\",\"files\":[]},"
                + "\"markRecommend\":{\"recommendId\":\"r5\",\"grade\":\"15\",\"content\":\"较好\",\"isTRecommend\":\"true\"},"
                + "\"homeworkExamine\":{\"name\":\"评审专家\",\"title\":\"作业要求\",\"content\":\"写一份教学设计\"}}");
        assertTrue(lMarking.findViewById(R.id.tv_tag_nianghao).isSelected());
        assertEquals("较好", ((EditText) lMarking.findViewById(R.id.et_pingyu)).getText().toString());
        assertTrue(((CheckBox) lMarking.findViewById(R.id.cb_jinghua)).isChecked());
        // HTTP 200 with code 0 in the body must count as a failure, giving 提交失败！.
        sServer.reply("/pxapp/api/project/correct/homework/submit", 200, "成功", "{\"code\":0,\"message\":\"已截止\"}");
        click(lMarking.findViewById(R.id.btn_action));
        waitForNet();
        // Resubmitting an earlier mark carries its recommendId r5.
        assertEquals("r5", sServer.last("/correct/homework/submit/9/4").param("recommendId"));
        assertEquals("提交失败！", ShadowToast.getTextOfLatestToast());

        // ll_assessment opens the requirements screen, whose title comes from homeworkExamine.
        click(lMarking.findViewById(R.id.ll_assessment));
        HomeWorkRequirementsActivity lRequirements = follow(lMarking, HomeWorkRequirementsActivity.class);
        assertEquals("作业要求", text(lRequirements, R.id.tv_requTitle));

        // leaving always asks first
        lMarking.onBackPressed();
        Dialog lAsk = ShadowDialog.getLatestDialog();
        // Back only shows the dialog; the screen finishes only after the positive button.
        assertFalse(lMarking.isFinishing());
        click(((AlertDialog) lAsk).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(lMarking.isFinishing());
    }
}
