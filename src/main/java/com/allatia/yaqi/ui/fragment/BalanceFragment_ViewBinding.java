/*
 * Binds five views of BalanceFragment under a given root and releases them in unbind, with the
 * fragment reference in target serving as the bound-or-released flag between the two calls.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views declared on BalanceFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class BalanceFragment_ViewBinding implements Unbinder {
  private BalanceFragment target;

  /**
   * Call on the main thread with the fragment's root view; the order here fixes which fields are
   * already set if a later lookup throws.
   */
  @UiThread
  public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.tvBalances = Utils.findRequiredViewAsType(source, R.id.tv_balances, "field 'tvBalances'", TextView.class);
    target.btReflect = Utils.findRequiredViewAsType(source, R.id.bt_reflect, "field 'btReflect'", Button.class);
  }

  /**
   * A second call throws because target is cleared first; overrides must call super so these five
   * fields still get nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    BalanceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.tvBalances = null;
    target.btReflect = null;
  }
}
