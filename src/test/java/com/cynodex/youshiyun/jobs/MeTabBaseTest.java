package com.cynodex.youshiyun.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ServerTestBase;
import com.cynodex.youshiyun.ui.action.MainActivity;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Shared steps of the Me tab tests: a logged-in user, the Me tab, and screens as their callers start them. */
public abstract class MeTabBaseTest extends ServerTestBase {

    protected static final String USER = "{\"userId\":7,\"username\":\"wangli\",\"token\":\"tk7\",\"photo\":\"\","
            + "\"mobile\":\"13812345678\",\"idCardNo\":\"110101199003071234\"}";

    protected static void user() {
        logIn(USER);
    }

    /** MainActivity with the logged-in user, on the "own" bottom tab, its requests answered. */
    protected static MainActivity meTab() {
        user();
        MainActivity lMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForNet();
        View lSkip = lMain.findViewById(R.id.iv_skip);
        if (lMain.findViewById(R.id.rl_lead).getVisibility() == View.VISIBLE) {
            lSkip.performClick();
        }
        lMain.findViewById(R.id.own).performClick();
        waitForNet();
        layout(lMain);
        // what the start opened (permission requests) is not a screen of this tab
        while (shadowOf(lMain).getNextStartedActivity() != null) {
        }
        return lMain;
    }

    /** Starts a screen with the intent its caller builds and waits for its requests. */
    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), screen);
        T lActivity = Robolectric.buildActivity(screen, intent).setup().get();
        waitForNet();
        layout(lActivity);
        return lActivity;
    }

    /** Starts the screen the activity opened last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent lIntent = next(from, screen);
        return start(screen, lIntent);
    }

    /** The intent the activity started last, which must be for the given screen. */
    protected static Intent next(Activity from, Class<?> screen) {
        Intent lIntent = nextScreen(from);
        if (lIntent == null || !lIntent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened " + lIntent + ", not " + screen.getSimpleName());
        }
        return lIntent;
    }

    /** The screen the activity started last, passing over the permission requests the system shows, or null. */
    protected static Intent nextScreen(Activity from) {
        Intent lIntent = shadowOf(from).getNextStartedActivity();
        while (lIntent != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(lIntent.getAction())) {
            lIntent = shadowOf(from).getNextStartedActivity();
        }
        return lIntent;
    }

    /** A tap, then the main thread's next pass (ButterKnife takes one tap a pass). */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays the window out as on a 720x1280 screen, so that list rows exist. */
    protected static void layout(Activity activity) {
        View lRoot = activity.getWindow().getDecorView();
        lRoot.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        lRoot.layout(0, 0, 720, 1280);
    }


    /** The list row (a direct child of a list) that shows the given text. */
    protected static View rowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
