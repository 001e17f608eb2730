/*
 * Binds six views of CancelOrderFragment from a root view and nulls them in unbind: the back
 * button and two title texts, a Button and two more TextViews. target is kept between the calls
 * and marks whether the bindings are still live.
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
 * Binds the views declared on CancelOrderFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class CancelOrderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks it to refuse a second release.
   */
  private CancelOrderFragment target;

  /**
   * Main thread only; on a failed lookup the fields written before it stay set.
   */
  @UiThread
  public CancelOrderFragment_ViewBinding(final CancelOrderFragment target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.btWait = Utils.findRequiredViewAsType(source, R.id.bt_wait, "field 'btWait'", Button.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvCancelReason = Utils.findRequiredViewAsType(source, R.id.tv_cancel_reason, "field 'tvCancelReason'", TextView.class);
  }

  /**
   * Overrides must call super. target is cleared before the fields, and all six fields read null
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    CancelOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.btWait = null;
    target.tvCancel = null;
    target.tvCancelReason = null;
  }
}
