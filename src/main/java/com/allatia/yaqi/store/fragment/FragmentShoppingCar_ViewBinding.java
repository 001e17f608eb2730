/*
 * Connects FragmentShoppingCar to its cart layout. Fifteen views go into the fragment's fields,
 * and five views get a debouncing click listener that passes the clicked view to the fragment's
 * single onViewClicked, which must tell them apart by id. Each clickable view is also kept in a
 * private field, so unbind can detach its listener as well as null the fragment's fields. The
 * constructor must finish before the fragment uses any field, and unbind is single-use and throws
 * on a second call.
 */
package com.allatia.yaqi.store.fragment;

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
 * Binds the views and clicks declared on FragmentShoppingCar.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class FragmentShoppingCar_ViewBinding implements Unbinder {
  private FragmentShoppingCar target;

  /**
   * These hold the views that got listeners, one for each click target, so unbind can remove them;
   * they are not the fragment's fields.
   */
  private View viewCbSelectAll;
  private View viewTvTitleRight;
  private View viewTvGoShopping;
  private View viewTvSubmitOrder;
  /**
   * Keeps the view found by numeric id further down, which has a click listener but no field on
   * the fragment.
   */
  private View view2131298127;

  @UiThread
  public FragmentShoppingCar_ViewBinding(final FragmentShoppingCar target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found as a plain View first, so the same object is both cast into the field and
    // given a listener. The message names both the field and the method for the exception text.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    // Clicks reach the fragment through DebouncingOnClickListener, which ignores further clicks on
    // bound views until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvProductOrder = Utils.findRequiredViewAsType(source, R.id.rv_product_order, "field 'rvProductOrder'", RecyclerView.class);
    // For this CheckBox the box toggles before the click listener runs, so onViewClicked sees the
    // new checked state.
    view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
    target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    viewCbSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogistics = Utils.findRequiredViewAsType(source, R.id.iv_logistics, "field 'ivLogistics'", ImageView.class);
    target.tvFreePostage = Utils.findRequiredViewAsType(source, R.id.tv_free_postage, "field 'tvFreePostage'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    viewTvSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLogistics2 = Utils.findRequiredViewAsType(source, R.id.iv_logistics2, "field 'ivLogistics2'", ImageView.class);
    target.tvFreePostage2 = Utils.findRequiredViewAsType(source, R.id.tv_free_postage2, "field 'tvFreePostage2'", TextView.class);
    target.llNotHaveShopping = Utils.findRequiredViewAsType(source, R.id.ll_not_have_shopping, "field 'llNotHaveShopping'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_shopping, "field 'tvGoShopping' and method 'onViewClicked'");
    target.tvGoShopping = Utils.castView(view, R.id.tv_go_shopping, "field 'tvGoShopping'", TextView.class);
    viewTvGoShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only a listener is bound here. The id is a numeric literal rather than an R.id name, and the
    // view is still required, so a layout without it throws.
    view = Utils.findRequiredView(source, 2131298127, "method 'onViewClicked'");
    view2131298127 = view;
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
    FragmentShoppingCar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so that a second unbind fails fast at the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.rvProductOrder = null;
    target.cbSelectAll = null;
    target.ivLogistics = null;
    target.tvFreePostage = null;
    target.tvPrice = null;
    target.tvSubmitOrder = null;
    target.ivLogistics2 = null;
    target.tvFreePostage2 = null;
    target.llNotHaveShopping = null;
    target.tvGoShopping = null;
    target.llTotal = null;
    target.refreshLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listeners, which capture target.
    viewCbSelectAll.setOnClickListener(null);
    viewCbSelectAll = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
    viewTvGoShopping.setOnClickListener(null);
    viewTvGoShopping = null;
    viewTvSubmitOrder.setOnClickListener(null);
    viewTvSubmitOrder = null;
    view2131298127.setOnClickListener(null);
    view2131298127 = null;
  }
}
