// Stand-in for RxTool (not served): starts activities with Intents and keeps a simple stack of the live ones.
package com.vondear.rxtool;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class RxActivityTool {

    private static final List<Activity> sActivities = new ArrayList<>();
    private static Application sApplication;

    /**
     * Called by RxTool.init: every activity created from then on is on the stack until it is
     * destroyed.
     */
    static void register(Application application) {
        if (sApplication == application) {
            return;
        }
        sApplication = application;
        sActivities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                sActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                sActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void skipActivity(Context context, Class<?> goal) {
        Intent lIntent = new Intent(context, goal);
        if (!(context instanceof Activity)) {
            lIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(lIntent);
    }

    /**
     * Leaves the app: every activity on the stack is finished, and the task of the given one.
     */
    public static void AppExit(Context context) {
        for (Activity lActivity : new ArrayList<>(sActivities)) {
            if (!lActivity.isFinishing()) {
                lActivity.finish();
            }
        }
        sActivities.clear();
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
    }
}
