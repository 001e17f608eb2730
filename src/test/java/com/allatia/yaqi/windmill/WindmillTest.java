package com.allatia.yaqi.windmill;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.allatia.yaqi.AppTest;
import com.allatia.yaqi.utils.user.LoginTask;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.allatia.yaqi.bean.FoundOrderBean;
import com.allatia.yaqi.host.Screen;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Free-ride tests: the device stands in Chengdu; helpers to follow screens, pick rows and answer dialogs. */
public abstract class WindmillTest extends AppTest {

    @Before
    public void here() {
        System.setProperty("yaqi.location", "30.572269,104.066541,成都市,028,人民南路一段1号");
    }

    @After
    public void nowhere() {
        System.clearProperty("yaqi.location");
    }

    /** A trip from 天府广场 to 东客站 (in-city), as the home page hands it on. */
    static FoundOrderBean trip() {
        FoundOrderBean b = new FoundOrderBean();
        b.departure = "天府广场";
        b.departureLatitude = 30.572269;
        b.departureLongitude = 104.066541;
        b.destination = "东客站";
        b.destinationLatitude = 30.63045;
        b.destinationLongitude = 104.14138;
        b.ruleType = "1";
        b.areaId = "028";
        b.endAreaId = "510108";
        return b;
    }

    /** Posts JSON to the server as another device would (token header, if any); the reply envelope. */
    static JsonObject post(String path, String token, Object... kv) {
        JsonObject body = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) body.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        return JsonParser.parseString(request(path, token, body.toString())).getAsJsonObject();
    }

    /** Logs a user in over HTTP (the other phone); its token. */
    static String session(String mobile) throws Exception {
        post("/user-center/uc/sendVerificationCode.htm", null, "mobile", mobile, "codeKey", "L");
        return post("/user-center/uc/verifiCodeLoginNew.htm", null, "mobile", mobile, "code", server.smsCode(mobile))
                .getAsJsonObject("datas").get("accessToken").getAsString();
    }

    /** A certified windmill driver (the other phone) who has published a trip like trip(); its order id. */
    static String driverTrip(String token) throws Exception {
        post("/tz-party/yaqiperson/applyFreeDriver.htm", token, "roletypeid", "3");
        FoundOrderBean t = trip();
        return post("/yaqi-free-ride/order/addDriverOrder.htm", token, "departure", t.departure,
                "departureLatitude", t.departureLatitude, "departureLongitude", t.departureLongitude,
                "destination", t.destination, "destinationLatitude", t.destinationLatitude,
                "destinationLongitude", t.destinationLongitude, "appointmentDate", "2030-01-02", "appointmentTime", "10:00",
                "vacancyCount", 3, "ruleType", "1", "areaId", "028").getAsJsonObject("datas").get("orderId").getAsString();
    }

    /** A passenger request like trip() (the other phone, or the app's user before a screen opens); its order id. */
    static String memberTrip(String token) throws Exception {
        FoundOrderBean t = trip();
        return post("/yaqi-free-ride/order/addMemberFreeRideOrder.htm", token, "departure", t.departure,
                "departureLatitude", t.departureLatitude, "departureLongitude", t.departureLongitude,
                "destination", t.destination, "destinationLatitude", t.destinationLatitude,
                "destinationLongitude", t.destinationLongitude, "appointmentDate", "2030-01-02", "appointmentTime", "10:00",
                "seatCount", 1, "exclusivePrice", "19.64", "thankFee", "0", "ruleType", "1", "areaId", "028")
                .getAsJsonObject("datas").get("orderId").getAsString();
    }

    /** The user's own free-ride order as the server holds it now. */
    static JsonObject order(String token, String orderId, boolean member) {
        for (JsonElement e : post("/yaqi-free-ride/order/get" + (member ? "Member" : "Driver") + "OrderList.htm", token)
                .getAsJsonArray("datas"))
            if (orderId.equals(e.getAsJsonObject().get("orderId").getAsString())) return e.getAsJsonObject();
        return null;
    }

    static String token() {
        return LoginTask.getUserInfo2().tokenid;
    }

    static Intent intent(Class<? extends Activity> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Drains the started-activity queue; the last intent that opens cls, or null. */
    static Intent started(Activity a, Class<? extends Activity> cls) {
        Intent found = null;
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) found = i;
        return found;
    }

    /** Runs the app until it opens cls, then starts it. */
    static Activity follow(Activity a, Class<? extends Activity> cls) throws Exception {
        Intent[] i = new Intent[1];
        Screen.until(() -> (i[0] = started(a, cls)) != null);
        return Screen.launch(i[0]);
    }

    /** Lays out a list and clicks its row. */
    static View row(RecyclerView rv, int position) {
        Screen.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    /** Clicks the view showing this text in a showing dialog (latest first); false if none. */
    static boolean clickInDialog(String text) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            Dialog d = shown.get(k);
            View v = d.isShowing() ? withText(d.getWindow().getDecorView(), text) : null;
            if (v != null) {
                v.performClick();
                return true;
            }
        }
        return false;
    }

    /** Turns wheel `column` of the showing picker dialog to `value`, as a finger would. */
    static void wheel(int column, int value) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int k = shown.size() - 1; k >= 0; k--) {
            if (!shown.get(k).isShowing()) continue;
            java.util.List<NumberPicker> wheels = new java.util.ArrayList<>();
            wheels(shown.get(k).getWindow().getDecorView(), wheels);
            if (wheels.isEmpty()) continue;
            NumberPicker w = wheels.get(column);
            int old = w.getValue();
            w.setValue(value);
            shadowOf(w).getOnValueChangeListener().onValueChange(w, old, value);
            return;
        }
        throw new AssertionError("no picker showing");
    }

    private static void wheels(View v, java.util.List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }
}
