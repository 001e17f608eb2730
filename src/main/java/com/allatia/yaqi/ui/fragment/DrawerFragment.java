/*
 * Base for fragments whose back press pops only the fragment, consuming the event, instead of
 * letting it go on.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.allatia.yaqi.base.BaseFragment;

public abstract class DrawerFragment extends BaseFragment {
    protected boolean opDrawer = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void pop() {
        super.pop();

    }

    /**
     * Returning true marks the back press as handled after pop.
     */
    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }
}
