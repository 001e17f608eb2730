/*
 * Posts a short toast to the main thread and ignores empty messages.
 */
package com.allatia.yaqi.store.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.allatia.yaqi.app.App;

/**
 * Short toasts from any thread.
 */
public class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg) || App.getContext() == null) {
            return;
        }
        // Posting to the main looper lets worker threads call this, since making a Toast needs a
        // thread with a looper.
        MAIN.post(() -> Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
