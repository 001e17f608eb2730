/*
 * Exercises the shop's product detail, cart and order form on the Robolectric host with a test
 * shop server. detail opens a product and waits for its title to load, and addToCart goes through
 * the spec popup to put goods in the cart. The tests then follow the intents each tap starts with
 * next, launching the ones they work with, such as the cart, the order form and the payment
 * screen. Each test logs in with its own mobile number. The extras checked on the order form
 * intent show how buy-now, cart checkout and flash-sale purchases differ.
 */
package com.allatia.yaqi.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.store.activity.ActivityShoppingCar;
import com.allatia.yaqi.store.activity.PatternOfPaymentActivity;
import com.allatia.yaqi.store.activity.PaySuccessActivity;
import com.allatia.yaqi.store.activity.ProductDetailActivity;
import com.allatia.yaqi.store.activity.ProductOrderActivity;
import com.allatia.yaqi.store.activity.SettingActivity;
import com.allatia.yaqi.store.activity.StoreActivity;
import com.allatia.yaqi.store.fragment.FragmentShoppingCar;
import com.allatia.yaqi.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Product detail, cart and checkout with payment. */
public class CartTest extends ShopTest {

    @Test
    public void detailAddsSpecsToTheCartBuysNowAndShares() throws Exception {
        login("13800000021");
        Activity detail = detail("104", null);
        addToCart(detail, "规格：升级款", 2);
        assertEquals("1", ((TextView) detail.findViewById(R.id.tv_add_shopping_car_size)).getText().toString());

        // buy now goes to the order form with the chosen goods
        tap(detail.findViewById(R.id.tv_buy_now));
        // Buy now reuses the spec popup, and its tv_finish button confirms and starts the order
        // form.
        tap(topWindow().findViewById(R.id.tv_finish));
        Intent order = next(detail);
        assertEquals(ProductOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("104", order.getStringExtra("goods_id"));
        assertEquals("1042", order.getStringExtra("spec_id"));
        // Entrance 1 marks the buy-now path; cart checkout further down passes 2.
        assertEquals("1", order.getStringExtra("entrance"));

        // sharing needs a share client; none is installed here
        tap(detail.findViewById(R.id.iv_share));
        tap(topWindow().findViewById(R.id.ll_weCat));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        // opened from a ride's flash sale, the ride's order travels on to the order form
        Activity limited = detail("105", "MO77");
        tap(limited.findViewById(R.id.tv_buy_now));
        tap(topWindow().findViewById(R.id.tv_finish));
        order = next(limited);
        assertTrue(order.getBooleanExtra("isFromLimitedTime", false));
        // The ride's order id is passed unchanged from the detail's extras to the order form.
        assertEquals("MO77", order.getStringExtra("memberOrderIdsss"));
    }

    @Test
    public void cartChangesQuantityDeletesAndChecksOut() throws Exception {
        login("13800000022");
        Activity detail = detail("101", null);
        addToCart(detail, "规格：标准款", 1);
        Activity other = detail("103", null);
        addToCart(other, "规格：标准款", 1);
        tap(other.findViewById(R.id.iv_shoppingcart));
        // The cart icon only starts the cart screen, which is launched here so the test can work
        // in it.
        Activity cart = Screen.launch(next(other));
        assertEquals(ActivityShoppingCar.class, cart.getClass());
        RecyclerView rows = cart.findViewById(R.id.rv_product_order);
        // Both rows, one per product, must be loaded before any total is checked.
        Screen.until(() -> rows.getAdapter().getItemCount() == 2);
        Screen.run(300);

        tap(cart.findViewById(R.id.cb_select_all));
        // After select-all, one holder at 39.00 plus one data cable at 19.90 gives 58.90; one more
        // holder brings it to 97.90.
        assertEquals("¥58.90", text(cart, R.id.tv_price));
        clickIn(rows, "车载手机支架", R.id.iv_number_add);
        Screen.until(() -> "¥97.90".equals(text(cart, R.id.tv_price)));

        // manage mode: delete the data cable
        tap(cart.findViewById(R.id.tv_title_right));
        // Everything is still selected from select-all, so this tap takes the holder out of the
        // selection, and only the data cable is deleted.
        clickIn(rows, "车载手机支架", R.id.cb_select);
        tap(cart.findViewById(R.id.tv_submit_order));
        tap(topWindow().findViewById(R.id.yes));
        Screen.until(() -> rows.getAdapter().getItemCount() == 1);
        assertTrue(texts(rows).contains("车载手机支架"));

        // check out what is left
        tap(cart.findViewById(R.id.tv_title_right));
        tap(cart.findViewById(R.id.tv_submit_order));
        assertEquals("你还没有选择宝贝哦", ShadowToast.getTextOfLatestToast());
        tap(cart.findViewById(R.id.cb_select_all));
        tap(cart.findViewById(R.id.tv_submit_order));
        Intent order = next(cart);
        assertEquals(ProductOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("101", order.getStringExtra("goods_id"));
        // The two holders are checked out as goods 101, and entrance 2 marks the cart path.
        assertEquals("2", order.getStringExtra("goods_num"));
        assertEquals("2", order.getStringExtra("entrance"));
    }

    @Test
    public void cartTabOfTheShopChecksOut() throws Exception {
        Activity store = umbrellaSelectedInTheCartTab("13800000024");
        // The cart tab is a fragment inside the shop screen, so its views are reached through the
        // fragment rather than the activity.
        View tab = fragment(store, FragmentShoppingCar.class).getView();
        drain(store);
        tap(tab.findViewById(R.id.tv_submit_order));
        Intent order = next(store);
        assertEquals(ProductOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("106", order.getStringExtra("goods_id"));
    }

    @Test
    public void cartTabEmptiedByDeletingShowsNoTotal() throws Exception {
        View tab = fragment(umbrellaSelectedInTheCartTab("13800000025"), FragmentShoppingCar.class).getView();

        // delete the only goods, then leave manage mode: no total is left for an empty cart
        tap(tab.findViewById(R.id.tv_title_right));
        tap(tab.findViewById(R.id.tv_submit_order));
        tap(topWindow().findViewById(R.id.yes));
        Screen.until(() -> !texts(tab).contains("折叠雨伞"));
        tap(tab.findViewById(R.id.tv_title_right));
        // After the only row is deleted, the total must read zero instead of the 35.00 shown
        // before.
        assertEquals("¥0.00", ((TextView) tab.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void checkoutNeedsAnAddressAndShowsSuccessOnlyWhenPaid() throws Exception {
        login("13800000023");
        Activity detail = detail("102", null);
        tap(detail.findViewById(R.id.tv_buy_now));
        tap(topWindow().findViewById(R.id.tv_finish));
        Activity form = Screen.launch(next(detail));
        // The form's total is filled from the server, and waiting for it makes sure the form has
        // loaded before the first submit.
        Screen.until(() -> text(form, R.id.tv_price).equals("¥29.90"));
        tap(form.findViewById(R.id.tv_submit_order));
        assertEquals("地址不能为空！", ShadowToast.getTextOfLatestToast());

        // add an address on the address screen and pick it
        tap(form.findViewById(R.id.ll_set_shipping_address));
        Intent pick = next(form);
        assertEquals(SettingActivity.class.getName(), pick.getComponent().getClassName());
        Activity sites = Screen.launch(pick);
        Screen.run(500);
        tap(sites.findViewById(R.id.bt_add_site));
        ((EditText) sites.findViewById(R.id.et_name)).setText("张三");
        ((EditText) sites.findViewById(R.id.et_phone)).setText("13912345678");
        ((EditText) sites.findViewById(R.id.et_location)).setText("广东省 深圳市 南山区");
        ((EditText) sites.findViewById(R.id.et_address)).setText("科技园1号");
        tap(sites.findViewById(R.id.bt_save));
        // The saved address is accepted if it is found either as a view's text or in the screen's
        // collected texts.
        Screen.until(() -> byText(sites.getWindow().getDecorView(), "科技园1号") != null
                || texts(sites).toString().contains("科技园1号"));
        click(sites, "张三", R.id.cv_main_cardview);
        // Picking an address card closes the address screen, and the order form then shows the
        // chosen contact.
        assertTrue(sites.isFinishing());
        assertTrue(text(form, R.id.tv_phone).contains("张三"));

        tap(form.findViewById(R.id.tv_submit_order));
        Activity pay = Screen.launch(next(form));
        assertEquals(PatternOfPaymentActivity.class, pay.getClass());
        assertEquals("¥29.90", text(pay, R.id.tv_sum));

        // Alipay answers unpaid: no success page
        drain(pay);
        tap(pay.findViewById(R.id.bt_submit));
        // the answer comes after the server's order reply, which may take longer than the tap's wait under load
        Screen.until(() -> "订单状态错误！".equals(ShadowToast.getTextOfLatestToast()));
        // No intent means that no success page was started.
        assertNull(next(pay));
        // WeChat comes back cancelled
        tap(pay.findViewById(R.id.ll_wx_pay));
        tap(pay.findViewById(R.id.bt_submit));
        // The WeChat result screen is launched by hand, and the payment screen must still start
        // nothing afterwards.
        Screen.launch(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class));
        assertNull(next(pay));
        // a paid Alipay answer opens the success page
        Field status = Class.forName("com.allatia.yaqi.helper.PayTask").getDeclaredField("resultStatus");
        status.setAccessible(true);
        try {
            status.set(null, "9000");
            tap(pay.findViewById(R.id.ll_ali_pay));
            tap(pay.findViewById(R.id.bt_submit));
            Intent success = next(pay);
            assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        } finally {
            // The finally block puts the value back, so the paid answer does not carry into other
            // tests even when an assertion above fails.
            status.set(null, "6001");
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Logs in, puts one umbrella in the cart and selects it in the shop's cart tab. */
    private static Activity umbrellaSelectedInTheCartTab(String mobile) throws Exception {
        login(mobile);
        // Goods 106 is the umbrella, and one piece of it gives the 35.00 total checked below.
        addToCart(detail("106", null), "规格：标准款", 1);
        Activity store = Screen.launch(new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class));
        tap(store.findViewById(R.id.rb_shopping_cart));
        View tab = fragment(store, FragmentShoppingCar.class).getView();
        Screen.until(() -> texts(tab).contains("折叠雨伞"));
        tap(tab.findViewById(R.id.cb_select_all));
        assertEquals("¥35.00", ((TextView) tab.findViewById(R.id.tv_price)).getText().toString());
        return store;
    }

    /** Opens a product the way the shop lists do; with a ride order, the way a ride's flash sale does. */
    static Activity detail(String id, String rideOrder) throws Exception {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        i.putExtra("product_id", id);
        if (rideOrder != null) {
            i.putExtra("isFromLimitedTime", true);
            i.putExtra("limitTimeAllProduceIds", id);
            i.putExtra("memberOrderIdsss", rideOrder);
        }
        Activity a = Screen.launch(i);
        // The title view holds "title" until the product reply fills it, so a change in that text
        // marks the product as loaded.
        Screen.until(() -> !"title".equals(text(a, R.id.tv_title)));
        Screen.run(300);
        return a;
    }

    /** Adds the product to the cart with the spec and number chosen in the detail's popup. */
    static void addToCart(Activity detail, String spec, int number) throws Exception {
        tap(detail.findViewById(R.id.tv_add_shopping_car));
        View pop = topWindow();
        // The spec is found by its text inside the popup and clicked on its classify view.
        clickIn(pop, spec, R.id.tv_product_classify);
        // The popup starts at one piece, so number − 1 taps on plus reach the wanted count; a
        // number of 1 needs no tap.
        for (int i = 1; i < number; i++) tap(pop.findViewById(R.id.iv_number_add));
        assertEquals(String.valueOf(number), ((TextView) pop.findViewById(R.id.tv_number)).getText().toString());
        tap(pop.findViewById(R.id.tv_finish));
        // The success toast marks the server's answer, and the popup must be closed after it.
        Screen.until(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        Screen.run(500);
        assertFalse(pop.isShown());
    }
}
