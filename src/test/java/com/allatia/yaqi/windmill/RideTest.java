/*
 * Plays the passenger's half of a ride that a second, HTTP-only driver session has accepted.
 * accepted and aboard build the order on the server, step moves it through one server transition
 * and fails unless the reply code is "0000", and ride opens ArriveDestActivity on that order. The
 * tests then click through the ride screen, its dialogs and fragments. They check what the app
 * starts, drained from the shadow activity's queue, and what the server now holds for the order
 * and the bean balance. The driver field is set by accepted, so any step made with the driver's
 * token must follow accepted or aboard.
 */
package com.allatia.yaqi.windmill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.DriverMapBean;
import com.allatia.yaqi.bean.PoliceBean;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.service.UpdateMemberLocationService;
import com.allatia.yaqi.store.activity.ActivityShoppingCar;
import com.allatia.yaqi.store.activity.ProductDetailActivity;
import com.allatia.yaqi.ui.activity.PayMentActivity;
import com.allatia.yaqi.ui.callPolice.CallPoliceActivity;
import com.allatia.yaqi.ui.fragment.CancelOrderFragment;
import com.allatia.yaqi.ui.fragment.ReasonFragment;
import com.allatia.yaqi.ui.fragment.flashsalemore.FlashSaleMoreActivity;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.securityCenter.MySecurityCenterActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.allatia.yaqi.ui.welfarecenter.WelfareCenterActivity;
import com.allatia.yaqi.ui.windmill.arriveDest.ArriveDestActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Free ride, passenger side, once a driver (the other phone) has taken the request: the ride screen and paying. */
public class RideTest extends WindmillTest {

    /**
     * Path prefix shared by the order state endpoints that step and the cancel call post to.
     */
    private static final String NEWORDER = "/yaqi-free-ride/neworder/";
    /**
     * Token of the driver session, set by accepted; JUnit 4 makes a new instance for each test, so
     * no test sees another's driver.
     */
    private String driver;

    @Test
    public void inRideCallBoardUploadPositionAndArrive() throws Exception {
        String mo = accepted();
        // The driver is already heading to the passenger when the ride screen opens.
        step("driverEnterGuest", driver, mo);
        Activity ride = ride(mo, 7);
        TextView sure = ride.findViewById(R.id.bt_passenger_sure);
        // The car name loads asynchronously; its plate prefix shows that the driver's details have
        // arrived.
        Screen.until(() -> ((TextView) ride.findViewById(R.id.tv_car_name)).getText().toString().startsWith("粤A"));
        assertFalse(sure.isClickable());   // not before the driver is at the start

        ride.findViewById(R.id.iv_phone_driver).performClick();
        // waitFor drains every started activity and keeps the last one with the dial action.
        Intent dial = waitFor(ride, Intent.ACTION_DIAL);
        assertTrue(dial.getDataString().startsWith("tel:170"));   // a virtual number, not the driver's own
        assertFalse(dial.getDataString().contains("13900000041"));

        step("arriveOrigin", driver, mo);
        Screen.until(sure::isClickable);   // the driver's arrival comes by push
        // Confirming boarding relabels the button for arrival and starts the location upload
        // service.
        sure.performClick();
        Screen.until(() -> "确定到达目的地".contentEquals(sure.getText()));
        assertEquals("7", order(token(), mo, true).get("status").getAsString());
        // Robolectric queues started services without running them, so the test takes the queued
        // intent and runs the service itself.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(mo, upload.getStringExtra("memberOderId"));
        ServiceController<UpdateMemberLocationService> service = Robolectric.buildService(UpdateMemberLocationService.class, upload);
        service.create().startCommand(0, 1);
        // The service is destroyed in finally, so it stops even when the wait fails.
        try {
            Screen.until(() -> order(token(), mo, true).has("memberLocation"));
        } finally {
            service.destroy();
        }
        // The uploaded latitude must equal the one set in yaqi.location before each test.
        assertEquals("30.572269", order(token(), mo, true).getAsJsonObject("memberLocation").get("latitude").getAsString());

        // After boarding, the button stays disabled until the driver reports arrival at the
        // destination.
        assertFalse(sure.isClickable());
        step("driverArriveDestination", driver, mo);
        Screen.until(sure::isClickable);
        sure.performClick();
        Screen.until(() -> "4".equals(order(token(), mo, true).get("status").getAsString()));
    }

