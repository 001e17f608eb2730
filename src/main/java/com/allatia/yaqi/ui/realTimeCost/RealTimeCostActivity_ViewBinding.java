/*
 * Binds RealTimeCostActivity's titleView to its view by id and clears the binding again on unbind;
 * the one-argument constructor searches the activity's window decor view.
 */
package com.allatia.yaqi.ui.realTimeCost;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class RealTimeCostActivity_ViewBinding implements Unbinder {
  private RealTimeCostActivity target;

  @UiThread
  public RealTimeCostActivity_ViewBinding(RealTimeCostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeCostActivity_ViewBinding(RealTimeCostActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a TitleView, rather
    // than leaving the field null.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_real_time_cost_title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeCostActivity target = this.target;
    // A second call to unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
