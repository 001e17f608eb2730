/*
 * Drives the passenger side of free ride through real activities under Robolectric: each test logs
 * a user in, opens a screen, clicks its views and then checks the next screen and the order the
 * server reports. Screens are chained with follow, which waits for an activity start and launches
 * that intent. Screen.run and Screen.until move the app on until asynchronous work lands. The
 * three static helpers at the end read the home start field, the price label and the latest popup,
 * and the tests share them.
 */
package com.allatia.yaqi.windmill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.ui.activity.MessageOrderActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.selectTakeCarAddress.SelectTakeCarAddressActivity;
import com.allatia.yaqi.ui.windmill.callCar.CallCarActivity;

import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.allatia.yaqi.ui.widget.YqProgressDialog;
import com.allatia.yaqi.utils.user.LoginTask;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Free ride, passenger side. */
public class PassengerTest extends WindmillTest {

    @Test
    public void pickCityAndDestinationFromHomeOpensCallCar() throws Exception {
        login("13800000011");
        Activity home = open(HomeActivity.class);
        started(home); // the destination waits for the start, the device's place once it is found
        home.findViewById(R.id.tv_intercity).performClick();
        home.findViewById(R.id.et_main_dest).performClick();
        Activity select = follow(home, SelectTakeCarAddressActivity.class);
        // Tapping tv_intercity first makes the place search open with ruleType "2", where trip()
        // and the later tests use "1".
        assertEquals("2", select.getIntent().getStringExtra("ruleType"));
        select.findViewById(R.id.tv_distinct_city).performClick();
        // Gives the city field time to appear before text is typed into it.
        Screen.run(500);
        EditText city = select.findViewById(R.id.et_city);
        city.setText("成都");
        // The city is applied through the keyboard's done action, as a user would submit it, and
        // the label check that follows proves it took effect.
        city.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screen.run(500);
        assertEquals("成都", ((android.widget.TextView) select.findViewById(R.id.tv_distinct_city)).getText().toString());
        ((EditText) select.findViewById(R.id.et_distinct)).setText("东客站");
        // Lets the place search for 东客站 in 成都 fill the result list before row 0 is read.
        Screen.run(500);
        row(select.findViewById(R.id.rv_distinct), 0).performClick();
        Screen.run(500);
        // Picking a result closes the search screen and hands the place back to home, so
        // CallCarActivity is followed from home, not from the search screen.
        assertTrue(select.isFinishing());
        Activity call = follow(home, CallCarActivity.class);
        EditText dest = call.findViewById(R.id.et_main_dest);
        assertEquals("东客站", dest.getText().toString());
    }

    @Test
    public void savedHomeRowOfThePlaceSearchIsTheDestination() throws Exception {
        login("13800000015");
        // Saves the address over HTTP before home opens, so the search screen has it to load; the
        // test expects it in the include_distinct_home row.
        post("/yaqi-networkcar/address/addUsualAddress.htm", token(), "userId", LoginTask.getUserInfo2().userid,
                "addressType", 1, "addressName", "青华路27号", "latitude", 30.66783, "longitude", 104.03062,
                "city", "成都市", "cityCode", "510105");
        Activity home = open(HomeActivity.class);
        started(home);
        home.findViewById(R.id.et_main_dest).performClick();
        Activity select = follow(home, SelectTakeCarAddressActivity.class);
        View row = select.findViewById(R.id.include_distinct_home);
        // Saved addresses load asynchronously, so the row is clicked only once its label holds the
        // address.
        Screen.until(() -> "青华路27号".contentEquals(((TextView) row.findViewById(R.id.tv_item_distinct_location_x)).getText()));
        row.performClick();
        Activity call = follow(home, CallCarActivity.class);
        assertEquals("青华路27号", ((EditText) call.findViewById(R.id.et_main_dest)).getText().toString());
    }

    @Test
    public void publishRequestWithTimeSeatsAndThankFee() throws Exception {
        login("13800000012");
        // Opens the call screen directly with trip() as its data, the way home hands a chosen trip
        // on.
        Activity call = Screen.launch(intent(CallCarActivity.class).putExtra("from", 0).putExtra("city", "成都市")
                .putExtra("data", trip()));
        // Gives the time picker dialog time to show before its wheels are turned.
        Screen.run(1500);
        wheel(0, 1);   // tomorrow, 10 o'clock
        wheel(1, 10);
        assertTrue(clickInDialog("OK"));
        // The price label stays empty until a time is confirmed, and price reads empty as 0, so
        // this waits for the first fare.
        Screen.until(() -> price(call) > 0);
        double single = price(call);
        wheel(0, 1);   // two seats
        assertTrue(clickInDialog("OK"));
        // A second seat must raise the fare above the single-seat one before the new value is
        // kept.
        Screen.until(() -> price(call) > single);
        double fare = price(call);
        call.findViewById(R.id.tv_thanks).performClick();
        popup().getContentView().findViewById(R.id.ll_five).performClick();
        // The ll_five option adds 5 to the shown fare, so a fare of 30 must read 35; the small
        // delta absorbs double rounding.
        assertEquals(fare + 5, price(call), 0.001);
        call.findViewById(R.id.btn_main_call).performClick();
        Activity msg = follow(call, MessageOrderActivity.class);
        assertEquals("2人", ((TextView) msg.findViewById(R.id.tv_num)).getText().toString());
        // Reads the order back from the user's member order list, so seats, fee and time are
        // checked as the server stored them.
        JsonObject order = order(token(), msg.getIntent().getStringExtra("orderId"), true);
        assertEquals("1", order.get("status").getAsString());
        assertEquals("5", order.get("thankFee").getAsString());
        assertEquals(2, order.get("seatCount").getAsInt());
        // Only the hour was set on the wheel, so only the "10:" prefix is checked.
        assertTrue(order.get("appointmentTime").getAsString().startsWith("10:"));
    }