    @Test
    public void cancelWithReasonShowsInTheOrderList() throws Exception {
        String mo = accepted();
        Activity ride = ride(mo, 7);
        // Cancelling is offered once the start card shows.
        Screen.until(() -> ride.findViewById(R.id.cv_passenger_start).getVisibility() == View.VISIBLE);
        ride.findViewById(R.id.tv_sure_cancel).performClick();
        Screen.run(300);
        // fragment returns the view of the first attached fragment of that class, or fails with an
        // AssertionError naming the class.
        fragment(ride, CancelOrderFragment.class).findViewById(R.id.tv_cancel).performClick();
        Screen.run(300);
        View reasons = fragment(ride, ReasonFragment.class);
        // Picks the first reason, whose text is checked against the stored cancelReason below.
        reasons.findViewById(R.id.ll_1).performClick();
        follow(ride, HomeActivity.class);
        JsonObject o = order(token(), mo, true);
        assertEquals("6", o.get("status").getAsString());
        assertEquals("行程有变，不需要用车了", o.get("cancelReason").getAsString());
        // The driver's trip is read from the driver list with the driver's token, using the
        // driverOrderId the member order carries.
        JsonObject trip = order(driver, o.get("driverOrderId").getAsString(), false);
        assertEquals("21", trip.get("status").getAsString());   // the driver looks for passengers again, seat freed
        assertEquals(3, trip.get("vacancyCount").getAsInt());

        Activity orders = open(OrdersActivity.class);
        View row = row(orders.findViewById(R.id.rv_ordering), 0);
        assertEquals("履约取消", ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString());
        // A second cancel of the same order is answered with code "2009".
        assertEquals("2009", post(NEWORDER + "orderCancel.htm", token(), "orderId", mo, "initiatingLogo", "1")
                .get("code").getAsString());   // cancelled once only
    }

    @Test
    public void alarmFromTheRideAndSafetyAndWelfareFromHome() throws Exception {
        String mo = aboard();
        Activity ride = ride(mo, 7);
        View alarm = ride.findViewById(R.id.ll_passenger_baojin);
        Screen.until(() -> alarm.getVisibility() == View.VISIBLE);
        alarm.performClick();
        Activity police = follow(ride, CallPoliceActivity.class);
        // The alarm screen gets the driver's phone and the member order id through a PoliceBean in
        // the intent.
        PoliceBean p = (PoliceBean) police.getIntent().getSerializableExtra("data");
        assertEquals("13900000041", p.phone_driver);
        assertEquals(mo, p.orderId_member);
        // CALL_PHONE is granted before the alarm click so that the app goes on to place the call.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        police.findViewById(R.id.activity_call_police_btn_alarm).performClick();
        Screen.run(200);
        assertTrue(clickInDialog("确定"));
        assertEquals(Intent.ACTION_CALL, waitFor(police, Intent.ACTION_CALL).getAction());
        TelephonyManager tm = police.getSystemService(TelephonyManager.class);
        // Taking the call off the hook and then back to idle plays a finished call, after which
        // the alarm toast is awaited.
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE);
        Screen.until(() -> "报警信息已发送".equals(ShadowToast.getTextOfLatestToast()));

