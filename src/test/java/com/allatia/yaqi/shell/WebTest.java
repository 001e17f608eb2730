/*
 * Drives the app under Robolectric from home and settings into its two web screens, and checks
 * what each WebView was asked to load. The Discover test logs in and taps the bottom tab. It then
 * compares the loaded URL with the logged-in user's token and id, and hands links to the page to
 * see which stay inside and which start the login screen. The agreement test walks from settings
 * to the feedback screen, then the protocol entry, and checks that the web screen shows the title
 * and URL passed in its intent. Every screen change goes through next, which consumes one started
 * intent.
 */
package com.allatia.yaqi.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.R;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.ui.setting.MySettingActivity;
import com.allatia.yaqi.ui.userProtocol.FeedbackActivity;
import com.allatia.yaqi.utils.user.LoginTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Discover page (an H5 page with the user's token, id and role) and the generic web page. */
public class WebTest extends AppTest {

    @Test
    public void discoverPageCarriesTheUserAndItsLoginLinkOpensLogin() throws Exception {
        login("13800000041");
        Activity home = open(HomeActivity.class);
        Screen.run(500);
        // Location permissions are granted before the Discover tab is tapped, so the screen it
        // starts already has them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        home.findViewById(R.id.layout_home_bottom_tab_ll_discovery).performClick();
        Activity web = Screen.launch(next(home));
        Screen.run(300);
        WebView view = web.findViewById(R.id.activity_web_view);
        String url = shadowOf(view).getLastLoadedUrl();
        // The query must carry the session's tokenid, then its userid, then role=passenger, as in
        // "?token=T&userid=U&role=passenger". The loaded URL is passed as the failure message.
        assertTrue(url, url.contains("?token=" + LoginTask.getUserInfo2().tokenid + "&userid="
                + LoginTask.getUserInfo2().userid + "&role=passenger"));

        // Other links stay in the page; "toLogin" leaves it for the login screen.
        ShellTest.click(web, HttpConfig.URL_WEB + "/newList/detail.html?id=7");
        assertEquals(HttpConfig.URL_WEB + "/newList/detail.html?id=7", shadowOf(view).getLastLoadedUrl());
        ShellTest.click(web, HttpConfig.URL_WEB + "/find/toLogin");
        assertEquals(LoginActivity.class.getName(), next(web).getComponent().getClassName());
        // Leaving for login also finishes the web screen rather than leaving it under the login
        // screen.
        assertTrue(web.isFinishing());
    }

    @Test
    public void agreementOpensAsAWebPageWithItsTitle() throws Exception {
        login("13800000042");
        Activity settings = open(MySettingActivity.class);
        Screen.run(300);
        settings.findViewById(R.id.fragment_new_setting_user_protocol).performClick();
        Intent feedback = next(settings);
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        Activity protocols = Screen.launch(feedback);
        Screen.run(300);
        protocols.findViewById(R.id.fragment_new_feed_back_register_protocol).performClick();
        Intent load = next(protocols);
        assertEquals(LoadWebActivity.class.getName(), load.getComponent().getClassName());
        Activity page = Screen.launch(load);
        Screen.run(300);
        // The title is read back from the intent's extra, so the check follows whatever text the
        // protocol screen passed.
        assertTrue(Screen.texts(page).contains(load.getStringExtra("title")));
        WebView view = page.findViewById(R.id.wv_web);
        assertEquals(load.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
        // The URL must also point under the app's web host, not only match the extra.
        assertTrue(load.getStringExtra("url").startsWith(HttpConfig.URL_WEB));
    }

    /**
     * Runs the app for 100 ms so a posted click can start its screen, then pops the oldest started
     * intent. Each call consumes one intent, and null means nothing was started.
     */
    private static Intent next(Activity activity) {
        Screen.run(100);
        return shadowOf(activity).getNextStartedActivity();
    }
}
