/*
 * Binds ProductOrderActivity's order screen: address, shipping, price and memo views are found by
 * id and assigned to activity fields, and five views get debounced click listeners that all call
 * onViewClicked(View). Four of the clickable views are also activity fields; the fifth is looked
 * up by a numeric id and is held only by this binding, so the activity can reach it only through
 * the view passed to onViewClicked. unbind clears the activity fields first and then removes all
 * five listeners.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views and clicks declared on ProductOrderActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ProductOrderActivity_ViewBinding implements Unbinder {
  private ProductOrderActivity target;

  private View viewIvBack;
  private View viewLlSetShippingAddress;
  private View viewLlShippingType;
  private View viewTvSubmitOrder;
  /**
   * Holds the one clickable view that has no activity field; unbind needs it to detach that
   * listener.
   */
  private View view2131297654;

  @UiThread
  public ProductOrderActivity_ViewBinding(ProductOrderActivity target) {
    // The decor view root means setContentView must already have run, or the first lookup, for
    // R.id.iv_back, throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductOrderActivity_ViewBinding(final ProductOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debounced, so a second tap that arrives before the main thread has handled the first one is
    // dropped rather than running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only texts and lists follow; they need no listener and no private copy.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The field is named tvDefault but the lookup uses R.id.tv_default_address; the binding
    // follows the id, not the field name.
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tvDefault'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvProductOrder = Utils.findRequiredViewAsType(source, R.id.rv_product_order, "field 'rvProductOrder'", RecyclerView.class);
    // The address row is both a field and a click target, so a tap on it reaches onViewClicked
    // with this LinearLayout as argument.
    view = Utils.findRequiredView(source, R.id.ll_set_shipping_address, "field 'llSetShippingAddress' and method 'onViewClicked'");
    target.llSetShippingAddress = Utils.castView(view, R.id.ll_set_shipping_address, "field 'llSetShippingAddress'", LinearLayout.class);
    viewLlSetShippingAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSalesPromotion = Utils.findRequiredViewAsType(source, R.id.ll_sales_promotion, "field 'llSalesPromotion'", LinearLayout.class);
    target.tvSendBean = Utils.findRequiredViewAsType(source, R.id.tv_send_bean, "field 'tvSendBean'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shipping_type, "field 'llShippingType' and method 'onViewClicked'");
    target.llShippingType = Utils.castView(view, R.id.ll_shipping_type, "field 'llShippingType'", LinearLayout.class);
    viewLlShippingType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvExpressType = Utils.findRequiredViewAsType(source, R.id.tv_express_type, "field 'tvExpressType'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    target.tvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'tvExpressPrice'", TextView.class);
    target.llOtherOrderMsg = Utils.findRequiredViewAsType(source, R.id.ll_other_order_msg, "field 'llOtherOrderMsg'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The submit view shares the same handler as the back button and the address and shipping
    // rows, so onViewClicked must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    viewTvSubmitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    // This view is found by a numeric literal instead of an R.id constant, so the lookup depends
    // on the resource table still giving the intended view exactly this value; otherwise it throws
    // or binds whatever view now carries that number.
    view = Utils.findRequiredView(source, 2131297654, "method 'onViewClicked'");
    // There is no castView step here: the view is needed only as a plain View for its listener,
    // and no activity field receives it.
    view2131297654 = view;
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
    ProductOrderActivity target = this.target;
    // A second unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first; the numeric-id view has no field, so it appears only in
    // the listener cleanup below.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.tvLocation = null;
    target.tvDefault = null;
    target.tvPhone = null;
    target.rvProductOrder = null;
    target.llSetShippingAddress = null;
    target.llSalesPromotion = null;
    target.tvSendBean = null;
    target.llShippingType = null;
    target.tvExpressType = null;
    target.tvSum = null;
    target.tvExpressPrice = null;
    target.llOtherOrderMsg = null;
    target.tvPrice = null;
    target.tvSubmitOrder = null;
    target.etMemo = null;

    // Each listener captured target, so removing it keeps the views from holding the activity
    // after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSetShippingAddress.setOnClickListener(null);
    viewLlSetShippingAddress = null;
    viewLlShippingType.setOnClickListener(null);
    viewLlShippingType = null;
    viewTvSubmitOrder.setOnClickListener(null);
    viewTvSubmitOrder = null;
    view2131297654.setOnClickListener(null);
    view2131297654 = null;
  }
}
