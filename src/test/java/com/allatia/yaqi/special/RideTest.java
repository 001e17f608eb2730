package com.allatia.yaqi.special;

import android.app.Activity;
import android.widget.TextView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.utils.user.LoginTask;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;


/** Shared set-up of the ride tests: a device location, a clean session, and the other parties' requests. */
public abstract class RideTest extends AppTest {

    @Before
    public void here() {
        System.setProperty("yaqi.location", "30.572269,104.066541,成都市,028,人民南路一段1号");
        LoginTask.clean(); // the session store outlives the test application
    }

    @After
    public void settle() {
        System.clearProperty("yaqi.location");
        Screen.run(200); // lets the click debouncer of the view binder re-enable clicks for the next test
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static JsonObject order(String orderId) throws Exception {
        return post("/yaqi-travels/order/getOrderDetail.htm", "{\"orderId\":\"" + orderId + "\"}").getAsJsonObject("datas");
    }

    /** Posts JSON to the server the way another party (the driver's app, the back office) would. */
    static JsonObject post(String path, String json) throws Exception {
        return JsonParser.parseString(request(path, null, json)).getAsJsonObject();
    }
}
