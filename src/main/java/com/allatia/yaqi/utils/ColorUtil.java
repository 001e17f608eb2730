/*
 * Resolves a color resource to its int value through ContextCompat.
 */
package com.allatia.yaqi.utils;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;

public class ColorUtil {

    /**
     * 获取颜色值
     *
     * @param context
     * @param colorId
     * @return
     */
    public static int getColor(Context context, @ColorRes int colorId) {
        // A null context fails fast with IllegalArgumentException instead of returning a default
        // color.
        if (context == null) {
            throw new IllegalArgumentException("请传递context参数");
        }
        return ContextCompat.getColor(context, colorId);
    }
}
