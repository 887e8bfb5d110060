// Stand-in for RxTool (not served): the current time as text, and a duration as hours:minutes:seconds.
package com.vondear.rxtool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxTimeTool {

    /**
     * Now, as yyyy-MM-dd HH:mm:ss.
     */
    public static String getCurTimeString() {
        return getCurTimeString(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA));
    }

    public static String getCurTimeString(SimpleDateFormat format) {
        return format.format(new Date());
    }

    /**
     * A duration in milliseconds as HH:mm:ss: 125400 gives 00:02:05.
     */
    public static String formatTime(long millis) {
        long lSeconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", lSeconds / 3600, lSeconds / 60 % 60, lSeconds % 60);
    }
}
