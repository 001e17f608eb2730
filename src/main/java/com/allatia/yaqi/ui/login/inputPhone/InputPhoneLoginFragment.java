/*
 * Inflates the phone-input login layout through BaseFragment; initEventAndData is empty, so no
 * listeners or data are set up.
 */
package com.allatia.yaqi.ui.login.inputPhone;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;

public class InputPhoneLoginFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_input_phone;
    }

    @Override
    protected void initEventAndData() {
    }
}