        Activity home = open(HomeActivity.class);
        Screen.run(1000);
        home.findViewById(R.id.fragment_home_iv_security_center).performClick();
        // The security center intent is only drained from the queue and checked, not launched.
        assertNotNull(started(home, MySecurityCenterActivity.class));
        Screen.run(100);
        home.findViewById(R.id.fragment_home_iv_welfare_center).performClick();
        Activity welfare = follow(home, WelfareCenterActivity.class);
        // row waits until the welfare list holds at least one item, so reaching it is the check.
        row(welfare.findViewById(R.id.activity_welfare_center_recycler_view), 0);
    }

    @Test
    public void shareTheTripDoublesTheBeanReward() throws Exception {
        String mo = aboard();
        step("driverArriveDestination", driver, mo);
        Activity ride = ride(mo, 7);
        TextView sure = ride.findViewById(R.id.bt_passenger_sure);
        Screen.until(() -> "确定到达目的地".contentEquals(sure.getText()));
        sure.performClick();
        // The welfare dialog opens asynchronously after the arrival confirm, so the latest dialog
        // is awaited until it shows.
        Screen.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog welfare = ShadowDialog.getLatestDialog();
        TextView reward = welfare.findViewById(R.id.dialog_passenger_share_welfare_tv_money);
        // 19.64 / 10 = 1.964, shown as 2.
        assertEquals("2", reward.getText().toString());   // a tenth of the 19.64 fare
        assertEquals(102, beans());

        welfare.findViewById(R.id.dialog_passenger_share_welfare_iv_share).performClick();
        // Sharing doubles the reward from 2 to 4 and adds the extra 2 to the balance, giving 104.
        Screen.until(() -> "4".contentEquals(reward.getText()));
        assertEquals(104, beans());
        // The share sheet is now the newest dialog.
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.dialog_share_iv_wechat).performClick();
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.dialog_share_iv_qq).performClick();
        assertEquals("请先安装QQ", ShadowToast.getTextOfLatestToast());
        // Registers the package with the shadow package manager, so the app finds it installed.
        install("com.tencent.mm");
        // With it installed, neither tap may add a toast, so the count before and after must
        // match.
        int toasts = ShadowToast.shownToastCount();
        share.findViewById(R.id.dialog_share_iv_wechat_friend).performClick();
        share.findViewById(R.id.dialog_share_iv_wechat).performClick();
        Screen.run(200);
        assertEquals(toasts, ShadowToast.shownToastCount());

        welfare.findViewById(R.id.dialog_passenger_share_welfare_iv_share).performClick();   // shared once only
        Screen.run(500);
        assertEquals(104, beans());
        welfare.findViewById(R.id.dialog_passenger_share_welfare_iv_close).performClick();
        // Closing the welfare dialog also finishes the ride screen.
        assertTrue(ride.isFinishing());
    }

    @Test
    public void flashSaleOfferOpensTheStore() throws Exception {
        String mo = accepted();
        Activity ride = ride(mo, 7);
        Screen.until(() -> ride.findViewById(R.id.cv_passenger_start).getVisibility() == View.VISIBLE);
        // This button opens the limited-time sale dialog.
        ride.findViewById(R.id.fragment_driver_map_btn_free_ride).performClick();
        Screen.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sale = ShadowDialog.getLatestDialog();
        View first = row(sale.findViewById(R.id.dialog_limited_time_recycler_view), 0);
        String name = ((TextView) first.findViewById(R.id.adapter_flash_sale_tv_title)).getText().toString();
        first.findViewById(R.id.adapter_flash_sale_btn_flash_sale).performClick();
        // started keeps the last queued intent for the product screen; its extras carry the order
        // id and the limited-time flag.
        Intent detail = started(ride, ProductDetailActivity.class);
        assertEquals(mo, detail.getStringExtra("memberOrderIdsss"));
        assertTrue(detail.getBooleanExtra("isFromLimitedTime", false));
        sale.findViewById(R.id.dialog_limited_time_ll_more).performClick();
        assertNotNull(started(ride, FlashSaleMoreActivity.class));
        sale.findViewById(R.id.dialog_limited_time_rl_go_calculate).performClick();
        Intent cart = started(ride, ActivityShoppingCar.class);
        // The cart intent lists its items as one comma-separated ids string, 3 of them here.
        assertEquals(3, cart.getStringExtra("ids").split(",").length);

        // Launches the captured detail intent and waits until its texts include the product name
        // read from the sale row.
        Activity product = Screen.launch(detail);
        Screen.until(() -> Screen.texts(product).contains(name));
    }

    @Test
    public void payTheFareAlipayUnpaidThenBeans() throws Exception {
        String mo = aboard();
        step("driverArriveDestination", driver, mo);
        // The passenger's arrival is posted directly, so the screen opens at the paying step.
        post(NEWORDER + "memberArriveDestination.htm", token(), "memberOrderId", mo);
        DriverMapBean b = new DriverMapBean();
        b.setIdMember(mo);
        b.setRuleType("1");
        b.setAreaId("028");
        // from 2, with ruleType and areaId set, where ride sets only the member id.
        Activity ride = Screen.launch(intent(ArriveDestActivity.class).putExtra("from", 2).putExtra("data", b));
        TextView pay = ride.findViewById(R.id.bt_fukuan);
        // The fare 19.64 is the exclusivePrice that memberTrip posted.
        Screen.until(() -> "确认并预付19.64元".contentEquals(pay.getText()));
        pay.performClick();
        Activity payment = follow(ride, PayMentActivity.class);
        // The beans row shows once the balance has loaded.
        Screen.until(() -> payment.findViewById(R.id.ll_koudou).getVisibility() == View.VISIBLE);

        payment.findViewById(R.id.rl_recharge_alipay).performClick();
        payment.findViewById(R.id.btn_recharge).performClick();
        Screen.run(1500);
        // No order list opens and the status stays "4", so the order is still unpaid.
        assertNull(started(payment, OrdersActivity.class));   // the Alipay stand-in answers unpaid
        assertEquals("4", order(token(), mo, true).get("status").getAsString());

        // Selecting beans drops the amount due to 0.00, as the button label shows.
        payment.findViewById(R.id.rb_dou).performClick();   // beans cover the whole fare
        TextView btn = payment.findViewById(R.id.btn_recharge);
        assertEquals("确认并预支付0.00元", btn.getText().toString());
        Thread.sleep(1000);   // the pay button drops a second tap within one second of real time
        btn.performClick();
        Screen.run(200);
        // Paying in beans asks for confirmation in a dialog; after it the app returns home.
        assertTrue(clickInDialog("确定"));
        follow(payment, HomeActivity.class);
        assertEquals("9", order(token(), mo, true).get("status").getAsString());
        assertEquals(82, beans());   // 100 + 2 reward - 20 for the fare
    }

    /** The other phone's trip, the app user's request, and the driver's acceptance; the request's id. */
    private String accepted() throws Exception {
        // The driver publishes a trip first, then the app user posts a request, and giveMember
        // links the two.
        driver = session("13900000041");
        String trip = driverTrip(driver);
        login("13800000041");
        String mo = memberTrip(token());
        post(NEWORDER + "giveMember.htm", driver, "driverOrderId", trip, "memberOrderId", mo);
        return mo;
    }

    /** A trip whose passenger is aboard (status 7). */
    private String aboard() throws Exception {
        String mo = accepted();
        // These three steps must come in this order; the last uses the passenger's own token.
        step("driverEnterGuest", driver, mo);
        step("arriveOrigin", driver, mo);
        step("confirmGetOn", token(), mo);
        return mo;
    }

    private static void step(String path, String token, String mo) {
        JsonObject r = post(NEWORDER + path + ".htm", token, "memberOrderId", mo);
        // The whole reply is the failure message, so an unexpected code shows its context.
        assertEquals(r.toString(), "0000", r.get("code").getAsString());
    }

    /** The ride screen as the passenger's order list opens it. */
    private static Activity ride(String mo, int from) throws Exception {
        // Only the member order id is set; the screen loads the rest itself.
        DriverMapBean b = new DriverMapBean();
        b.setIdMember(mo);
        return Screen.launch(intent(ArriveDestActivity.class).putExtra("from", from).putExtra("data", b));
    }

    private static View fragment(Activity a, Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Runs the app until it starts an activity for this action. */
    private static Intent waitFor(Activity a, String action) {
        // A one-element array holds the result, since the lambda cannot assign a local variable.
        Intent[] i = new Intent[1];
        Screen.until(() -> {
            // Each poll drains the whole queue, so intents that do not match are dropped and a
            // later started call cannot see them.
            for (Intent n; (n = shadowOf(a).getNextStartedActivity()) != null; )
                if (action.equals(n.getAction())) i[0] = n;
            return i[0] != null;
        });
        return i[0];
    }

    private static long beans() {
        // The total is read from the bean rule endpoint with price 0; only datas.totalBean is
        // used.
        return post("/yaqi-charging/offset/getOffsetBeanRole.htm", token(), "price", 0)
                .getAsJsonObject("datas").get("totalBean").getAsLong();
    }

    private static void install(String pkg) {
        // A PackageInfo with only the package name set is registered.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
