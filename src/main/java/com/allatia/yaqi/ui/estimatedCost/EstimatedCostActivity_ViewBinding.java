/*
 * Connects EstimatedCostActivity's annotated view fields and its billing_rules click handler to
 * views found by id, and undoes that in unbind. Each lookup throws when an id is missing, so
 * construction needs the activity's layout already in place. unbind may run once; it clears every
 * reference the constructor set.
 */
package com.allatia.yaqi.ui.estimatedCost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.MineItemView;
import com.allatia.yaqi.widget.TitleView;

public class EstimatedCostActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and the null value also marks the binding as already cleared.
   */
  private EstimatedCostActivity target;

  /**
   * Kept only so unbind can remove the listener attached to the billing rules row.
   */
  private View billingRulesView;

  @UiThread
  public EstimatedCostActivity_ViewBinding(EstimatedCostActivity target) {
    // Searches the activity's whole window decor view, so any id in its content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EstimatedCostActivity_ViewBinding(EstimatedCostActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field when the id is absent or the view is
    // not of the stated class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_estimated_cost_title_view, "field 'titleView'", TitleView.class);
    target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.activity_estimated_cost_tv_service_type, "field 'tvServiceType'", KdTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.activity_estimated_cost_tv_date, "field 'tvDate'", KdTextView.class);
    target.startingFareView = Utils.findRequiredViewAsType(source, R.id.activity_estimated_cost_starting_fare, "field 'startingFareView'", MineItemView.class);
    target.mileageFareView = Utils.findRequiredViewAsType(source, R.id.activity_estimated_cost_mileage, "field 'mileageFareView'", MineItemView.class);
    target.durationFareView = Utils.findRequiredViewAsType(source, R.id.activity_estimated_cost_duration_fee, "field 'durationFareView'", MineItemView.class);
    target.longFareView = Utils.findRequiredViewAsType(source, R.id.activity_estimated_cost_long_fee, "field 'longFareView'", MineItemView.class);
    target.tvDeductionMoney = Utils.findRequiredViewAsType(source, R.id.activity_estimated_cost_tv_deduction_money, "field 'tvDeductionMoney'", KdTextView.class);
    target.tvEstimatedCostMoney = Utils.findRequiredViewAsType(source, R.id.activity_estimated_cost_tv_estimated_cost_money, "field 'tvEstimatedCostMoney'", KdTextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_estimated_cost_tv_total_price, "field 'tvTotalPrice'", KdTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_estimated_cost_ll_billing_rules, "method 'billing_rules'");
    billingRulesView = view;
    // The debouncing wrapper ignores rapid repeat clicks, so a quick double tap calls
    // billing_rules once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billing_rules();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    EstimatedCostActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referencing the activity even though the
    // local copy is still used below.
    this.target = null;

    target.titleView = null;
    target.tvServiceType = null;
    target.tvDate = null;
    target.startingFareView = null;
    target.mileageFareView = null;
    target.durationFareView = null;
    target.longFareView = null;
    target.tvDeductionMoney = null;
    target.tvEstimatedCostMoney = null;
    target.tvTotalPrice = null;

    // The anonymous listener captured target. Removing it breaks the row's link back to the old
    // activity.
    billingRulesView.setOnClickListener(null);
    billingRulesView = null;
  }
}
