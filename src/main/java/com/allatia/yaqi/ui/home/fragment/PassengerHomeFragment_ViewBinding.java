/*
 * Butter Knife binding that looks up the tab widget and the pager in the fragment's view by ID and
 * assigns them to the fragment's fields. unbind later sets both fields back to null. The
 * constructor has to run before those fields are used, and unbind may be called only once.
 */
package com.allatia.yaqi.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.NoScrollViewPager;
import com.allatia.yaqi.widget.PassengerHomeTabWidget;

public class PassengerHomeFragment_ViewBinding implements Unbinder {
  private PassengerHomeFragment target;

  @UiThread
  public PassengerHomeFragment_ViewBinding(PassengerHomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an ID is missing from the layout or the view has another
    // type, so the layout must keep both IDs with these widget types.
    target.passengerHomeTabWidget = Utils.findRequiredViewAsType(source, R.id.fragment_passenger_home_ll_top_tab, "field 'passengerHomeTabWidget'", PassengerHomeTabWidget.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.fragment_passenger_home_view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengerHomeFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerHomeTabWidget = null;
    target.viewPager = null;
  }
}
