package com.cynodex.youshiyun.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynodex.youshiyun.AppApplication;
import com.cynodex.youshiyun.R;
import com.cynodex.youshiyun.ServerTestBase;
import com.cynodex.youshiyun.ui.action.MainActivity;
import com.cynodex.youshiyun.util.PicAddActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared steps of the publishing tests: a logged-in user, the main screen's FAB menu, files on
 * the device's storage, a media library that lists pictures, and the pickers' dialogs.
 */
public abstract class PublishingBaseTest extends ServerTestBase {

    /** A logged-in teacher as the login answer gives it. */
    static final String USER = "{\"userId\":8,\"token\":\"tk8\",\"username\":\"teacher8\","
            + "\"mobile\":\"13800000008\",\"idCardNo\":\"110101199001011234\",\"userInfo\":\"1\"}";

    /** The pictures the device's media library lists, newest first. */
    static final List<String> sPictures = new ArrayList<>();

    @Before
    public void clearShared() {
        AppApplication.files.clear();
        AppApplication.Picfiles.clear();
        AppApplication.tempList.clear();
        sPictures.clear();
        // statics keep their values between tests: the menu starts closed, as in a new process
        MainActivity.fabOperned = false;
        Robolectric.setupContentProvider(MediaLibrary.class, "media");
    }

    /** Logs in, starts the main screen, skips its guide and opens the FAB menu. */
    static MainActivity openFabMenu() {
        logIn(USER);
        MainActivity lMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (lMain.findViewById(R.id.rl_lead).getVisibility() == View.VISIBLE) {
            lMain.findViewById(R.id.iv_skip).performClick();
        }
        waitForNet();
        lMain.findViewById(R.id.fab).performClick();
        idle();
        assertEquals(View.VISIBLE, lMain.findViewById(R.id.layout_menu).getVisibility());
        return lMain;
    }

    /** Taps the menu option with the given text and gives the screen it started. */
    static Intent tapOption(MainActivity main, String text) {
        RecyclerView lOptions = main.findViewById(R.id.rv_option);
        lOptions.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        lOptions.layout(0, 0, 720, 400);
        for (int i = 0; i < lOptions.getChildCount(); i++) {
            View lItem = lOptions.getChildAt(i);
            if (text.equals(((TextView) lItem.findViewById(R.id.tv_adpoption_title)).getText().toString())) {
                lItem.performClick();
                return next(main);
            }
        }
        throw new AssertionError("no option " + text);
    }

    /** The next screen the activity started, runtime permission requests skipped. */
    static Intent next(Activity activity) {
        Intent lIntent;
        do {
            lIntent = shadowOf(activity).getNextStartedActivity();
        } while (lIntent != null && lIntent.getComponent() == null && lIntent.getAction() != null
                && lIntent.getAction().contains("REQUEST_PERMISSIONS"));
        return lIntent;
    }

    /** A file on the device's external storage with the given text. */
    static File storageFile(String path, String text) throws IOException {
        File lFile = new File(Environment.getExternalStorageDirectory(), path);
        lFile.getParentFile().mkdirs();
        try (FileOutputStream lOut = new FileOutputStream(lFile)) {
            lOut.write(text.getBytes("UTF-8"));
        }
        return lFile;
    }

    /**
     * Runs the picture picker the caller started: taps the pictures at the given places of its grid
     * (the camera cell counted) and, where it picks several, its "完成". Gives the picker's intent
     * and then its answer back to the caller.
     */
    static PicAddActivity pickPictures(Activity caller, int... cells) {
        Intent lIntent = next(caller);
        assertNotNull("no picture picker started", lIntent);
        PicAddActivity lPicker = Robolectric.buildActivity(PicAddActivity.class, lIntent).setup().get();
        RecyclerView lGrid = (RecyclerView) ((ViewGroup) lPicker.findViewById(R.id.image_grid)).getChildAt(0);
        idleUntil(() -> lGrid.getAdapter().getItemCount() >= sPictures.size() && sPictures.size() > 0);
        layout(lGrid);
        for (int lCell : cells) {
            lGrid.getChildAt(lCell).performClick();
            layout(lGrid);
        }
        if (!lPicker.isFinishing()) {
            lPicker.findViewById(R.id.btn_summit).performClick();
        }
        shadowOf(caller).receiveResult(lIntent, shadowOf(lPicker).getResultCode(), shadowOf(lPicker).getResultIntent());
        idle();
        return lPicker;
    }

    /** A picture file in the device's storage, listed by the media library. */
    static File picture(String name) throws IOException {
        File lFile = storageFile("DCIM/Camera/" + name, "JPEG " + name);
        sPictures.add(lFile.getPath());
        return lFile;
    }

    /** Taps "确定" of the picker dialog on screen, keeping the picks it shows. */
    static void confirmPicker() {
        Dialog lDialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker on screen", lDialog);
        View lConfirm = findText(lDialog.getWindow().getDecorView(), "确定");
        assertNotNull("the picker has no 确定", lConfirm);
        lConfirm.performClick();
        idle();
    }


    /** Lays the list out so that its rows exist. */
    static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    /** Runs the main looper until the condition holds (work done on a screen's own thread). */
    static void idleUntil(java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        idle();
    }

    /** Taps the view and lets the main thread run (ButterKnife takes the next tap only then). */
    static void tap(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The device's media library: the pictures of {@link #sPictures}. */
    public static class MediaLibrary extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor lCursor = new MatrixCursor(projection);
            for (int lId = 1; lId <= sPictures.size(); lId++) {
                String lPath = sPictures.get(lId - 1);
                if (selection != null && selection.startsWith("_data") && !lPath.equals(selectionArgs[0])) {
                    continue;
                }
                Object[] lRow = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    lRow[i] = "_data".equals(projection[i]) ? lPath : "mime_type".equals(projection[i]) ? "image/jpeg" : lId;
                }
                lCursor.addRow(lRow);
            }
            return lCursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return Uri.withAppendedPath(uri, String.valueOf(sPictures.size() + 1000));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
