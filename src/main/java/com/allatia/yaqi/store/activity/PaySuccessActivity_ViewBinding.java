/*
 * Connects PaySuccessActivity's annotated fields and click methods to the views of its layout. The
 * constructor finds each view by id, assigns it to the activity's field, and attaches debounced
 * click listeners that call goPayCarFare and goMallOrder. unbind reverses this: it clears the
 * fields and detaches both listeners, and it can run only once.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdButton;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners; the mall-order view has
   * no matching field in the activity.
   */
  private View btnOkView;

  private View mallOrderView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception carrying the given description if the id is not in
    // the layout. DebouncingOnClickListener drops clicks that arrive in quick succession after one
    // it has just handled.
    view = Utils.findRequiredView(source, R.id.activity_pay_success_btn_ok, "field 'btnOk' and method 'goPayCarFare'");
    target.btnOk = Utils.castView(view, R.id.activity_pay_success_btn_ok, "field 'btnOk'", KdButton.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPayCarFare();
      }
    });
    target.llShowCommonOrderSuccessAfterLayout = Utils.findRequiredViewAsType(source, R.id.activity_pay_success_ll_show_common_order_success_after_layout, "field 'llShowCommonOrderSuccessAfterLayout'", LinearLayout.class);
    target.llShowLimitedSalePaySuccess = Utils.findRequiredViewAsType(source, R.id.activity_pay_success_ll_show_limited_sale_pay_success, "field 'llShowLimitedSalePaySuccess'", KdLinearLayout.class);
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'btBack'", Button.class);
    target.btTo = Utils.findRequiredViewAsType(source, R.id.bt_to, "field 'btTo'", Button.class);
    view = Utils.findRequiredView(source, R.id.activity_pay_success_tv_mall_order, "method 'goMallOrder'");
    mallOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMallOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing everything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.llShowCommonOrderSuccessAfterLayout = null;
    target.llShowLimitedSalePaySuccess = null;
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.tvMoney = null;
    target.btBack = null;
    target.btTo = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the activity.
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    mallOrderView.setOnClickListener(null);
    mallOrderView = null;
  }
}
