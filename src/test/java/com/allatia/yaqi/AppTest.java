package com.allatia.yaqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.FileProvider;
import android.widget.EditText;

import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.server.StubServer;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.widget.SecurityCodeView;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.utils.SharePreferenceManager;
import com.allatia.yaqi.utils.YWPreference;
import com.allatia.yaqi.webSocket.DriverWebSocketManager;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.simple.eventbus.EventBus;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Base of the app's tests: the replacement server runs in-process and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("yaqi.server", server.url());
    }

    @Before
    public void resetState() throws Exception {
        server.reset();
        // These app singletons keep the preferences of the first Application of the JVM, while
        // Robolectric makes a fresh one for each test: empty them so tests don't see each other.
        for (Class<?> c : new Class<?>[]{SharePreferenceManager.class, YWPreference.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == SharedPreferences.class) {
                    f.setAccessible(true);
                    ((SharedPreferences) f.get(null)).edit().clear().commit();
                }
            }
        }
        // ButterKnife's click debouncer is static: a test that ended right after a click leaves it shut.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Likewise the event bus still holds the screens of earlier tests, and FileProvider the
        // folders of the first test that shared a file.
        clearMaps(EventBus.class, EventBus.getDefault());
        clearMaps(FileProvider.class, null);
        // Process-wide singletons: the role a fresh process starts with, and no driver socket left
        // open (an old client would keep startConnect from opening the next order's socket).
        DriverRoleUtil.getInstance().setType(0);
        DriverWebSocketManager.getInstance().stopConnect();
    }

    private static void clearMaps(Class<?> c, Object owner) throws IllegalAccessException {
        for (Field f : c.getDeclaredFields()) {
            if (Map.class.isAssignableFrom(f.getType()) && (owner != null || Modifier.isStatic(f.getModifiers()))) {
                f.setAccessible(true);
                ((Map<?, ?>) f.get(owner)).clear();
            }
        }
    }

    /**
     * Logs in through the app's own screens: the phone number, then the SMS code that the server
     * sent (read from the server, as its log shows it). Returns the login screen, finished by then.
     */
    protected static Activity login(String mobile) throws Exception {
        Activity login = open(LoginActivity.class);
        Screen.run(300);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(mobile);
        login.findViewById(R.id.btn_login_next).performClick();
        Screen.until(() -> server.smsCode(mobile) != null);
        Screen.run(300);
        SecurityCodeView code = login.findViewById(R.id.scv_vertify);
        Screen.find(code, EditText.class).setText(server.smsCode(mobile));
        Screen.until(() -> LoginTask.isLogin() && mobile.equals(LoginTask.getPhone()));
        // Its last step opens the home screen and finishes it; forget that start, so a test's
        // getNextStartedActivity (last started first) never falls back on it.
        Screen.until(login::isFinishing);
        Screen.run(500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return login;
    }

    /** Posts a JSON body to the server as another device or party would, with that user's token if any; the reply. */
    protected static String request(String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Starts an activity of the app the way the system does, with the given intent. */
    protected static Activity open(Class<? extends Activity> cls) throws Exception {
        return Screen.launch(new Intent(RuntimeEnvironment.getApplication(), cls));
    }
}
