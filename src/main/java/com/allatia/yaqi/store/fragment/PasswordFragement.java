/*
 * Fragment that returns layout id 0 and does nothing in its setup hook.
 */
package com.allatia.yaqi.store.fragment;

import com.allatia.yaqi.base.BaseFragment;

public class PasswordFragement extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initEventAndData() {

    }
}
