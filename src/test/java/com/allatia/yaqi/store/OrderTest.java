/*
 * Checks the shop's order list, order pages, addresses and the 'mine' page for a single test
 * account against the test shop server. order places orders through the shop API and hook then
 * sets the status of the latest one, so each test builds the orders it needs before it opens a
 * screen. The tests tap rows found by product name and follow the intents they start with next.
 * The address helpers work on the fragment on top of the address screen, because its list and edit
 * form are stacked fragments.
 */
package com.allatia.yaqi.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.store.activity.DetailsActivity;
import com.allatia.yaqi.store.activity.LogisticsActivity;
import com.allatia.yaqi.store.activity.PatternOfPaymentActivity;
import com.allatia.yaqi.store.activity.ReasonActivity;
import com.allatia.yaqi.store.activity.SettingActivity;
import com.allatia.yaqi.store.activity.StoreActivity;
import com.allatia.yaqi.store.activity.StoreOrderActivity;
import com.allatia.yaqi.store.fragment.AllOrderFragment;
import com.allatia.yaqi.store.fragment.FragmentMine;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.ui.wallet.WalletActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Shop orders by status, shipping addresses, and the shop's 'mine' page. */
public class OrderTest extends ShopTest {

    /**
     * Every test here logs in with this one number, and the mine page shows its last four digits.
     */
    private static final String MOBILE = "13800000031";

    @Test
    public void ordersArePaidCancelledDeletedReceivedAndRefunded() throws Exception {
        login(MOBILE);
        order("101");
        order("102");
        // The hook changes only the latest order, so 101 stays unpaid, 102 gets status 2 (shipped)
        // and, after the second hook, 103 gets status 1 (paid, not shipped).
        hook("/__test/mallorder?mobile=" + MOBILE + "&status=2");
        order("103");
        hook("/__test/mallorder?mobile=" + MOBILE + "&status=1");
        Activity orders = orders("0");
        // Rows live in the all-orders fragment's list and are found below by product name.
        View list = fragment(orders, AllOrderFragment.class).getView().findViewById(R.id.rlv_all);
        Screen.until(() -> texts(list).contains("车载手机支架"));

        // unpaid: pay opens the payment screen; cancel, then delete
        clickIn(list, "车载手机支架", R.id.bt_fukuan);
        assertEquals(PatternOfPaymentActivity.class.getName(), next(orders).getComponent().getClassName());
        // The same button cancels an unpaid order and, once the row reads cancelled, deletes it
        // after a confirm dialog.
        clickIn(list, "车载手机支架", R.id.bt_cancel_order);
        View pop = topWindow();
        // A reason has to be picked in the cancel popup before the cancel is confirmed.
        tap(pop.findViewById(R.id.rb_time));
        tap(pop.findViewById(R.id.tv_cancel_sure));
        Screen.until(() -> texts(list).contains("已取消"));
        clickIn(list, "车载手机支架", R.id.bt_cancel_order);
        tap(topWindow().findViewById(R.id.yes));
        Screen.until(() -> !texts(list).contains("车载手机支架"));

        // shipped: logistics, then receipt confirmed on the order's page
        clickIn(list, "汽车香薰", R.id.bt_cancel_order);
        Activity logistics = Screen.launch(next(orders));
        assertEquals(LogisticsActivity.class, logistics.getClass());
        Screen.until(() -> texts(logistics).contains("顺丰速运"));
        clickIn(list, "汽车香薰", R.id.bt_fukuan);
        Activity shipped = Screen.launch(next(orders));
        assertEquals(DetailsActivity.class, shipped.getClass());
        Screen.until(() -> "确认收货".equals(text(shipped, R.id.bt_fk)));
        tap(shipped.findViewById(R.id.bt_fk));
        // Confirming receipt goes back to the shop screen, so the order page is opened again with
        // the same extras to read the new status.
        Screen.until(() -> StoreActivity.class.getName().equals(nextClass(shipped)));
        Activity done = details(shipped.getIntent().getExtras());
        Screen.until(() -> "已完成".equals(text(done, R.id.tv_order_style)));

        // paid, not shipped: ask for a refund
        drain(orders);
        // The paid row offers neither pay nor cancel, so its product text is tapped to open the
        // order page.
        clickText(list, "快充数据线");
        Activity paid = Screen.launch(next(orders));
        assertEquals(DetailsActivity.class, paid.getClass());
        Screen.until(() -> "退款".equals(text(paid, R.id.bt_style)));
        tap(paid.findViewById(R.id.bt_style));
        Activity reason = Screen.launch(next(paid));
        assertEquals(ReasonActivity.class, reason.getClass());
        ((EditText) reason.findViewById(R.id.et_reason)).setText("不想要了");
        tap(reason.findViewById(R.id.bt_submit));
        Screen.until(reason::isFinishing);
        Screen.until(() -> "退款中".equals(text(paid, R.id.tv_order_style)));
        // The reason typed on the reason screen must appear on the order page.
        assertTrue(texts(paid).contains("不想要了"));
    }

