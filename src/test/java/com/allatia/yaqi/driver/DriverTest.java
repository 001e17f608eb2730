/*
 * Tests the special-car driver's path from end to end under Robolectric: switching type in the
 * Mine tab, going online, taking a dispatched order, the trip and navigation screens, the receipt
 * and the pay screen. The passenger's side and forced order-state changes are posted straight to
 * the test server through post. detail and listenStatus read the server's state back for the
 * waits. The @Before sets a location system property and short media clips for every test, and the
 * @After clears the property again. loggedIn, shown and post are package-visible and also used by
 * the certification tests.
 */
package com.allatia.yaqi.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.R;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.dialog.DialogSelectCarModel;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.service.UpdateDriverPosService;
import com.allatia.yaqi.ui.activity.AuthenActivity;
import com.allatia.yaqi.ui.driveNavigate.DriverNavigateActivity;
import com.allatia.yaqi.ui.driverOrder.DriverOrderActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.receipt.DriverInitiateReceiptActivity;
import com.allatia.yaqi.ui.spassengerPay.SpecialPassengerPayActivity;
import com.allatia.yaqi.utils.UpdateDriverLocationUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.Scanner;

/** Special car / express driver: type pick, listening, dispatched orders, the trip and the fare. */
public class DriverTest extends AppTest {
    /**
     * The driver and the passenger who books orders against it.
     */
    private static final String DRIVER = "13800000011", PASSENGER = "13800000022";

    @Test
    public void pickingATypeOpensCertificationUntilApprovedThenSwitches() throws Exception {
        // Logged in but not yet approved, so picking special car must open the vehicle step of
        // certification with role 1.
        loggedIn(DRIVER);
        Activity home = open(HomeActivity.class);
        Screen.run(500);
        home.findViewById(R.id.layout_home_bottom_tab_ll_mine).performClick();
        Screen.run(500);
        home.findViewById(R.id.fragment_mine_ll_switch_role).performClick();
        shown(DialogSelectCarModel.class).findViewById(R.id.dialog_select_car_model_special_car_card_view).performClick();
        Screen.run(300);
        Intent auth = shadowOf(home).getNextStartedActivity();
        assertEquals(AuthenActivity.class.getName(), auth.getComponent().getClassName());
        assertEquals("3", auth.getStringExtra("tag"));
        assertEquals(1, auth.getIntExtra("role", 0));

        // After applyDriver, the same pick switches the stored role to 1 and shows the "专车" type
        // label on the driver page.
        approve(DRIVER);
        home.findViewById(R.id.fragment_mine_ll_switch_role).performClick();
        Screen.run(300);
        shown(DialogSelectCarModel.class).findViewById(R.id.dialog_select_car_model_special_car_card_view).performClick();
        Screen.run(800);
        assertEquals(1, LoginTask.getUserRole());
        assertEquals("专车", ((TextView) home.findViewById(R.id.fragment_driver_tv_vehicle_type)).getText().toString());
        assertTrue(home.findViewById(R.id.fragment_driver_tv_vehicle_type).isShown());
    }

    @Test
    public void driverPageResumesTheOrderInProgress() throws Exception {
        driver();
        String order = order();
        // The test endpoint assigns the order to this driver directly, without dispatch.
        post("/__test/assign", "{\"orderId\":\"" + order + "\",\"driverId\":\"" + DRIVER + "\"}");
        Activity home = open(HomeActivity.class);
        Screen.until(() -> home.findViewById(R.id.fragment_driver_rl_special_car_root).isShown());
        assertTrue(Screen.texts(home).contains("你有一个正在进行的订单"));
        home.findViewById(R.id.fragment_driver_rl_special_car_root).performClick();
        // The tap on the in-progress banner must start the trip screen for that order.
        Intent next = started(home);
        assertEquals(DriverOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order, next.getStringExtra("orderId"));
    }

