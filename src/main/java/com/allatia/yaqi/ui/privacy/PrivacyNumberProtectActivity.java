/*
 * Shows PrivacyNumberProtectFragment as the root of its content container, and a back press closes
 * the whole screen.
 */
package com.allatia.yaqi.ui.privacy;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;

public class PrivacyNumberProtectActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_privacy_number_protect;
    }

    @Override
    protected void initEventAndData() {
        PrivacyNumberProtectFragment fragment = new PrivacyNumberProtectFragment();
        loadRootFragment(R.id.activity_privacy_number_protect_fl_content, fragment, false, false);
    }

    @Override
    public void onBackPressedSupport() {
        // Finishing here closes the activity in one press instead of acting on the fragment stack.
        finish();
    }
}
