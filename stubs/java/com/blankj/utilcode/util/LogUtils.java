// Stand-in for the AndroidUtilCode library (not served here in a support-library build): debug logs
// tagged with the calling class.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void d(Object... contents) {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        String cls = caller.getClassName();
        String tag = cls.substring(cls.lastIndexOf('.') + 1);
        StringBuilder sb = new StringBuilder();
        if (contents == null) sb.append("null");
        else for (Object o : contents) sb.append(sb.length() > 0 ? " " : "").append(o);
        Log.d(tag, sb.toString());
    }
}
