/*
 * View binding for the order list fragment. The constructor looks up four views in the given root
 * by id and assigns them to the fragment's fields, and findRequiredViewAsType throws if any view
 * is missing or of the wrong type. The fragment obtains this object through ButterKnife.bind and
 * calls unbind from onDestroyView, which clears those fields.
 */
package com.allatia.yaqi.ui.taxiOrderList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaxiOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; setting it to null marks the bindings as cleared.
   */
  private TaxiOrderListFragment target;

  @UiThread
  public TaxiOrderListFragment_ViewBinding(TaxiOrderListFragment target, View source) {
    this.target = target;

    target.emptyLayoutView = Utils.findRequiredViewAsType(source, R.id.fragment_taxi_order_list_empty_layout, "field 'emptyLayoutView'", EmptyLayoutView.class);
    target.notNetPromptView = Utils.findRequiredViewAsType(source, R.id.fragment_taxi_order_list_rl_error, "field 'notNetPromptView'", NotNetPromptView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_taxi_order_list_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_taxi_order_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaxiOrderListFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.emptyLayoutView = null;
    target.notNetPromptView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
