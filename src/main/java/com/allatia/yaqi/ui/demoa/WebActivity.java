/*
 * Shows a web page in a WebView at an address built from the stored token, user id and a driver or
 * passenger role. The load waits for location permission: it starts at once when both location
 * permissions are held, otherwise after EasyPermissions reports a grant. Link clicks are caught
 * and routed by the URL's last path segment to login, to a passenger flow via an EventBus event,
 * back home, or are loaded in place. The back key, with no web history left, and the title's left
 * button both post a tab-restore event and finish.
 */
package com.allatia.yaqi.ui.demoa;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.constant.Constant;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;

import java.util.List;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发现页面
 */
public class WebActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.activity_web_view)
    WebView webView;

    @BindView(R.id.activity_web_title_view)
    TitleView titleView;

    /**
     * Matched against the last path segment of a clicked link. TO_PASSENGER is matched with contains,
     * the others must equal it exactly.
     */
    private static final String GO_BACK = "goBack";
    private static final String TO_LOGIN = "toLogin";
    private static final String TO_PASSENGER = "toPassenger";

    private static final int RC_LOCATION_PERMISSION = 2;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initEventAndData() {

        // Posts the same tab-restore event that the back paths post, here as soon as the page
        // opens.
        EventBus.getDefault().post(new Event(202),"restore_pre_tab");

        //初始化Webview
        initWebView();

        //初始化监听事件
        initListener();

        // The GPS provider state is only logged; it does not decide whether the page loads.
        LocationManager locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        LoggUtil.e("ok-------->"+ok);
        // Decides whether to load now or wait for onPermissionsGranted to call initLoad.
        if(!hasLocationPermission()){
            LoggUtil.e("没有定位权限---->");
            applyPermission();
        }else{
            LoggUtil.e("有定位权限---->");
            initLoad();
        }
    }

    private void applyPermission() {

        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        // EasyPermissions shows the rationale string if needed and reports the result through the
        // PermissionCallbacks methods below.
        EasyPermissions.requestPermissions(WebActivity.this,  getString(R.string.apply_location_permission), RC_LOCATION_PERMISSION, perms);

    }

    private void initListener() {

        titleView.setOnLeftTitleClickListener(this);

    }

    /**
     * Installs the WebViewClient before the first loadUrl so that links on the first page are
     * already intercepted.
     */
    private void initLoad() {

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                LoggUtil.e("subUrl---->" + url);
                if(!TextUtils.isEmpty(url)){

                    // lastIndexOf gives -1 when there is no slash, so substring(0) keeps the whole
                    // URL; for ".../app/toPassenger=42" the segment is "toPassenger=42".
                    int endIndex = url.lastIndexOf("/");
                    // url最后一段
                    String subText = url.substring(endIndex + 1);
                    LoggUtil.e("subText----->"+subText);
                    if(!TextUtils.isEmpty(subText)){

                        if(subText.contains(TO_PASSENGER)){
                            // "toPassenger=42" splits to ["toPassenger", "42"] and posts "42"; a
                            // bare "toPassenger" gives one element and posts "nodate"; with
                            // "a=b=c" only "b" is sent.
                            String[] split = subText.split("=");
                            if(split != null && split.length >=2){
                                EventBus.getDefault().post(new Event(801, split[1]),"goCallCar");
                            }else{
                                EventBus.getDefault().post(new Event(801, "nodate"),"goCallCar");
                            }

                            finish();
                        }else{

                            // Exact match: a segment such as "goBack?x=1" does not equal GO_BACK
                            // and falls to default.
                            switch (subText) {

                                case TO_LOGIN:      //点击去登陆

                                    turnAndFinish(LoginActivity.class);
                                    break;

                                case GO_BACK:

                                    EventBus.getDefault().post(new Event(701), "goHome");

                                    finish();
                                    break;

                                default:

                                    // Loads the URL in this same WebView; since the method returns
                                    // true, the WebView does not also navigate on its own.
                                    webView.loadUrl(url);
                                    break;

                            }
                        }
                    }
                }

                // Returns true for every URL, so empty URLs or empty last segments are swallowed
                // and nothing loads.
                return true;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error aborts the load instead of proceeding.
                handler.cancel();
            }
        });

        //发现页面
        StringBuilder sb = new StringBuilder(Constant.FIND_LOAD_URL + "?");

        //token
        sb.append("token=" + LoginTask.getUserInfo2().tokenid);
        sb.append("&");

        //userid
        sb.append("userid=" + LoginTask.getUserInfo2().userid);

        //role
        if(DriverRoleUtil.getInstance().getType()>0){
            // Any type above zero counts as driver; zero or negative counts as passenger.
            sb.append("&role=" + "driver");
        }else{
            sb.append("&role=" + "passenger");
        }

        // Logs only the base address, not the assembled URL carrying the token.
        LoggUtil.e("发现加载的url-->"+Constant.FIND_LOAD_URL);
        // Final form: FIND_LOAD_URL?token=T&userid=U&role=driver, with values appended as they
        // are, without encoding.
        webView.loadUrl(sb.toString());

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        WebSettings webSettings = webView.getSettings();
        webSettings.setTextZoom(100);       //webview 不随着系统字体而变化
        webSettings.setSupportZoom(false); // 不支持放大缩小功能
        webSettings.setDatabaseEnabled(true);  // 开启 database storage API 功能

        webView.setWebChromeClient(new WebChromeClient());

        webSettings.setJavaScriptEnabled(true);         // 告诉WebView启用JavaScript执行。默认的是false。
        webSettings.setUseWideViewPort(true);           // 网页是否因手机屏幕尺寸而自适应大小
        webSettings.setLoadWithOverviewMode(true);      // 网页是否自适应手机屏幕
        webSettings.setSavePassword(false);             // 不要使用webview保存密码
        webSettings.setGeolocationEnabled(true);        //允许定位
        // With LOAD_NO_CACHE and clearCache(true), which also removes disk files, each visit
        // fetches fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //不使用缓存
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 单列布局
        webView.clearCache(true);

        //清除cookies 解决缓存问题
        CookieSyncManager.createInstance(mContext);
        // Clears cookies for every site before loading, so the page identifies the user from the
        // token query rather than from stored cookies.
        CookieManager.getInstance().removeAllCookie();

        webSettings.setDomStorageEnabled(true);

        //设置这个属性使之支持弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.requestFocus(View.FOCUS_DOWN);

        //使能地理定位
        String dir = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        // getDir creates the private "database" directory if it is missing; geolocation state is
        // kept there.
        webSettings.setGeolocationDatabasePath(dir);//设置数据库缓存路径 //启用地理定位
        // Replaces the plain WebChromeClient set above; only this one is active.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                super.onGeolocationPermissionsHidePrompt();
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                // callback.invoke(String origin, boolean  allow, boolean retain); allow为true时允许网页获取Android位置信息，retain为false时不保存该授权
                callback.invoke(origin, isFindPageOrigin(origin), false);

                super.onGeolocationPermissionsShowPrompt(origin, callback);

            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                super.onPermissionRequestCanceled(request);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                super.onPermissionRequest(request);
            }
        });
    }

    /**
     * Compares scheme and host ignoring case, and port exactly. Uri.getPort returns -1 when no
     * port is written, so an origin with an explicit default port fails against a base that omits
     * it, and a different scheme on the same host also fails.
     */
    private static boolean isFindPageOrigin(String origin) {
        // Null or empty origins are denied before parsing.
        if (TextUtils.isEmpty(origin)) {
            return false;
        }
        Uri base = Uri.parse(Constant.FIND_LOAD_URL);
        Uri target = Uri.parse(origin);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resizes the window for the soft keyboard so page inputs stay visible, and keeps the
        // keyboard hidden on entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onLeftTitleClickListener() {
        /**
         * 通知上一个页面处于的tab
         */
        EventBus.getDefault().post(new Event(202),"restore_pre_tab");

        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Back first walks the WebView's history; only when none is left does it leave the
            // activity. Both branches return true, consuming the key.
            if (webView.canGoBack()) {

                webView.goBack();
                return true;

            } else {
                /**
                 * 通知上一个页面处于的tab
                 */
                EventBus.getDefault().post(new Event(202),"restore_pre_tab");

                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Besides answering the check in initEventAndData, the annotation registers this method to be
     * run by EasyPermissions after the location request is fully granted; it only returns a
     * boolean, so the load after a grant comes from onPermissionsGranted.
     */
    @AfterPermissionGranted(RC_LOCATION_PERMISSION)
    public boolean hasLocationPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        return EasyPermissions.hasPermissions(WebActivity.this, perms);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions calls this with the granted subset, so the page loads even if only one
        // of the two location permissions was granted.
        initLoad();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
}
