/*
 * Exercises the trip screens with a signed-in passenger against the test server: OrdersActivity's
 * windmill and ride-hailing lists, load-more and refresh on an empty ride list, notifications
 * raised by server pushes, and the two location services OrdersActivity starts. Orders are created
 * through WalletTest.post and the server's /__test hooks rather than through the UI, and each test
 * then opens a screen and waits for the server's data to appear as text. The location test feeds
 * positions through the yaqi.location system property and collects the broadcasts the services
 * send. The property is cleared in a finally block so later tests do not inherit it.
 */
package com.allatia.yaqi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.MyLocation;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.receiver.MyLocationBroadcastReceiver;
import com.allatia.yaqi.service.MyLocationServer;
import com.allatia.yaqi.service.MyLocationsServer;
import com.allatia.yaqi.ui.windmill.arriveDest.ArriveDestActivity;
import com.allatia.yaqi.ui.push.PushActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.umeng.message.PushAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** My trips (windmill and ride-hailing lists), trips opened from pushes, and the location feed the trip screen starts. */
@Config(qualifiers = "w360dp-h1400dp")
public class TripsTest extends AppTest {

    /**
     * Every test in this class signs in with this one number.
     */
    private static final String MOBILE = "13800000031";

    @Test
    public void myTripsListBothKindsAndOpenARideByItsStatus() throws Exception {
        signIn();
        // Creates a windmill order directly through the API so the default tab has a row to show.
        WalletTest.post("/yaqi-free-ride/order/addMemberFreeRideOrder.htm", "{\"departure\":\"天府广场\",\"destination\":\"春熙路\","
                + "\"appointmentDate\":\"2026-12-20\",\"appointmentTime\":\"08:30\",\"seatCount\":1,\"exclusivePrice\":\"20\"}");
        String rideId = bookRide();
        Activity trips = open(OrdersActivity.class);
        // The windmill tab is shown first and lists the order by its departure.
        Screen.until(() -> Screen.texts(trips).contains("天府广场"));
        assertTrue(Screen.texts(trips).contains("顺风车"));

        trips.findViewById(R.id.activity_orders_tv_online_car_hailing).performClick();
        // After switching tabs the ride list shows the booked ride's departure.
        Screen.until(() -> Screen.texts(trips).contains("火车东站"));
        assertTrue(Screen.texts(trips).contains("专车"));
        RecyclerView rides = trips.findViewById(R.id.fragment_taxi_order_list_recycler_view);
        rides.getChildAt(0).performClick();
        // No wait: the row's click is expected to start TakeCarActivity at once, with the order id
        // from bookRide.
        Intent next = shadowOf(trips).getNextStartedActivity();
        assertEquals(TakeCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(rideId, next.getStringExtra("orderId"));
    }

    @Test
    public void rideListStillRefreshesAfterPullingUpWhileEmpty() throws Exception {
        signIn();
        Activity trips = open(OrdersActivity.class);
        trips.findViewById(R.id.activity_orders_tv_online_car_hailing).performClick();
        // Gives the empty ride list time to get its first reply before the drag.
        Screen.run(1000);
        View list = trips.findViewById(R.id.fragment_taxi_order_list_refresh_layout);
        // Moving from y 600 to y 100 is an upward pull, which asks for more rows on the empty
        // list.
        drag(list, 600, 100);   // pulled up: load more on the empty list
        Screen.run(1000);
        bookRide();
        drag(list, 100, 600);   // pulled down: refresh
        // The refresh must still fetch after the empty load-more; otherwise the ride never shows
        // and the wait fails.
        Screen.until(() -> Screen.texts(trips).contains("火车东站"));
    }

    @Test
    public void pushesOpenTheTripTheyTellOf() throws Exception {
        signIn();
        String rideId = bookRide();
        // A driver takes the ride: the server pushes "driver on the way" (302) to the passenger's device.
        post("/__test/assign?orderId=" + rideId);
        Activity push = tapNotification();
        assertEquals(PushActivity.class, push.getClass());
        // PushActivity forwards to the trip and finishes itself.
        Screen.until(push::isFinishing);
        Intent next = shadowOf(push).getNextStartedActivity();
        assertEquals(TakeCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(rideId, next.getStringExtra("orderId"));

        // A windmill push (status 4, driver arrived) opens the trip list, which forwards to the trip screen.
        String device = PushAgent.getInstance(RuntimeEnvironment.getApplication()).getRegistrationId();
        post("/__test/push?deviceToken=" + device, new JSONObject().put("body", new JSONObject().put("title", "顺风车")
                .put("text", "车主已到达")).put("extra", new JSONObject().put("status", "4").put("memberOrderId", "FM9")
                .put("driverOrderId", "FD8")).toString());
        Activity orders = tapNotification();
        assertEquals(OrdersActivity.class, orders.getClass());
        // The trip list forwards to the arrival screen for status 4 and finishes itself.
        Screen.until(orders::isFinishing);
        next = shadowOf(orders).getNextStartedActivity();
        assertEquals(ArriveDestActivity.class.getName(), next.getComponent().getClassName());
        // The arrival screen is told it was opened from a push by a from extra of 6.
        assertEquals(6, next.getIntExtra("from", 0));
    }

    @Test
    public void tripScreenStartsTheLocationFeed() throws Exception {
        signIn();
        Application app = RuntimeEnvironment.getApplication();
        List<MyLocation> fixes = new ArrayList<>();
        List<Intent> plain = new ArrayList<>();
        // MyLocationBroadcastReceiver hands each parsed MyLocation to the list, while the second
        // receiver keeps the raw intents of the other action.
        app.registerReceiver(new MyLocationBroadcastReceiver(fixes::add), new IntentFilter("com.allatia.action.get_locations"));
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                plain.add(intent);
            }
        }, new IntentFilter("com.allatia.action.get_location"));
        // The value holds latitude and longitude first, then further comma-separated fields; the
        // assertions below read the first two.
        System.setProperty("yaqi.location", "30.572269,104.066541,成都市,028,天府广场");
        try {
            open(OrdersActivity.class);
            Intent first = shadowOf(app).getNextStartedService();
            Intent second = shadowOf(app).getNextStartedService();
            assertEquals(MyLocationServer.class.getName(), first.getComponent().getClassName());
            // The two services are expected in this start order.
            assertEquals(MyLocationsServer.class.getName(), second.getComponent().getClassName());
            // Robolectric does not run started services: run them as the system would.
            Robolectric.buildService(MyLocationServer.class, first).create().startCommand(0, 1);
            Robolectric.buildService(MyLocationsServer.class, second).create().startCommand(0, 1);
            // Both broadcasts arrive asynchronously, so the test waits for at least one of each.
            Screen.until(() -> !fixes.isEmpty() && !plain.isEmpty());
            assertEquals(30.572269, fixes.get(0).lat, 1e-6);
            assertEquals(104.066541, fixes.get(0).lng, 1e-6);
            // The plain broadcast carries the longitude as a double extra named lng.
            assertEquals(104.066541, plain.get(0).getDoubleExtra("lng", 0), 1e-6);
            System.setProperty("yaqi.location", "30.66,104.07");
            Screen.run(3200);
            // After 3200 ms of app time the newest fix must have the new latitude, so the service
            // reads the property again on later updates.
            assertEquals(30.66, fixes.get(fixes.size() - 1).lat, 1e-6);
        } finally {
            // Cleared even when an assertion fails, so no later test sees a fixed position.
            System.clearProperty("yaqi.location");
        }
    }

    private static void signIn() throws Exception {
        login(MOBILE);
        // Login starts screens on the application; they are drained so later
        // getNextStartedActivity calls see only the test's own starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drop the screens the login opened
        }
    }

    /** A finger drag on the view from one height to another. */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        // Down, move 100 ms later and up at 150 ms, all at x 100, form one vertical drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, toY, 0));
        // Lets the refresh layout react to the gesture.
        Screen.run(100);
    }

    /** A special-car ride booked as the passenger's quote screen does; returns its order id. */
    private static String bookRide() throws Exception {
        // The order id is read from the datas object of the server's JSON reply.
        return WalletTest.post("/yaqi-travels/order/appointmentOrder.htm", "{\"departure\":\"火车东站\",\"destination\":\"双流机场\","
                + "\"futurePrices\":\"56.00\",\"orderType\":0,\"mile\":\"18\"}").getJSONObject("datas").getString("orderId");
    }

    /** Waits for the app's next notification and opens what tapping it opens. */
    private static Activity tapNotification() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Screen.until(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        List<Notification> all = shadowOf(nm).getAllNotifications();
        // Takes the newest notification; cancelAll then clears them so the next call waits for a
        // new one instead of returning this one again.
        Notification n = all.get(all.size() - 1);
        nm.cancelAll();
        // The PendingIntent's saved Intent is launched directly, opening what a tap on the
        // notification would open.
        return Screen.launch(shadowOf(n.contentIntent).getSavedIntent());
    }

    private static void post(String pathAndQuery) throws Exception {
        // A hook that takes no body is sent with an empty one.
        post(pathAndQuery, "");
    }

    private static void post(String pathAndQuery, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Only the HTTP status is checked; the reply body is not read.
        assertEquals(200, c.getResponseCode());
    }
}
