/*
 * Connects each @BindView field of MessageDriverActivity to its view by id and releases them
 * again. The one-argument constructor searches the activity's decor view, while the two-argument
 * form searches any given root. Every lookup is required, so a layout missing one of these ids
 * fails at bind time instead of leaving a null field. unbind clears the target first, which makes
 * a second call throw.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class MessageDriverActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; null marks the bindings as released.
   */
  private MessageDriverActivity target;

  @UiThread
  public MessageDriverActivity_ViewBinding(MessageDriverActivity target) {
    // Searches the activity's decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDriverActivity_ViewBinding(MessageDriverActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given class; the quoted
    // field name appears in that error.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.ibPess = Utils.findRequiredViewAsType(source, R.id.ib_pess, "field 'ibPess'", ImageView.class);
    target.ibPess1 = Utils.findRequiredViewAsType(source, R.id.ib_pess_1, "field 'ibPess1'", ImageView.class);
    target.tvPassengerStart = Utils.findRequiredViewAsType(source, R.id.tv_passenger_start, "field 'tvPassengerStart'", TextView.class);
    target.tvPassengerStartRange = Utils.findRequiredViewAsType(source, R.id.tv_passenger_start_range, "field 'tvPassengerStartRange'", TextView.class);
    target.tvPassengerEnd = Utils.findRequiredViewAsType(source, R.id.tv_passenger_end, "field 'tvPassengerEnd'", TextView.class);
    target.tvPassengerEndRange = Utils.findRequiredViewAsType(source, R.id.tv_passenger_end_range, "field 'tvPassengerEndRange'", TextView.class);
    target.tvPassengerTime = Utils.findRequiredViewAsType(source, R.id.tv_passenger_time, "field 'tvPassengerTime'", TextView.class);
    target.tvPassengerNum = Utils.findRequiredViewAsType(source, R.id.tv_passenger_num, "field 'tvPassengerNum'", TextView.class);
    target.tvPassengerMoney = Utils.findRequiredViewAsType(source, R.id.tv_passenger_money, "field 'tvPassengerMoney'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDriverActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object stops holding the activity even though the fields
    // are nulled afterwards.
    this.target = null;

    // Dropping these references means any later use of the views in the activity hits a
    // NullPointerException.
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.ibPess = null;
    target.ibPess1 = null;
    target.tvPassengerStart = null;
    target.tvPassengerStartRange = null;
    target.tvPassengerEnd = null;
    target.tvPassengerEndRange = null;
    target.tvPassengerTime = null;
    target.tvPassengerNum = null;
    target.tvPassengerMoney = null;
    target.tvNo = null;
    target.tvSure = null;
  }
}
