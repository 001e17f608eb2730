/*
 * Tests the home shell under Robolectric: passenger tab switching, links tapped in the Discover
 * web page, the start popup, the fragment swaps that follow login, logout and page events, and the
 * double-Back exit. openHome opens HomeActivity and lets it run. discover taps the Discover tab
 * and launches the WebActivity that tab started, because Robolectric only records started
 * activities. click hands a URL straight to that page's WebViewClient. shown searches the fragment
 * tree for a visible fragment of a class. startedServices and hook are package-visible and are
 * also used by PushTest and UpdateTest.
 */
package com.allatia.yaqi.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.R;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.service.UpdateDtServer;
import com.allatia.yaqi.ui.activity.FenHongActivity;
import com.allatia.yaqi.ui.demoa.WebActivity;
import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.home.fragment.PassengerHomeFragment;
import com.allatia.yaqi.ui.mine.MineFragment;
import com.allatia.yaqi.ui.setting.MySettingActivity;
import com.allatia.yaqi.utils.user.LoginTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;

/** The home shell: passenger tabs, the web bridge into them, the start popup, event-bus tags, double-Back. */
public class ShellTest extends AppTest {

    @Test
    public void passengerTabsSwitchPagesAndWebLinkCallsExpressWithDestination() throws Exception {
        // The phone has a location fix (the express page starts from it).
        System.setProperty("yaqi.location", "30.65742,104.08069,成都市,028,市中心商业街");
        // The property is cleared in finally so later tests start without a location fix.
        try {
            tabsAndWebLink();
        } finally {
            System.clearProperty("yaqi.location");
        }
    }

    private static void tabsAndWebLink() throws Exception {
        Activity home = openHome();
        // The location field fills only when the first fix reaches the passenger page; waiting
        // here keeps the express page from opening without a start point.
        Screen.until(() -> ((EditText) home.findViewById(R.id.et_main_location)).length() > 0); // the first fix
        ViewPager pager = home.findViewById(R.id.fragment_passenger_home_view_pager);
        home.findViewById(R.id.layout_passenger_home_tab_tv_special_car).performClick();
        // Tab order under test: special car is page 1, express is page 2, windmill is page 0.
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.layout_passenger_home_tab_tv_express_train).performClick();
        assertEquals(2, pager.getCurrentItem());
        home.findViewById(R.id.layout_passenger_home_tab_tv_windmill).performClick();
        assertEquals(0, pager.getCurrentItem());

