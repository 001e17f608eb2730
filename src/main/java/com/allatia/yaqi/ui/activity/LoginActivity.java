package com.allatia.yaqi.ui.activity;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.ui.fragment.InputVertifyFragment;
import com.allatia.yaqi.ui.fragment.LoginFragment;

/**
 * Login: phone number (LoginFragment, or PasswordLoginFragment from there), then the SMS code
 * (InputVertifyFragment). The fragments read the extras (tag, activityId, url, type, startTime,
 * endTime) from this activity's intent. The layout also holds main_root and keyboardViewPlace
 * for the password keyboard.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initEventAndData() {
        if (findFragment(LoginFragment.class) == null) {
            loadRootFragment(R.id.activity_login_fl_content, new LoginFragment());
        }
    }

    /** The phone number is valid: go on to the SMS code step. */
    public void afterPhone(String phone) {
        start(InputVertifyFragment.newInstance(phone));
    }
}
