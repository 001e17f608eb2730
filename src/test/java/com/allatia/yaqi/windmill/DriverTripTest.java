/*
 * Tests the driver's side after a trip is published. Passenger orders and invitations are created
 * straight on the server under other sessions. The driver's screens are then launched directly or
 * reached through notifications, and each outcome is read back as an order status or invitation
 * state. The status strings checked are: 21 for a published trip, 5 once a passenger is taken, 11
 * and 12 as the driver sets off and reaches the pick-up, 8 at the end, 28 for a cancelled trip,
 * and 1 for a passenger searching again. Some taps are preceded by a sleep of just over a second,
 * because the screen ignores a repeat tap within one.
 */
package com.allatia.yaqi.windmill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.FoundOrderBean;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.http.bean.AddDriverOrderBean;
import com.allatia.yaqi.service.UpdateDriverLocationService;
import com.allatia.yaqi.ui.activity.MessageDriverActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.orderRecord.OrderRecordActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.allatia.yaqi.ui.windmill.arriveDest.ArriveDestActivity;
import com.allatia.yaqi.ui.windmill.searchOrder.DriverSearchOrderActivity;
import com.allatia.yaqi.utils.user.LoginTask;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Free ride, driver side after publishing: passengers found, invitations answered, the trip driven. */
public class DriverTripTest extends WindmillTest {

    @Test
    public void sortPassengersOpenOneAndInviteHer() throws Exception {
        // Two passengers to the same destination. 0041 leaves at 09:00, pays 30 and starts 0.05°
        // further north; 0042 leaves at 11:00 and pays 50.
        String early = session("13800000041"), dear = session("13800000042");
        request(early, "09:00", "30.00", 0.05);   // earlier, but a detour and a lower fare
        String pricier = request(dear, "11:00", "50.00", 0);
        loginDriver("13900000041");
        Activity search = search(driverTrip(token()));
        RecyclerView rv = search.findViewById(R.id.rv_passenger);
        // 0041 is first on opening, as under the time sort below.
        assertEquals("尾号0041", tail(search, 0));
        // Sorting by fare puts 0042's 50 first.
        search.findViewById(R.id.rb_money).performClick();
        search.findViewById(R.id.bt_sure).performClick();
        Screen.until(() -> "尾号0042".equals(tail(search, 0)));
        Thread.sleep(1001);   // the button ignores a second tap within a second
        search.findViewById(R.id.rb_time).performClick();
        search.findViewById(R.id.bt_sure).performClick();
        Screen.until(() -> "尾号0041".equals(tail(search, 0)));
        // Both orders stay listed under either sort.
        assertEquals(2, rv.getAdapter().getItemCount());

        // Under the time sort, row 1 is 0042's pricier order.
        row(rv, 1).performClick();
        Activity map = follow(search, ArriveDestActivity.class);
        assertTrue(search.isFinishing());
        Screen.run(500);
        assertEquals("东客站", text(map.getWindow().getDecorView(), R.id.tv_passenger_end));
        assertEquals("尾号0042", text(map.getWindow().getDecorView(), R.id.tv_driver_plate));
        map.findViewById(R.id.bt_yaoqing).performClick();
        // The invite button's text changes once the server accepts.
        Screen.until(() -> "顺路邀请已发送".equals(text(map.getWindow().getDecorView(), R.id.bt_yaoqing)));
        JsonObject invite = post("/yaqi-free-ride/neworder/getInvitationRecord.htm", dear).getAsJsonArray("datas")
                .get(0).getAsJsonObject();
        // Read under the passenger's session, the record names her own order.
        assertEquals(pricier, invite.get("memberOrderId").getAsString());
        assertEquals("2", invite.get("type").getAsString());   // sent by the driver
    }

