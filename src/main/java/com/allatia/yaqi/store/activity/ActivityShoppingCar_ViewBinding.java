/*
 * Wires an ActivityShoppingCar to its layout: the constructor finds fifteen views into the
 * activity's fields and gives six views one debounced click handler each, all routed to
 * onViewClicked. unbind undoes this, clearing the fields and listeners, and may run only once.
 * Build it on the UI thread after the layout is set, and unbind before the activity's views go
 * away.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and clicks declared on ActivityShoppingCar.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ActivityShoppingCar_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private ActivityShoppingCar target;

  /**
   * Each clickable view is kept so unbind can remove its listener; the field name carries the
   * numeric id it was found by.
   */
  private View view2131296708;
  private View view2131298297;
  private View view2131298349;
  private View view2131298368;
  private View view2131298127;
  private View view2131297302;

  @UiThread
  public ActivityShoppingCar_ViewBinding(ActivityShoppingCar target) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityShoppingCar_ViewBinding(final ActivityShoppingCar target, View source) {
    this.target = target;

    // One local reused for each clickable view found below.
    View view;
    // Each lookup finds the id under source and casts it to the given class; the quoted text names
    // the field in the error thrown when the view is missing or of another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.rvProductOrder = Utils.findRequiredViewAsType(source, R.id.rv_product_order, "field 'rvProductOrder'", RecyclerView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNotHaveShopping = Utils.findRequiredViewAsType(source, R.id.ll_not_have_shopping, "field 'llNotHaveShopping'", LinearLayout.class);
    target.tvGoShopping = Utils.findRequiredViewAsType(source, R.id.tv_go_shopping, "field 'tvGoShopping'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvFreePostage = Utils.findRequiredViewAsType(source, R.id.tv_free_postage, "field 'tvFreePostage'", TextView.class);
    target.ivLogistics2 = Utils.findRequiredViewAsType(source, R.id.iv_logistics2, "field 'ivLogistics2'", ImageView.class);
    target.tvFreePostage2 = Utils.findRequiredViewAsType(source, R.id.tv_free_postage2, "field 'tvFreePostage2'", TextView.class);
    target.ivLogistics = Utils.findRequiredViewAsType(source, R.id.iv_logistics, "field 'ivLogistics'", ImageView.class);
    // Clickable views are found by numeric id with no typed field; the quoted text names
    // onViewClicked in any error.
    view = Utils.findRequiredView(source, 2131296708, "method 'onViewClicked'");
    view2131296708 = view;
    // DebouncingOnClickListener ignores clicks that come before the previous click's re-enable has
    // run on the main thread, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can tell the six sources apart by its
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298297, "method 'onViewClicked'");
    view2131298297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298349, "method 'onViewClicked'");
    view2131298349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298368, "method 'onViewClicked'");
    view2131298368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131298127, "method 'onViewClicked'");
    view2131298127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131297302, "method 'onViewClicked'");
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method still reaches the
    // activity.
    ActivityShoppingCar target = this.target;
    // A second unbind fails here instead of clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected with the layout; the activity's
    // fields read null after this.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.rvProductOrder = null;
    target.cbSelectAll = null;
    target.tvPrice = null;
    target.tvSubmitOrder = null;
    target.refreshLayout = null;
    target.llNotHaveShopping = null;
    target.tvGoShopping = null;
    target.llTotal = null;
    target.tvFreePostage = null;
    target.ivLogistics2 = null;
    target.tvFreePostage2 = null;
    target.ivLogistics = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // unbound activity.
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131298297.setOnClickListener(null);
    view2131298297 = null;
    view2131298349.setOnClickListener(null);
    view2131298349 = null;
    view2131298368.setOnClickListener(null);
    view2131298368 = null;
    view2131298127.setOnClickListener(null);
    view2131298127 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
  }
}
