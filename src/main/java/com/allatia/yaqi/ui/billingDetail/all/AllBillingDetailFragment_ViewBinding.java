/*
 * Connects AllBillingDetailFragment to its inflated view. The constructor finds each required view
 * by id, stores it in the fragment's package-visible fields, and makes taps on the month selector
 * row call selectMonth. unbind clears those fields and the listener, and may run only once.
 */
package com.allatia.yaqi.ui.billingDetail.all;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllBillingDetailFragment_ViewBinding implements Unbinder {
  private AllBillingDetailFragment target;

  /**
   * The month selector row has no field in the fragment, so this reference is the only way unbind
   * can reach it to remove its listener.
   */
  private View selectMonthView;

  @UiThread
  public AllBillingDetailFragment_ViewBinding(final AllBillingDetailFragment target, View source) {
    this.target = target;

    target.notNetPromptView = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_rl_error, "field 'notNetPromptView'", NotNetPromptView.class);
    target.emptyLayoutView = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_empty_layout, "field 'emptyLayoutView'", EmptyLayoutView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_tv_month, "field 'tvMonth'", KdTextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_tv_expenditure, "field 'tvExpenditure'", KdTextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_tv_income, "field 'tvIncome'", KdTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_recycler_view, "field 'recyclerView'", KdRecyclerView.class);
    View view;
    // The message names only the method, since this view is bound for its click and is not stored
    // in the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_all_account_detail_ll_select_month, "method 'selectMonth'");
    selectMonthView = view;
    // Debouncing suppresses rapid repeated taps before they reach selectMonth.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectMonth();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllBillingDetailFragment target = this.target;
    // Throws on a second call, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notNetPromptView = null;
    target.emptyLayoutView = null;
    target.tvMonth = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener drops the anonymous class that holds the fragment.
    selectMonthView.setOnClickListener(null);
    selectMonthView = null;
  }
}
