/*
 * Connects CouponExchangeFragment's four view fields (back button, title, code field and exchange
 * button) to views found by id, and clears them on unbind. A missing id or a view of another type
 * makes the lookup throw with the field's name.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class CouponExchangeFragment_ViewBinding implements Unbinder {
  private CouponExchangeFragment target;

  @UiThread
  public CouponExchangeFragment_ViewBinding(CouponExchangeFragment target, View source) {
    this.target = target;

    target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mEtExchangeCode = Utils.findRequiredViewAsType(source, R.id.et_exchange_code, "field 'mEtExchangeCode'", EditText.class);
    target.mBtnCouponExchange = Utils.findRequiredViewAsType(source, R.id.btn_coupon_exchange, "field 'mBtnCouponExchange'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExchangeFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbTitleBack = null;
    target.mTvTitleName = null;
    target.mEtExchangeCode = null;
    target.mBtnCouponExchange = null;
  }
}
