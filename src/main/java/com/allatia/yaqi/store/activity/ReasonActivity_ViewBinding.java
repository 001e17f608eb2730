/*
 * Wires ReasonActivity's title bar, order list, amount text, reason input and submit button into
 * the activity's fields, and clears them again on unbind. The one-argument constructor searches
 * the window's decor view, so it can find these views only after the activity's content view has
 * been set. The two-argument constructor searches any root it is given. No click listeners are
 * attached here, so unbind only has fields to null.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views declared on ReasonActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ReasonActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind is detected.
   */
  private ReasonActivity target;

  @UiThread
  public ReasonActivity_ViewBinding(ReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReasonActivity_ViewBinding(final ReasonActivity target, View source) {
    this.target = target;

    // Lookups run in this order and stop at the first missing or mistyped view, so every field
    // after it stays unset.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.btSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'btSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.rvOrder = null;
    target.tvMoney = null;
    target.etReason = null;
    target.btSubmit = null;
  }
}
