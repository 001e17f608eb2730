/*
 * Exercises the special-car and express tabs of the passenger home screen against the test server,
 * with the device at the location RideTest sets. page logs in, opens a tab and waits for the map
 * to settle. search opens the place search for a field, and choose types a keyword and takes the
 * first result. That fills the field with the place's address and, once both ends are set, brings
 * up the fare dialog. The tests check that dialog, the cost and rules pages, the orders created on
 * the server, the Discover link, session loss and the city switch. The last test cycles tabs with
 * real waits.
 */
package com.allatia.yaqi.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.ui.accountingRules.AccountingRulesActivity;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.estimatedCost.EstimatedCostActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.mapSearch.MapSearchActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.utils.user.LoginTask;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** Special car and express: places, fare, calling a car. */
public class SpecialCarTest extends RideTest {

    @Test
    public void pickPlacesFromSearchHistoryAndCommonAddress() throws Exception {
        Activity home = page(R.id.layout_passenger_home_tab_tv_special_car);
        choose(home, R.id.fragment_special_car_et_go_transport, "天府广场");
        // The field shows the chosen place's address, not the keyword typed.
        assertEquals("人民南路一段1号", text(home, R.id.fragment_special_car_et_go_transport));
        choose(home, R.id.fragment_special_car_et_destination, "东客站");
        assertEquals("邛崃山路333号", text(home, R.id.fragment_special_car_et_destination));
        // With both ends set, the fare dialog is open; it is dismissed before searching again.
        ShadowDialog.getLatestDialog().dismiss();

        // Adds a common address of type 1 with its own coordinates, the one the family entry of
        // the search page is expected to fill in.
        post("/yaqi-networkcar/address/addUsualAddress.htm", "{\"userId\":\"" + LoginTask.getUserInfo2().userid
                + "\",\"addressType\":1,\"addressName\":\"青华路27号\",\"latitude\":30.66783,\"longitude\":104.03062,"
                + "\"city\":\"成都市\",\"cityCode\":\"510105\"}");
        Activity search = search(home, R.id.fragment_special_car_et_destination);
        RecyclerView history = search.findViewById(R.id.activity_map_search_history_recycler_view);
        // The history list is laid out by hand so its first row exists as a child view.
        history.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        history.layout(0, 0, 1080, 1200);
        // The last searched destination comes first in history.
        assertEquals("东客站", ((TextView) history.getChildAt(0).findViewById(R.id.item_history_search_tv_name)).getText().toString());
        search.findViewById(R.id.activity_map_search_family).performClick();
        Screen.run(500);
        // Choosing the common address closes the search and puts its address in the field.
        assertTrue(search.isFinishing());
        assertEquals("青华路27号", text(home, R.id.fragment_special_car_et_destination));
    }

