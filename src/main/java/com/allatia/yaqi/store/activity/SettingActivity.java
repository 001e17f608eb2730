/*
 * Hosts SitesFragment in fl_setting and passes the launching intent's "type" extra through
 * unchanged as the fragment's "type" argument.
 */
package com.allatia.yaqi.store.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.store.fragment.SitesFragment;

/*
    地址管理页面
 */

public class SettingActivity extends BaseActivity{
    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initEventAndData() {
        String type = getIntent().getStringExtra("type");
        SitesFragment myFragment = new SitesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        myFragment.setArguments(bundle);
        // Loads the fragment through BaseActivity's loadRootFragment, into the fl_setting
        // container.
        loadRootFragment(R.id.fl_setting,myFragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
