/*
 * Binds the views of the special passenger pay screen into fields of SpecialPassengerPayActivity
 * through ButterKnife's Unbinder contract. A constructor looks up each view by resource ID and
 * stores it in the matching activity field, and unbind later nulls those same fields. No click
 * listeners are attached, so unbinding only clears field references. unbind may run once per
 * binding, because the first call clears the held target.
 */
package com.allatia.yaqi.ui.spassengerPay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.driverOrder.widget.SpecialCarDriverOrderDetailLayout;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.MineItemView;
import com.allatia.yaqi.widget.TitleView;

public class SpecialPassengerPayActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it, and unbind clears it and treats null as the
   * already-unbound marker.
   */
  private SpecialPassengerPayActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs or the required lookups fail.
   */
  @UiThread
  public SpecialPassengerPayActivity_ViewBinding(SpecialPassengerPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialPassengerPayActivity_ViewBinding(SpecialPassengerPayActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view is not of the given class,
    // and the quoted string names the field in that error.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_tv_price, "field 'tvPrice'", KdTextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_title_view, "field 'titleView'", TitleView.class);
    target.specialCarDriverOrderDetailLayout = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_rl_detail, "field 'specialCarDriverOrderDetailLayout'", SpecialCarDriverOrderDetailLayout.class);
    target.mileageView = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_mileage, "field 'mileageView'", MineItemView.class);
    target.durationView = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_duration, "field 'durationView'", MineItemView.class);
    target.highSpeedFeeView = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_high_speed_fee, "field 'highSpeedFeeView'", MineItemView.class);
    target.otherFeeView = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_other_fee, "field 'otherFeeView'", MineItemView.class);
    target.startFareView = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_start_fare, "field 'startFareView'", MineItemView.class);
    target.longFareView = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_long_fare, "field 'longFareView'", MineItemView.class);
    target.waitFareView = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_wait_fare, "field 'waitFareView'", MineItemView.class);
    target.parkingFareView = Utils.findRequiredViewAsType(source, R.id.activity_special_passenger_pay_parking_fare, "field 'parkingFareView'", MineItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialPassengerPayActivity target = this.target;
    // Calling unbind twice is an error; a null target marks a binding that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the view tree be released even while the activity object
    // itself is still reachable.
    target.tvPrice = null;
    target.titleView = null;
    target.specialCarDriverOrderDetailLayout = null;
    target.mileageView = null;
    target.durationView = null;
    target.highSpeedFeeView = null;
    target.otherFeeView = null;
    target.startFareView = null;
    target.longFareView = null;
    target.waitFareView = null;
    target.parkingFareView = null;
  }
}
