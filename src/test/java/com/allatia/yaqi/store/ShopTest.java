package com.allatia.yaqi.store;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.host.Screen;

import org.robolectric.annotation.Config;

import com.allatia.yaqi.utils.user.LoginTask;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the shop tests: taps, rows found by their text, popups, and the server's test hooks. */
@Config(qualifiers = "w360dp-h3000dp")
public abstract class ShopTest extends AppTest {

    /** Clicks and lets the app react (bound clicks ignore a second click until the looper runs). */
    static void tap(View v) {
        v.performClick();
        Screen.run(300);
    }

    /** The next activity the screen started, or null. */
    static Intent next(Activity a) {
        Screen.run(200);
        Intent i;
        // A start that waits on a reply may come later under load: give it up to 3 s of app time.
        for (int t = 0; (i = shadowOf(a).getNextStartedActivity()) == null && t < 3000; t += 100) Screen.run(100);
        return i;
    }

    /** Forgets the activities started so far (the instrumentation keeps them for every screen). */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) {
            // consumed
        }
    }

    static Fragment fragment(Activity a, Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The texts shown in the view and its visible children. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static View byText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = byText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Clicks the view with the id in the row (the nearest enclosing group) that shows the text. */
    static void clickIn(View root, String text, int id) {
        View v = byText(root, text);
        assertTrue("no view shows " + text + ": " + texts(root), v != null);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        tap(v.findViewById(id));
    }

    /** Clicks the text, or the nearest enclosing view that listens for clicks. */
    static void clickText(View root, String text) {
        View v = byText(root, text);
        assertTrue("no view shows " + text + ": " + texts(root), v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    static void click(Activity a, String text, int id) {
        clickIn(a.getWindow().getDecorView(), text, id);
    }

    /** The root view of the window added last (a popup or dialog over the activity). */
    static View topWindow() throws Exception {
        Class<?> c = Class.forName("android.view.WindowManagerGlobal");
        Object g = c.getMethod("getInstance").invoke(null);
        Field f = c.getDeclaredField("mViews");
        f.setAccessible(true);
        List<?> views = (List<?>) f.get(g);
        return (View) views.get(views.size() - 1);
    }

    /** Calls a test hook of the server (as its operators would: payment notices, shipping). */
    static void hook(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            String reply = new String(in.readAllBytes(), "UTF-8");
            assertTrue(reply, reply.contains("\"0000\""));
        }
    }

    /** Posts JSON to the server as the logged-in user's other device would. */
    static void api(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (LoginTask.isLogin()) c.setRequestProperty("token", LoginTask.getUserInfo2().tokenid);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(reply, reply.contains("\"0000\""));
        }
    }
}
