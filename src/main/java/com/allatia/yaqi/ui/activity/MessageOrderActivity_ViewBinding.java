/*
 * Assigns MessageOrderActivity's view fields from a root view by id and releases them in unbind.
 * The fields cover the order's start, end, time, seat count, fee and price views, a drivers
 * RecyclerView with its SwipeRefreshLayout, and a phone icon. Fields are assigned directly, so
 * none of them may be private in MessageOrderActivity.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class MessageOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind; the guard in unbind relies on that.
   */
  private MessageOrderActivity target;

  @UiThread
  public MessageOrderActivity_ViewBinding(MessageOrderActivity target) {
    // Binds against the whole window by way of the decor view, so the layout must be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageOrderActivity_ViewBinding(MessageOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout under source or its view is of another class,
    // naming the field in the message.
    target.ivOrderBack = Utils.findRequiredViewAsType(source, R.id.iv_order_back, "field 'ivOrderBack'", ImageView.class);
    target.ivOrderOther = Utils.findRequiredViewAsType(source, R.id.iv_order_other, "field 'ivOrderOther'", ImageView.class);
    target.tvAddThankFee = Utils.findRequiredViewAsType(source, R.id.tv_add_thank_fee, "field 'tvAddThankFee'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvThankFee = Utils.findRequiredViewAsType(source, R.id.tv_thank_fee, "field 'tvThankFee'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Each id is found independently under source, so lookup order does not matter.
    target.rvDrivers = Utils.findRequiredViewAsType(source, R.id.rv_drivers, "field 'rvDrivers'", RecyclerView.class);
    target.srlDrivers = Utils.findRequiredViewAsType(source, R.id.srl_drivers, "field 'srlDrivers'", SwipeRefreshLayout.class);
    target.flPrice = Utils.findRequiredViewAsType(source, R.id.fl_price, "field 'flPrice'", FrameLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields so the activity is no longer referenced from here.
    this.target = null;

    // After this every field is null; code in the activity that runs later must not touch these
    // views.
    target.ivOrderBack = null;
    target.ivOrderOther = null;
    target.tvAddThankFee = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.llDelete = null;
    target.llOrder = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvThankFee = null;
    target.tvPrice = null;
    target.rvDrivers = null;
    target.srlDrivers = null;
    target.flPrice = null;
    target.ivPhone = null;
  }
}
