/*
 * Gives BaseFragment the fragment_setting_login_pwd layout and runs no extra setup in
 * initEventAndData.
 */
package com.allatia.yaqi.ui.settingLoginPwd;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;

public class SettingLoginPwdFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_login_pwd;
    }

    @Override
    protected void initEventAndData() {

    }
}
