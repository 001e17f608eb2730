/*
 * Connects the fragment's annotated fields and click method to real views: the constructor looks
 * up each view by id in the given root, stores it on the fragment and routes the month selector's
 * clicks to selectMonth. unbind reverses this by nulling the fields and removing the click
 * listener, and it may be called only once.
 */
package com.allatia.yaqi.ui.billingDetail.expenditure;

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

public class ExpenditureBillingDetailFragment_ViewBinding implements Unbinder {
  private ExpenditureBillingDetailFragment target;

  private View selectMonthView;

  @UiThread
  public ExpenditureBillingDetailFragment_ViewBinding(
      final ExpenditureBillingDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent or the view has another type; the
    // quoted text names the field in that message.
    target.notNetPromptView = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_rl_error, "field \'notNetPromptView\'", NotNetPromptView.class);
    target.emptyLayoutView = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_empty_layout, "field \'emptyLayoutView\'", EmptyLayoutView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_tv_month, "field \'tvMonth\'", KdTextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_tv_expenditure, "field \'tvExpenditure\'", KdTextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_tv_income, "field \'tvIncome\'", KdTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_refresh_layout, "field \'refreshLayout\'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_recycler_view, "field \'recyclerView\'", KdRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_expenditure_account_detail_ll_select_month, "method \'selectMonth\'");
    selectMonthView = view;
    // DebouncingOnClickListener ignores clicks that follow the first one too closely, so a fast
    // double tap opens the picker only once.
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
    ExpenditureBillingDetailFragment target = this.target;
    // A second unbind finds target null and throws, so it must run exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notNetPromptView = null;
    target.emptyLayoutView = null;
    target.tvMonth = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // The listener is removed as well, because it captures the fragment and would otherwise keep
    // it reachable from the view.
    selectMonthView.setOnClickListener(null);
    selectMonthView = null;
  }
}
