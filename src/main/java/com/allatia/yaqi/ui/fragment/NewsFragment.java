/*
 * Shows the fragment_news layout and sets up no events or data.
 */
package com.allatia.yaqi.ui.fragment;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;

public class NewsFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initEventAndData() {


    }
}
