/*
 * Shows the settings screen by loading a new MySettingFragment as the root fragment of its content
 * container when initEventAndData runs, and finishes the activity at once on Back.
 */
package com.allatia.yaqi.ui.setting;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.setting.fragment.MySettingFragment;

public class MySettingActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_new_setting;
    }

    @Override
    protected void initEventAndData()
    {
        loadFragment();
    }

    /**
     * 加载设置页面的Fragment
     */
    private void loadFragment() {
        MySettingFragment settingFragment = new MySettingFragment();
        loadRootFragment(R.id.activity_new_setting_fl_content, settingFragment, false, false);

    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }
}
