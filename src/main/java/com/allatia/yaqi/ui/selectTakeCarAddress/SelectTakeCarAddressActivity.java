/*
 * Hosts one DistinctFragment built from the launching intent's extras. The city, type, LatLonPoint
 * and rule type extras are passed to DistinctFragment.newInstance, and the result is loaded as the
 * root fragment of the layout's content container.
 */
package com.allatia.yaqi.ui.selectTakeCarAddress;

import android.os.Bundle;

import com.amap.api.services.core.LatLonPoint;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.fragment.DistinctFragment;

public class SelectTakeCarAddressActivity extends BaseActivity
{

    @Override
    protected int getLayout()
    {
        return R.layout.activity_select_take_car_address;
    }





    @Override
    protected void initEventAndData()
    {
        Bundle extras = getIntent().getExtras();
        // With no extras nothing is loaded, so the container stays empty.
        if(extras != null) {
            String city = extras.getString("city");
            int type = extras.getInt("type");
            LatLonPoint data = extras.getParcelable("data");
            String ruleType = extras.getString("ruleType");
            DistinctFragment distinctFragment = DistinctFragment.newInstance(city, type, data, ruleType);
            loadRootFragment(R.id.activity_select_take_car_address_fl_content, distinctFragment, false, false);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back finishes the activity at once.
        finish();
    }
}
