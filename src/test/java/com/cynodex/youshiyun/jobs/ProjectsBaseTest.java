package com.cynodex.youshiyun.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.ServerTestBase;
import com.cynodex.youshiyun.util.JsonUtils;
import com.cynodex.youshiyun.util.NetUtil.NetBean.NProJect;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shared steps of the project tests: a logged-in learner and the screens as their callers start them. */
public abstract class ProjectsBaseTest extends ServerTestBase {

    protected static final String PROJECT = "{\"id\":42,\"name\":\"乡村教师能力提升\",\"projectCode\":\"P42\",\"roleType\":6,"
            + "\"schedule\":35,\"classTotal\":3,\"endDays\":27,\"startDate\":\"2024-03-01\",\"endDate\":\"2024-12-31\","
            + "\"status\":\"进行中\",\"courseInfo\":\"30,10,40\",\"homeworkInfo\":\"2,1,3\"}";

    /** A logged-in learner with an ID-card number and a mobile number (no prompts in the way). */
    protected static void learner() {
        logIn("{\"userId\":9,\"username\":\"lihua\",\"token\":\"tk9\","
                + "\"idCardNo\":\"11010519491231002X\",\"mobile\":\"13800000000\",\"userInfo\":\"1\"}");
        AppApplication.Currentpro = null;
    }

    protected static NProJect project() {
        return JsonUtils.fromJson(PROJECT, NProJect.class);
    }

    /** Starts a screen with the intent its caller builds and waits for its requests. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T lActivity = Robolectric.buildActivity(screen, intent).setup().get();
        waitForNet();
        return lActivity;
    }

    /**
     * Starts a screen whose answers must come after its first frame (its toolbar menu is made
     * then), as on a phone, where the network is slower than a frame: the server stand-in answers
     * only once the frame is drawn.
     */
    protected static <T extends Activity> T startDrawn(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T lActivity;
        synchronized (sServer) {
            lActivity = Robolectric.buildActivity(screen, intent).setup().get();
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        waitForNet();
        return lActivity;
    }

    /** Starts the screen the activity opened last, as Android would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return start(screen, next(from, screen));
    }

    /** The intent the activity started last, which must open the given screen. */
    protected static Intent next(Activity from, Class<? extends Activity> screen) {
        Intent lIntent = shadowOf(from).getNextStartedActivity();
        if (lIntent == null || !lIntent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened " + lIntent + ", not " + screen.getSimpleName());
        }
        return lIntent;
    }

    /** Lays out the whole screen at phone size, as a frame drawn on screen would (pagers fill their pages). */
    protected static void layout(Activity activity) {
        View lRoot = activity.getWindow().getDecorView();
        lRoot.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        lRoot.layout(0, 0, 720, 1280);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays out a list so that its rows exist, as on screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view of a dialog that shows the given text. */
    protected static void tap(Dialog dialog, String text) {
        View lView = findText(dialog.getWindow().getDecorView(), text);
        if (lView == null) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        lView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

}
