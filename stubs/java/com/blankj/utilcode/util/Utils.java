// Stand-in for the AndroidUtilCode library (not served here in a support-library build): the app's
// Application and the activity on top, shared by the other utilcode stand-ins.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class Utils {
    private static Application app;
    private static WeakReference<Activity> top = new WeakReference<>(null);

    private Utils() {
    }

    /** Remembers the application and follows its activities from now on. */
    public static synchronized void init(Application application) {
        if (application == null || application == app) return;
        app = application;
        top = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { top = new WeakReference<>(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { top = new WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) {
                if (top.get() == a) top = new WeakReference<>(null);
            }
        });
    }

    /** The process's current application (else the one given to init). */
    public static Application getApp() {
        Application current = null;
        try {
            current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            // Not on Android: only init can tell.
        }
        if (current != null && current != app) init(current);
        if (app == null) throw new IllegalStateException("no application yet");
        return app;
    }

    /** The last created or resumed activity that is not destroyed, or null. */
    static Activity topActivity() {
        getApp();
        Activity a = top.get();
        return a == null || a.isFinishing() ? null : a;
    }
}
