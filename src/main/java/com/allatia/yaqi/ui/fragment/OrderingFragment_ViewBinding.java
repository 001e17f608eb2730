/*
 * Connects an OrderingFragment to four views of its layout: an EmptyLayoutView, a
 * NotNetPromptView, a RecyclerView and a SwipeRefreshLayout. The constructor looks up each view by
 * id and stores it in the fragment, and unbind clears all four.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;

public class OrderingFragment_ViewBinding implements Unbinder {
  private OrderingFragment target;

  @UiThread
  public OrderingFragment_ViewBinding(OrderingFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from source or the view found
    // has another type.
    target.emptyLayoutView = Utils.findRequiredViewAsType(source, R.id.fragment_ordering_empty_layout, "field 'emptyLayoutView'", EmptyLayoutView.class);
    target.notNetPromptView = Utils.findRequiredViewAsType(source, R.id.fragment_ordering_rl_error, "field 'notNetPromptView'", NotNetPromptView.class);
    target.rvOrdering = Utils.findRequiredViewAsType(source, R.id.rv_ordering, "field 'rvOrdering'", RecyclerView.class);
    target.srlOrdering = Utils.findRequiredViewAsType(source, R.id.srl_ordering, "field 'srlOrdering'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderingFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayoutView = null;
    target.notNetPromptView = null;
    target.rvOrdering = null;
    target.srlOrdering = null;
  }
}
