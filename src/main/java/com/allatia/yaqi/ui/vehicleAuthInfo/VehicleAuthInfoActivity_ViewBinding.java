/*
 * Fills VehicleAuthInfoActivity's recyclerView and titleView fields by looking up their ids, and
 * unbind clears them again.
 */
package com.allatia.yaqi.ui.vehicleAuthInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.widget.TitleView;

public class VehicleAuthInfoActivity_ViewBinding implements Unbinder {
  private VehicleAuthInfoActivity target;

  @UiThread
  public VehicleAuthInfoActivity_ViewBinding(VehicleAuthInfoActivity target) {
    // The one-argument form searches the whole window's decor view, so it must be used after the
    // layout has been set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleAuthInfoActivity_ViewBinding(VehicleAuthInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType also casts the view, so a missing id or a view of another class fails
    // here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_auth_info_recycler_view, "field 'recyclerView'", KdRecyclerView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_vehicle_auth_info_title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleAuthInfoActivity target = this.target;
    // Only one unbind is allowed per binding: target is nulled next, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleView = null;
  }
}