    @Test
    public void goingOnlineUploadsThePositionAndOfflineStops() throws Exception {
        Activity home = driverHome();
        home.findViewById(R.id.layout_driver_connect_order_iv_start).performClick();
        // Going online is confirmed by the server's listen status turning "Y".
        Screen.until(() -> listenStatus().equals("Y"));
        // Robolectric only records a started service, so the test builds and starts it itself from
        // the recorded intent.
        Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateDriverPosService.class.getName(), svc.getComponent().getClassName());
        // the service uploads at once and then every 10 s: let the home's first fix come before it starts
        Screen.until(() -> UpdateDriverLocationUtil.getInstance().getData().getLatitude() != null);
        // startCommand with flags 0 and start id 1.
        Robolectric.buildService(UpdateDriverPosService.class, svc).create().startCommand(0, 1);
        Screen.until(() -> post("/yaqi-location/driver/getDriverList.htm", "{}").contains("D"));
        // Stopping must turn the server's listen status back to "N".
        home.findViewById(R.id.layout_driver_connect_order_iv_stop).performClick();
        Screen.until(() -> listenStatus().equals("N"));
    }

    @Test
    public void dispatchedOrderIsGrabbedIntoTheTripScreen() throws Exception {
        Activity home = driverHome();
        home.findViewById(R.id.layout_driver_connect_order_iv_start).performClick();
        Screen.until(() -> listenStatus().equals("Y"));
        // The order is booked only once the driver is listening, and the grab button must then
        // appear on the home page.
        String order = order();
        View grab = home.findViewById(R.id.layout_driver_connect_order_rl_grab_order);
        Screen.until(grab::isShown);
        grab.performClick();
        Intent next = started(home);
        assertEquals(DriverOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(order, next.getStringExtra("orderId"));
    }

    @Test
    public void tripScreenCallsArrivesStreamsAndEndsOnPassengerCancel() throws Exception {
        driver();
        String order = order();
        post("/__test/assign", "{\"orderId\":\"" + order + "\",\"driverId\":\"" + DRIVER + "\"}");
        Activity trip = trip(order);
        TextView status = trip.findViewById(R.id.activity_special_car_driver_order_tv_status);
        // A freshly assigned order opens with the arrive-at-pickup action.
        assertEquals("到达乘客起点", status.getText().toString());
        trip.findViewById(R.id.layout_special_car_driver_order_detail_iv_call_phone).performClick();
        Intent dial = started(trip);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the "tel:170" prefix of the dialled number is checked.
        assertTrue(dial.getData().toString().startsWith("tel:170"));
        // One slide must advance the server status to "12" and change the label to the boarding
        // action.
        slide(trip.findViewById(R.id.activity_special_car_driver_order_rl_order_status));
        Screen.until(() -> "12".equals(detail(order).get("status").getAsString()));
        Screen.until(() -> status.getText().toString().equals("确认乘客已上车"));
        // The trip screen must also stream the driver's position for this order.
        Screen.until(() -> post("/yaqi-location/driver/getDriverLocationInformation.htm", "{\"orderId\":\"" + order + "\"}").contains("time"));
        // The passenger's cancellation with scene 5 must close the trip screen with the cancel
        // toast.
        post("/yaqi-travels/order/cancelOrderByMember.htm", "{\"orderId\":\"" + order + "\",\"personId\":\"" + PASSENGER + "\",\"scene\":\"5\"}");
        Screen.until(trip::isFinishing);
        assertEquals("订单已被取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationArrivesAndOpensTheReceipt() throws Exception {
        driver();
        String order = order();
        post("/__test/assign", "{\"orderId\":\"" + order + "\",\"driverId\":\"" + DRIVER + "\"}");
        // Scenes 1 and 2 are applied on the server first, so the navigation screen opens with
        // status 15.
        post("/yaqi-travels/order/updateOrderStatus.htm", "{\"orderId\":\"" + order + "\",\"personId\":\"" + DRIVER + "\",\"scene\":1}");
        post("/yaqi-travels/order/updateOrderStatus.htm", "{\"orderId\":\"" + order + "\",\"personId\":\"" + DRIVER + "\",\"scene\":2}");
        Activity trip = trip(order);
        trip.findViewById(R.id.layout_special_car_driver_order_top_iv_navigate).performClick();
        Intent navi = started(trip);
        assertEquals(DriverNavigateActivity.class.getName(), navi.getComponent().getClassName());
        assertEquals(15, navi.getIntExtra("status", 0));
        Activity nav = Screen.launch(navi);
        // Gives the navigation screen a second to set up before sliding.
        Screen.run(1000);
        slide(nav.findViewById(R.id.activity_driver_navigate_rl_order_status));
        // Sliding on the navigation screen must move the order to "18", start the receipt and
        // finish the navigation screen.
        Screen.until(() -> "18".equals(detail(order).get("status").getAsString()));
        Intent receipt = started(nav);
        assertEquals(DriverInitiateReceiptActivity.class.getName(), receipt.getComponent().getClassName());
        assertEquals(order, receipt.getStringExtra("orderId"));
        assertTrue(nav.isFinishing());
    }

    @Test
    public void boardingInNavigationThenArrivalOnTheTripScreen() throws Exception {
        driver();
        String order = order();
        post("/__test/assign", "{\"orderId\":\"" + order + "\",\"driverId\":\"" + DRIVER + "\"}");
        // Only scene 1 is applied, so the first slide happens in navigation and the second on the
        // trip screen.
        post("/yaqi-travels/order/updateOrderStatus.htm", "{\"orderId\":\"" + order + "\",\"personId\":\"" + DRIVER + "\",\"scene\":1}");
        Activity trip = trip(order);
        TextView status = trip.findViewById(R.id.activity_special_car_driver_order_tv_status);
        trip.findViewById(R.id.layout_special_car_driver_order_top_iv_navigate).performClick();
        // Built with a controller so that the test can later take the navigation screen through
        // pause, stop and destroy.
        ActivityController<DriverNavigateActivity> navigation = Robolectric.buildActivity(DriverNavigateActivity.class, started(trip)).setup();
        Screen.run(1000);
        slide(navigation.get().findViewById(R.id.activity_driver_navigate_rl_order_status));
        Screen.until(() -> "15".equals(detail(order).get("status").getAsString()));
        // The trip screen underneath must pick up the status change while navigation is still
        // open.
        Screen.until(() -> status.getText().toString().equals("到达目的地"));
        navigation.get().onBackPressed();
        navigation.pause().stop().destroy();   // back: the navigation screen closes and stops locating
        Screen.run(300);
        slide(trip.findViewById(R.id.activity_special_car_driver_order_rl_order_status));
        Screen.until(() -> "18".equals(detail(order).get("status").getAsString()));
        assertEquals(DriverInitiateReceiptActivity.class.getName(), started(trip).getComponent().getClassName());
    }

    @Test
    public void receiptAddsExtraFeesAndOpensThePayScreen() throws Exception {
        driver();
        String order = order();
        post("/__test/assign", "{\"orderId\":\"" + order + "\",\"driverId\":\"" + DRIVER + "\"}");
        // Scenes 1, 2 and 3 in that order bring the order to the receipt stage.
        for (int scene = 1; scene <= 3; scene++)
            post("/yaqi-travels/order/updateOrderStatus.htm", "{\"orderId\":\"" + order + "\",\"personId\":\"" + DRIVER + "\",\"scene\":" + scene + "}");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), DriverInitiateReceiptActivity.class).putExtra("orderId", order);
        Activity receipt = Screen.launch(i);
        TextView price = receipt.findViewById(R.id.activity_driver_initialte_receipt_tv_price);
        // The price shows "¥" only once the fare has loaded.
        Screen.until(() -> price.getText().toString().startsWith("¥"));
        ((EditText) receipt.findViewById(R.id.layout_additional_fee_et_high_speed_charge_fee)).setText("10");
        ((EditText) receipt.findViewById(R.id.layout_additional_fee_et_parking_fee)).setText("5");
        receipt.findViewById(R.id.activity_driver_initialte_receipt_btn_initiate_receipt).performClick();
        Screen.until(() -> "19".equals(detail(order).get("status").getAsString()));
        JsonObject bill = detail(order).getAsJsonObject("orderPayBO");
        assertEquals("10.00", bill.getAsJsonObject("orderPayDetailBO").get("highwayFee").getAsString());
        Intent pay = started(receipt);
        assertEquals(SpecialPassengerPayActivity.class.getName(), pay.getComponent().getClassName());
        Activity next = Screen.launch(pay);
        Screen.run(1000);
        // The pay screen must show the bill's orderFee after "¥"; on failure the message lists the
        // screen's texts.
        assertTrue(Screen.texts(next).toString(), Screen.texts(next).toString().contains("¥" + bill.get("orderFee").getAsString()));
    }

    // ---- helpers ----

    /** A logged-in, approved special-car driver whose app last ran in the special-car role. */
    @Before
    public void place() {
        // Sets the fixed location for every test; its coordinates equal the departure of the
        // orders booked in order().
        System.setProperty("yaqi.location", "39.908,116.397,北京市,010,天安门");
        // The voice prompts play as short clips.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    @After
    public void noPlace() {
        // Clears the property so that it does not leak into other test classes.
        System.clearProperty("yaqi.location");
    }

    /**
     * In order: log in, apply as driver, store role 1 and type 1 on the client, then grant both
     * location permissions.
     */
    private static void driver() throws Exception {
        loggedIn(DRIVER);
        approve(DRIVER);
        LoginTask.setUserRole(1);
        DriverRoleUtil.getInstance().setType(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Logs in and waits for the login screens to finish their last step. */
    static void loggedIn(String mobile) throws Exception {
        // login is AppTest's; the login screen must finish before the wait ends.
        Activity login = login(mobile);
        Screen.until(login::isFinishing);
        // After a short run, the application's queue of started activities is drained, so later
        // reads of that queue see only what the test itself triggers.
        Screen.run(500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    private static Activity driverHome() throws Exception {
        driver();
        Activity home = open(HomeActivity.class);
        // The start-listening button is shown only once the driver page has loaded.
        Screen.until(() -> home.findViewById(R.id.layout_driver_connect_order_iv_start).isShown());
        return home;
    }

    private static Activity trip(String order) throws Exception {
        Bundle b = new Bundle();
        b.putString("orderId", order);
        Activity trip = Screen.launch(new Intent(RuntimeEnvironment.getApplication(), DriverOrderActivity.class).putExtras(b));
        // The layout's placeholder text is "status" until the order detail arrives.
        Screen.until(() -> !"status".equals(((TextView) trip.findViewById(R.id.activity_special_car_driver_order_tv_status)).getText().toString()));
        return trip;
    }

    private static void approve(String mobile) throws Exception {
        // Approval here is just applyDriver with roletypecode "driver".
        post("/yaqi-travels/driver/applyDriver.htm", "{\"personid\":\"" + mobile + "\",\"roletypecode\":\"driver\"}");
    }

    /** A passenger (another device) logs in and books a special car; returns the order id. */
    private static String order() throws Exception {
        // The passenger logs in with the code the server issued, then books an 8 km, 20-minute
        // special car priced at 30.00; the order id comes from the reply's datas.
        post("/user-center/uc/sendVerificationCode.htm", "{\"mobile\":\"" + PASSENGER + "\",\"codeKey\":\"L\"}");
        post("/user-center/uc/verifiCodeLoginNew.htm", "{\"mobile\":\"" + PASSENGER + "\",\"code\":\"" + server.smsCode(PASSENGER) + "\"}");
        String r = post("/yaqi-travels/order/appointmentOrder.htm", "{\"memberId\":\"" + PASSENGER + "\",\"orderType\":0,"
                + "\"departure\":\"天安门\",\"departureLatitude\":39.908,\"departureLongitude\":116.397,\"destination\":\"北京西站\","
                + "\"destinationLatitude\":39.894,\"destinationLongitude\":116.321,\"futurePrices\":\"30.00\",\"mile\":\"8\",\"duration\":\"20\"}");
        return JsonParser.parseString(r).getAsJsonObject().getAsJsonObject("datas").get("orderId").getAsString();
    }

    private static JsonObject detail(String order) {
        return JsonParser.parseString(post("/yaqi-travels/order/getOrderDetail.htm", "{\"orderId\":\"" + order + "\"}"))
                .getAsJsonObject().getAsJsonObject("datas");
    }

    private static String listenStatus() {
        // Reads datas.status of the driver's listening state.
        return JsonParser.parseString(post("/yaqi-travels/driver/getDriverVehicleListenOrder.htm", "{\"driverid\":\"" + DRIVER + "\"}"))
                .getAsJsonObject().getAsJsonObject("datas").get("status").getAsString();
    }

    /** Drags the slider of a status bar to the right end and lets it go, as the driver's thumb does. */
    private static void slide(View bar) {
        View slider = bar.findViewById(R.id.activity_special_car_driver_order_iv_slider);
        // Starts at the slider's centre. Ten moves follow, each one tenth of the bar's width
        // further, then the release 120 ms in at a full bar width; a 500-pixel bar moves in
        // 50-pixel steps to x + 500.
        float x = slider.getLeft() + slider.getWidth() / 2f, y = slider.getTop() + slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++)
            bar.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + i * bar.getWidth() / 10f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + bar.getWidth(), y, 0));
        // The slider settles back frame by frame as its parent is drawn.
        View parent = (View) bar.getParent();
        // createBitmap throws on zero sizes, so each side is at least 1 pixel even before layout.
        Bitmap frame = Bitmap.createBitmap(Math.max(parent.getWidth(), 1), Math.max(parent.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Ten rounds of 100 ms of looper time, each followed by a draw of the parent.
        for (int i = 0; i < 10; i++) {
            Screen.run(100);
            parent.draw(new Canvas(frame));
        }
    }

    /** Waits for the next activity the app starts and returns its intent. */
    private static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        // A lambda can only capture effectively final locals, so the one-slot array carries the
        // intent out of the condition.
        Screen.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for a dialog of the class to show and returns it. */
    static Dialog shown(Class<? extends Dialog> cls) {
        // Waits for a showing dialog of the class, then returns the first one still showing.
        Screen.until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> cls.isInstance(d) && d.isShowing()));
        return ShadowDialog.getShownDialogs().stream().filter(d -> cls.isInstance(d) && d.isShowing()).findFirst().get();
    }

    /** Posts a JSON body to the server as another device would; returns the reply. */
    static String post(String path, String json) {
        return request(path, null, json);
    }
}
