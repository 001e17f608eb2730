/*
 * Fills the activity's five view fields by looking up each id under a root view and checking it
 * against the field's type, then clears them again on unbind. The one-argument constructor uses
 * the window's decor view as that root, so the activity's content must already be set.
 */
package com.allatia.yaqi.ui.myVehicle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.EmptyLayoutView;
import com.allatia.yaqi.widget.NotNetPromptView;
import com.allatia.yaqi.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyVehicleActivity_ViewBinding implements Unbinder {
  private MyVehicleActivity target;

  @UiThread
  public MyVehicleActivity_ViewBinding(MyVehicleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVehicleActivity_ViewBinding(MyVehicleActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing or its view has
    // another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_my_vehicle_title_view, "field 'titleView'", TitleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_my_vehicle_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_my_vehicle_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLayoutView = Utils.findRequiredViewAsType(source, R.id.activity_my_vehicle_empty_layout, "field 'emptyLayoutView'", EmptyLayoutView.class);
    target.notNetPromptView = Utils.findRequiredViewAsType(source, R.id.activity_my_vehicle_rl_error, "field 'notNetPromptView'", NotNetPromptView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVehicleActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyLayoutView = null;
    target.notNetPromptView = null;
  }
}
