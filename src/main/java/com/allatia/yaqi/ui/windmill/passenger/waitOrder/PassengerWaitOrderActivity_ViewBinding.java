/*
 * Binds and unbinds the activity's titleView field. The constructor looks the view up by id in the
 * given root, or in the window's decor view by default, and unbind clears both the field and the
 * stored target.
 */
package com.allatia.yaqi.ui.windmill.passenger.waitOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class PassengerWaitOrderActivity_ViewBinding implements Unbinder {
  private PassengerWaitOrderActivity target;

  @UiThread
  public PassengerWaitOrderActivity_ViewBinding(PassengerWaitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassengerWaitOrderActivity_ViewBinding(PassengerWaitOrderActivity target, View source) {
    this.target = target;

    // Fails if no view with this id exists under source.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_passenger_wait_order_title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerWaitOrderActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
