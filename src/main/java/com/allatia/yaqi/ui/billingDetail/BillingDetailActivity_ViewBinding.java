/*
 * Connects BillingDetailActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's package-visible fields, and makes taps on the three tab labels call selectAll,
 * selectExpenditure and selectIncome. unbind reverses this, clearing the fields and removing the
 * listeners, and may run only once per binding.
 */
package com.allatia.yaqi.ui.billingDetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.uiadapter.view.KdView;
import com.allatia.yaqi.uiadapter.view.KdViewPager;
import com.allatia.yaqi.widget.TitleView;

public class BillingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BillingDetailActivity target;

  /**
   * The tab label views are kept here so unbind can still remove their listeners after the
   * activity's own fields are cleared.
   */
  private View tvAllView;

  private View tvExpenditureView;

  private View tvIncomeView;

  @UiThread
  public BillingDetailActivity_ViewBinding(BillingDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingDetailActivity_ViewBinding(final BillingDetailActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_billing_detail_tv_title, "field 'titleView'", TitleView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_billing_detail_view_pager, "field 'viewPager'", KdViewPager.class);
    View view;
    // The lookup throws if the id is absent from the layout; the message names both the field and
    // the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.activity_billing_detail_tv_all, "field 'tvAll' and method 'selectAll'");
    target.tvAll = Utils.castView(view, R.id.activity_billing_detail_tv_all, "field 'tvAll'", KdTextView.class);
    tvAllView = view;
    // The debouncing listener suppresses rapid repeated clicks before they reach the select
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    target.vAllLine = Utils.findRequiredViewAsType(source, R.id.activity_billing_detail_v_all_line, "field 'vAllLine'", KdView.class);
    view = Utils.findRequiredView(source, R.id.activity_billing_detail_tv_expenditure, "field 'tvExpenditure' and method 'selectExpenditure'");
    target.tvExpenditure = Utils.castView(view, R.id.activity_billing_detail_tv_expenditure, "field 'tvExpenditure'", KdTextView.class);
    tvExpenditureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectExpenditure();
      }
    });
    target.vExpenditureLine = Utils.findRequiredViewAsType(source, R.id.activity_billing_detail_v_expenditure_line, "field 'vExpenditureLine'", KdView.class);
    view = Utils.findRequiredView(source, R.id.activity_billing_detail_tv_income, "field 'tvInCome' and method 'selectIncome'");
    target.tvInCome = Utils.castView(view, R.id.activity_billing_detail_tv_income, "field 'tvInCome'", KdTextView.class);
    tvIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIncome();
      }
    });
    target.vInComeLine = Utils.findRequiredViewAsType(source, R.id.activity_billing_detail_v_income_line, "field 'vInComeLine'", KdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailActivity target = this.target;
    // A second call throws instead of silently clearing a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.viewPager = null;
    target.tvAll = null;
    target.vAllLine = null;
    target.tvExpenditure = null;
    target.vExpenditureLine = null;
    target.tvInCome = null;
    target.vInComeLine = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvExpenditureView.setOnClickListener(null);
    tvExpenditureView = null;
    tvIncomeView.setOnClickListener(null);
    tvIncomeView = null;
  }
}
