/*
 * Sets up the app process when it starts. onCreate stores the instance, rewrites the server
 * addresses from the yaqi.server system property, and builds one OkHttpClient that OkGo and
 * OkHttpUtils both use. It then records the screen size for KdScreenAdapter, starts tracking
 * activities and registers for push. The static fields are state that screens read and write.
 * getInstance and getContext return null until onCreate has run. A successful push registration
 * passes the device token on to LoginTask.
 */
package com.allatia.yaqi.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import com.allatia.yaqi.constant.Constant;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.service.UmengNotificationService;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.utils.user.LoginTask;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The application: applies the server setting, sets up the HTTP clients, the screen scaler and
 * push, and keeps the few app-wide values the screens share.
 */
public class App extends Application {

    private static final String TAG = "App";

    /**
     * Assigned in onCreate and never cleared.
     */
    private static App instance;

    /**
     * Height in pixels, set once in onCreate from the display metrics of that moment.
     */
    public static int SCREEN_HEIGHT;
    public static String cityCode;
    /** The activity last created or resumed; null once it is destroyed. */
    public static Activity currentActivity;
    public static String orderId;
    public static String ip;
    public static String port;
    public static boolean isShowHomeDialog;
    public static Map<String, Long> map1;

    private String platform;
    private boolean show;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public boolean getShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other step, so getInstance and getContext are non-null for
        // everything that runs after it.
        instance = this;
        // When the property is not set, System.getProperty returns null and applyServer returns at
        // once, so the built-in addresses stay.
        applyServer(System.getProperty("yaqi.server"));

        Utils.init(this);
        // One client with HttpConfig.HTTP_TIME seconds each for connect, read and write, so both
        // HTTP libraries use the same timeouts.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .readTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .writeTimeout(HttpConfig.HTTP_TIME, TimeUnit.SECONDS)
                .build();
        // The same client instance goes to both libraries, so a change to the builder affects
        // requests made through either one.
        OkGo.getInstance().init(this).setOkHttpClient(client);
        OkHttpUtils.initClient(client);

        // Width and height are both in pixels; the screen adapter gets them once here and is not
        // updated afterwards.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        SCREEN_HEIGHT = dm.heightPixels;
        KdScreenAdapter.getInstance().init(dm.widthPixels, dm.heightPixels);

        registerActivityLifecycleCallbacks(new ActivityTracker());
        initPush();
    }

    /**
     * Points every server address at base (e.g. http://127.0.0.1:8765): HttpConfig.URL and the
     * addresses built from it, URL_WEB = base + "/web", and the websocket at the same host on
     * port + 1. Runs before anything copies these values; nothing changes when base is empty.
     */
    private static void applyServer(String base) {
        // A whitespace-only value such as "  " counts as empty, just like null.
        if (base == null || base.trim().isEmpty()) {
            return;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        HttpConfig.URL = base;
        HttpConfig.URL_WEB = base + "/web";
        // Some addresses build on URL_WEB and the rest on URL, so these two must be set before the
        // lines that use them.
        HttpConfig.url_safe = HttpConfig.URL_WEB + "/anquanxuzhi.html";
        HttpConfig.new_change_phone_url = HttpConfig.URL + "/hjbCheck/checkIdCard2Factors.htm";
        HttpConfig.new_url_three = HttpConfig.URL + "/tz-ias/hjbCheck/checkMobile3Factors.htm";
        HttpConfig.URL_YZM = HttpConfig.URL + "/tz-usertenant/user/sendVerification.htm";
        HttpConfig.virtualPhoneUrl = HttpConfig.URL + "/tz-ias/aliYunAXBinding/axbBinding.htm";
        HttpConfig.canCelOrderRule = HttpConfig.URL_WEB + "/cancelRule.html";

        // Constant loads here, after URL_WEB is set, so its page addresses use the new host too.
        URI uri = URI.create(base);
        int port = uri.getPort() != -1 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
        Constant.WEB_SOCKET_URL = "ws://" + uri.getHost() + ":" + (port + 1) + "/websocket/";
    }

    private void initPush() {
        // The service class is set before register is called, so the agent already knows it when
        // registration starts.
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "push registered: " + deviceToken);
                // The token reaches LoginTask only on success; a failure is only logged.
                LoginTask.setToken(deviceToken);
            }

            @Override
            public void onFailure(String code, String message) {
                Log.e(TAG, "push register failed: " + code + " " + message);
            }
        });
    }

    /**
     * Registered in onCreate, before any activity of the app is created, so it sees every activity
     * from the first one on.
     */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            currentActivity = activity;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Clears the field only if the destroyed activity is the tracked one; when an older
            // screen is destroyed after a newer one has resumed, currentActivity keeps the newer
            // one.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    }
}
