// The host's part of a start: resolves the manifest's MAIN/LAUNCHER activity, starts it, lets its timers and
// requests run, follows the activities it opens, then prints what the screen shows and saves a screenshot.
package com.allatia.yaqi.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(pkg, info.activityInfo.name);
        Activity shown = Screen.follow(Screen.launch(main), 6000);
        // A first start shows the guide: page through it as a user does.
        Activity guide = shown;
        ViewPager pager = Screen.find(shown.getWindow().getDecorView(), ViewPager.class);
        while (shown == guide && pager != null && pager.getAdapter() != null && pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            System.out.println("screen: " + shown.getClass().getName() + ", page " + pager.getCurrentItem() + "; swiping");
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            shown = Screen.follow(shown, 1000);
            pager = Screen.find(shown.getWindow().getDecorView(), ViewPager.class);
        }
        shown = Screen.follow(shown, 4000);
        // The device's first fix and the map's camera stops come in wall-clock time, as on a phone: let the
        // screen settle for three seconds of it.
        long settled = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < settled) {
            shown = Screen.follow(shown, 200);
        }
        System.out.println("activity: " + shown.getClass().getName());
        for (String text : Screen.texts(shown)) {
            System.out.println("  " + text);
        }
        File png = new File(System.getProperty("yaqi.screenshot", "target/screen.png"));
        Screen.screenshot(shown, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
