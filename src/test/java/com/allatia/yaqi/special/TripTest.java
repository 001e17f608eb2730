/*
 * Drives the passenger's special-car trip screen on the Robolectric host against a test server.
 * placeOrder books an order for a fixed account and trip opens the trip screen on it. The server's
 * assign endpoint and driverStep then move the order forward as a driver would. Each test waits
 * with Screen.until for the screen to catch up, then checks its texts, the visible state card, the
 * intents it started and the order's status on the server. arrived chains these helpers to reach
 * the fare-due state that the payment tests start from.
 */
package com.allatia.yaqi.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.ui.fareDetails.FareDetailsActivity;
import com.allatia.yaqi.ui.loadWeb.LoadWebActivity;
import com.allatia.yaqi.ui.payFare.PayFareActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.utils.user.LoginTask;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A special-car trip as the passenger sees it: waiting, the driver coming, cancelling, paying. */
public class TripTest extends RideTest {

    @Test
    public void trackTheDriverCallHimAndRaiseAlarm() throws Exception {
        String id = placeOrder();
        Activity take = trip(id);
        assertTrue(Screen.texts(take).contains(take.getString(R.string.wait_order)));
        // The test endpoint picks a driver and returns him under datas; his driverId is reused
        // below for driverStep.
        JsonObject assigned = post("/__test/assign?orderId=" + id, "{}").getAsJsonObject("datas");
        // The plate is read from the assignment reply, so the check below holds for whichever
        // driver the server picks.
        String plate = assigned.getAsJsonObject("driverEntity").get("licenseNumber").getAsString();
        // The plate view and the call button sit inside the driver-coming card, so they are looked
        // up in that card rather than in the whole screen.
        View coming = take.findViewById(R.id.activity_take_car_wait_get_transport);
        TextView shownPlate = coming.findViewById(R.id.passenger_layout_tv_number_plate);
        Screen.until(() -> plate.equals(shownPlate.getText().toString())); // after the 302 push
        assertTrue(Screen.texts(take).contains(take.getString(R.string.wait_bus)));

        coming.findViewById(R.id.passenger_layout_iv_call_phone).performClick();
        String[] tel = new String[1];
        Screen.until(() -> (tel[0] = dialed(take)) != null); // the number the server's privacy-number service gives
        assertTrue(tel[0], tel[0].startsWith("tel:170")); // a privacy number, not the driver's own
        // No wait here: the alarm's intent is expected as soon as the click returns, unlike the
        // call, whose number first comes back from the server.
        take.findViewById(R.id.activity_take_car_iv_alarm).performClick();
        assertEquals("tel:110", dialed(take));

        String driver = assigned.get("driverId").getAsString();
        // The in-progress text is only expected after both scene 1 and scene 2 have gone through.
        driverStep(id, driver, 1);
        driverStep(id, driver, 2);
        Screen.until(() -> Screen.texts(take).contains(take.getString(R.string.orders_doing)));
    }

    @Test
    public void tripScreenShowsOnlyTheCardOfTheRidesState() throws Exception {
        String id = placeOrder();
        Activity take = trip(id);
        // shownStates keeps a fixed order and List.equals compares element by element, so each
        // check here means that this one card, and none of the other three, is visible.
        assertEquals(Arrays.asList(), shownStates(take)); // waiting for a driver: no card yet
        String driver = post("/__test/assign?orderId=" + id, "{}").getAsJsonObject("datas").get("driverId").getAsString();
        Screen.until(() -> shownStates(take).equals(Arrays.asList(R.id.activity_take_car_wait_get_transport)));
        driverStep(id, driver, 1);
        driverStep(id, driver, 2);
        Screen.until(() -> shownStates(take).equals(Arrays.asList(R.id.activity_take_car_take_taxi)));
        // Scene 3 replaces the riding card with the fare-due card.
        driverStep(id, driver, 3);
        Screen.until(() -> shownStates(take).equals(Arrays.asList(R.id.activity_take_car_wait_pay)));
    }

