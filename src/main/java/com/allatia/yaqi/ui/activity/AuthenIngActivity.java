/*
 * Shows the in-progress authentication fragment as the root of fl_authen_ing, loaded once from
 * initEventAndData, without reading any intent extras.
 */
package com.allatia.yaqi.ui.activity;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.fragment.AuthenIngFragment;

public class AuthenIngActivity extends BaseActivity {



    @Override
    protected int getLayout() {
        return R.layout.activity_authen_ing2;
    }

    @Override
    protected void initEventAndData() {
        loadFragment();
    }

    private void loadFragment() {
        AuthenIngFragment authenIngFragment = new AuthenIngFragment();
        loadRootFragment(R.id.fl_authen_ing, authenIngFragment, false, false);
    }


}
