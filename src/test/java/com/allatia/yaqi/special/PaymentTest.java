/*
 * Builds free-ride orders on the test server over HTTP, with a second phone acting as driver, then
 * pays them through the passenger's screens under Robolectric. arrived creates the driver, the
 * trip and the passenger order, pairs them and moves the trip to arrival. trip and payment then
 * open the ride screen and its pay screen. One test shows that WeChat and Alipay leave the order
 * unpaid and raise its failure count on each try. The other buys a flash-sale item, checks the
 * beans it grants and spends them on the fare, reading server state back through member and beans.
 */
package com.allatia.yaqi.special;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.DriverMapBean;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.store.activity.PatternOfPaymentActivity;
import com.allatia.yaqi.store.activity.PaySuccessActivity;
import com.allatia.yaqi.store.activity.ProductDetailActivity;
import com.allatia.yaqi.store.activity.ProductOrderActivity;
import com.allatia.yaqi.ui.activity.PayMentActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.allatia.yaqi.ui.windmill.arriveDest.ArriveDestActivity;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.wxapi.WXPayEntryActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Paying a free-ride fare on PayMentActivity, and the flash-sale goods whose U-beans pay it. */
public class PaymentTest extends RideTest {

    /**
     * Path prefix shared by the free-ride order endpoints and the trip-step endpoints.
     */
    private static final String FREE = "/yaqi-free-ride/";

    @Test
    public void wechatAndAlipayAnswerUnpaidAndReportTheFailure() throws Exception {
        String mo = arrived("13800000061");
        Activity pay = payment(trip(mo));
        CompoundButton wechat = pay.findViewById(R.id.rb_pay_wechat), alipay = pay.findViewById(R.id.rb_pay_alipay);
        assertTrue(wechat.isChecked());   // the choice the pay button takes at start
        assertFalse(alipay.isChecked());
        // Waits until the fare set in arrived, 19.64, shows on the pay button before tapping it.
        Screen.until(() -> "确认并预支付19.64元".equals(text(pay, R.id.btn_recharge)));

        pay.findViewById(R.id.btn_recharge).performClick();
        // With no WeChat package installed, the first tap stops at this toast.
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        PackageInfo app = new PackageInfo();
        app.packageName = "com.tencent.mm";
        app.signatures = new Signature[]{new Signature("00")};
        // Installs a package under that name so the second tap gets past the install check.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        Thread.sleep(1001);   // the pay button ignores a second tap within a second
        pay.findViewById(R.id.btn_recharge).performClick();
        Screen.run(1000);
        // Opening the WeChat result screen by hand returns to the app without a payment. The
        // server should then count one failed payment.
        Screen.launch(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));   // back from WeChat unpaid
        // failures polls the order list until payAbnormal reaches 1.
        Screen.until(() -> failures(mo) == 1);

