// Stand-in for the AndroidUtilCode library (not served here in a support-library build): toasts from any thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast last;

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(int resId) {
        show(Utils.getApp().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    /** Replaces the toast still on screen with the new text, on the main thread. */
    private static void show(CharSequence text, int duration) {
        final CharSequence shown = text == null ? "null" : text;
        Runnable r = () -> {
            if (last != null) last.cancel();
            last = Toast.makeText(Utils.getApp(), shown, duration);
            last.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