    @Test
    public void cancelTripFreesTheMatchedPassenger() throws Exception {
        String passenger = session("13800000043");
        String mine = request(passenger, "10:00", "30.00", 0);
        loginDriver("13900000043");
        String trip = driverTrip(token());
        // Matches the passenger to the trip on the server, so cancelling has a matched passenger
        // to release.
        post("/yaqi-free-ride/neworder/giveMember.htm", token(), "memberOrderId", mine, "driverOrderId", trip);
        Activity search = search(trip);
        search.findViewById(R.id.tv_driver_dele).performClick();
        Screen.run(200);
        // Confirms the cancel dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        Screen.until(search::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        // The trip ends with status 28, and the passenger's order drops back to 1.
        assertEquals("28", order(token(), trip, false).get("status").getAsString());
        assertEquals("1", order(passenger, mine, true).get("status").getAsString());   // searching again
    }

    @Test
    public void invitationPushOpensAnswerScreenToAcceptOrRefuse() throws Exception {
        loginDriver("13900000044");
        String trip = driverTrip(token());
        String a = session("13800000044"), b = session("13800000045");
        String first = request(a, "10:00", "30.00", 0), second = request(b, "10:00", "30.00", 0);
        // Sent with each passenger's token; the driver receives them as invitation pushes.
        invite(a, first, trip);
        invite(b, second, trip);
        // Granted so the face check on the accept path can go ahead here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity msg = Screen.launch(tapInvitation(first));
        Screen.until(() -> "乘客尾号0044".equals(text(msg.getWindow().getDecorView(), R.id.tv_title_name)));
        // One seat was requested, so one person is shown.
        assertEquals("1人", text(msg.getWindow().getDecorView(), R.id.tv_passenger_num));
        msg.findViewById(R.id.tv_sure).performClick();   // face check, then accept
        // Accepting leads back to the home screen; the order is then taken (5) and tied to this
        // trip.
        Screen.until(() -> started(msg, HomeActivity.class) != null);
        assertEquals("5", order(a, first, true).get("status").getAsString());
        assertEquals(trip, order(a, first, true).get("driverOrderId").getAsString());

        Activity other = Screen.launch(tapInvitation(second));
        // Refusing returns the passenger to searching (1) and marks the invitation with state 2.
        other.findViewById(R.id.tv_no).performClick();
        Screen.until(() -> started(other, HomeActivity.class) != null);
        assertEquals("1", order(b, second, true).get("status").getAsString());
        assertEquals("2", inviteOf(b, second).get("state").getAsString());
    }

    /**
     * A rival driver takes the passenger before the invitation is answered. The accept then fails
     * with a toast, the screen stays, and the passenger and this trip keep their states.
     */
    @Test
    public void acceptingAPassengerAnotherDriverTookKeepsTheScreenAndSaysWhy() throws Exception {
        loginDriver("13900000049");
        String trip = driverTrip(token());
        String passenger = session("13800000049"), rival = session("13900000050");
        String mine = request(passenger, "10:00", "30.00", 0);
        invite(passenger, mine, trip);
        String rivalTrip = driverTrip(rival);
        // The rival claims the passenger on the server first.
        post("/yaqi-free-ride/neworder/giveMember.htm", rival, "memberOrderId", mine, "driverOrderId", rivalTrip);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity msg = Screen.launch(tapInvitation(mine));
        msg.findViewById(R.id.tv_sure).performClick();
        Screen.until(() -> "该乘客已被其他车主接单".equals(ShadowToast.getTextOfLatestToast()));
        // The extra run gives any late start of the home screen time to be recorded, so
        // `assertNull` can see it.
        Screen.run(300);
        assertNull(started(msg, HomeActivity.class));
        assertEquals(rivalTrip, order(passenger, mine, true).get("driverOrderId").getAsString());
        // This trip is still just published.
        assertEquals("21", order(token(), trip, false).get("status").getAsString());
    }

