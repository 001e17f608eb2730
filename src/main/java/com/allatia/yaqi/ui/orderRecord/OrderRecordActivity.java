/*
 * Hosts an OrdersFragment, loaded into the activity_order_record_fl_content container when
 * initEventAndData runs, inside the layout returned by getLayout.
 */
package com.allatia.yaqi.ui.orderRecord;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.fragment.OrdersFragment;

public class OrderRecordActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_order_record;
    }

    @Override
    protected void initEventAndData() {
        OrdersFragment ordersFragment = new OrdersFragment();
        loadRootFragment(R.id.activity_order_record_fl_content, ordersFragment, false, false);
    }
}
