/*
 * Hosts a DriverOrderFragment as the root fragment of the driver order-search screen. It is
 * created from intent extras: an AddDriverOrderBean under "data" and an int under "from".
 */
package com.allatia.yaqi.ui.windmill.searchOrder;

import android.os.Bundle;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.bean.AddDriverOrderBean;
import com.allatia.yaqi.ui.fragment.DriverOrderFragment;

public class DriverSearchOrderActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_driver_search_order;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        // Missing extras leave the content container empty. Inside a present bundle, a missing
        // "data" gives the fragment a null bean and a missing "from" reads as 0.
        if(bundle!=null){
            DriverOrderFragment fragment =  DriverOrderFragment.newInstance((AddDriverOrderBean) bundle
                    .getSerializable("data"),
                    bundle.getInt("from"));
            loadRootFragment(R.id.activity_driver_search_order_fl_content,fragment,false,false);
        }
    }
}
