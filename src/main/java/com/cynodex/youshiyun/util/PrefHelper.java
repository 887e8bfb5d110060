/*
 * Static wrappers over one SharedPreferences file, named from the app's package name plus an
 * underscore and a static suffix. Every call looks the file up again through the application
 * context. Every write uses commit(), which blocks until the change is written to disk.
 * setPrefSuffix switches the file for all later calls, so values written under one suffix are not
 * visible under another.
 */
package com.cynodex.youshiyun.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PrefHelper {
    /**
     * Default suffix: a package name p maps to the file p_YOUSHIYUN. A null or empty suffix leaves
     * just the package name.
     */
    private static String SUFFIX = "YOUSHIYUN";

    private PrefHelper() {
    }

    /**
     * Held only in memory, so it resets to the default on each process start. It must be set
     * before the first read or write on every start to keep reaching the same file.
     */
    public static void setPrefSuffix(String suffix) {
        SUFFIX = suffix;
    }

    /**
     * Removes every key in the current file only; files under other suffixes keep their data.
     */
    public static void clear(Context context) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        settings.edit().clear().commit();
    }

    /**
     * Removes one exact key. A missing key changes nothing, and errors are printed, not thrown.
     */
    public static void clear(Context context, String name) {
        try {
            SharedPreferences settings = context.getApplicationContext()
                    .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            editor.remove(name);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 模糊删除
     */
    public static void blurClear(Context context, String name) {
        // Removes every key that contains name as a substring, so name user removes both user_id
        // and lastuser. An empty name matches and removes every key. Removals are staged on one
        // editor rather than applied to the map being iterated, then applied together in a single
        // commit.
        try {
            SharedPreferences settings = context.getApplicationContext()
                    .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            if (settings.getAll() != null) {
                Map<String, ?> keyMap = settings.getAll();
                for (String key : keyMap.keySet()) {
                    if (key.contains(name)) {
                        editor.remove(key);
                    }
                }
            }
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The setters below all follow this lookup, put and commit pattern. Because commit writes
     * synchronously, each call waits on disk I/O in the calling thread.
     */
    public static void setString(Context context, String name, String value) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(name, value);
        editor.commit();
    }

    /**
     * The getters return the default when the key is absent. A key stored as another type makes
     * SharedPreferences throw ClassCastException, for example getInt on a value written by
     * setLong.
     */
    public static String getString(Context context, String name, String defaultValue) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        return settings.getString(name, defaultValue);
    }

    public static void setInt(Context context, String name, int value) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    public static int getInt(Context context, String name, int defaultValue) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        return settings.getInt(name, defaultValue);
    }

    public static void setLong(Context context, String name, long value) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(name, value);
        editor.commit();
    }

    public static long getLong(Context context, String name, long defaultValue) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        return settings.getLong(name, defaultValue);
    }

    public static void setFloat(Context context, String name, float value) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat(name, value);
        editor.commit();
    }

    public static float getFloat(Context context, String name, float defaultValue) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        return settings.getFloat(name, defaultValue);
    }

    public static void setBoolean(Context context, String name, boolean value) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(name, value);
        editor.commit();
    }

    public static boolean getBoolean(Context context, String name, boolean defaultValue) {
        SharedPreferences settings = context.getApplicationContext()
                .getSharedPreferences(PrefHelper.getPrefName(context.getApplicationContext()), Activity.MODE_PRIVATE);
        return settings.getBoolean(name, defaultValue);
    }

    /**
     * Uses the application context's package name, so any Activity or Service passed in maps to
     * the same file.
     */
    private static String getPrefName(Context context) {
        String packageName = context.getApplicationContext().getPackageName();
        if (SUFFIX != null && SUFFIX.length() > 0) {
            packageName += "_" + SUFFIX;
        }
        return packageName;
    }
}
