package com.allatia.yaqi.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Main-thread handler whose queued messages reach the callback only through a weak reference,
 * so pending messages do not keep the owner alive. The owner keeps this object (and with it the
 * callback).
 */
public class WeakHandler {

    private final Handler.Callback mCallback;
    private final ExecHandler mExec;

    public WeakHandler(Handler.Callback callback) {
        mCallback = callback;
        mExec = new ExecHandler(new WeakReference<>(callback));
    }

    public boolean sendEmptyMessage(int what) {
        return mExec.sendEmptyMessage(what);
    }

    public boolean sendMessage(Message msg) {
        return mExec.sendMessage(msg);
    }

    private static class ExecHandler extends Handler {
        private final WeakReference<Handler.Callback> mRef;

        ExecHandler(WeakReference<Handler.Callback> ref) {
            super(Looper.getMainLooper());
            mRef = ref;
        }

        @Override
        public void handleMessage(Message msg) {
            Handler.Callback callback = mRef.get();
            if (callback != null) {
                callback.handleMessage(msg);
            }
        }
    }
}
