/*
 * Checks whether a service with a given class name is running by scanning the ActivityManager's
 * list of running services.
 */
package com.allatia.yaqi.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Service state checks.
 */
public class SericeUtil {

    /**
     * True when a running service's class is the given name (full or simple).
     */
    public static boolean isServiceRunning(Context context, String serviceClassName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for the whole list; on Android 8.0 and later the platform returns
        // only the caller's own services here.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            String name = info.service.getClassName();
            // The suffix match includes the dot, so "LocationService" matches
            // "com.x.LocationService" but not "com.x.MyLocationService".
            if (name.equals(serviceClassName) || name.endsWith("." + serviceClassName)) {
                return true;
            }
        }
        return false;
    }
}