    @Test
    public void invitationRecordsAcceptOneRefuseAnother() throws Exception {
        loginDriver("13900000046");
        String trip = driverTrip(token());
        String a = session("13800000046"), b = session("13800000047");
        String first = request(a, "10:00", "30.00", 0), second = request(b, "10:00", "30.00", 0);
        invite(a, first, trip);
        invite(b, second, trip);

        Activity records = records();
        // Newest first: 0047, invited last, is row 0, with its answer buttons shown.
        View newest = row(records.findViewById(R.id.rv_orders), 0);
        assertEquals("尾号0047", text(newest, R.id.tv_passenger_name));
        assertEquals(View.VISIBLE, newest.findViewById(R.id.ll_status).getVisibility());
        // Answering finishes the records screen, so it is reopened for the next answer.
        newest.findViewById(R.id.bt_no).performClick();
        Screen.until(records::isFinishing);
        assertEquals("2", inviteOf(b, second).get("state").getAsString());

        records = records();
        // 0047's answered record stays at row 0, so 0046's is row 1.
        row(records.findViewById(R.id.rv_orders), 1).findViewById(R.id.bt_sure).performClick();
        Screen.until(records::isFinishing);
        assertEquals("5", order(a, first, true).get("status").getAsString());
        assertEquals("1", inviteOf(a, first).get("state").getAsString());
    }

    @Test
    public void takePassengerWithFaceCheckThenDriveTheTrip() throws Exception {
        String passenger = session("13800000048");
        String mine = request(passenger, "10:00", "30.00", 0);
        loginDriver("13900000048");
        Activity search = search(driverTrip(token()));
        // The only passenger is row 0.
        row(search.findViewById(R.id.rv_passenger), 0).performClick();
        Activity take = follow(search, ArriveDestActivity.class);
        Screen.run(500);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Accepts through the face check; the screen finishes once the passenger is taken.
        take.findViewById(R.id.bt_driver_sure).performClick();
        Screen.until(take::isFinishing);
        assertEquals("5", order(passenger, mine, true).get("status").getAsString());

        Activity orders = open(OrdersActivity.class);
        View trip = row(orders.findViewById(R.id.rv_ordering), 0);
        // A taken trip is listed as ready to set off.
        assertEquals("准备出发", text(trip, R.id.tv_order_status));
        trip.performClick();
        Activity map = follow(orders, ArriveDestActivity.class);
        TextView go = map.findViewById(R.id.bt_spring);
        // The map's main button steps the trip through its stages, shown by its text.
        Screen.until(() -> "出发并通知乘客".contentEquals(go.getText()));

        map.findViewById(R.id.ib_navigation).performClick();   // via the passenger's start to her destination
        Screen.run(200);
        // Confirms the navigation dialog before the parameters are read.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        AmapNaviParams navi = AmapNaviPage.getInstance().getLastParams();
        // Only latitudes are compared, to within 1e-6.
        assertEquals(30.63045, navi.getEnd().getCoordinate().latitude, 1e-6);
        LatLng pickUp = navi.getWays().get(0).getCoordinate();
        assertEquals(30.572269, pickUp.latitude, 1e-6);

        go.performClick();
        Screen.until(() -> "到达乘客起点".contentEquals(go.getText()));
        // Setting off moves the order to 11.
        assertEquals("11", order(passenger, mine, true).get("status").getAsString());
        Intent upload = startedService(UpdateDriverLocationService.class);
        // Setting off starts the location upload for this order, under the extra key spelled as
        // written.
        assertEquals(mine, upload.getStringExtra("memberOderId"));
        // Waits out the repeat-tap guard before the next stage.
        Thread.sleep(1001);
        go.performClick();
        Screen.until(() -> "到达乘客目的地".contentEquals(go.getText()));
        // Reaching the pick-up moves the order to 12.
        assertEquals("12", order(passenger, mine, true).get("status").getAsString());
        assertFalse(go.isClickable());   // until the passenger is aboard

        // The passenger confirms boarding on the server, so the app only learns of it from the
        // push.
        post("/yaqi-free-ride/neworder/confirmGetOn.htm", passenger, "memberOrderId", mine);
        Screen.until(go::isClickable);   // push 8 → driver_message
        Thread.sleep(1001);
        go.performClick();
        // The last tap ends the trip, closing the map with status 8.
        Screen.until(map::isFinishing);
        assertEquals("8", order(passenger, mine, true).get("status").getAsString());
    }

