/*
 * Formats a count of seconds as a zero-padded minutes:seconds string.
 */
package com.allatia.yaqi.utils;

public class CountUtil {
    public static String seconds2String(int second) {
        String result;
        // Integer division gives whole minutes: 125 becomes 2 minutes and 5 seconds, giving
        // "02:05". Minutes are not capped, so 6000 gives "100:00".
        int minute = (int) Math.floor(second / 60);
        second -= minute * 60;
        String secStr, minStr;
        if (minute < 10) {
            minStr = "0" + minute;
        } else {
            minStr = String.valueOf(minute);
        }
        if (second < 10) {
            secStr = "0" + second;
        } else {
            secStr = String.valueOf(second);
        }

        result = minStr + ":" + secStr;
        return result;
    }
}
