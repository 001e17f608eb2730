package com.allatia.yaqi.utils;

import android.view.View;

/**
 * Click listener that drops taps coming within one second of the last accepted one.
 */
public abstract class NoMultiClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoMultiClick(v);
        }
    }

    public abstract void onNoMultiClick(View v);
}
