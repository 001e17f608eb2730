/*
 * Connects the fragment's layout views to its fields by id and sends clicks on the month selector
 * row to selectMonth. Each lookup is required and checked against the field's type. unbind undoes
 * this by clearing the fields and the click listener, and it may run only once.
 */
package com.allatia.yaqi.ui.peasDetail.all;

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

public class AllAccountDetailFragment_ViewBinding implements Unbinder {
  private AllAccountDetailFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View selectMonthView;

  @UiThread
  public AllAccountDetailFragment_ViewBinding(final AllAccountDetailFragment target,
      View source) {
    this.target = target;

    target.notNetPromptView = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_rl_error, "field 'notNetPromptView'", NotNetPromptView.class);
    target.emptyLayoutView = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_empty_layout, "field 'emptyLayoutView'", EmptyLayoutView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_tv_month, "field 'tvMonth'", KdTextView.class);
    target.tvExpenditure = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_tv_expenditure, "field 'tvExpenditure'", KdTextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_tv_income, "field 'tvIncome'", KdTextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_all_account_detail_recycler_view, "field 'recyclerView'", KdRecyclerView.class);
    // Required lookup, so a layout without this id fails here instead of leaving the selector
    // without a handler.
    View view = Utils.findRequiredView(source, R.id.fragment_all_account_detail_ll_select_month, "method 'selectMonth'");
    selectMonthView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a double
    // tap does not call show on the picker twice.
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
    AllAccountDetailFragment target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notNetPromptView = null;
    target.emptyLayoutView = null;
    target.tvMonth = null;
    target.tvExpenditure = null;
    target.tvIncome = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    // Removing the listener lets go of the anonymous class that holds the fragment as target.
    selectMonthView.setOnClickListener(null);
    selectMonthView = null;
  }
}