    @Test
    public void matchedDriversInviteRaiseThankFeeAndCancel() throws Exception {
        // The driver is a second session over HTTP only; its trip offers 3 seats, which the driver
        // row below shows as 3人.
        String driver = session("13900000021");
        String driverOrder = driverTrip(driver);
        login("13800000013");
        String orderId = memberTrip(token());
        // These extras carry the same trip data the request was created with.
        Activity msg = Screen.launch(intent(MessageOrderActivity.class).putExtra("orderId", orderId)
                .putExtra("departure", "天府广场").putExtra("destination", "东客站").putExtra("thankFee", "0")
                .putExtra("date", "2030-01-02").putExtra("time", "10:00").putExtra("price", "19.64").putExtra("personNum", 1)
                .putExtra("ruleType", "1").putExtra("areaId", "028"));
        View row = row(msg.findViewById(R.id.rv_drivers), 0);
        assertEquals("3人", ((TextView) row.findViewById(R.id.tv_person_num)).getText().toString());
        row.findViewById(R.id.tv_invite).performClick();
        // The invitation reaches the server asynchronously, so the driver's record list is polled
        // until it holds exactly one entry.
        Screen.until(() -> post("/yaqi-free-ride/neworder/getInvitationRecord.htm", driver).getAsJsonArray("datas").size() == 1);
        JsonObject invite = post("/yaqi-free-ride/neworder/getInvitationRecord.htm", driver).getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals(orderId, invite.get("memberOrderId").getAsString());
        assertEquals(driverOrder, invite.get("driverOrderId").getAsString());

        msg.findViewById(R.id.tv_add_thank_fee).performClick();
        popup().getContentView().findViewById(R.id.ll_ten).performClick();
        // The new fee is checked twice: in the label, then in the order as the server holds it.
        Screen.until(() -> "10元感谢费".contentEquals(((TextView) msg.findViewById(R.id.tv_thank_fee)).getText()));
        assertEquals("10", order(token(), orderId, true).get("thankFee").getAsString());

        // The overflow menu's ll_order entry cancels the request; the screen finishes and the
        // server status changes.
        msg.findViewById(R.id.iv_order_other).performClick();
        msg.findViewById(R.id.ll_order).performClick();
        Screen.until(msg::isFinishing);
        assertEquals("3", order(token(), orderId, true).get("status").getAsString());
    }

    @Test
    public void ongoingTripCountOpensTheOrderList() throws Exception {
        login("13800000014");
        Activity empty = open(HomeActivity.class);
        // Gives home time to query ongoing orders; with none, ll_ordering stays hidden.
        Screen.run(1000);
        assertEquals(View.GONE, empty.findViewById(R.id.ll_ordering).getVisibility());
        // The first home is closed so the second open is a fresh activity that queries the count
        // again.
        empty.finish();
        memberTrip(token());
        Activity home = open(HomeActivity.class);
        Screen.run(1000);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_ordering).getVisibility());
        assertEquals("1个进行中的行程", ((TextView) home.findViewById(R.id.tv_order_num)).getText().toString());
        home.findViewById(R.id.ll_ordering).performClick();
        Activity orders = follow(home, OrdersActivity.class);
        View row = row(orders.findViewById(R.id.rv_ordering), 0);
        assertEquals("等待接单", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
    }

    @Test
    public void orderRecoveryWithoutAFixCanBeCancelled() throws Exception {
        // Clears the place that WindmillTest sets before each test, so the device has no fix.
        System.clearProperty("yaqi.location"); // no fix, so the order's start is never found
        login("13800000020");
        // An order created with no body gives home something to recover when it starts.
        post("/app/member/order/create", LoginTask.getUserInfo2().tokenid);
        open(HomeActivity.class);
        Screen.until(() -> ShadowDialog.getLatestDialog() instanceof YqProgressDialog);
        Dialog recovery = ShadowDialog.getLatestDialog();
        // After 2.5 s the recovery dialog still shows, because without a fix it never completes.
        Screen.run(2500);
        assertTrue(recovery.isShowing());
        recovery.onBackPressed();
        assertFalse(recovery.isShowing());
    }

    /** Runs the home page until its start shows the place of the device's first fix. */
    static void started(Activity home) {
        // Any non-empty text ends the wait; the text is not compared with the address in
        // yaqi.location.
        Screen.until(() -> ((EditText) home.findViewById(R.id.et_main_location)).length() > 0);
    }

    static double price(Activity call) {
        CharSequence p = ((TextView) call.findViewById(R.id.tv_home_price)).getText();
        // An empty label reads as 0, so the waits on price > 0 keep polling rather than failing;
        // any other text that is not a number throws NumberFormatException.
        return p.length() == 0 ? 0 : Double.parseDouble(p.toString());
    }

    static PopupWindow popup() {
        // The popup opens only after the click's queued work runs, so the app runs briefly before
        // the application's latest popup is taken.
        Screen.run(100);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
