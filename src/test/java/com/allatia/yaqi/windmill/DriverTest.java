/*
 * Tests the driver side of free rides. Each test logs in its own number, registers it as a
 * free-ride driver on the test server, drives one screen, then reads what the server stored.
 * `addCommuteRoute` fills the route form field by field through the address search, dialogs and
 * wheels. `publishDriverTripOpensPassengerSearch` publishes a trip from the call-car screen and
 * lands on the passenger search. Posting, wheels, dialogs and rows come from `WindmillTest`.
 */
package com.allatia.yaqi.windmill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.ui.activity.RoadActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.selectTakeCarAddress.SelectTakeCarAddressActivity;
import com.allatia.yaqi.ui.windmill.callCar.CallCarActivity;
import com.allatia.yaqi.ui.windmill.searchOrder.DriverSearchOrderActivity;
import com.allatia.yaqi.utils.user.LoginTask;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Free ride, driver side: the app's user is a certified windmill driver. */
public class DriverTest extends WindmillTest {

    private static void loginDriver(String mobile) throws Exception {
        login(mobile);
        // Registers the number as a driver on the server, then sets both local role flags to 1 so
        // the app's own checks see a driver too.
        post("/tz-party/yaqiperson/applyFreeDriver.htm", token(), "roletypeid", "3");
        LoginTask.setUserRole(1);
        DriverRoleUtil.getInstance().setType(1);
    }

    @Test
    public void addCommuteRoute() throws Exception {
        loginDriver("13900000031");
        Activity road = open(RoadActivity.class);
        Screen.run(500);
        // Opens the add-route form on the same screen.
        road.findViewById(R.id.bt_add).performClick();
        Screen.run(500);
        Screen.until(() -> {   // the field answers once the device's first fix is in
            road.findViewById(R.id.et_dep).performClick();
            // Peeks rather than takes, so the start stays queued for `pickPlace` to follow.
            Intent next = shadowOf(road).peekNextStartedActivity();
            return next != null && SelectTakeCarAddressActivity.class.getName().equals(next.getComponent().getClassName());
        });
        pickPlace(road, "天府广场");
        road.findViewById(R.id.et_des).performClick();
        pickPlace(road, "东客站");
        road.findViewById(R.id.et_road).performClick();
        Screen.run(200);
        // The route dialog is confirmed as it opens.
        assertTrue(clickInDialog("OK"));
        road.findViewById(R.id.et_time).performClick();
        Screen.run(200);
        // The two wheels must land on 08:30, the time checked on screen below and stored on the
        // server.
        wheel(0, 8);
        wheel(1, 6);
        assertTrue(clickInDialog("OK"));
        road.findViewById(R.id.et_num).performClick();
        Screen.run(200);
        // Index 2 of the seat wheel is stored as a person count of 3.
        wheel(0, 2);
        assertTrue(clickInDialog("OK"));
        assertEquals("08:30", ((TextView) road.findViewById(R.id.et_time)).getText().toString());
        near(road.findViewById(R.id.et_dep), R.id.bt_add).performClick();   // the add screen's own button
        // Saving leads to the home screen; the route is then read back from the server.
        follow(road, HomeActivity.class);
        JsonArray routes = post("/yaqi-networkcar/routes/getCommonRoutesInfo.htm", token()).getAsJsonArray("datas");
        assertEquals(1, routes.size());
        JsonObject r = routes.get(0).getAsJsonObject();
        assertEquals("天府广场", r.get("startingPosition").getAsString());
        assertEquals("东客站", r.get("endingPosition").getAsString());
        assertEquals("08:30", r.get("departureTime").getAsString());
        assertEquals("3", r.get("personCount").getAsString());
    }

    @Test
    public void publishDriverTripOpensPassengerSearch() throws Exception {
        loginDriver("13900000032");
        // Launched directly with a city and the sample trip from `WindmillTest` as data.
        Activity call = Screen.launch(intent(CallCarActivity.class).putExtra("from", 2).putExtra("city", "成都市")
                .putExtra("data", trip()));
        // The long run lets the screen load and open its time wheels, which the next steps answer;
        // the seat wheels follow.
        Screen.run(1500);
        wheel(0, 1);
        wheel(1, 10);
        assertTrue(clickInDialog("OK"));
        Screen.run(300);
        wheel(0, 2);   // three free seats
        assertTrue(clickInDialog("OK"));
        assertEquals("发布行程", ((TextView) call.findViewById(R.id.btn_main_call)).getText().toString());
        call.findViewById(R.id.btn_main_call).performClick();
        Activity search = follow(call, DriverSearchOrderActivity.class);
        assertTrue(call.isFinishing());
        JsonArray mine = post("/yaqi-free-ride/order/getDriverOrderList.htm", token()).getAsJsonArray("datas");
        assertEquals(1, mine.size());
        assertEquals(3, mine.get(0).getAsJsonObject().get("vacancyCount").getAsInt());
        // A published trip is expected to have status 21 and the three vacancies chosen.
        assertEquals("21", mine.get(0).getAsJsonObject().get("status").getAsString());
    }

    /** The view with this id in the nearest enclosing layout of the anchor. */
    private static View near(View anchor, int id) {
        // Climbs parents until one subtree holds the id, so the match is the one nearest the
        // anchor rather than the first in the window. Some ancestor of the anchor must hold it.
        View v = anchor;
        while (v.findViewById(id) == null) v = (View) v.getParent();
        return v.findViewById(id);
    }

    /** Follows the address search the screen opened and picks the first hit for the name. */
    private static void pickPlace(Activity from, String name) throws Exception {
        Activity select = follow(from, SelectTakeCarAddressActivity.class);
        ((EditText) select.findViewById(R.id.et_distinct)).setText(name);
        Screen.run(300);
        // Row 0 is the first hit for the typed name.
        row(select.findViewById(R.id.rv_distinct), 0).performClick();
        Screen.run(300);
    }
}
