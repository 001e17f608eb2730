/*
 * Shows the arrive-destination screen by hosting a DriverMapFragment as its root fragment. The
 * fragment is built from the launching intent's extras: a serializable DriverMapBean under "data"
 * and an int under "from".
 */
package com.allatia.yaqi.ui.windmill.arriveDest;

import android.os.Bundle;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.DriverMapBean;
import com.allatia.yaqi.ui.fragment.DriverMapFragment;

public class ArriveDestActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_arrive_dest;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras no fragment is loaded and the content container stays empty; a missing
        // "from" key inside a present bundle reads as 0.
        if(bundle!=null){
            DriverMapFragment driverMapFragment = DriverMapFragment.
                    newInstance((DriverMapBean) bundle.getSerializable("data"),bundle.getInt("from"));
            loadRootFragment(R.id.activity_arrive_dest_fl_content,driverMapFragment,false,false);
        }
    }
}
