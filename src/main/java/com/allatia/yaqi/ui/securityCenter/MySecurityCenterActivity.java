/*
 * Hosts MySecurityCenterFragment as the root fragment of the activity_security_center_fl_content
 * container and closes the activity outright when back is pressed.
 */
package com.allatia.yaqi.ui.securityCenter;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;

public class MySecurityCenterActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_security_center;
    }

    @Override
    protected void initEventAndData() {
        MySecurityCenterFragment mySecurityCenterFragment = new MySecurityCenterFragment();
        loadRootFragment(R.id.activity_security_center_fl_content,mySecurityCenterFragment,false,false);
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }


}
