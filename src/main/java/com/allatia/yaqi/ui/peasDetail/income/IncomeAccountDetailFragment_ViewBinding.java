/*
 * Attaches an IncomeAccountDetailFragment to its inflated layout. The constructor finds seven
 * required views in the root by id, casts each to its field's type and stores it in the fragment's
 * bound fields. It then sends taps on the month-selector row to selectMonth, which shows the month
 * picker. unbind clears those fields and the tap listener; the fragment calls it from
 * onDestroyView, so each binding is released once.
 */
package com.allatia.yaqi.ui.peasDetail.income;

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

public class IncomeAccountDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks a binding that was already
   * released.
   */
  private IncomeAccountDetailFragment target;

  /**
   * Held only so that unbind can take the click listener off the month-selector row.
   */
  private View view2131297051;

  @UiThread
  public IncomeAccountDetailFragment_ViewBinding(final IncomeAccountDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, when onCreateView binds, rather than on later
    // use, so the layout ids and these fields must stay in step.
    target.notNetPromptView = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_rl_error, "field 'notNetPromptView'", NotNetPromptView.class);
    target.emptyLayoutView = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_empty_layout, "field 'emptyLayoutView'", EmptyLayoutView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_tv_expenditure, "field 'tvExpenditure'", KdTextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_tv_income, "field 'tvIncome'", KdTextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_tv_month, "field 'tvMonth'", KdTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_income_account_detail_recycler_view, "field 'recyclerView'", KdRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_income_account_detail_ll_select_month, "method 'selectMonth'");
    view2131297051 = view;
    // Debouncing ignores taps that follow too closely, so a quick double tap on the row calls
    // selectMonth once.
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
    IncomeAccountDetailFragment target = this.target;
    // A second unbind throws here instead of clearing released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notNetPromptView = null;
    target.emptyLayoutView = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
    target.tvMonth = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131297051.setOnClickListener(null);
    view2131297051 = null;
  }
}
