package com.cynodex.youshiyun.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.lang.reflect.Method;

import java.util.ArrayList;
import java.util.List;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.ServerTestBase;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Shared steps of the management tests: a logged-in manager and the screens as their callers start them. */
public abstract class ManagementBaseTest extends ServerTestBase {

    protected static final String PROJECT = "{\"id\":31,\"name\":\"骨干教师研修\",\"roleType\":5}";

    /** Taps a view as a user does, one tap at a time. */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the screen and gives the screen it opened, or null. */
    protected static Intent clicked(Activity activity, int id) {
        click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** A logged-in manager and the project ProjectListActivity hands over in AppApplication.Currentpro. */
    protected static NProJect manager(int roleType) {
        logIn("{\"userId\":7,\"username\":\"wangli\",\"token\":\"tk7\",\"photo\":\"\"}");
        NProJect lProject = JsonUtils.fromJson(PROJECT, NProJect.class);
        lProject.setRoleType(roleType);
        AppApplication.Currentpro = lProject;
        return lProject;
    }

    /** Starts a screen with the intent its caller builds and waits for its requests. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        return launch(intent);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (work handed to other threads), or fails after ten seconds. */
    protected static void waitUntil(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("waited in vain");
    }

    /** Starts the screen the activity opened last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent lIntent = shadowOf(from).getNextStartedActivity();
        if (lIntent == null || !lIntent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened " + lIntent + ", not " + screen.getSimpleName());
        }
        return start(screen, lIntent);
    }

    /** The row of any list under root that shows the text, laid out as on screen; null if none. */
    protected static View rowWith(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView lList = (RecyclerView) root;
            for (int i = 0; lList.getAdapter() != null && i < lList.getAdapter().getItemCount(); i++) {
                View lRow = row(lList, i);
                if (shows(lRow, text)) {
                    return lRow;
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View lRow = rowWith(((ViewGroup) root).getChildAt(i), text);
                if (lRow != null) {
                    return lRow;
                }
            }
        }
        return null;
    }


    private static void columns(View root, List<NumberPicker> found) {
        if (root instanceof NumberPicker && root.getVisibility() == View.VISIBLE) {
            found.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                columns(((ViewGroup) root).getChildAt(i), found);
            }
        }
    }

    /** In the picker on screen: turns each column to the given entry as a finger does, then confirms. */
    protected static void pick(int... entries) throws Exception {
        View lRoot = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> lColumns = new ArrayList<>();
        columns(lRoot, lColumns);
        Method lTurn = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        lTurn.setAccessible(true);
        for (int i = 0; i < entries.length; i++) {
            lTurn.invoke(lColumns.get(i), lColumns.get(i).getMinValue() + entries[i], true);
        }
        click(findText(lRoot, "确定"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays out a list so that its rows exist, as on screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
