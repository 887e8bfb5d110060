/*
 * Turns a file into a uri other apps can open and launches the system crop screen. cropFile
 * returns its output file at once, but the cropped image is written there only after the crop
 * activity reports back with REQUEST_CROP.
 */
package com.cynodex.youshiyun.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.vondear.rxtool.view.RxToast;

import java.io.File;

/**
 * 图片工具：文件转Uri、调用系统裁剪
 */
public class ImageUtils {
    /**
     * onActivityResult里裁剪结果的请求码
     */
    public static final int REQUEST_CROP = 3;

    /**
     * 文件对应的Uri：Android 7.0起用媒体库的content Uri，之前用file Uri
     */
    public static Uri getUriForFile(Context context, File file) {
        // From Android 7.0 the content uri from CommonUtils is tried first; if it is null, every
        // version falls back to a file uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri lUri = CommonUtils.getFileContentUri(context, file);
            if (lUri != null) {
                return lUri;
            }
        }
        return Uri.fromFile(file);
    }

    /**
     * 打开系统裁剪，结果以 {@link #REQUEST_CROP} 回到onActivityResult
     *
     * @param name 裁剪结果的文件名(不含扩展名)
     * @return 裁剪结果将写入的文件
     */
    public static File cropFile(Activity activity, Uri uri, String name) {
        // Uses the internal cache folder when the external cache is unavailable.
        File lDir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // The millisecond timestamp keeps each output unique, e.g. name "avatar" gives
        // avatar_<millis>.jpg.
        File lOut = new File(lDir, name + "_" + System.currentTimeMillis() + ".jpg");
        Intent lIntent = new Intent("com.android.camera.action.CROP");
        lIntent.setDataAndType(uri, "image/*");
        lIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        lIntent.putExtra("crop", "true");
        lIntent.putExtra("scale", true);
        lIntent.putExtra("return-data", false);
        lIntent.putExtra("outputFormat", "JPEG");
        // With return-data false and EXTRA_OUTPUT set, the crop app is asked to write the JPEG to
        // lOut instead of returning a bitmap in the result.
        lIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(lOut));
        try {
            activity.startActivityForResult(lIntent, REQUEST_CROP);
        } catch (Exception e) {
            RxToast.error("没有可以裁剪图片的应用");
        }
        // The file is returned even when no crop app started, so callers must check it exists
        // before reading it.
        return lOut;
    }
}
