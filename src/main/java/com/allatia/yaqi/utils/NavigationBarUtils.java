/*
 * Decides whether an on-screen navigation bar is shown. It reads the framework's
 * config_showNavigationBar boolean and otherwise infers a bar when the device has neither a menu
 * key nor a back key.
 */
package com.allatia.yaqi.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * Whether the device shows an on-screen navigation bar.
 */
public class NavigationBarUtils {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource does not exist, and only then does the
        // hardware-key fallback run.
        if (id > 0) {
            return res.getBoolean(id);
        }
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }
}
