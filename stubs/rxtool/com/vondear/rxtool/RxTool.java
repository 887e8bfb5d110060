// Stand-in for RxTool (not served): keeps the application context for the other tools; MD5 over java.security.
package com.vondear.rxtool;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RxTool {

    @SuppressLint("StaticFieldLeak")
    private static Context sContext;

    /**
     * Keeps the application context (toasts need it) and starts the activity stack of
     * RxActivityTool.
     */
    public static void init(Context context) {
        Context lApp = context.getApplicationContext();
        sContext = lApp != null ? lApp : context;
        if (sContext instanceof Application) {
            RxActivityTool.register((Application) sContext);
        }
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("RxTool.init(context) has not been called");
        }
        return sContext;
    }

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits.
     */
    public static String Md5(String string) {
        try {
            byte[] lDigest = MessageDigest.getInstance("MD5").digest(string.getBytes(Charset.forName("UTF-8")));
            StringBuilder lHex = new StringBuilder();
            for (byte lB : lDigest) {
                lHex.append(String.format("%02x", lB & 0xff));
            }
            return lHex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
