/*
 * Fragment that supplies its layout id and declares the click entry points for the ok button and
 * the back icon, which its generated binding connects.
 */
package com.allatia.yaqi.ui.checkUpdate;

import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;

public class CheckVersionUpdateFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_version_update;
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.fragment_check_version_update_btn_ok)
    public void checkUpdate(){

    }

    @OnClick(R.id.fragment_check_version_update_iv_back)
    public void finishActivity(){

    }
}
