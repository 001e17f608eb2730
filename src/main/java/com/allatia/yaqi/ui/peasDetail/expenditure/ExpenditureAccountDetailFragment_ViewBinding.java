/*
 * Connects an ExpenditureAccountDetailFragment to its inflated layout. The constructor looks up
 * seven required views in the given root by id, casts each one to its field's type and stores it
 * on the fragment. It then sends clicks on the month-selector row to selectMonth through a
 * debouncing listener. unbind reverses that work: it nulls the same fields and detaches the click
 * listener, and it may run only once per binding.
 */
package com.allatia.yaqi.ui.peasDetail.expenditure;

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

public class ExpenditureAccountDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, and that is how a second unbind
   * call is detected.
   */
  private ExpenditureAccountDetailFragment target;

  /**
   * Keeps the month-selector row so unbind can remove the click listener attached to it.
   */
  private View view2131297020;

  @UiThread
  public ExpenditureAccountDetailFragment_ViewBinding(final ExpenditureAccountDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails when the layout lacks the id or the view has another type, so the layout
    // and these fields must change together.
    target.notNetPromptView = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_rl_error, "field 'notNetPromptView'", NotNetPromptView.class);
    target.emptyLayoutView = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_empty_layout, "field 'emptyLayoutView'", EmptyLayoutView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_tv_month, "field 'tvMonth'", KdTextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_tv_expenditure, "field 'tvExpenditure'", KdTextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_tv_income, "field 'tvIncome'", KdTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_expenditure_account_detail_recycler_view, "field 'recyclerView'", KdRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_expenditure_account_detail_ll_select_month, "method 'selectMonth'");
    view2131297020 = view;
    // The debouncing listener drops taps that follow too closely, so a quick double tap calls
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
    ExpenditureAccountDetailFragment target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notNetPromptView = null;
    target.emptyLayoutView = null;
    target.tvMonth = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    view2131297020.setOnClickListener(null);
    view2131297020 = null;
  }
}
