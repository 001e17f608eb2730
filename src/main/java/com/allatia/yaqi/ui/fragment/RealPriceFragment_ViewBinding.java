/*
 * Binds the RealPriceFragment view fields to views in the inflated layout and clears them again.
 * findRequiredViewAsType throws, naming the field, if a view is missing or of another type. unbind
 * nulls every field and the stored target, so a second unbind throws.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class RealPriceFragment_ViewBinding implements Unbinder {
  private RealPriceFragment target;

  @UiThread
  public RealPriceFragment_ViewBinding(RealPriceFragment target, View source) {
    this.target = target;

    target.mIbPriceBack = Utils.findRequiredViewAsType(source, R.id.ib_price_back, "field 'mIbPriceBack'", ImageButton.class);
    target.mTvPriceAmount = Utils.findRequiredViewAsType(source, R.id.tv_price_amount, "field 'mTvPriceAmount'", TextView.class);
    target.mRvFee = Utils.findRequiredViewAsType(source, R.id.rv_fee, "field 'mRvFee'", RecyclerView.class);
    target.mTvArgument = Utils.findRequiredViewAsType(source, R.id.tv_real_price_argument, "field 'mTvArgument'", TextView.class);
    target.mTvPriceRule = Utils.findRequiredViewAsType(source, R.id.tv_price_rule, "field 'mTvPriceRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealPriceFragment target = this.target;
    // The target field doubles as the bound flag; it is null only after unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbPriceBack = null;
    target.mTvPriceAmount = null;
    target.mRvFee = null;
    target.mTvArgument = null;
    target.mTvPriceRule = null;
  }
}
