/*
 * Tests push handling end to end. The push helper posts a message for this device's push
 * registration id to the test server's push hook. It then waits until a notification with the
 * given title is shown, fires that notification's content intent as a tap would, and returns the
 * activity the tap started. The tests check which screen and extras each status leads to and which
 * broadcasts were sent. They also check that login starts UpdateDtServer, which stores the device
 * token currently held by the push SDK on the server.
 */
package com.allatia.yaqi.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.service.UpdateDtServer;
import com.allatia.yaqi.ui.activity.MessageDriverActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.push.PushActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Pushes: each becomes a notification (and a status broadcast) whose tap opens the screen for its status. */
public class PushTest extends AppTest {

    @Test
    public void pushShowsNotificationsWhoseTapOpensTheScreenOfTheStatus() throws Exception {
        open(HomeActivity.class);
        Screen.run(300);
        Intent tap = push("302", "司机已接单");
        assertEquals(PushActivity.class.getName(), tap.getComponent().getClassName());
        // The pushMsg extra carries the whole message JSON; push builds memberOrderId from the
        // status, so status "302" yields "M302".
        assertTrue(tap.getStringExtra("pushMsg").contains("\"M302\""));
        assertTrue(broadcasts().contains("push_passenger_receive"));

        tap = push("1", "乘客邀请");
        assertEquals(MessageDriverActivity.class.getName(), tap.getComponent().getClassName());
        // Status "1" routes to the driver message screen with the member order id as its own
        // extra, here "M1".
        assertEquals("M1", tap.getStringExtra("memberOrderId"));

        tap = push("8", "行程结束");
        assertEquals(OrdersActivity.class.getName(), tap.getComponent().getClassName());
        // Status "8" opens the orders screen, and its "message" extra is the bare status.
        assertEquals("8", tap.getStringExtra("message"));
        assertTrue(broadcasts().contains("driver_message"));
    }

    @Test
    public void pushWithoutAStatusStillShowsItsNotification() throws Exception {
        open(HomeActivity.class);
        Screen.run(300);
        // There is no assertion here: the only check is push's own wait for a notification titled
        // with this title, which must succeed even with an empty status.
        push("", "系统公告");
    }

    @Test
    public void loginUploadsThePushTokenToTheServer() throws Exception {
        open(HomeActivity.class);
        Screen.run(300);
        login("13800000031");
        // startedServices drains the queue of started services, so this only sees services started
        // since the last drain.
        assertTrue(ShellTest.startedServices().contains(UpdateDtServer.class.getName()));
        // The host runs no started service itself: run the one login asked for, as the system would.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UpdateDtServer.class);
        // The push SDK has re-registered since the app started: the service sends the current id.
        System.setProperty("yaqi.device", "DEV-P2");
        try {
            Robolectric.buildService(UpdateDtServer.class, start).create().startCommand(0, 1);
            // The test passes only once the server holds the value from the property for this
            // phone, showing that the service reads the id at start rather than one cached
            // earlier.
            Screen.until(() -> "DEV-P2".equals(server.deviceToken("13800000031")));
        } finally {
            // Cleared in finally so later tests never see this device id, even when the wait
            // fails.
            System.clearProperty("yaqi.device");
        }
    }

    /** Sends a push of that status to this device; waits for its notification and taps it. */
    private static Intent push(String status, String title) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The server's push hook addresses the push by this registration id.
        String device = PushAgent.getInstance(app).getRegistrationId();
        // The title and status are pasted into the JSON unescaped, so a title containing a quote
        // would break the message; member and driver ids are the status prefixed with M and D.
        String message = "{\"body\":{\"title\":\"" + title + "\",\"text\":\"t\"},\"extra\":{\"status\":\"" + status
                + "\",\"memberOrderId\":\"M" + status + "\",\"driverOrderId\":\"D" + status + "\"}}";
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/__test/push?deviceToken="
                + URLEncoder.encode(device, "UTF-8")).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(message.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda store the match, since lambdas can only capture
        // effectively final locals.
        Notification[] shown = new Notification[1];
        Screen.until(() -> {
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                // If several notifications share the title, the last one listed wins.
                if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) shown[0] = n;
            }
            return shown[0] != null;
        });
        // Sending the PendingIntent makes the start visible in the application shadow's queue of
        // started activities, which is read next.
        shown[0].contentIntent.send();
        return shadowOf(app).getNextStartedActivity();
    }

    private static List<String> broadcasts() {
        List<String> out = new java.util.ArrayList<>();
        // getBroadcastIntents lists every broadcast since the test began, so a later check can
        // also match one sent by an earlier push.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) out.add(i.getAction());
        return out;
    }
}
