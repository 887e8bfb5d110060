package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ServerTestBase;
import com.cynodex.youshiyun.ui.action.MyProjectActivty;
import com.cynodex.youshiyun.ui.action.checkin.CheckInActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;


import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the learning-task jobs: a logged-in learner opens the project home (ProjHome),
 * whose LearnStepFragment lists the task rows; a row is tapped as a user does; the screen it starts
 * is then started with that very intent.
 */
public abstract class TasksBaseTest extends ServerTestBase {
    static final String USER = "{\"userId\":5,\"token\":\"tk\",\"username\":\"u1\",\"idCardNo\":\"110101199003074514\",\"mobile\":\"13800000000\"}";
    static final String PROJECT = "{\"id\":12,\"name\":\"P\",\"endDays\":30,\"courseInfo\":\"30,10,40\",\"homeworkInfo\":\"1,1,2\"}";

    /** One task row of the project's task list, as NPTaskBean.NPTaskItem parses it. */
    static String task(int id, String title, int type, int status, String roleType) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"type\":" + type + ",\"status\":" + status
                + ",\"key\":\"k" + id + "\",\"subjectId\":\"7\",\"roleType\":\"" + roleType + "\"}";
    }

    /** A task list of one open module holding the given rows. */
    static String module(String... rows) {
        return "[{\"moduleTitle\":\"模块一\",\"open\":1,\"details\":[" + String.join(",", rows) + "]}]";
    }

    /** ProjHome as ProjectList starts it (extra "id"), with the project and the task list from the server. */
    static MyProjectActivty openProjectHome(String taskListJson) {
        logIn(USER);
        AppApplication.Currentpro = null;
        AppApplication.TaskItem = null;
        sServer.put("/pxapp/api/project/homeDetail", "{\"project\":" + PROJECT + ",\"taskList\":" + taskListJson + "}");
        return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MyProjectActivty.class).putExtra("id", "12"));
    }

    static final String SUMMARY = "{\"title\":\"每日签到\",\"content\":\"八点半前到场\",\"images\":[],\"files\":[],"
            + "\"user\":{\"userId\":9,\"userName\":\"王老师\",\"roleName\":\"班主任\"}}";

    /** ProjHome -> check-in row of the given role -> CheckInActivity, with today's data on the server. */
    static CheckInActivity openCheckIn(String roleType, String mySignJson) {
        MyProjectActivty lHome = openProjectHome(module(task(13, "每日签到", 7, 1, roleType)));
        Intent lNext = tapTask(lHome, "每日签到");
        assertEquals(CheckInActivity.class.getName(), lNext.getComponent().getClassName());
        sServer.put("/pxapp/api/project/sign/detail/13", SUMMARY);
        sServer.put("/pxapp/api/project/sign/my/13", mySignJson);
        sServer.put("/pxapp/api/project/sign/locationSign/getSignDate/13", "[]");
        return launch(lNext);
    }

    /** Taps the task row titled so (its title bar, which holds the listener) and returns what it started. */
    static Intent tapTask(Activity host, String title) {
        View lRow = findText(host.getWindow().getDecorView(), title);
        assertNotNull("row " + title, lRow);
        while (lRow.getId() != R.id.ll_child_layout_title) {
            lRow = (View) lRow.getParent();
        }
        lRow.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(host).getNextStartedActivity();
    }


    static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> lFound = new ArrayList<>();
        if (type.isInstance(root)) {
            lFound.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                lFound.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return lFound;
    }

    /** In the picker that is showing: turns column i to the given value as a finger would, then confirms. */
    static void pick(int... values) {
        Dialog lDialog = ShadowDialog.getLatestDialog();
        View lRoot = lDialog.getWindow().getDecorView();
        List<NumberPicker> lColumns = new ArrayList<>();
        for (NumberPicker lPicker : findAll(lRoot, NumberPicker.class)) {
            if (lPicker.getVisibility() == View.VISIBLE) {
                lColumns.add(lPicker);
            }
        }
        try {
            Method lTurn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
            lTurn.setAccessible(true);
            for (int i = 0; i < values.length; i++) {
                lTurn.invoke(lColumns.get(i), values[i], true);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        findText(lRoot, "确定").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
