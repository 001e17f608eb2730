/*
 * Converts dp to pixels by multiplying by screen density, e.g. 10 dp at density 2.0 gives 20 px.
 */
package com.allatia.yaqi.utils;

import android.content.Context;

/**
 * dp to px.
 */
public class DpUtils {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
