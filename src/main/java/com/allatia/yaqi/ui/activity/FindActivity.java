/*
 * Loads the URL from the intent into a WebView with JavaScript and DOM storage enabled, exposes a
 * JavaScriptinterface object to the page, and makes back step through the page history before
 * leaving the screen.
 */
package com.allatia.yaqi.ui.activity;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.js.JavaScriptinterface;
import com.allatia.yaqi.widget.TitleView;

/**
 * News detail page (extra "url"). The page's script can open another news item through the
 * "android" interface (newsDetail).
 */
public class FindActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_find;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    protected void initEventAndData() {
        TitleView titleView = findViewById(R.id.activity_find_title_view);
        titleView.setTitle("资讯详情");
        titleView.setOnLeftTitleClickListener(this::onBackPressed);
        webView = findViewById(R.id.activity_find_web_view);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.addJavascriptInterface(new JavaScriptinterface(this), "android");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no url extra, the page stays blank rather than loading null.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // webView is null only if back arrives before initEventAndData has run.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
