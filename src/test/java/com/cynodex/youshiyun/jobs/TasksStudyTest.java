/*
 * Tests reaching course study and course choice from the project home and from a class dashboard:
 * the course row's web-page intent, toasts for rows that open nothing, the in-app study page with
 * notes and its timed study check, and choosing courses within a period limit. Each test builds
 * rows with task and module, taps them with tapTask and launches the resulting intent after
 * registering the responses the next screen fetches. The study-check step advances the main
 * looper's clock until a code dialog appears, then checks the learning time posted once the right
 * code is entered. RuntimeHolder supplies the application context for an intent the test builds
 * itself.
 */
package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.View.webview.WebViewActivity;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.project.ClassManagementActivity;
import com.cynodex.youshiyun.ui.action.study.SlectLessionActivity;
import com.cynodex.youshiyun.ui.action.study.StudyLearningActivity;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;
import com.cynodex.youshiyun.util.NetUtil.Urls;
import com.google.gson.Gson;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import platform.PlatformServer;

/** Jobs 33 (study a course) and 34 (choose courses). */
public class TasksStudyTest extends TasksBaseTest {

    @Test
    public void courseRowOnProjectHomeOpensTheCoursePage() {
        // A row of kind -2 opens WebViewActivity titled 课程学习, and AppApplication.TaskItem records
        // the tapped row, so its id is 3.
        MyProjectActivty lHome = openProjectHome(module(task(3, "课程甲", -2, 1, "6")));

        Intent lNext = tapTask(lHome, "课程甲");

        assertEquals(WebViewActivity.class.getName(), lNext.getComponent().getClassName());
        // The URL ends with the row id 3 and its key k3, after Urls.STYDY and the earlier path
        // parts.
        assertEquals(Urls.STYDY + "5/12/3/k3", lNext.getStringExtra("mUrl"));
        assertEquals("课程学习", lNext.getStringExtra("mTitle"));
        assertEquals(3, AppApplication.TaskItem.getId());
    }

    @Test
    public void rowsThatOpenNothingSayWhy() {
        // The locked row differs from the course row above only by 0 in place of 1 and gets the
        // can-not-unlock toast; kind 99 gets the under-development toast and kind -4 the
        // data-error toast, and no tap starts an activity, so tapTask returns null.
        MyProjectActivty lHome = openProjectHome(module(task(3, "锁住的课", -2, 0, "6"),
                task(4, "新类型", 99, 1, "6"), task(5, "外链", -4, 1, "6")));

        assertNull(tapTask(lHome, "锁住的课"));
        assertEquals(lHome.getString(R.string.info_can_not_unlock), ShadowToast.getTextOfLatestToast());
        assertNull(tapTask(lHome, "新类型"));
        assertEquals("该功能正在开发中，敬请期待！", ShadowToast.getTextOfLatestToast());
        assertNull(tapTask(lHome, "外链"));
        assertEquals("抱歉数据出错", ShadowToast.getTextOfLatestToast());
    }

