/*
 * Connects ConsumeStreamFragment's single list field to the view with id rv_consume, and clears it
 * on unbind. A missing or wrongly typed view throws during lookup, and a second unbind throws
 * because the target is already cleared.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class ConsumeStreamFragment_ViewBinding implements Unbinder {
  private ConsumeStreamFragment target;

  @UiThread
  public ConsumeStreamFragment_ViewBinding(ConsumeStreamFragment target, View source) {
    this.target = target;

    target.mRvConsume = Utils.findRequiredViewAsType(source, R.id.rv_consume, "field 'mRvConsume'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeStreamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvConsume = null;
  }
}