    @Test
    public void unpaidOrderPageHandsItsWholeTotalToPayment() throws Exception {
        login(MOBILE);
        order("102");
        Activity orders = orders("0");
        View list = fragment(orders, AllOrderFragment.class).getView().findViewById(R.id.rlv_all);
        Screen.until(() -> texts(list).contains("汽车香薰"));
        clickText(list, "汽车香薰");
        Activity unpaid = Screen.launch(next(orders));
        Screen.until(() -> text(unpaid, R.id.tv_zongjia).startsWith("¥")); // the layout holds a placeholder until the reply
        tap(unpaid.findViewById(R.id.bt_fk));
        Activity pay = Screen.launch(next(unpaid));
        assertEquals(PatternOfPaymentActivity.class, pay.getClass());
        // The pay screen's sum must equal the total shown on the order page.
        assertEquals(text(unpaid, R.id.tv_zongjia), text(pay, R.id.tv_sum));
    }

    @Test
    public void paidOrderRowOffersNeitherPayNorCancel() throws Exception {
        login(MOBILE);
        order("103");
        hook("/__test/mallorder?mobile=" + MOBILE + "&status=1");
        // The order list is reached through the mine tab's order entry instead of being launched
        // directly.
        Activity store = open(StoreActivity.class);
        tap(store.findViewById(R.id.rb_mine));
        drain(store);
        tap(fragment(store, FragmentMine.class).getView().findViewById(R.id.ll_store_order));
        Activity orders = Screen.launch(next(store));
        View list = fragment(orders, AllOrderFragment.class).getView().findViewById(R.id.rlv_all);
        Screen.until(() -> texts(list).contains("快充数据线"));
        // With the order set to paid, no row may show the pay or cancel text.
        assertFalse(texts(list).contains("付款"));
        assertFalse(texts(list).contains("取消订单"));
    }

