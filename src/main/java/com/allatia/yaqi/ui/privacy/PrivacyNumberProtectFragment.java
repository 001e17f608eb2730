/*
 * Static screen whose only behaviour is closing its host activity, either from the back icon or
 * from the back key.
 */
package com.allatia.yaqi.ui.privacy;

import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;

public class PrivacyNumberProtectFragment extends BaseFragment{
    @Override
    protected void initEventAndData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_privacy_number_protect;
    }

    @OnClick(R.id.fragment_privacy_number_protect_iv_back)
    public void finishActivity(){
        if (null != mActivity){
            mActivity.finish();
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        if (null != mActivity){
            mActivity.finish();
            return true;
        }
        return false;
    }
}
