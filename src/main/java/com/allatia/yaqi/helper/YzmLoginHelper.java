/*
 * Keeps a context and the launching activity's intent extras, which are null when the intent
 * carries none.
 */
package com.allatia.yaqi.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * 功能：登录Helper类
 */

public class YzmLoginHelper {

    private Context mContext;
    private Bundle bundle;

    public YzmLoginHelper(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.bundle = activity.getIntent().getExtras();

    }



}
