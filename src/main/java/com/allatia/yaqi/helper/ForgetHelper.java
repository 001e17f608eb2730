package com.allatia.yaqi.helper;

import com.allatia.yaqi.ui.activity.ForgetActivity;

/**
 * Helper of the forgotten-password screen; the screen sends its own requests and keeps this only
 * as a field.
 */
public class ForgetHelper {

    private final ForgetActivity activity;

    public ForgetHelper(ForgetActivity activity) {
        this.activity = activity;
    }
}
