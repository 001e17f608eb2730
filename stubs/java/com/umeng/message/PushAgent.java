// Stand-in for the Umeng push SDK (served, but it loads native code and needs its servers). The device token is
// the system property `yaqi.device` if set, else a random id made once and kept in SharedPreferences
// "yaqi_push". After register(), while the system property `yaqi.server` is set, a daemon thread POSTs
// deviceToken=<id> to ${yaqi.server}/__push/poll every 2 s; each string in the reply's "datas" array goes to the
// push service class as onMessage(service, intent{"body": message}) on the main looper. Errors skip a round.
package com.umeng.message;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushAgent {
    private static final long POLL_MS = 2000;
    private static PushAgent instance;

    private volatile Context context;
    private volatile Class<? extends UmengMessageService> serviceClass;
    private UmengMessageService service;
    private Thread poller;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        } else if (context != null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            if (app != instance.context) instance.context = app;
        }
        return instance;
    }

    public String getRegistrationId() {
        String fixed = System.getProperty("yaqi.device");
        if (fixed != null && !fixed.isEmpty()) return fixed;
        SharedPreferences sp = context.getSharedPreferences("yaqi_push", Context.MODE_PRIVATE);
        String id = sp.getString("device_token", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", id).apply();
        }
        return id;
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> cls) {
        serviceClass = cls;
    }

    public void register(final IUmengRegisterCallback callback) {
        final String token = getRegistrationId();
        startPolling();
        // Success is always reported here without contacting any server, whereas the SDK registers
        // the device with its own servers and can report onFailure instead.
        if (callback != null) new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(token));
    }

    private synchronized void startPolling() {
        if (poller != null && poller.isAlive()) return;
        poller = new Thread(() -> {
            String server;
            while ((server = System.getProperty("yaqi.server")) != null && !server.isEmpty()) {
                try {
                    for (String message : poll(server, getRegistrationId())) deliver(message);
                } catch (Exception ignored) {
                    // server down or bad reply: try again next round
                }
                try {
                    Thread.sleep(POLL_MS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "push-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private static String[] poll(String server, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server + "/__push/poll").openConnection();
        try {
            c.setConnectTimeout(5000);
            c.setReadTimeout(10000);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("deviceToken=" + URLEncoder.encode(token, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) return new String[0];
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            }
            JSONArray datas = new JSONObject(new String(b.toByteArray(), StandardCharsets.UTF_8)).optJSONArray("datas");
            String[] out = new String[datas == null ? 0 : datas.length()];
            for (int i = 0; i < out.length; i++) {
                Object o = datas.get(i);
                out[i] = o instanceof String ? (String) o : o.toString();
            }
            return out;
        } finally {
            c.disconnect();
        }
    }

    private void deliver(final String message) {
        new Handler(Looper.getMainLooper()).post(() -> {
            UmengMessageService s = serviceFor(context);
            if (s == null) return;
            Intent intent = new Intent();
            intent.putExtra("body", message);
            s.onMessage(s, intent);
        });
    }

    /** The push service instance for this application context, made and created once. */
    private UmengMessageService serviceFor(Context app) {
        Class<? extends UmengMessageService> cls = serviceClass;
        if (cls == null) return null;
        if (service == null || service.getClass() != cls || service.getBaseContext() != app) {
            try {
                // The service is built by reflection and attached to the application context by
                // hand; the system never starts it, so only onCreate and onMessage run, whereas
                // the SDK hands messages to the app's declared push service as a started Android
                // service.
                UmengMessageService s = cls.getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(s, app);
                s.onCreate();
                service = s;
            } catch (Exception e) {
                return null;
            }
        }
        return service;
    }
}
