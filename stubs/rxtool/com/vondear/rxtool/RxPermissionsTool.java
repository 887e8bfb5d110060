// Stand-in for RxTool (not served): asks for the runtime permissions not yet granted, through ActivityCompat.
package com.vondear.rxtool;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RxPermissionsTool {

    /** The request code that onRequestPermissionsResult receives. */
    private static final int REQUEST_CODE = 1;

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private RxPermissionsTool(Activity activity) {
        mActivity = activity;
    }

    public static RxPermissionsTool with(Activity activity) {
        return new RxPermissionsTool(activity);
    }

    public RxPermissionsTool addPermission(String permission) {
        if (!mPermissions.contains(permission)) {
            mPermissions.add(permission);
        }
        return this;
    }

    /**
     * Requests, with code 1, those of the added permissions that are not granted; nothing when all
     * are.
     */
    public void initPermission() {
        List<String> lMissing = new ArrayList<>();
        for (String lPermission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, lPermission) != PackageManager.PERMISSION_GRANTED) {
                lMissing.add(lPermission);
            }
        }
        if (!lMissing.isEmpty()) {
            ActivityCompat.requestPermissions(mActivity, lMissing.toArray(new String[0]), REQUEST_CODE);
        }
    }
}
