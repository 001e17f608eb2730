/*
 * Looks up the six title, rule, list and refresh views of a CouponFragment by their resource ids
 * in the given root view and assigns them to its fields; unbind later clears those fields again.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the quoted field
    // name appears in the error.
    target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'mTvTitleOther'", TextView.class);
    target.mTvCouponRule = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule, "field 'mTvCouponRule'", TextView.class);
    target.mRvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'mRvCoupon'", RecyclerView.class);
    target.mSrlCoupon = Utils.findRequiredViewAsType(source, R.id.srl_coupon, "field 'mSrlCoupon'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbTitleBack = null;
    target.mTvTitleName = null;
    target.mTvTitleOther = null;
    target.mTvCouponRule = null;
    target.mRvCoupon = null;
    target.mSrlCoupon = null;
  }
}
