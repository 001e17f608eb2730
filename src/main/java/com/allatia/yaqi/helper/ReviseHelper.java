package com.allatia.yaqi.helper;

import com.allatia.yaqi.ui.activity.ReviseActivity;

/**
 * Helper of the change-password screen; the screen sends its own requests and keeps this only as
 * a field.
 */
public class ReviseHelper {

    private final ReviseActivity activity;

    public ReviseHelper(ReviseActivity activity) {
        this.activity = activity;
    }
}
