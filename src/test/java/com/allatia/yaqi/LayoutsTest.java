/*
 * Inflates every layout resource under the app theme and collects each failure. One run reports
 * all broken layouts instead of stopping at the first.
 */
package com.allatia.yaqi;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Every layout the code names inflates, with the app's theme and views. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // Set before the inflater is taken, so views that read theme attributes resolve them
        // against the app theme.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        for (Field f : R.layout.class.getFields()) {
            try {
                // A fresh FrameLayout parent gives each layout real parent layout params, as it
                // would get on a screen.
                inflater.inflate(f.getInt(null), new FrameLayout(activity), true);
            } catch (RuntimeException | Error e) {
                Throwable cause = e;
                // Walks to the innermost cause, because inflation wraps the real error; that
                // cause's first stack frame goes into the report.
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(f.getName() + ": " + cause + " at " + cause.getStackTrace()[0]);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
