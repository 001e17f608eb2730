/*
 * Keeps three image URLs in the SPUtils file "user_image", each under its own key (head, driver,
 * drive) with a setter and a getter. The file name carries no user id, so the values are not tied
 * to a user. Writes pass false, so SPUtils applies them asynchronously instead of committing.
 */
package com.allatia.yaqi.utils.user;

import com.blankj.utilcode.util.SPUtils;

public class ImageTask {
    private static final String SP_USER_IMAGE = "user_image";
    private static final String SP_USER_HEAD = "user_head";
    private static final String SP_USER_DRIVER = "user_driver";
    private static final String SP_USER_DRIVE = "user_drive";

    public static final void onHead(String url) {
        SPUtils sputils = SPUtils.getInstance(SP_USER_IMAGE);
        sputils.put(SP_USER_HEAD, url, false);
    }

    public static final void onDriver(String url) {
        SPUtils sputils = SPUtils.getInstance(SP_USER_IMAGE);
        sputils.put(SP_USER_DRIVER, url, false);
    }

    public static final void onDrive(String url) {
        SPUtils sputils = SPUtils.getInstance(SP_USER_IMAGE);
        sputils.put(SP_USER_DRIVE, url, false);
    }

    public static String getHead() {
        SPUtils sputils = SPUtils.getInstance(SP_USER_IMAGE);
        // No default is passed, so a key that was never set yields SPUtils' own default for
        // getString.
        String url = sputils.getString(SP_USER_HEAD);
        return url;
    }

    public static String getDriver() {
        SPUtils sputils = SPUtils.getInstance(SP_USER_IMAGE);
        String url = sputils.getString(SP_USER_DRIVER);
        return url;
    }

    public static String getDrive() {
        SPUtils sputils = SPUtils.getInstance(SP_USER_IMAGE);
        String url = sputils.getString(SP_USER_DRIVE);
        return url;
    }
}
