/*
 * Shows the fragment_talk layout and sets up no listeners or data when initialized.
 */
package com.allatia.yaqi.ui.fragment;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;

public class TalkFagment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_talk;
    }

    @Override
    protected void initEventAndData() {

    }
}
