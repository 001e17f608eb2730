/*
 * Assigns PriceFragment's five annotated views from the given layout and nulls them again on
 * unbind. A second unbind throws IllegalStateException because the first one clears the target
 * reference.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class PriceFragment_ViewBinding implements Unbinder {
    private PriceFragment target;

    @UiThread
    public PriceFragment_ViewBinding(PriceFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or names a view of a different
        // type.
        target.mIbPriceBack = Utils.findRequiredViewAsType(source, R.id.ib_price_back, "field 'mIbPriceBack'", ImageButton.class);
        target.mTvPriceQbj = Utils.findRequiredViewAsType(source, R.id.tv_price_qbj, "field 'mTvPriceQbj'", TextView.class);
        target.mTvPriceLcf = Utils.findRequiredViewAsType(source, R.id.tv_price_lcf, "field 'mTvPriceLcf'", TextView.class);
        target.mTvPriceAmount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'mTvPriceAmount'", TextView.class);
        target.mTvPriceRule = Utils.findRequiredViewAsType(source, R.id.tv_price_rule, "field 'mTvPriceRule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PriceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind fails fast rather than nulling the fields
        // a second time.
        this.target = null;

        target.mIbPriceBack = null;
        target.mTvPriceQbj = null;
        target.mTvPriceLcf = null;
        target.mTvPriceAmount = null;
        target.mTvPriceRule = null;
    }
}
