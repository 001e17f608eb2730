/*
 * Connects DriverInitiateReceiptActivity's four view fields to views found by id and routes clicks
 * on the receipt button to initiateReceipt; unbind reverses all of this. Each lookup throws if its
 * view is missing or of the wrong type, so the layout must contain all four ids. The one-argument
 * constructor searches the activity's window decor view.
 */
package com.allatia.yaqi.ui.receipt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.driverOrder.widget.AdditionalFeeLayout;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.TitleView;

public class DriverInitiateReceiptActivity_ViewBinding implements Unbinder {
  private DriverInitiateReceiptActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same button it was set on.
   */
  private View view2131296357;

  @UiThread
  public DriverInitiateReceiptActivity_ViewBinding(DriverInitiateReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverInitiateReceiptActivity_ViewBinding(final DriverInitiateReceiptActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_driver_initialte_receipt_btn_initiate_receipt, "field 'btnInitiateReceipt' and method 'initiateReceipt'");
    target.btnInitiateReceipt = Utils.castView(view, R.id.activity_driver_initialte_receipt_btn_initiate_receipt, "field 'btnInitiateReceipt'", KdButton.class);
    view2131296357 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap normally calls initiateReceipt only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.initiateReceipt();
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_driver_initialte_receipt_title_view, "field 'titleView'", TitleView.class);
    target.additionalFeeLayout = Utils.findRequiredViewAsType(source, R.id.activity_driver_initialte_receipt_additional_fee_layout, "field 'additionalFeeLayout'", AdditionalFeeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_driver_initialte_receipt_tv_price, "field 'tvPrice'", KdTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverInitiateReceiptActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInitiateReceipt = null;
    target.titleView = null;
    target.additionalFeeLayout = null;
    target.tvPrice = null;

    // Removing the listener matters because the anonymous listener captures target and would
    // otherwise keep the activity reachable through the button.
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
  }
}
