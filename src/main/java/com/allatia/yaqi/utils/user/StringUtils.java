/*
 * Looks up a string resource, returning an empty string when the context is null.
 */
package com.allatia.yaqi.utils.user;

import android.content.Context;

public class StringUtils {

    public static  String getStr(Context context, int strRes){
        if(context==null){
            return "";
        }
        return context.getString(strRes);
    }

}
