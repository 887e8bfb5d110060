package com.cynodex.youshiyun;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import platform.PlatformServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: serves stubs/server/sample-data.json, launches the manifest's launcher activity as
 * Android would, follows the screens it opens (the guide on a first run, then the main screen and
 * its four tabs) and saves a picture of each under target/screens/.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ServerTestBase {

    @Test
    public void start() throws Exception {
        sServer.load(new File("stubs/server/sample-data.json"));
        Intent lLauncher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> lFound = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(lLauncher, 0);
        lLauncher.setClassName(lFound.get(0).activityInfo.packageName, lFound.get(0).activityInfo.name);

        Activity lActivity = open(lLauncher);
        shoot(lActivity, "1-splash");
        Activity lNext = follow(lActivity);
        if (lNext.getClass().getSimpleName().equals("LeadActivity")) {
            shoot(lNext, "2-lead");
            // the user pages to the last guide page and taps its button
            ViewPager lPager = lNext.findViewById(R.id.vp_lead);
            lPager.setCurrentItem(lPager.getAdapter().getCount() - 1);
            lNext.findViewById(R.id.iv_into).performClick();
            lNext = follow(lNext);
        }
        if (lNext.findViewById(R.id.rl_lead).getVisibility() == View.VISIBLE) {
            // the main screen's one-time guide: the user skips it
            shoot(lNext, "3-main-guide");
            lNext.findViewById(R.id.iv_skip).performClick();
        }
        waitForNet();
        shoot(lNext, "3-main-home");
        int[] lTabs = {R.id.activity, R.id.lession, R.id.own};
        String[] lNames = {"4-main-activity", "5-main-course", "6-main-own"};
        for (int i = 0; i < lTabs.length; i++) {
            lNext.findViewById(lTabs[i]).performClick();
            waitForNet();
            shoot(lNext, lNames[i]);
        }
        for (PlatformServer.Request lRequest : sServer.requests()) {
            System.out.println("AppStart: the app sent " + lRequest);
        }
    }

    private final Map<Activity, ActivityController<? extends Activity>> mControllers = new HashMap<>();

    private Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> lClass = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> lController = Robolectric.buildActivity(lClass, intent).setup();
        mControllers.put(lController.get(), lController);
        waitForNet();
        return lController.get();
    }

    /** Starts the screen the activity opened and, as Android does, ends the activity if it finished. */
    private Activity follow(Activity from) throws ClassNotFoundException {
        Intent lIntent = shadowOf(from).getNextStartedActivity();
        if (lIntent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " opened no screen");
        }
        System.out.println("AppStart: " + from.getClass().getSimpleName() + " -> " + lIntent.getComponent().getShortClassName());
        if (from.isFinishing()) {
            mControllers.remove(from).pause().stop().destroy();
        }
        return open(lIntent);
    }

    private static void shoot(Activity activity, String name) throws Exception {
        // pictures load on Glide's threads: give them a moment to reach the screen
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        View lRoot = activity.getWindow().getDecorView().getRootView();
        lRoot.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        lRoot.layout(0, 0, 720, 1280);
        Bitmap lBitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        lRoot.draw(new Canvas(lBitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream lOut = new FileOutputStream("target/screens/" + name + ".png")) {
            lBitmap.compress(Bitmap.CompressFormat.PNG, 100, lOut);
        }
        System.out.println("AppStart: saved target/screens/" + name + ".png");
    }
}
