// Stand-in for the AndroidUtilCode library (not served here in a support-library build): starts
// activities from a context, the top activity or the application.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** Starts cls from the activity on top (or from the application in a new task). */
    public static void startActivity(Class<? extends Activity> cls) {
        Activity top = Utils.topActivity();
        startActivity1(top != null ? top : Utils.getApp(), cls, null, false);
    }

    public static void startActivity(Context context, Class<? extends Activity> cls) {
        startActivity1(context, cls, null, false);
    }

    /** Starts cls with the extras; when finishCurrent and the context is an activity, that activity finishes. */
    public static void startActivity1(Context context, Class<? extends Activity> cls, Bundle extras,
                                      boolean finishCurrent) {
        if (context == null) context = Utils.getApp();
        Intent intent = new Intent(context, cls);
        if (extras != null) intent.putExtras(extras);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (finishCurrent && context instanceof Activity) ((Activity) context).finish();
    }
}