        // The Discover page links "toPassenger=<lng>,<lat>": the express page opens with that destination.
        Activity web = discover(home);
        // The coordinates are longitude first, then latitude, matching the link format described
        // above.
        click(web, HttpConfig.URL_WEB + "/find/toPassenger=104.066541,30.572269");
        // The web page finishes itself once it has handed the destination to the shell.
        assertTrue(web.isFinishing());
        Screen.run(500);
        // Page 2 is the express tab, which received the destination.
        assertEquals(2, pager.getCurrentItem());
        EditText destination = home.findViewById(R.id.fragment_express_train_et_destination);
        assertEquals("天府广场", destination.getText().toString());
    }

    @Test
    public void startPopupOpensTheActivityPage() throws Exception {
        // The hook makes the server answer the next start-up with a popup for activity ACT1 and
        // that skip URL; it must be called before openHome.
        hook("/__test/popup?activityId=ACT1&skipUrl=/activity/index.html");
        Activity home = openHome();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // Screen.find is used to locate the ImageView inside the banner view before clicking it.
        Screen.find(popup.findViewById(R.id.dialog_dividend_banner), ImageView.class).performClick();
        // A tap both dismisses the popup and starts the page with the hook's values as extras.
        assertFalse(popup.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FenHongActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ACT1", next.getStringExtra("activityId"));
        assertEquals("/activity/index.html", next.getStringExtra("url"));
    }

    @Test
    public void eventTagsBringTheShellBackHome() throws Exception {
        // Role and type are both set to 1 before opening, so home starts on the driver page, as
        // the next assertion checks.
        LoginTask.setUserRole(1);
        DriverRoleUtil.getInstance().setType(1);
        Activity home = openHome();
        assertTrue(shown(home, DriverHomeFragment.class));

        // loginSuccess 105 (and pop): back on the passenger page, the push token upload is started.
        login("13800000011");
        assertTrue(shown(home, PassengerHomeFragment.class));
        assertTrue(startedServices().contains(UpdateDtServer.class.getName()));

        // restore_pre_tab 202 (sent as the Discover page opens) puts home back in place of Mine.
        home.findViewById(R.id.layout_home_bottom_tab_ll_mine).performClick();
        Screen.run(300);
        assertTrue(shown(home, MineFragment.class));
        Activity web = discover(home);
        // Opening Discover alone swaps Mine out for the passenger home page, before any link is
        // tapped.
        assertFalse(shown(home, MineFragment.class));
        assertTrue(shown(home, PassengerHomeFragment.class));

        // goHome 701 (its goBack link) and 202 (its title back) leave home on tab 0, so Discover opens again.
        click(web, HttpConfig.URL_WEB + "/find/goBack");
        assertTrue(web.isFinishing());
        web = discover(home);
        web.findViewById(R.id.layout_title_rl_left).performClick();
        // The title back button also finishes the page; the next discover call succeeds only if
        // home is on tab 0 again.
        assertTrue(web.isFinishing());

        // goCallCar without coordinates only tells the user.
        click(discover(home), HttpConfig.URL_WEB + "/find/toPassenger");
        Screen.run(300);
        // Without coordinates after toPassenger, the only reaction is this toast.
        assertEquals("前往目的地经纬度为空", ShadowToast.getTextOfLatestToast());

        // logout_success from Settings: Mine is left for the passenger home page.
        home.findViewById(R.id.layout_home_bottom_tab_ll_mine).performClick();
        Screen.run(300);
        assertTrue(shown(home, MineFragment.class));
        Activity settings = open(MySettingActivity.class);
        Screen.run(300);
        settings.findViewById(R.id.fragment_new_setting_logout).performClick();
        // Waiting for the login state to clear comes before the fixed run, because the logout
        // event reaches home only afterwards.
        Screen.until(() -> !LoginTask.isLogin());
        Screen.run(300);
        assertFalse(shown(home, MineFragment.class));
        assertTrue(shown(home, PassengerHomeFragment.class));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        Activity home = openHome();
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so every other check passes. checkExit throws, turning the
        // app's System.exit into a SecurityException that back() reports.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // the app's System.exit is stopped so that the test JVM lives on
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The first Back does not exit; it only shows the hint toast.
            assertEquals(null, back(home));
            Screen.run(100);
            assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
            // Sleeping past two seconds makes the next Back count as a new first press rather than
            // the second of a pair.
            Thread.sleep(2100); // the rule reads the wall clock
            assertEquals(null, back(home));
            assertFalse(home.isFinishing());
            // A third press, made within two seconds of the second, calls System.exit with status
            // 0.
            assertEquals("exit 0", back(home));
            assertTrue(home.isFinishing());
        } finally {
            // The previous security manager is restored in finally, so other tests can exit
            // normally.
            System.setSecurityManager(before);
        }
    }

    private static Activity openHome() throws Exception {
        Activity home = open(HomeActivity.class);
        // 800 ms gives start-up work such as the popup and the version check time to run before
        // the test inspects home.
        Screen.run(800);
        return home;
    }

    /** Taps the Discover tab and starts the page it opens, with location already allowed. */
    private static Activity discover(Activity home) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        home.findViewById(R.id.layout_home_bottom_tab_ll_discovery).performClick();
        Screen.run(100);
        // Discover starts an activity rather than switching a fragment, and Robolectric only
        // records that start, so the page is launched here from the recorded intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        Activity web = Screen.launch(next);
        Screen.run(300);
        return web;
    }

    static List<String> startedServices() {
        List<String> out = new java.util.ArrayList<>();
        // Each getNextStartedService call removes one intent, so the loop drains the queue and a
        // second call right after returns an empty list.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            out.add(i.getComponent().getClassName());
        }
        return out;
    }

    /** A link tapped in the page: the WebView asks its client first. */
    static void click(Activity web, String url) {
        WebView view = web.findViewById(R.id.activity_web_view);
        // Calling shouldOverrideUrlLoading directly runs the app's link handling without loading a
        // page; its boolean result is ignored.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, url);
    }

    /** Presses Back; returns the message of a stopped System.exit, or null. */
    private static String back(Activity activity) {
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        }
    }

    /** Calls a test hook of the server. */
    static void hook(String pathAndQuery) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + pathAndQuery).openConnection();
        // Reading the response code is what sends the request; any answer other than 200 fails the
        // test.
        assertEquals(200, c.getResponseCode());
        c.disconnect();
    }

    private static boolean shown(Activity activity, Class<? extends Fragment> cls) {
        return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), cls);
    }

    private static boolean find(List<Fragment> fragments, Class<? extends Fragment> cls) {
        for (Fragment f : fragments) {
            // A fragment counts only if it is of the class, not hidden, has a view, and that view
            // is VISIBLE.
            if (cls.isInstance(f) && !f.isHidden() && f.getView() != null && f.getView().getVisibility() == View.VISIBLE) {
                return true;
            }
            // Child fragments are searched only under added, non-hidden parents, so a match inside
            // a hidden page never counts.
            if (f.isAdded() && !f.isHidden() && find(f.getChildFragmentManager().getFragments(), cls)) {
                return true;
            }
        }
        return false;
    }
}
