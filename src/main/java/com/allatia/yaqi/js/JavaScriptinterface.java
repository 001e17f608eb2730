package com.allatia.yaqi.js;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.allatia.yaqi.ui.activity.FindActivity;

/**
 * Exposes newsDetail to page JavaScript when registered on a WebView.
 */
public class JavaScriptinterface {
    Context mContext;

    /** Instantiate the interface and set the context */
    public JavaScriptinterface(Context c) {
        mContext = c;
    }

    /** Open the news detail page for the given id */
    @JavascriptInterface
    public void newsDetail(String newsid) {
        // No FLAG_ACTIVITY_NEW_TASK is set, so mContext should be an Activity.
        Intent intent=new Intent(mContext,FindActivity.class);
        intent.putExtra("url","https://news.example/newList/detail.html?id="+newsid);
        mContext.startActivity(intent);
    }
}
