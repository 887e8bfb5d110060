// Stand-in for RxTool (not served): camera, gallery and crop Intents, and the file path behind an image Uri.
package com.vondear.rxtool;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxPhotoTool {

    public static final int GET_IMAGE_BY_CAMERA = 5001;
    public static final int GET_IMAGE_FROM_PHONE = 5002;
    public static final int CROP_IMAGE = 5003;

    /** Where the last camera shot is written. */
    public static Uri imageUriFromCamera;
    /** Where the last crop is written. */
    public static Uri cropImageUri;

    public static void openCameraImage(Activity activity) {
        imageUriFromCamera = createImageUri(activity);
        activity.startActivityForResult(cameraIntent(imageUriFromCamera), GET_IMAGE_BY_CAMERA);
    }

    public static void openCameraImage(Fragment fragment) {
        imageUriFromCamera = createImageUri(fragment.getContext());
        fragment.startActivityForResult(cameraIntent(imageUriFromCamera), GET_IMAGE_BY_CAMERA);
    }

    private static Intent cameraIntent(Uri output) {
        Intent lIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        lIntent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        lIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return lIntent;
    }

    /**
     * The gallery: the picked image's Uri comes back as the result's data.
     */
    public static void openLocalImage(Activity activity) {
        Intent lIntent = new Intent(Intent.ACTION_PICK);
        lIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(lIntent, GET_IMAGE_FROM_PHONE);
    }

    /**
     * The system's crop screen, square, written to a new cropImageUri.
     */
    public static void cropImage(Activity activity, Uri srcUri) {
        cropImageUri = createImageUri(activity);
        Intent lIntent = new Intent("com.android.camera.action.CROP");
        lIntent.setDataAndType(srcUri, "image/*");
        lIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        lIntent.putExtra("crop", "true");
        lIntent.putExtra("aspectX", 1);
        lIntent.putExtra("aspectY", 1);
        lIntent.putExtra("outputX", 300);
        lIntent.putExtra("outputY", 300);
        lIntent.putExtra("scale", true);
        lIntent.putExtra("return-data", false);
        lIntent.putExtra("noFaceDetection", true);
        lIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
        lIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(lIntent, CROP_IMAGE);
    }

    /**
     * A new entry in the media store for an image to be written; a file in the app's pictures
     * folder where the store takes none.
     */
    private static Uri createImageUri(Context context) {
        String lName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        ContentValues lValues = new ContentValues();
        lValues.put(MediaStore.Images.Media.DISPLAY_NAME, lName + ".jpg");
        lValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri lUri = null;
        try {
            lUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, lValues);
        } catch (RuntimeException e) {
            // no media store here: a file below
        }
        if (lUri == null) {
            File lDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (lDir == null) {
                lDir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
            }
            lDir.mkdirs();
            lUri = Uri.fromFile(new File(lDir, lName + ".jpg"));
        }
        return lUri;
    }

    /**
     * The file path of a file Uri, or the _data column of a content Uri; null where there is none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String lScheme = uri.getScheme();
        if (lScheme == null || ContentResolver.SCHEME_FILE.equals(lScheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(lScheme)) {
            return null;
        }
        Cursor lCursor = null;
        try {
            lCursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (lCursor != null && lCursor.moveToFirst()) {
                int lIndex = lCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (lIndex > -1) {
                    return lCursor.getString(lIndex);
                }
            }
        } catch (RuntimeException e) {
            // the provider has no _data column
        } finally {
            if (lCursor != null) {
                lCursor.close();
            }
        }
        return null;
    }
}
