/*
 * Binds OrdersFragment's RecyclerView, its SwipeRefreshLayout and the app's TitleView from a root
 * view, and nulls all three on unbind, with target marking whether the bindings are live.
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
import com.allatia.yaqi.widget.TitleView;

/**
 * Binds the views declared on OrdersFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class OrdersFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here makes a later unbind throw.
   */
  private OrdersFragment target;

  /**
   * Main thread only; mRvOrders is set before the other two, so it survives a failure of either
   * later lookup.
   */
  @UiThread
  public OrdersFragment_ViewBinding(final OrdersFragment target, View source) {
    this.target = target;

    target.mRvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'mRvOrders'", RecyclerView.class);
    target.mSrlOrders = Utils.findRequiredViewAsType(source, R.id.srl_orders, "field 'mSrlOrders'", SwipeRefreshLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_orders_title_view, "field 'titleView'", TitleView.class);
  }

  /**
   * Overrides must call super; all three fields read null afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrders = null;
    target.mSrlOrders = null;
    target.titleView = null;
  }
}
