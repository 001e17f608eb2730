/*
 * Fragment that supplies the layout for setting a new password and exposes settingPwd as the click
 * target of its confirm button.
 */
package com.allatia.yaqi.ui.forgetPwd;

import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;

public class ForgetPwdFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_new_forget_pwd;
    }

    @Override
    protected void initEventAndData() {

    }


    @OnClick(R.id.fragment_new_forget_pwd_btn_ok)
    public void settingPwd() {
        
    }
}