    /** The class dashboard's task list (TaskListAdapter) opens the in-app study page. */
    @Test
    public void studyACourseFromTheClassDashboard() {
        logIn(USER);
        // MgrHome keeps the project before it opens a class
        AppApplication.Currentpro = new Gson().fromJson(PROJECT, NProJect.class);
        // The task list is registered before the dashboard launches, since the dashboard fetches
        // it as it opens; there a row of kind -3 opens StudyLearningActivity.
        sServer.put("/pxapp/api/project/taskList", module(task(3, "课程甲", -3, 1, "5")));
        Intent lDashboard = new Intent(RuntimeHolder.context(), ClassManagementActivity.class)
                .putExtra("projectName", "P").putExtra("projectId", "12").putExtra("roleType", 5)
                .putExtra("className", "一班").putExtra("id", "30").putExtra("managementType", 0);
        ClassManagementActivity lClass = launch(lDashboard);
        Intent lNext = tapTask(lClass, "课程甲");
        assertEquals(StudyLearningActivity.class.getName(), lNext.getComponent().getClassName());

        // From the course detail, url is loaded into the web view, cumulativeTime 25 is shown as
        // 累计时长：25分, and studentCourseId 41 is later sent with notes.
        sServer.put("/pxapp/api/project/courseDetail", "{\"id\":40,\"studentCourseId\":41,\"name\":\"课程甲\",\"url\":\"" + sServer.host() + "/video/1\",\"cumulativeTime\":25}");
        sServer.put("/pxapp/api/project/showCourseNotes", "{\"list\":[{\"author\":\"张三\",\"content\":\"第一条笔记\",\"createDate\":\"2024-05-01\"}]}");
        StudyLearningActivity lStudy = launch(lNext);

        assertEquals("drawerId 3 and key of the row", "k3", sServer.last("/courseDetail").param("key"));
        assertEquals(sServer.host() + "/video/1", shadowOf((android.webkit.WebView) lStudy.findViewById(R.id.web_show)).getLastLoadedUrl());
        assertEquals("累计时长：25分", ((TextView) lStudy.findViewById(R.id.tv_learedtime)).getText().toString());
        assertNotNull(findText(lStudy.getWindow().getDecorView(), "第一条笔记"));

        // an empty note is refused before any request
        lStudy.findViewById(R.id.btn_publish_ac_study_learning).performClick();
        assertEquals("请填写内容后提交", ShadowToast.getTextOfLatestToast());
        assertNull(sServer.last("/course/note/add"));

        sServer.put("/pxapp/api/project/course/note/add", "\"添加成功\"");
        ((EditText) lStudy.findViewById(R.id.et_note_ac_study_learning)).setText("  学到了  ");
        lStudy.findViewById(R.id.btn_publish_ac_study_learning).performClick();
        waitForNet();
        PlatformServer.Request lNote = sServer.last("/course/note/add");
        assertEquals("学到了", lNote.param("content"));
        assertEquals("41", lNote.param("studentCourseId"));
        assertEquals("", ((EditText) lStudy.findViewById(R.id.et_note_ac_study_learning)).getText().toString());

        // 6 to 10 minutes on, the study check stops the clock until the code is typed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        Dialog lCheck = ShadowDialog.getLatestDialog();
        assertTrue(lCheck.isShowing());
        View lCheckView = lCheck.getWindow().getDecorView();
        String lCode = ((TextView) lCheckView.findViewById(R.id.tv_code)).getText().toString();
        ((EditText) lCheckView.findViewById(R.id.et_code)).setText("0000".equals(lCode) ? "1111" : "0000");
        lCheckView.findViewById(R.id.tv_sure).performClick();
        assertEquals("验证码错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertTrue(lCheck.isShowing());
        // The code is read again before the right entry, because the dialog stays open after a
        // wrong one and its shown code is not assumed to stay the same.
        lCode = ((TextView) lCheckView.findViewById(R.id.tv_code)).getText().toString();
        ((EditText) lCheckView.findViewById(R.id.et_code)).setText(lCode);
        sServer.put("/pxapp/api/project/course/updateLearnTime", "\"更新成功\"");
        lCheckView.findViewById(R.id.tv_sure).performClick();
        waitForNet();
        assertFalse(lCheck.isShowing());
        PlatformServer.Request lTime = sServer.last("/course/updateLearnTime");
        int lSeconds = Integer.parseInt(lTime.param("second"));
        // The seconds sent stop at the check, so they lie between 359 (one below six minutes,
        // which is 360 s) and 600, and the request carries drawerId 3.
        assertTrue("counted up to the check: " + lSeconds, lSeconds >= 359 && lSeconds <= 600);
        assertEquals("3", lTime.param("drawerId"));
        assertEquals("时间已更新！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseCoursesWithinTheLimit() {
        // A row of kind -1 opens SlectLessionActivity.
        MyProjectActivty lHome = openProjectHome(module(task(6, "选课", -1, 1, "6")));
        Intent lNext = tapTask(lHome, "选课");
        assertEquals(SlectLessionActivity.class.getName(), lNext.getComponent().getClassName());

        // The limits are 2 to 4 periods; 课一 (2 periods) starts chosen, 课二 has 2 periods and 课三 has
        // 1.
        sServer.put("/pxapp/api/project/homework/choiceCourse/", "{\"drawer\":{\"drawerName\":\"选修\",\"minPeriod\":2,\"maxPeriod\":4},"
                + "\"courses\":[{\"id\":1,\"name\":\"课一\",\"isChoose\":\"Y\",\"periodNumber\":2,\"canCancel\":1},"
                + "{\"id\":2,\"name\":\"课二\",\"isChoose\":\"N\",\"periodNumber\":2,\"canCancel\":1},"
                + "{\"id\":3,\"name\":\"课三\",\"isChoose\":\"N\",\"periodNumber\":1,\"canCancel\":1}]}");
        SlectLessionActivity lChoose = launch(lNext);
        // The path ends with the row id 6 and key k6.
        assertEquals("/pxapp/api/project/homework/choiceCourse/7/6/5/k6", sServer.last("/choiceCourse/").path);
        assertEquals("选课：选修", ((TextView) lChoose.findViewById(R.id.title)).getText().toString());
        TextView lSure = lChoose.findViewById(R.id.btn_sure);
        // With 课一 preselected the button reads 确定(2/2) and is enabled.
        assertEquals("确定(2/2)", lSure.getText().toString());
        assertTrue(lSure.isEnabled());

        // Adding 课二 gives 2 + 2 = 4 periods; 课三 would make 5, over the maximum of 4, so it is
        // refused with a toast and stays unchecked.
        courseRow(lChoose, "课二").performClick();
        assertEquals("已选择：4学时", ((TextView) lChoose.findViewById(R.id.tv_hasslect)).getText().toString());
        View lThird = courseRow(lChoose, "课三");
        lThird.performClick();
        assertEquals("选课最多4学时！", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) lThird.findViewById(R.id.rb_select_item)).isChecked());

        // a tap on the box itself counts as a tap on its row
        courseRow(lChoose, "课一").findViewById(R.id.rb_select_item).performClick();
        assertEquals("已选择：2学时", ((TextView) lChoose.findViewById(R.id.tv_hasslect)).getText().toString());
        lThird.findViewById(R.id.rb_select_item).performClick();
        assertTrue(((CheckBox) lThird.findViewById(R.id.rb_select_item)).isChecked());
        assertEquals("已选择：3学时", ((TextView) lChoose.findViewById(R.id.tv_hasslect)).getText().toString());

        sServer.put("/pxapp/api/project/homework/chooseCourseConfirm/", "\"选课成功\"");
        lSure.performClick();
        waitForNet();
        // The confirmation sends the chosen ids in list order, here "2,3", and the screen then
        // finishes.
        assertEquals("2,3", sServer.last("/chooseCourseConfirm/").param("content"));
        assertTrue(lChoose.isFinishing());
    }

    private static View courseRow(SlectLessionActivity activity, String name) {
        // Walks up from the name text until the parent is the list itself, which yields the whole
        // row that handles the tap.
        View lView = findText(activity.findViewById(R.id.lv_lession), name);
        while (lView.getParent() != activity.findViewById(R.id.lv_lession)) {
            lView = (View) lView.getParent();
        }
        return lView;
    }

    /** The application context, for intents a test builds as their callers do. */
    static final class RuntimeHolder {
        static android.content.Context context() {
            // Robolectric's application object serves as the context for intents the test builds
            // itself.
            return org.robolectric.RuntimeEnvironment.getApplication();
        }
    }
}
