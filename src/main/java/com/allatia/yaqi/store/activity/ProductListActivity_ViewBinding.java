/*
 * Binds ProductListActivity's list screen: a back button, a title, a RecyclerView, a
 * SmartRefreshLayout and an empty-state layout are found by id and assigned to the activity's
 * fields. Only the back button gets a click listener, and unbind clears the five fields and then
 * that listener.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and clicks declared on ProductListActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  /**
   * Kept only so unbind can remove the back button's listener after the activity's ivBack field is
   * cleared.
   */
  private View viewIvBack;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Searches from the window's decor view, so the content view must be set first or the back
    // button lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This listener calls onViewClicked with no argument, so the activity's method receives no
        // view; only the back button is wired to it.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    // The refresh layout is a SmartRefreshLayout; the type check fails if the layout declares
    // another class under R.id.refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoProduce = Utils.findRequiredViewAsType(source, R.id.ll_no_produce, "field 'llNoProduce'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind throws here, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.rvProductList = null;
    target.refreshLayout = null;
    target.llNoProduce = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
