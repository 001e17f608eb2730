/*
 * Callback contract for a back-key press, with one no-argument method.
 */
package com.allatia.yaqi.listener;

/**
 * 返回键
 */

public interface OnBackListener {
    void onBackPressed();
}
