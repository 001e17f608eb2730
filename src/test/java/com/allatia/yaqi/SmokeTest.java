package com.allatia.yaqi;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.allatia.yaqi.ui.widget.CountDownTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void widgetRuns() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CountDownTextView v = new CountDownTextView(a);
        a.setContentView(v);
        assertEquals(a.getString(R.string.app_name), "Yaqi");
    }
}
