/*
 * Loads a RoadFragment into the fl_road container and finishes itself on back press.
 */
package com.allatia.yaqi.ui.activity;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.fragment.RoadFragment;

public class RoadActivity extends BaseActivity{
    @Override
    protected int getLayout() {
        return R.layout.activity_road;
    }

    @Override
    protected void initEventAndData() {
        RoadFragment roadFragment = new RoadFragment();
        loadRootFragment(R.id.fl_road,roadFragment,false,false);
    }
    @Override
    public void onBackPressedSupport() {
        // Back finishes the activity directly.
        finish();
    }
}