    @Test
    public void addressesAreAddedEditedMadeDefaultAndDeleted() throws Exception {
        login(MOBILE);
        Activity sites = Screen.launch(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        Screen.run(500);
        addSite(sites, "张三", "13912345678", "科技园1号");
        addSite(sites, "李四", "13912345679", "滨海大道2号");
        View top = topList(sites);
        assertTrue(texts(top).contains("广东省 深圳市科技园1号"));
        assertTrue(texts(top).contains("李四"));

        // the first address is the default; make the second one the default
        assertFalse(isDefault(top, "李四"));
        clickIn(top, "李四", R.id.ll_moren);
        Screen.until(() -> isDefault(topList(sites), "李四"));
        assertFalse(isDefault(topList(sites), "张三"));

        // edit, then delete
        clickIn(topList(sites), "张三", R.id.tv_edit);
        Screen.run(300);
        assertEquals("修改收货地址", topText(sites, R.id.tv_title_name));
        topEdit(sites, R.id.et_address).setText("科技园9号");
        tap(topView(sites, R.id.bt_save));
        Screen.until(() -> texts(topList(sites)).contains("广东省 深圳市科技园9号"));
        clickIn(topList(sites), "张三", R.id.tv_delete);
        tap(topWindow().findViewById(R.id.yes));
        Screen.until(() -> !texts(topList(sites)).contains("张三"));
        assertTrue(texts(topList(sites)).contains("李四"));
    }

    @Test
    public void minePageShowsOrderCountsAndDialsService() throws Exception {
        login(MOBILE);
        order("101");
        order("102");
        order("104");
        hook("/__test/mallorder?mobile=" + MOBILE + "&status=1");
        Activity store = open(StoreActivity.class);
        tap(store.findViewById(R.id.rb_mine));
        View mine = fragment(store, FragmentMine.class).getView();
        // Goods 101 and 102 are left unpaid and 104 is set to paid, so the badges read 2 to pay, 1
        // to ship and 0 to receive.
        Screen.until(() -> num(mine.findViewById(R.id.iv_payment)) == 2);
        assertEquals(1, num(mine.findViewById(R.id.iv_send)));
        assertEquals(0, num(mine.findViewById(R.id.iv_take)));
        // The name line shows the last four digits of MOBILE.
        assertEquals("尾号0031", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());

        drain(store);
        tap(mine.findViewById(R.id.ll_payment));
        Intent unpaid = next(store);
        assertEquals(StoreOrderActivity.class.getName(), unpaid.getComponent().getClassName());
        // The to-pay entry opens the order list with tag 1, while the other tests here open it
        // with tag 0.
        assertEquals("1", unpaid.getStringExtra("tag"));
        tap(mine.findViewById(R.id.ll_kefu));
        Intent dial = next(store);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel", dial.getData().getScheme());
        // Customer service only opens the dialer on the setting_phone number; ACTION_DIAL places
        // no call.
        assertEquals(Uri.parse("tel:" + store.getString(R.string.setting_phone)), dial.getData());
    }

    @Test
    public void paidFlashSaleOrderCreditsItsBeansToTheLedger() throws Exception {
        login(MOBILE);
        order("104");
        hook("/__test/mallorder?mobile=" + MOBILE + "&status=1");
        Activity wallet = open(WalletActivity.class);
        // The bean total is awaited at 105 once goods 104 has been paid.
        Screen.until(() -> "105".equals(text(wallet, R.id.fragment_my_wallet_tv_peas_amount)));
        tap(wallet.findViewById(R.id.fragment_my_wallet_peas_detail));
        // The bean ledger opened from the wallet must list the shop-purchase entry.
        Activity peas = Screen.follow(wallet, 400);
        Screen.until(() -> Screen.texts(peas).toString().contains("商城购物赠送"));
    }

    @Test
    public void backLeavesTheOrdersAfterSwitchingTabs() throws Exception {
        login(MOBILE);
        Activity orders = orders("0");
        Screen.run(500);
        tap(orders.findViewById(R.id.rb_price));
        orders.onBackPressed();
        Screen.run(300);
        assertTrue(orders.isFinishing());
    }

    @Test
    public void orderListAfterTheServerForgetsTheSessionOpensLogin() throws Exception {
        login(MOBILE);
        // Resetting the server drops the login session, so the order list's request must end on
        // the login screen.
        server.reset();
        Activity orders = orders("0");
        Screen.until(() -> LoginActivity.class.getName().equals(nextClass(orders)));
    }

    // ---- helpers ----

    private static Activity orders(String tag) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StoreOrderActivity.class);
        i.putExtra("tag", tag);
        return Screen.launch(i);
    }

    private static Activity details(Bundle extras) throws Exception {
        return Screen.launch(new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class).putExtras(extras));
    }

    private static String nextClass(Activity a) {
        // Returns null when nothing was started, so it can be polled inside Screen.until.
        Intent i = next(a);
        return i == null ? null : i.getComponent().getClassName();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int num(View badge) {
        try {
            // The count is read from the badge's declared mNum field by reflection, and any
            // reflection failure becomes an AssertionError so the test fails rather than erroring.
            Field f = badge.getClass().getDeclaredField("mNum");
            f.setAccessible(true);
            return f.getInt(badge);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The views of the fragment shown on top (the address screens stack their fragments). */
    private static View top(Activity a) {
        java.util.List<android.support.v4.app.Fragment> l =
                ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments();
        // The last fragment in the manager's list is taken as the one on top; an activity with no
        // fragments makes get throw.
        return l.get(l.size() - 1).getView();
    }

    private static View topList(Activity a) {
        return top(a).findViewById(R.id.rv_sites);
    }

    private static View topView(Activity a, int id) {
        return top(a).findViewById(id);
    }

    private static EditText topEdit(Activity a, int id) {
        return (EditText) topView(a, id);
    }

    private static String topText(Activity a, int id) {
        return ((TextView) topView(a, id)).getText().toString();
    }

    private static boolean isDefault(View list, String name) {
        // Climbs from the name's text view to the nearest ancestor that contains the default mark,
        // which is that address's row; the name must be in the list for this to work.
        View v = byText(list, name);
        while (v.findViewById(R.id.iv_moren) == null) v = (View) v.getParent();
        android.widget.ImageView mark = v.findViewById(R.id.iv_moren);
        // A row is the default when its mark was created from the gou_select drawable.
        return org.robolectric.Shadows.shadowOf(mark.getDrawable()).getCreatedFromResId() == R.drawable.gou_select;
    }

    private static void addSite(Activity sites, String name, String phone, String detail) {
        tap(topView(sites, R.id.bt_add_site));
        topEdit(sites, R.id.et_name).setText(name);
        topEdit(sites, R.id.et_phone).setText(phone);
        // The location is fixed, so rows read like 广东省 深圳市科技园1号, with location and detail joined
        // without a space.
        topEdit(sites, R.id.et_location).setText("广东省 深圳市");
        topEdit(sites, R.id.et_address).setText(detail);
        tap(topView(sites, R.id.bt_save));
        // Saving goes back from the edit form, so the check waits until the list is on top again
        // and shows the new name.
        Screen.until(() -> topList(sites) != null && texts(topList(sites)).contains(name));
    }

    /** Puts an order for one of the goods straight through the shop API, as another device would. */
    private static void order(String goodsId) throws Exception {
        // Each order first adds a shipping address through the API and then orders one piece of
        // the goods, so repeated calls also add repeated addresses.
        api("/mall/address/addAddress.htm", "{\"name\":\"王五\",\"phone\":\"13700000000\",\"city\":\"北京市\",\"detail\":\"长安街1号\"}");
        api("/mall/order/orderPost.htm", "{\"goods_id\":\"" + goodsId + "\",\"goods_num\":\"1\"}");
    }
}
