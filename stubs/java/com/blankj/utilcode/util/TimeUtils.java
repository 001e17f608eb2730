// Stand-in for the AndroidUtilCode library (not served here in a support-library build): dates as text.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private TimeUtils() {
    }

    /** As "yyyy-MM-dd HH:mm:ss". */
    public static String date2String(Date date) {
        return date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }
}
