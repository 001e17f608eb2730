/*
 * Connects a TakeCarActivity to the views in its layout: the constructor looks up each view by
 * resource id, stores it in the matching activity field and attaches a click handler to the alarm
 * icon. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root. unbind() must be called once, after binding, to null every field and
 * detach the click handler. A second call throws.
 */
package com.allatia.yaqi.ui.specialCar.takeCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.specialCar.widget.SpecialEndTripLayout;
import com.allatia.yaqi.ui.specialCar.widget.SpecialTakeTaxiLayout;
import com.allatia.yaqi.ui.specialCar.widget.SpecialWaitGeTransportLayout;
import com.allatia.yaqi.ui.specialCar.widget.SpecialWaitPayLayout;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.widget.TitleView;

public class TakeCarActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity. It is set by the constructor and cleared by unbind(), and null here is how a
   * repeated unbind() is detected.
   */
  private TakeCarActivity target;

  /**
   * The alarm icon is kept separately so unbind() can remove its click listener after the
   * activity's own field has been nulled.
   */
  private View ivAlarmView;

  @UiThread
  public TakeCarActivity_ViewBinding(TakeCarActivity target) {
    // Delegates with the decor view as the root, so any id anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeCarActivity_ViewBinding(final TakeCarActivity target, View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing from the layout or the view has a
    // different type. The quoted text names the field in that error message.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.activity_take_car_rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The alarm view is fetched untyped first because it serves both as a field and as a click
    // source. It is cast separately below.
    View view = Utils.findRequiredView(source, R.id.activity_take_car_iv_alarm, "field 'ivAlarm' and method 'alarm'");
    target.ivAlarm = Utils.castView(view, R.id.activity_take_car_iv_alarm, "field 'ivAlarm'", AppCompatImageView.class);
    ivAlarmView = view;
    // ButterKnife's debouncing listener ignores repeated taps that arrive in quick succession, so
    // one burst of taps calls alarm() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alarm();
      }
    });
    // The remaining views are all located the same way. Each layout panel is paired with its own
    // CardView container.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_take_car_title_view, "field 'titleView'", TitleView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.activity_take_car_map_view, "field 'mapView'", YaqiMapView.class);
    target.specialEndTripLayout = Utils.findRequiredViewAsType(source, R.id.activity_take_car_end_trip, "field 'specialEndTripLayout'", SpecialEndTripLayout.class);
    target.endTripCardView = Utils.findRequiredViewAsType(source, R.id.activity_take_car_end_trip_card_view, "field 'endTripCardView'", CardView.class);
    target.specialWaitPayLayout = Utils.findRequiredViewAsType(source, R.id.activity_take_car_wait_pay, "field 'specialWaitPayLayout'", SpecialWaitPayLayout.class);
    target.waitPayCardView = Utils.findRequiredViewAsType(source, R.id.activity_take_car_wait_pay_card_view, "field 'waitPayCardView'", CardView.class);
    target.specialTakeTaxiLayout = Utils.findRequiredViewAsType(source, R.id.activity_take_car_take_taxi, "field 'specialTakeTaxiLayout'", SpecialTakeTaxiLayout.class);
    target.takeTaxiCardView = Utils.findRequiredViewAsType(source, R.id.activity_take_car_take_taxi_card_view, "field 'takeTaxiCardView'", CardView.class);
    target.specialWaitGeTransportLayout = Utils.findRequiredViewAsType(source, R.id.activity_take_car_wait_get_transport, "field 'specialWaitGeTransportLayout'", SpecialWaitGeTransportLayout.class);
    target.waitGetTransportCardView = Utils.findRequiredViewAsType(source, R.id.activity_take_car_wait_get_transport_card_view, "field 'waitGetTransportCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeCarActivity target = this.target;
    // Guards against a second unbind(), which would otherwise hit a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding no longer holds the activity, even
    // though the fields below are nulled on the local copy.
    this.target = null;

    target.rlBottom = null;
    target.ivAlarm = null;
    target.titleView = null;
    target.mapView = null;
    target.specialEndTripLayout = null;
    target.endTripCardView = null;
    target.specialWaitPayLayout = null;
    target.waitPayCardView = null;
    target.specialTakeTaxiLayout = null;
    target.takeTaxiCardView = null;
    target.specialWaitGeTransportLayout = null;
    target.waitGetTransportCardView = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    ivAlarmView.setOnClickListener(null);
    ivAlarmView = null;
  }
}