        // Tapping the Alipay row flips the radio pair.
        pay.findViewById(R.id.rl_recharge_alipay).performClick();
        assertTrue(alipay.isChecked());
        assertFalse(wechat.isChecked());
        Thread.sleep(1001);
        pay.findViewById(R.id.btn_recharge).performClick();
        Screen.until(() -> failures(mo) == 2);
        assertFalse(pay.isFinishing());
        // started drains the pay screen's intents, so null means no OrdersActivity intent was ever
        // queued.
        assertNull(started(pay, OrdersActivity.class));   // the paid screen
        assertEquals("4", member(mo).get("status").getAsString());   // still to be paid
    }

    @Test
    public void flashSaleGoodsGiveBeansThatPayTheWholeFare() throws Exception {
        String mo = arrived("13800000062");
        // Bean total before the purchase; the granted gift is checked against it.
        long start = beans();
        // The address must exist before ordering, since the order form shows the default address
        // and its name.
        call("/mall/address/addAddress.htm", token(), "{\"name\":\"李四\",\"phone\":\"13912345678\",\"city\":\"成都市\",\"detail\":\"人民南路1号\"}");
        Activity ride = trip(mo);
        Screen.until(() -> "确认并预付19.64元".equals(text(ride, R.id.bt_fukuan)));
        ride.findViewById(R.id.fragment_driver_map_btn_free_ride).performClick();
        Screen.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sale = ShadowDialog.getLatestDialog();
        RecyclerView goods = sale.findViewById(R.id.dialog_limited_time_recycler_view);
        Screen.until(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        // Until the list is measured and laid out, it has no child views, so getChildAt(0) would
        // be null without these two calls.
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 2000);
        goods.getChildAt(0).findViewById(R.id.adapter_flash_sale_btn_flash_sale).performClick();

        Activity detail = next(ride, ProductDetailActivity.class);
        Screen.until(() -> detail.findViewById(R.id.tv_buy_now).isShown());
        Screen.run(300);
        detail.findViewById(R.id.tv_buy_now).performClick();
        Screen.run(300);
        // The finish button sits on a window added after the buy-now tap, reached as the last
        // window root.
        topWindow().findViewById(R.id.tv_finish).performClick();
        Activity form = next(detail, ProductOrderActivity.class);
        Screen.until(() -> text(form, R.id.tv_price).startsWith("¥"));   // priced for the default address
        assertTrue(text(form, R.id.tv_phone).contains("李四"));
        form.findViewById(R.id.tv_submit_order).performClick();
        Activity store = next(form, PatternOfPaymentActivity.class);
        Screen.run(300);
        // resultStatus is a static field of PayTask, changed through reflection so that the
        // store's Alipay payment succeeds.
        Field status = Class.forName("com.allatia.yaqi.helper.PayTask").getDeclaredField("resultStatus");
        status.setAccessible(true);
        Activity success;
        try {
            status.set(null, "9000");   // the goods are paid for (the Alipay stand-in answers unpaid otherwise)
            store.findViewById(R.id.bt_submit).performClick();
            success = next(store, PaySuccessActivity.class);
        } finally {
            // Restored in finally even if the tap or the wait throws, so later payments see "6001"
            // again.
            status.set(null, "6001");
        }
        TextView go = success.findViewById(R.id.activity_pay_success_btn_ok);
        Screen.until(() -> go.getText().toString().startsWith("已获取"));
        // Strips every non-digit, so "已获取50豆" gives 50. Any other digit in the text would be
        // joined onto the number.
        long gift = Long.parseLong(go.getText().toString().replaceAll("\\D", ""));
        long before = beans();
        assertTrue(gift > 0);
        // The granted beans must already be in the server total.
        assertEquals(start + gift, before);

        go.performClick();
        Activity pay = next(success, PayMentActivity.class);
        // The extra named "memberOrderIdsss" carries the order id from the success screen to the
        // pay screen.
        assertEquals(mo, pay.getIntent().getStringExtra("memberOrderIdsss"));
        Screen.until(() -> pay.findViewById(R.id.ll_koudou).getVisibility() == View.VISIBLE);
        // The bean row appears once the pay screen has loaded the total, which must equal the
        // count read before.
        assertTrue(text(pay, R.id.tv_youhui), text(pay, R.id.tv_youhui).startsWith("优行豆共" + before + "豆"));
        pay.findViewById(R.id.rb_dou).performClick();
        // Choosing beans covers the whole 19.64, so the button drops to 0.00.
        assertEquals("确认并预支付0.00元", text(pay, R.id.btn_recharge));
        pay.findViewById(R.id.btn_recharge).performClick();
        Screen.run(200);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("该行程是否确定用豆全额抵扣？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        // Confirming full deduction pays the order and sends the pay screen home.
        confirm.findViewById(R.id.yes).performClick();
        next(pay, HomeActivity.class);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The order moves from status 4 to 9 once paid.
        assertEquals("9", member(mo).get("status").getAsString());
        assertEquals(before - 20, beans());   // 19.64 in whole beans
    }

    /** The app's user logged in with a free-ride request that a driver (the other phone) took and drove to the end (4). */
    private static String arrived(String mobile) throws Exception {
        // The driver phone is the passenger number with its first three digits replaced, e.g.
        // "13800000061" becomes "13900000061", so each test gets its own driver.
        String driver = session("139" + mobile.substring(3));
        // The user is registered as a free-ride driver before it posts a trip.
        call("/tz-party/yaqiperson/applyFreeDriver.htm", driver, "{\"roletypeid\":\"3\"}");
        // The driver trip and the passenger order share these places, date, rule and area, so the
        // server can pair them.
        String place = "\"departure\":\"天府广场\",\"departureLatitude\":30.572269,\"departureLongitude\":104.066541,"
                + "\"destination\":\"东客站\",\"destinationLatitude\":30.63045,\"destinationLongitude\":104.14138,"
                + "\"appointmentDate\":\"2030-01-02\",\"appointmentTime\":\"10:00\",\"ruleType\":\"1\",\"areaId\":\"028\",";
        String trip = call(FREE + "order/addDriverOrder.htm", driver, "{" + place + "\"vacancyCount\":3}")
                .getAsJsonObject("datas").get("orderId").getAsString();
        // From here on, token() is the passenger's session in the app.
        login(mobile);
        // The exclusive price of 19.64 set here is the fare the pay buttons show.
        String mo = call(FREE + "order/addMemberFreeRideOrder.htm", token(), "{" + place
                + "\"seatCount\":1,\"exclusivePrice\":\"19.64\",\"thankFee\":\"0\"}").getAsJsonObject("datas").get("orderId").getAsString();
        String pair = "{\"memberOrderId\":\"" + mo + "\",\"driverOrderId\":\"" + trip + "\"}";
        // Assigns the passenger order to the driver's trip; each step below uses the same pair.
        call(FREE + "neworder/giveMember.htm", driver, pair);
        // The five steps run in this order. confirmGetOn and memberArriveDestination use the
        // passenger's token(); the other three use the driver's session.
        for (String step : new String[]{"driverEnterGuest", "arriveOrigin", "confirmGetOn", "driverArriveDestination", "memberArriveDestination"})
            call(FREE + "neworder/" + step + ".htm", step.startsWith("confirm") || step.startsWith("member") ? token() : driver, pair);
        return mo;
    }

    /** The ride screen as the passenger's order list opens it for a trip to be paid. */
    private static Activity trip(String mo) throws Exception {
        DriverMapBean b = new DriverMapBean();
        b.setIdMember(mo);
        b.setRuleType("1");
        b.setAreaId("028");
        // The bean carries only the order id, rule type and area, all matching the order made in
        // arrived.
        return Screen.launch(new Intent(RuntimeEnvironment.getApplication(), ArriveDestActivity.class)
                .putExtra("from", 2).putExtra("data", b));
    }

    /** Taps the ride screen's pay button and opens what it starts. */
    private static Activity payment(Activity ride) throws Exception {
        Screen.until(() -> "确认并预付19.64元".equals(text(ride, R.id.bt_fukuan)));
        ride.findViewById(R.id.bt_fukuan).performClick();
        return next(ride, PayMentActivity.class);
    }

    /** Runs the app until the screen starts cls, then opens it. */
    private static Activity next(Activity a, Class<? extends Activity> cls) throws Exception {
        Intent[] found = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found. until reruns the check, and
        // each run drains the queue.
        Screen.until(() -> (found[0] = started(a, cls)) != null);
        Activity opened = Screen.launch(found[0]);
        // Lets the new screen handle its first work before the caller taps it.
        Screen.run(300);
        return opened;
    }

    /** Drains what the screen started; the last intent that opens cls, or null. */
    private static Intent started(Activity a, Class<? extends Activity> cls) {
        Intent found = null;
        // Reads until the queue is empty and keeps the last match. Intents for other screens are
        // dropped and a later call cannot see them.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; )
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found = i;
        return found;
    }

    /**
     * Returns the most recently added window root from the framework's private WindowManagerGlobal
     * list, reached through reflection. With no window shown, get(-1) throws.
     */
    private static View topWindow() throws Exception {
        Class<?> c = Class.forName("android.view.WindowManagerGlobal");
        Object g = c.getMethod("getInstance").invoke(null);
        Field f = c.getDeclaredField("mViews");
        f.setAccessible(true);
        java.util.List<?> views = (java.util.List<?>) f.get(g);
        return (View) views.get(views.size() - 1);
    }

    private static JsonObject member(String mo) throws Exception {
        // Scans the passenger's whole order list for the id and fails the test if it is absent.
        for (JsonElement e : call(FREE + "order/getMemberOrderList.htm", token(), "{}").getAsJsonArray("datas"))
            if (mo.equals(e.getAsJsonObject().get("orderId").getAsString())) return e.getAsJsonObject();
        throw new AssertionError("no order " + mo);
    }

    private static int failures(String mo) {
        try {
            JsonObject o = member(mo);
            // A missing payAbnormal counts as zero failures.
            return o.has("payAbnormal") ? o.get("payAbnormal").getAsInt() : 0;
        } catch (Exception e) {
            // member throws checked exceptions; they are rethrown as AssertionError, so failures
            // declares none and fits inside an until condition.
            throw new AssertionError(e);
        }
    }

    private static long beans() throws Exception {
        // A price of 0 asks only for the user's bean total.
        return call("/yaqi-charging/offset/getOffsetBeanRole.htm", token(), "{\"price\":0}")
                .getAsJsonObject("datas").get("totalBean").getAsLong();
    }

    private static String token() {
        return LoginTask.getUserInfo2().tokenid;
    }

    /** Logs a user in over HTTP (the other phone); its token. */
    private static String session(String mobile) throws Exception {
        // The code is sent through the test server, whose smsCode returns it for the login call.
        call("/user-center/uc/sendVerificationCode.htm", null, "{\"mobile\":\"" + mobile + "\",\"codeKey\":\"L\"}");
        return call("/user-center/uc/verifiCodeLoginNew.htm", null, "{\"mobile\":\"" + mobile + "\",\"code\":\""
                + server.smsCode(mobile) + "\"}").getAsJsonObject("datas").get("accessToken").getAsString();
    }

    /** Posts JSON as another device of the token's user; the reply, which must succeed. */
    private static JsonObject call(String path, String token, String json) throws Exception {
        JsonObject r = JsonParser.parseString(request(path, token, json)).getAsJsonObject();
        // Any reply code other than "0000" fails with the path and the whole reply.
        assertEquals(path + " " + r, "0000", r.get("code").getAsString());
        return r;
    }
}