    private static void loginDriver(String mobile) throws Exception {
        login(mobile);
        // Same registration as in `DriverTest`: server role first, then both local role flags.
        post("/tz-party/yaqiperson/applyFreeDriver.htm", token(), "roletypeid", "3");
        LoginTask.setUserRole(1);
        DriverRoleUtil.getInstance().setType(1);
    }

    /** A passenger request like trip() at this time and price, its start moved north by dLat; its id. */
    private static String request(String token, String time, String price, double dLat) {
        FoundOrderBean t = trip();
        // Returns `datas.orderId`. The order has a fixed appointment date, one seat, no thank fee
        // and a fixed area.
        return post("/yaqi-free-ride/order/addMemberFreeRideOrder.htm", token, "departure", t.departure,
                "departureLatitude", t.departureLatitude + dLat, "departureLongitude", t.departureLongitude,
                "destination", t.destination, "destinationLatitude", t.destinationLatitude,
                "destinationLongitude", t.destinationLongitude, "appointmentDate", "2030-01-02", "appointmentTime", time,
                "seatCount", 1, "exclusivePrice", price, "thankFee", "0", "ruleType", "1", "areaId", "028")
                .getAsJsonObject("datas").get("orderId").getAsString();
    }

    private static void invite(String token, String memberOrder, String driverOrder) {
        // Sent with the passenger's token, so it is the passenger inviting the trip.
        post("/yaqi-free-ride/neworder/dropByRequest.htm", token, "memberOrderId", memberOrder, "driverOrderId", driverOrder);
    }

    /** The passenger search screen as the app opens it for this trip of the user's. */
    private static Activity search(String tripId) throws Exception {
        // The trip is fetched from the server and turned by Gson into the bean the screen takes as
        // `data`.
        AddDriverOrderBean bean = new Gson().fromJson(order(token(), tripId, false), AddDriverOrderBean.class);
        Activity a = Screen.launch(intent(DriverSearchOrderActivity.class).putExtra("from", 0).putExtra("data", bean));
        Screen.run(500);
        return a;
    }

    /** The phone tail shown on row i of the passenger list. */
    private static String tail(Activity search, int i) {
        return text(row(search.findViewById(R.id.rv_passenger), i), R.id.tv_driver_plate);
    }

    /** Waits for the invitation push of this passenger order and taps its notification. */
    private static Intent tapInvitation(String memberOrderId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array, because the lambda can only set a final holder; the loop keeps the
        // last match.
        Notification[] shown = new Notification[1];
        Screen.until(() -> {
            for (Notification n : shadowOf(nm).getAllNotifications())
                if (memberOrderId.equals(shadowOf(n.contentIntent).getSavedIntent().getStringExtra("memberOrderId")))
                    shown[0] = n;
            return shown[0] != null;
        });
        // The push must carry the invitation title.
        assertEquals("乘客邀请", shown[0].extras.getString(Notification.EXTRA_TITLE));
        while (shadowOf(app).getNextStartedActivity() != null) ;   // forget what earlier screens opened
        // Robolectric records the start the notification makes, rather than running it.
        shown[0].contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDriverActivity.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    private static JsonObject inviteOf(String token, String memberOrderId) {
        // Null when the passenger has no record for that order.
        for (JsonElement e : post("/yaqi-free-ride/neworder/getInvitationRecord.htm", token).getAsJsonArray("datas"))
            if (memberOrderId.equals(e.getAsJsonObject().get("memberOrderId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** The invitation records, opened from the trip list's title. */
    private static Activity records() throws Exception {
        Activity orders = open(OrdersActivity.class);
        Screen.run(300);
        // The trip list's title-bar right button leads to the invitation records.
        orders.findViewById(R.id.layout_title_rl_right).performClick();
        Activity records = follow(orders, OrderRecordActivity.class);
        Screen.run(300);
        return records;
    }

    private static Intent startedService(Class<?> cls) {
        // Consumes started-service records one at a time and skips other services, so a second
        // call will not see the same start. It throws if none matches.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private static String text(View root, int id) {
        // Reads under any root, here often a decor view, so views of the whole window are found.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