    @Test
    public void cancelWaitingOrderAfterReadingTheRules() throws Exception {
        String id = placeOrder();
        Activity take = trip(id);
        // The right title button opens the cancel dialog, which is then taken as the latest
        // dialog.
        take.findViewById(R.id.layout_title_rl_right).performClick();
        Dialog cancel = ShadowDialog.getLatestDialog();
        cancel.findViewById(R.id.dialog_cancel_special_order_ll_cancel_rule).performClick();
        // The rules link must start the web page screen with the configured rules URL, and the
        // dialog stays open for the confirm tap.
        Intent rules = shadowOf(take).getNextStartedActivity();
        assertEquals(LoadWebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals(HttpConfig.canCelOrderRule, rules.getStringExtra("url"));
        cancel.findViewById(R.id.dialog_cancel_special_order_tv_confirm_cancel).performClick();
        Screen.until(take::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The cancel must also reach the server's own record of the order, read back as status 2.
        assertEquals(2, order(id).get("status").getAsInt());
    }

    @Test
    public void payWholeFareWithUBeansThenSeeDetails() throws Exception {
        String id = arrived();
        Activity take = trip(id);
        assertTrue(Screen.texts(take).contains(take.getString(R.string.wait_pay)));
        take.findViewById(R.id.layout_special_wait_pay_btn_sponsor_pay).performClick();
        Activity pay = Screen.launch(shadowOf(take).getNextStartedActivity());
        // The rule text is filled from a server reply; waiting for its prefix keeps the selection
        // tap from running before that reply arrives.
        Screen.until(() -> text(pay, R.id.activity_pay_fare_tv_rule).startsWith("可用"));
        pay.findViewById(R.id.activity_pay_fare_iv_select).performClick();
        Screen.run(100);
        pay.findViewById(R.id.activity_pay_fare_btn_pay).performClick();
        Screen.until(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Paying moves the order from 19, where arrived leaves it, to 21, and the trip screen
        // underneath switches to its end-of-trip text.
        assertEquals(21, order(id).get("status").getAsInt());
        assertTrue(Screen.texts(take).contains(take.getString(R.string.end_trip)));

        take.findViewById(R.id.layout_special_end_trip_ll_watch_detail).performClick();
        assertEquals(FareDetailsActivity.class.getName(), shadowOf(take).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alipayAnswersUnpaidAndTheFareStaysDue() throws Exception {
        String id = arrived();
        Bundle extras = new Bundle();
        extras.putString("orderId", id);
        // Here the pay screen is opened directly with just the orderId extra, without going
        // through the trip screen.
        Activity pay = Screen.launch(new Intent(RuntimeEnvironment.getApplication(), PayFareActivity.class).putExtras(extras));
        Screen.until(() -> text(pay, R.id.activity_pay_fare_tv_rule).startsWith("可用"));
        // Unlike the U-bean test, nothing is selected before paying, and the failure toast is
        // polled with until rather than read at once.
        pay.findViewById(R.id.activity_pay_fare_btn_pay).performClick();
        Screen.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The status is still 19, the value arrived leaves it at, so a failed payment leaves the
        // fare due.
        assertEquals(19, order(id).get("status").getAsInt());
    }

    /** The passenger (logged in) has a special-car order waiting for a driver; returns its id. */
    static String placeOrder() throws Exception {
        // Every order is placed for the same test account, and login must come first because the
        // memberId is read from the logged-in user.
        login("13800000021");
        return post("/yaqi-travels/order/appointmentOrder.htm", "{\"memberId\":\"" + LoginTask.getUserInfo2().userid
                + "\",\"orderType\":0,\"departure\":\"人民南路一段1号\",\"departureLatitude\":30.572269,"
                + "\"departureLongitude\":104.066541,\"destination\":\"邛崃山路333号\",\"destinationLatitude\":30.63045,"
                + "\"destinationLongitude\":104.14138,\"futurePrices\":\"36.83\",\"mile\":9.6,\"duration\":14}")
                .getAsJsonObject("datas").get("orderId").getAsString();
    }

    /** An order whose driver has driven the passenger to the destination and asked for the fare (status 19). */
    static String arrived() throws Exception {
        String id = placeOrder();
        String driver = post("/__test/assign?orderId=" + id, "{}").getAsJsonObject("datas").get("driverId").getAsString();
        // Scenes 1 to 4 run in order; the other tests show that scenes 1 and 2 bring the riding
        // card and scene 3 the fare-due card.
        for (int scene = 1; scene <= 4; scene++) driverStep(id, driver, scene);
        return id;
    }

    static void driverStep(String orderId, String driverId, int scene) throws Exception {
        JsonObject r = post("/yaqi-travels/order/updateOrderStatus.htm",
                "{\"orderId\":\"" + orderId + "\",\"driverId\":\"" + driverId + "\",\"scene\":" + scene + "}");
        // Any reply code other than 0000 fails the calling test, with the full reply as the
        // message.
        assertEquals(r.toString(), "0000", r.get("code").getAsString());
    }

    /** The trip screen for the order, opened as the booking page opens it. */
    static Activity trip(String orderId) throws Exception {
        Bundle extras = new Bundle();
        extras.putString("orderId", orderId);
        Activity take = Screen.launch(new Intent(RuntimeEnvironment.getApplication(), TakeCarActivity.class).putExtras(extras));
        // Screen.run(800) lets the screen's launch work run before the caller asserts on it.
        Screen.run(800);
        return take;
    }

    /** The trip states whose layout is on the screen. */
    private static List<Integer> shownStates(Activity take) {
        List<Integer> shown = new ArrayList<>();
        for (int id : new int[]{R.id.activity_take_car_wait_get_transport, R.id.activity_take_car_take_taxi,
                R.id.activity_take_car_wait_pay, R.id.activity_take_car_end_trip}) {
            // isShown is true only when the layout and every ancestor are visible, so a card
            // inside a hidden parent counts as not shown.
            if (take.findViewById(id).isShown()) shown.add(id);
        }
        return shown;
    }

    private static String dialed(Activity a) {
        // Each call pulls started intents off the activity's queue until a dial or call turns up,
        // so any other intents met on the way are used up. A null result means the queue ran dry,
        // and Screen.until then tries again.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_DIAL.equals(i.getAction()) || Intent.ACTION_CALL.equals(i.getAction())) return i.getDataString();
        }
        return null;
    }
}
