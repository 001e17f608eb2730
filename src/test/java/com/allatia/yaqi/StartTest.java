/*
 * Drives the app's launch flow under Robolectric, on top of AppTest's stub server and per-test
 * reset. Tests open activities and advance time with Screen.run or Screen.follow. They then assert
 * which activity was started next, or which home fragment is visible. With the first-entry flag
 * already true, the splash skips the guide. The role stored through LoginTask and copied into
 * DriverRoleUtil picks which home fragment is shown.
 */
package com.allatia.yaqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.activity.SplashActivity;
import com.allatia.yaqi.ui.demoa.WebActivity;
import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.guide.GuidePageActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.home.fragment.PassengerHomeFragment;
import com.allatia.yaqi.ui.securityCenter.MySecurityCenterActivity;
import com.allatia.yaqi.store.activity.StoreActivity;
import com.allatia.yaqi.utils.SharePreferenceManager;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.NoScrollViewPager;

import org.junit.Test;

/** The start chain: splash, guide on the first run, home with its tabs, passenger or driver page. */
public class StartTest extends AppTest {

    @Test
    public void firstStartPagesThroughTheGuideToHome() throws Exception {
        Activity splash = open(SplashActivity.class);
        // Advances 3500 ms and returns the screen the splash moved on to; with preferences emptied
        // by AppTest's reset, that is the guide.
        Activity guide = Screen.follow(splash, 3500);
        assertEquals(GuidePageActivity.class, guide.getClass());
        NoScrollViewPager pager = guide.findViewById(R.id.activity_guide_page_view_pager);
        // Moves to the third page with setCurrentItem, which works even while swiping is off;
        // reaching that page leads the guide on to home.
        pager.setCurrentItem(1);
        pager.setCurrentItem(2);
        Activity home = Screen.follow(guide, 600);
        assertEquals(HomeActivity.class, home.getClass());
        // Passing the guide leaves the first-entry flag true, the state that
        // laterStartGoesStraightHome presets.
        assertTrue(SharePreferenceManager.getInstance().isFirstEntryApp());
    }

    @Test
    public void laterStartGoesStraightHome() throws Exception {
        SharePreferenceManager.getInstance().setIsFirstEntryApp(true);
        Activity splash = open(SplashActivity.class);
        // At 2500 ms the splash is still open, so it waits longer before leaving; the next 1000 ms
        // bring home.
        Screen.run(2500);
        assertFalse(splash.isFinishing());
        assertEquals(HomeActivity.class, Screen.follow(splash, 1000).getClass());
    }

    @Test
    public void bottomTabsOpenDiscoverStoreAndAskLoginForMine() throws Exception {
        Activity home = open(HomeActivity.class);
        Screen.run(500);
        home.findViewById(R.id.layout_home_bottom_tab_ll_discovery).performClick();
        // next removes one entry from the start log, so each tab click is checked on its own.
        assertEquals(WebActivity.class.getName(), next(home).getComponent().getClassName());
        home.findViewById(R.id.layout_home_bottom_tab_ll_mall).performClick();
        assertEquals(StoreActivity.class.getName(), next(home).getComponent().getClassName());
        // Not logged in, so the Mine tab starts the login screen instead of showing the page.
        assertFalse(LoginTask.isLogin());
        home.findViewById(R.id.layout_home_bottom_tab_ll_mine).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void homeSecurityCentreAsksLoginFirst() throws Exception {
        SharePreferenceManager.getInstance().setIsFirstEntryApp(true);
        // The preset flag makes the splash go straight to home, skipping the guide.
        Activity home = Screen.follow(open(SplashActivity.class), 3500);
        assertEquals(HomeActivity.class, home.getClass());
        assertFalse(LoginTask.isLogin());
        home.findViewById(R.id.fragment_home_iv_security_center).performClick();
        assertEquals(LoginActivity.class.getName(), next(home).getComponent().getClassName());
        // login drains the start log when it finishes, so next(again) below sees only the
        // security-centre click.
        login("13800000009");
        Activity again = open(HomeActivity.class);
        Screen.run(500);
        again.findViewById(R.id.fragment_home_iv_security_center).performClick();
        assertEquals(MySecurityCenterActivity.class.getName(), next(again).getComponent().getClassName());
    }

    @Test
    public void passengerRoleShowsThePassengerPage() throws Exception {
        Activity home = open(HomeActivity.class);
        Screen.run(500);
        assertTrue(shown(home, PassengerHomeFragment.class));
        assertFalse(shown(home, DriverHomeFragment.class));
    }

    @Test
    public void driverRoleShowsTheDriverPage() throws Exception {
        // Role 1 is stored for the user and copied into DriverRoleUtil before home opens, because
        // AppTest resets DriverRoleUtil to 0 for every test.
        LoginTask.setUserRole(1);
        DriverRoleUtil.getInstance().setType(LoginTask.getUserRole());
        Activity home = open(HomeActivity.class);
        Screen.run(500);
        assertTrue(shown(home, DriverHomeFragment.class));
        assertFalse(shown(home, PassengerHomeFragment.class));
    }

    private static Intent next(Activity activity) {
        // The 100 ms run lets a click's posted work start its activity before the log is read;
        // getNextStartedActivity removes the entry it returns.
        Screen.run(100);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a fragment of the class is added somewhere in the activity and not hidden. */
    private static boolean shown(Activity activity, Class<? extends Fragment> cls) {
        // Starts from the activity's top-level fragments; find recurses into child fragment
        // managers.
        return find(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), cls);
    }

    private static boolean find(java.util.List<Fragment> fragments, Class<? extends Fragment> cls) {
        for (Fragment f : fragments) {
            // A match counts only when it is not hidden, has a view, and that view is VISIBLE; a
            // fragment that is added but has a gone view does not count.
            if (cls.isInstance(f) && !f.isHidden() && f.getView() != null && f.getView().getVisibility() == View.VISIBLE) {
                return true;
            }
            // Descends only into added fragments, so a page nested inside a tab fragment is found
            // too.
            if (f.isAdded() && find(f.getChildFragmentManager().getFragments(), cls)) {
                return true;
            }
        }
        return false;
    }
}
