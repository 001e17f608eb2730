/*
 * Wires DriverNavigateActivity's three view fields and clears them again. The one-argument
 * constructor uses the window's decor view as the lookup root. Each findRequiredViewAsType call
 * fails if the id is absent or the view has another type, and it names the field in the error.
 */
package com.allatia.yaqi.ui.driveNavigate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.driverOrder.widget.BottomStatusLayout;
import com.allatia.yaqi.uiadapter.view.KdTextView;

public class DriverNavigateActivity_ViewBinding implements Unbinder {
  private DriverNavigateActivity target;

  @UiThread
  public DriverNavigateActivity_ViewBinding(DriverNavigateActivity target) {
    // Lookups on the decor view need the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverNavigateActivity_ViewBinding(DriverNavigateActivity target, View source) {
    this.target = target;

    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.activity_driver_navigate_navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.activity_special_car_driver_order_tv_status, "field 'tvStatus'", KdTextView.class);
    target.bottomStatusLayout = Utils.findRequiredViewAsType(source, R.id.activity_driver_navigate_rl_order_status, "field 'bottomStatusLayout'", BottomStatusLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverNavigateActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAMapNaviView = null;
    target.tvStatus = null;
    target.bottomStatusLayout = null;
  }
}
