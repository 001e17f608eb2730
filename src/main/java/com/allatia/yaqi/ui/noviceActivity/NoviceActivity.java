/*
 * Shows a WebView screen with a back button; the WebView is configured in initEventAndData and
 * destroyed in onDestroy.
 */
package com.allatia.yaqi.ui.noviceActivity;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;

public class NoviceActivity extends BaseActivity {

    @BindView(R.id.activity_novice_web_view)
    WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_novice;
    }

    @Override
    protected void initEventAndData() {
        initSetting();
    }

    private void initSetting(){
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        // Wide viewport plus overview mode scales the page out to the screen width, and zoom is
        // turned off below.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // The software layer is only set on API 11 and up, where setLayerType exists.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @OnClick(R.id.activity_novice_iv_back)
    public void finishActivity(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WebView after the base teardown; the null check covers a field that was
        // never bound or was cleared.
        destroy();
    }

    @Override
    public void destroy() {
        if(webView != null){
            webView.destroy();
        }
    }
}
