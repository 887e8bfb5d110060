// Stand-in for RxTool (not served): files behind content Uris, and file sizes as text, on java.io.
package com.vondear.rxtool;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class RxFileTool {

    /**
     * The file behind a picked image: its path where the Uri names one, else a copy of its content
     * in the cache folder. Null when the Uri can't be read.
     */
    public static File getFilePhotoFromUri(Activity context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String lPath = RxPhotoTool.getRealFilePath(context, uri);
        if (lPath != null && new File(lPath).isFile()) {
            return new File(lPath);
        }
        File lDir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File lCopy = new File(lDir, displayName(context, uri));
        try {
            InputStream lIn = context.getContentResolver().openInputStream(uri);
            if (lIn == null) {
                return null;
            }
            OutputStream lOut = new FileOutputStream(lCopy);
            try {
                byte[] lBuffer = new byte[16 * 1024];
                int lRead;
                while ((lRead = lIn.read(lBuffer)) != -1) {
                    lOut.write(lBuffer, 0, lRead);
                }
            } finally {
                lIn.close();
                lOut.close();
            }
            return lCopy;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static String displayName(Activity context, Uri uri) {
        Cursor lCursor = null;
        try {
            lCursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (lCursor != null && lCursor.moveToFirst() && !lCursor.isNull(0)) {
                return new File(lCursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            // no name given: one is made below
        } finally {
            if (lCursor != null) {
                lCursor.close();
            }
        }
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * The length of the file as text: 512B, 1.50KB, 2.25MB, 1.00GB. "" when there is no file.
     */
    public static String getFileSize(File file) {
        if (file == null || !file.exists()) {
            return "";
        }
        long lLength = file.length();
        if (lLength < 1024) {
            return lLength + "B";
        } else if (lLength < 1024L * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", lLength / 1024d);
        } else if (lLength < 1024L * 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fMB", lLength / (1024d * 1024));
        }
        return String.format(Locale.CHINA, "%.2fGB", lLength / (1024d * 1024 * 1024));
    }
}
