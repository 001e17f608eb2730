/*
 * Binds ApplyFragment's btBankSure button and its tvMoney and tvCard text views to the fragment's
 * fields, and nulls them again on unbind().
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views declared on ApplyFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ApplyFragment_ViewBinding implements Unbinder {
  private ApplyFragment target;

  /**
   * Only this constructor exists, so the caller passes the fragment's inflated root view; a
   * fragment has no window of its own to search.
   */
  @UiThread
  public ApplyFragment_ViewBinding(final ApplyFragment target, View source) {
    this.target = target;

    target.btBankSure = Utils.findRequiredViewAsType(source, R.id.bt_bank_sure, "field 'btBankSure'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFragment target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released once the fragment's view is gone, even
    // while the fragment object lives on.
    target.btBankSure = null;
    target.tvMoney = null;
    target.tvCard = null;
  }
}
