/*
 * Drives the shop screens against the test server: the home page of StoreActivity and its category
 * tab, ProductListActivity opened from a section's more link, ProductSearchListActivity with its
 * price ordering, and FlashSaleMoreActivity started with limited-time extras. Each step taps
 * through the ShopTest helpers and waits with Screen.until for the server's reply to show up as
 * visible text or an adapter count. It then checks the Intent the tap started by its component
 * class and extras. The expected names, ids and section or category memberships are those of the
 * test server's catalogue.
 */
package com.allatia.yaqi.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.allatia.yaqi.R;
import com.allatia.yaqi.host.Screen;
import com.allatia.yaqi.store.activity.ProductDetailActivity;
import com.allatia.yaqi.store.activity.ProductListActivity;
import com.allatia.yaqi.store.activity.ProductSearchListActivity;
import com.allatia.yaqi.store.activity.StoreActivity;
import com.allatia.yaqi.store.fragment.FragmentClassify;
import com.allatia.yaqi.store.fragment.FragmentStore;
import com.allatia.yaqi.ui.fragment.flashsalemore.FlashSaleMoreActivity;

import org.junit.Test;

/** Browsing the shop: home sections, categories, lists, search, and the flash-sale list. */
public class StoreTest extends ShopTest {

    @Test
    public void browseHomeCategoriesListAndSearch() throws Exception {
        Activity store = open(StoreActivity.class);
        // The home sections arrive in an async reply, so clicking before the product text is
        // visible would fail clickIn's assertion.
        Screen.until(() -> texts(store).contains("车载手机支架"));
        // click finds the TextView showing this product and walks up its parents to the first one
        // holding ll_product, so the product's own row is tapped.
        click(store, "车载手机支架", R.id.ll_product);
        Intent detail = next(store);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The product id travels as a String extra, here the test server's id for this product.
        assertEquals("101", detail.getStringExtra("product_id"));

        // a home section's "more" lists that section only
        click(store, "数码配件", R.id.ll_more);
        // next only returns the recorded Intent; Screen.launch builds the activity from it so the
        // list can be inspected.
        Activity list = Screen.launch(next(store));
        assertEquals(ProductListActivity.class, list.getClass());
        Screen.until(() -> texts(list).contains("蓝牙耳机"));
        assertTrue(texts(list).contains("数码配件"));
        // A product from another section must be absent, proving the list is filtered by section.
        assertFalse(texts(list).contains("保温杯"));

        // categories: the first is chosen at once, a tap on another lists its goods
        tap(store.findViewById(R.id.rb_class));
        // fragment throws an AssertionError if switching tabs has not attached the category
        // fragment.
        View classify = fragment(store, FragmentClassify.class).getView();
        Screen.until(() -> texts(classify.findViewById(R.id.rv_store_list)).contains("汽车香薰"));
        clickIn(classify, "生活日用", R.id.tv_type_name);
        Screen.until(() -> texts(classify.findViewById(R.id.rv_store_list)).contains("折叠雨伞"));
        // The first category's goods must be replaced rather than appended after the second
        // category is chosen.
        assertFalse(texts(classify.findViewById(R.id.rv_store_list)).contains("汽车香薰"));

        // search from the home page, then order the hits by price
        tap(store.findViewById(R.id.rb_store));
        tap(fragment(store, FragmentStore.class).getView().findViewById(R.id.ll_search));
        Activity search = Screen.launch(next(store));
        assertEquals(ProductSearchListActivity.class, search.getClass());
        ((EditText) search.findViewById(R.id.et_search)).setText("机");
        tap(search.findViewById(R.id.tv_title_right));
        RecyclerView results = search.findViewById(R.id.rv_product_list);
        // The query text matches exactly two products on the test server, so the count is the
        // signal that the reply has arrived.
        Screen.until(() -> results.getAdapter().getItemCount() == 2);
        tap(search.findViewById(R.id.rb_price));
        // the tap empties the list; wait for the sorted reply before the next tap sends its own
        Screen.until(() -> results.getAdapter().getItemCount() == 2 && texts(results).indexOf("车载手机支架") >= 0);
        // texts walks the view tree in child order, so an earlier index means an earlier row on
        // screen.
        assertTrue(texts(results).indexOf("车载手机支架") < texts(results).indexOf("蓝牙耳机"));
        tap(search.findViewById(R.id.rb_price));
        // While the list is emptied both indexOf calls return -1, and -1 < -1 is false, so this
        // waits for the reversed reply rather than passing on an empty list.
        Screen.until(() -> texts(results).indexOf("蓝牙耳机") < texts(results).indexOf("车载手机支架"));
    }

    @Test
    public void flashSaleListOpensTheGoodsInLimitedTimeMode() throws Exception {
        // The screen is started directly with the extras a limited-time entry would pass, without
        // going through the home page.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FlashSaleMoreActivity.class);
        intent.putExtra("isFromLimitedTime", true);
        intent.putExtra("limitTimeAllProduceIds", "104,105,106");
        intent.putExtra("memberOrderIdsss", "MO1");
        Activity sale = Screen.launch(intent);
        RecyclerView rv = sale.findViewById(R.id.activity_flash_sale_more_recycler_view);
        // Three ids in limitTimeAllProduceIds give three rows.
        Screen.until(() -> rv.getAdapter().getItemCount() == 3);
        Screen.run(300);
        assertTrue(texts(rv).contains("蓝牙耳机"));
        rv.getChildAt(0).performClick();
        Intent detail = next(sale);
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first row maps to the first listed id, and the limited-time flag and member order id
        // are passed through to the detail screen.
        assertEquals("104", detail.getStringExtra("product_id"));
        assertTrue(detail.getBooleanExtra("isFromLimitedTime", false));
        assertEquals("MO1", detail.getStringExtra("memberOrderIdsss"));
    }
}
