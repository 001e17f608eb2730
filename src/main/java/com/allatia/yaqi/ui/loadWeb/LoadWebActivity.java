/*
 * Shows a web page by placing a WebViewFragment, built from the intent's "url" and "title" extras,
 * in the layout's content container.
 */
package com.allatia.yaqi.ui.loadWeb;

import android.os.Bundle;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.fragment.WebViewFragment;

public class LoadWebActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_load_web;
    }

    @Override
    protected void initEventAndData() {
        Bundle extras = getIntent().getExtras();
        // Without extras nothing is loaded, and the activity shows an empty container.
        if(extras == null){
            return;
        }
        //跳转的链接
        String url = extras.getString("url");
        //页面名称
        String title = extras.getString("title");

        WebViewFragment webViewFragment = WebViewFragment.newInstance(url , title);
        loadRootFragment(R.id.activity_load_web_fl_content , webViewFragment , false , false);
    }
}
