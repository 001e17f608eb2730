package com.allatia.yaqi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting helpers.
 */
public class TimeUtil {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Today as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(new Date());
    }

    /**
     * Now as yyyy-MM-dd HH:mm:ss.
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat(DATE_TIME, Locale.CHINA).format(new Date());
    }

    /**
     * The date part (yyyy-MM-dd) of a server time "yyyy-MM-dd HH:mm:ss"; today when it cannot be
     * parsed.
     */
    public static String getFormatAfterTime(String time) {
        if (time != null) {
            try {
                Date date = new SimpleDateFormat(DATE_TIME, Locale.CHINA).parse(time);
                return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
            } catch (ParseException ignored) {
                // fall through
            }
        }
        return getCurrentDate();
    }

    /**
     * Whether nowTime lies in [startTime, endTime], bounds included.
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        if (nowTime.getTime() == startTime.getTime() || nowTime.getTime() == endTime.getTime()) {
            return true;
        }
        return nowTime.after(startTime) && nowTime.before(endTime);
    }
}
