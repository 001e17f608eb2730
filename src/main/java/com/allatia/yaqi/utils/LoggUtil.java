package com.allatia.yaqi.utils;

import android.util.Log;

/**
 * Error-level log with one tag.
 */
public class LoggUtil {

    private static final String TAG = "yaqi";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
