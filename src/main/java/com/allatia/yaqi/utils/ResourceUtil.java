package com.allatia.yaqi.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Null-tolerant lookups: a null context yields null, 0 or "" instead of throwing.
 */
public class ResourceUtil {
    /**
     *
     * @param context 上下文对象 不得为null
     * @param stringArrayId
     * @return 获取的数组对象 如果context为null将返回null
     */
    public static  String[] getStringArray(Context context , int stringArrayId){
        if(context == null) {
            return null;
        }
        return context.getResources().getStringArray(stringArrayId);
    }

    /**
     *
     * @param context  上下文对象 不得为null
     * @param drawableId
     * @return 获取的Drawable对象 如果context为null将返回null
     */
    public static Drawable getDrawable(Context context , int drawableId) {
        if(context == null) {
            return null;
        }
        return ContextCompat.getDrawable(context , drawableId);
    }

    /**
     *
     * @param context
     * @param colorId
     * @return  获取的颜色值 如果context为null将返回0
     */
    public static int getColor(Context context , int colorId) {
        // 0 is also fully transparent, so callers cannot tell a null context from a transparent
        // color resource.
        if(context == null) {
            return 0;
        }
        return ContextCompat.getColor(context , colorId);
    }

    /**
     *
     * @param context
     * @param stringId
     * @return 获取的字符串 如果context为null将返回""
     */
    public static String getString(Context context , int stringId) {
        if(context == null) {
            return "";
        }
        return context.getResources().getString(stringId);
    }

    /**
     * A private constructor, so only the static methods are used.
     */
    private ResourceUtil() {

    }
}
