// Stand-in for the Aliyun real-person verification SDK (not served): no face check can run here, so a
// non-empty verify token passes and an empty one is an exception; the result reaches the callback on the
// main looper.
package com.alibaba.security.rp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class RPSDK {
    private RPSDK() {
    }

    public enum AUDIT {
        AUDIT_PASS, AUDIT_FAIL, AUDIT_IN_AUDIT, AUDIT_NOT, AUDIT_EXCEPTION
    }

    public interface RPCompletedListener {
        void onAuditResult(AUDIT audit, String code, String message);
    }

    public static void start(String verifyToken, Context context, final RPCompletedListener listener) {
        final boolean ok = verifyToken != null && !verifyToken.trim().isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (ok) {
                listener.onAuditResult(AUDIT.AUDIT_PASS, "1", "pass");
            } else {
                listener.onAuditResult(AUDIT.AUDIT_EXCEPTION, "-1", "empty verify token");
            }
        });
    }
}
