/*
 * Checks whether the WeChat client is installed by asking the package manager for its package
 * info.
 */
package com.allatia.yaqi.helper;

import android.content.pm.PackageManager;

import com.allatia.yaqi.app.App;

/**
 * WeChat client checks.
 */
public class WeChatHelper {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWeChatInstalled() {
        try {
            // Flag 0 asks for nothing extra; only whether the package exists matters.
            App.getContext().getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
