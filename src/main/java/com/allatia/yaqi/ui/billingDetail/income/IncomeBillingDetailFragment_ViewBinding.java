/*
 * Connects IncomeBillingDetailFragment to its layout. The constructor looks up each required view
 * by id, stores it in the matching fragment field, and hooks the month row's click to selectMonth
 * through a debouncing listener. unbind undoes this by nulling every field and removing the click
 * listener, and it may be called only once.
 */
package com.allatia.yaqi.ui.billingDetail.income;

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

public class IncomeBillingDetailFragment_ViewBinding implements Unbinder {
  private IncomeBillingDetailFragment target;

  private View viewSelectMonth;

  @UiThread
  public IncomeBillingDetailFragment_ViewBinding(final IncomeBillingDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has a different
    // type. The quoted field name is used to describe that failure.
    target.notNetPromptView = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_rl_error, "field 'notNetPromptView'", NotNetPromptView.class);
    target.emptyLayoutView = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_empty_layout, "field 'emptyLayoutView'", EmptyLayoutView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_tv_expenditure, "field 'tvExpenditure'", KdTextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_tv_income, "field 'tvIncome'", KdTextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_tv_month, "field 'tvMonth'", KdTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_recycler_view, "field 'recyclerView'", KdRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_income_account_detail_ll_select_month, "method 'selectMonth'");
    viewSelectMonth = view;
    // DebouncingOnClickListener ignores clicks that follow quickly after one it has handled, so a
    // fast double tap calls selectMonth only once.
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
    IncomeBillingDetailFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notNetPromptView = null;
    target.emptyLayoutView = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
    target.tvMonth = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Detaching the listener from the view releases the listener's captured reference to target.
    viewSelectMonth.setOnClickListener(null);
    viewSelectMonth = null;
  }
}
