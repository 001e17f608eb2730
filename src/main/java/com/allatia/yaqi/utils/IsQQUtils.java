/*
 * Reports whether any of three QQ-family packages is installed by asking the package manager for
 * each in turn. The first one found returns true, and NameNotFoundException just moves on to the
 * next.
 */
package com.allatia.yaqi.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether a QQ client is installed.
 */
public class IsQQUtils {

    private static final String[] QQ_PACKAGES = {"com.tencent.mobileqq", "com.tencent.tim", "com.tencent.qqlite"};

    public static boolean isQQClientAvailable(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : QQ_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
                // try the next one
            }
        }
        return false;
    }
}
