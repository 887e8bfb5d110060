// Stand-in for RxTool (not served): checks of mainland mobile numbers and resident ID card numbers.
package com.vondear.rxtool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxRegTool {

    /** 11 digits: 1, then 3 to 9, then 9 digits. */
    private static final String REGEX_MOBILE = "^1[3-9]\\d{9}$";
    private static final String REGEX_ID_CARD15 = "^[1-9]\\d{14}$";
    private static final String REGEX_ID_CARD18 = "^[1-9]\\d{16}[\\dXx]$";
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    public static boolean isMobile(String string) {
        return string != null && string.matches(REGEX_MOBILE);
    }

    /**
     * A resident ID number: 15 digits with a valid birth date (yyMMdd, 19xx), or 18 characters with
     * a valid birth date (yyyyMMdd, not in the future) and the right check character (GB 11643).
     */
    public static boolean isIDCard(String string) {
        if (string == null) {
            return false;
        }
        if (string.matches(REGEX_ID_CARD15)) {
            return isBirthDate("19" + string.substring(6, 12));
        }
        if (!string.matches(REGEX_ID_CARD18) || !isBirthDate(string.substring(6, 14))) {
            return false;
        }
        int lSum = 0;
        for (int i = 0; i < 17; i++) {
            lSum += (string.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(string.charAt(17)) == ID_CHECK_CODES.charAt(lSum % 11);
    }

    private static boolean isBirthDate(String yyyyMMdd) {
        SimpleDateFormat lFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        lFormat.setLenient(false);
        try {
            Date lDate = lFormat.parse(yyyyMMdd);
            return !lDate.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
