/*
 * Hosts an OrderFragment as the root fragment, built from intent extras: a FoundOrderBean under
 * "data", an int under "from" and a string under "city". A back press closes the screen directly.
 */
package com.allatia.yaqi.ui.windmill.callCar;

import android.os.Bundle;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.FoundOrderBean;
import com.allatia.yaqi.ui.fragment.OrderFragment;

public class CallCarActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_call_car;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras no fragment is loaded, and the screen shows an empty container.
        if(bundle!=null){

            OrderFragment orderFragment = OrderFragment.
                    newInstance((FoundOrderBean) bundle.getSerializable("data"),
                            bundle.getInt("from"),bundle.getString("city"));
            loadRootFragment(R.id.activity_call_car_fl_content,orderFragment,false,false);
        }
    }

    /**
     * Overrides the base back handling so a back press always finishes this activity.
     */
    @Override
    public void onBackPressedSupport() {
        finish();
    }
}