    @Test
    public void searchListShowsOnlyWhatTheTypedTextFinds() throws Exception {
        Activity home = page(R.id.layout_passenger_home_tab_tv_special_car);
        Activity search = search(home, R.id.fragment_special_car_et_destination);
        EditText box = search.findViewById(R.id.activity_map_search_et_content);
        // The short text is set first, then the full name; the list must reflect only the last
        // text, with one result.
        box.setText("天");
        box.setText("天府广场");
        Screen.run(300);
        RecyclerView list = search.findViewById(R.id.activity_map_search_search_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void fareEstimateShowsCostPageAndRules() throws Exception {
        Activity home = page(R.id.layout_passenger_home_tab_tv_special_car);
        choose(home, R.id.fragment_special_car_et_go_transport, "天府广场");
        choose(home, R.id.fragment_special_car_et_destination, "东客站");
        Dialog stroke = ShadowDialog.getLatestDialog();
        assertTrue(stroke.isShowing());
        // The dialog's fare text is kept to compare with the cost page.
        String fee = ((TextView) stroke.findViewById(R.id.dialog_stroke_tv_money)).getText().toString();
        assertEquals("预约专车", ((TextView) stroke.findViewById(R.id.dialog_stroke_btn_reserve)).getText().toString());
        stroke.findViewById(R.id.dialog_stroke_iv_fee).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(EstimatedCostActivity.class.getName(), next.getComponent().getClassName());
        Activity cost = Screen.launch(next);
        assertEquals("专车", text(cost, R.id.activity_estimated_cost_tv_service_type));
        // The total reads "行程总费用¥" followed by the same fee text the dialog showed.
        assertEquals("行程总费用¥" + fee, text(cost, R.id.activity_estimated_cost_tv_total_price));
        cost.findViewById(R.id.activity_estimated_cost_ll_billing_rules).performClick();
        next = shadowOf(cost).getNextStartedActivity();
        assertEquals(AccountingRulesActivity.class.getName(), next.getComponent().getClassName());
        // The rules page gets driverType 0 for special car; -1 would mean the extra was absent.
        assertEquals(0, next.getIntExtra("driverType", -1));
    }

    @Test
    public void bookSpecialCarFromTheFareDialog() throws Exception {
        Activity home = page(R.id.layout_passenger_home_tab_tv_special_car);
        choose(home, R.id.fragment_special_car_et_go_transport, "天府广场");
        choose(home, R.id.fragment_special_car_et_destination, "东客站");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_stroke_btn_reserve).performClick();
        // peek only looks, leaving the intent in the queue for the follow call.
        Screen.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity take = Screen.follow(home, 200);
        assertEquals(TakeCarActivity.class, take.getClass());
        JsonObject order = order(take.getIntent().getStringExtra("orderId"));
        // A special-car order is stored with orderType 0 and status 1, and the screen shows the
        // waiting text.
        assertEquals(0, order.get("orderType").getAsInt());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals("邛崃山路333号", order.get("destination").getAsString());
        assertTrue(Screen.texts(take).contains(take.getString(R.string.wait_order)));
    }

    @Test
    public void callExpressCarNow() throws Exception {
        Activity home = page(R.id.layout_passenger_home_tab_tv_express_train);
        choose(home, R.id.fragment_express_train_et_go_transport, "天府广场");
        choose(home, R.id.fragment_express_train_et_destination, "东客站");
        Dialog stroke = ShadowDialog.getLatestDialog();
        assertEquals("预约快车", ((TextView) stroke.findViewById(R.id.dialog_stroke_btn_reserve)).getText().toString());
        stroke.findViewById(R.id.dialog_stroke_btn_reserve).performClick();
        Screen.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity take = Screen.follow(home, 200);
        assertEquals(TakeCarActivity.class, take.getClass());
        JsonObject order = order(take.getIntent().getStringExtra("orderId"));
        // The express tab creates orders with orderType 2.
        assertEquals(2, order.get("orderType").getAsInt());
        assertEquals("人民南路一段1号", order.get("departure").getAsString());
    }

    @Test
    public void expressCallFromTheDiscoverLinkSendsTheDestinationAddress() throws Exception {
        Activity home = page(R.id.layout_passenger_home_tab_tv_express_train);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the pages started on their own (permission requests)
        }
        // Location permissions are granted before the Discover tab is opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        home.findViewById(R.id.layout_home_bottom_tab_ll_discovery).performClick();
        Screen.run(100);
        Activity web = Screen.launch(shadowOf(home).getNextStartedActivity());
        Screen.run(300);
        WebView view = web.findViewById(R.id.activity_web_view);
        // The link goes straight to the page's WebViewClient. Its tail gives longitude then
        // latitude, the reverse of the yaqi.location order, and both equal the device point.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, HttpConfig.URL_WEB + "/find/toPassenger=104.066541,30.572269");
        Screen.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // That point becomes the express destination, and the fare dialog opens for it.
        assertEquals("天府广场", text(home, R.id.fragment_express_train_et_destination));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_stroke_btn_reserve).performClick();
        Screen.until(() -> shadowOf(home).peekNextStartedActivity() != null);
        Activity take = Screen.follow(home, 200);
        assertEquals(TakeCarActivity.class, take.getClass());
        JsonObject order = order(take.getIntent().getStringExtra("orderId"));
        assertEquals("天府广场", order.get("destination").getAsString());
    }

    @Test
    public void placeSearchAfterTheServerForgetsTheSessionOpensLogin() throws Exception {
        Activity home = page(R.id.layout_passenger_home_tab_tv_express_train);
        // After this reset, the search page's next request must lead to the login screen.
        server.reset();
        Activity search = search(home, R.id.fragment_express_train_et_destination);
        // Drains one intent per check until a login intent appears; any other intents are dropped.
        Screen.until(() -> {
            Intent next = shadowOf(search).getNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void cityChosenInThePlaceSearchIsShownAndSearched() throws Exception {
        Activity home = page(R.id.layout_passenger_home_tab_tv_express_train);
        Activity search = search(home, R.id.fragment_express_train_et_destination);
        search.findViewById(R.id.activity_map_search_tv_city).performClick();
        Screen.run(500);
        EditText city = search.findViewById(R.id.et_city);
        city.setText("北京市");
        // The done action commits the typed city as the keyboard would.
        city.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screen.run(500);
        assertEquals("北京市", text(search, R.id.activity_map_search_tv_city));
        ((EditText) search.findViewById(R.id.activity_map_search_et_content)).setText("公园");
        Screen.run(300);
        RecyclerView list = search.findViewById(R.id.activity_map_search_search_recycler_view);
        // The first result for the keyword in that city fills the express destination with its
        // address.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Screen.run(500);
        assertEquals("东长安街1号", text(home, R.id.fragment_express_train_et_destination));
    }

    @Test
    public void eachPassengerPageStartsAtTheDeviceAcrossTabSwitches() throws Exception {
        login("13800000011");
        Activity home = open(HomeActivity.class);
        int windmill = R.id.layout_passenger_home_tab_tv_windmill, special = R.id.layout_passenger_home_tab_tv_special_car,
                express = R.id.layout_passenger_home_tab_tv_express_train;
        // The windmill page is shown first, so its field gets the device fix before any tab
        // switch.
        Screen.until(() -> "天府广场".equals(text(home, R.id.et_main_location)));
        home.findViewById(express).performClick();
        Screen.until(() -> "天府广场".equals(text(home, R.id.fragment_express_train_et_go_transport)));
        // Each visit, in both directions and repeated, must leave that page's start field on the
        // device place after 1.5 s.
        for (int tab : new int[]{windmill, express, windmill, special, express, windmill}) {
            stay(home, tab);
            // Picks the start field of the page just shown: windmill, special car or express.
            int start = tab == windmill ? R.id.et_main_location : tab == special
                    ? R.id.fragment_special_car_et_go_transport : R.id.fragment_express_train_et_go_transport;
            assertEquals("天府广场", text(home, start));
        }
        // The express page is left right after its map has stopped, before the address of that place comes back.
        home.findViewById(express).performClick();
        Screen.run(100); // its new map shows and stops
        Thread.sleep(150); // less than the 300 ms the page takes to look that place up
        stay(home, windmill);
        stay(home, special);
        // The late lookup of the left express page must not change any of the three start fields.
        assertEquals("天府广场", text(home, R.id.et_main_location));
        assertEquals("天府广场", text(home, R.id.fragment_special_car_et_go_transport));
        assertEquals("天府广场", text(home, R.id.fragment_express_train_et_go_transport));
    }

    /** Taps the tab and stays on its page for 1.5 s of wall-clock time, in which camera stops and fixes come. */
    private static void stay(Activity home, int tab) {
        home.findViewById(tab).performClick();
        // The deadline is wall-clock time; until keeps running the app until it has passed.
        long end = System.currentTimeMillis() + 1500;
        Screen.until(() -> System.currentTimeMillis() > end);
    }

    /** Logs in, opens home and the given passenger tab, and lets the map settle on the device location. */
    static Activity page(int tab) throws Exception {
        login("13800000011");
        Activity home = open(HomeActivity.class);
        Screen.run(500);
        home.findViewById(tab).performClick();
        // The express tab has its own start field; any other tab is checked on the special-car
        // field.
        int start = tab == R.id.layout_passenger_home_tab_tv_express_train
                ? R.id.fragment_express_train_et_go_transport : R.id.fragment_special_car_et_go_transport;
        Screen.until(() -> text(home, start).length() > 0); // the device's first fix
        Thread.sleep(600); // the map's camera-stop check runs on a thread in real time
        // Runs the app again so work queued during the sleep is handled before the test goes on.
        Screen.run(500);
        return home;
    }

    /**
     * Opens the place search of the given field and returns it once loaded.
     */
    static Activity search(Activity home, int field) throws Exception {
        while (shadowOf(home).getNextStartedActivity() != null) {
            // drop what the pages started on their own (permission requests)
        }
        home.findViewById(field).performClick();
        // The tap starts the search at once, so the intent is read without running the app first.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MapSearchActivity.class.getName(), next.getComponent().getClassName());
        Activity search = Screen.launch(next);
        Screen.run(500);
        return search;
    }

    /** Picks the first search result for the keyword as the place of the field. */
    static void choose(Activity home, int field, String keyword) throws Exception {
        Activity search = search(home, field);
        ((EditText) search.findViewById(R.id.activity_map_search_et_content)).setText(keyword);
        Screen.run(300);
        RecyclerView list = search.findViewById(R.id.activity_map_search_search_recycler_view);
        // Fails plainly if the keyword found nothing, before the tap on the first row.
        assertNotNull(list.findViewHolderForAdapterPosition(0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Gives the search screen time to close and the field, and the fare dialog once both ends
        // are set, time to update.
        Screen.run(1000);
    }
}
