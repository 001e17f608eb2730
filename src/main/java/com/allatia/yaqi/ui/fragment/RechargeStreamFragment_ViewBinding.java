/*
 * Binds RechargeStreamFragment's only RecyclerView field by id and clears it in unbind. A second
 * unbind throws because target is already null by then.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class RechargeStreamFragment_ViewBinding implements Unbinder {
    private RechargeStreamFragment target;

    @UiThread
    public RechargeStreamFragment_ViewBinding(RechargeStreamFragment target, View source) {
        this.target = target;

        target.mRvRecharge = Utils.findRequiredViewAsType(source, R.id.rv_recharge, "field 'mRvRecharge'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeStreamFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRecharge = null;
    }
}
