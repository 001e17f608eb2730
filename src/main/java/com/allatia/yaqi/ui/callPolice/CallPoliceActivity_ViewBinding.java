/*
 * Connects the alarm page's layout to the activity. It looks up the title, map and position views
 * by id and assigns them to the activity's fields, failing at once if a required view is missing
 * or of the wrong type. It also routes alarm-button clicks to alarm() through a debouncing
 * listener that drops rapid repeat clicks. unbind reverses this, and calling it twice throws.
 */
package com.allatia.yaqi.ui.callPolice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.widget.TitleView;

/**
 * 报警页
 *
 */

public class CallPoliceActivity_ViewBinding implements Unbinder {
  private CallPoliceActivity target;

  private View alarmView;


  @UiThread
  public CallPoliceActivity_ViewBinding(CallPoliceActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPoliceActivity_ViewBinding(final CallPoliceActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_call_police_title_view, "field 'titleView'", TitleView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.activity_call_police_map_view, "field 'mapView'", YaqiMapView.class);
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.activity_call_police_tv_current_position, "field 'tvCurrentPosition'", KdTextView.class);
    View alarm = Utils.findRequiredView(source, R.id.activity_call_police_btn_alarm, "method 'alarm'");
    this.alarmView = alarm;
    alarm.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.alarm();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    CallPoliceActivity target = this.target;
    // The first unbind nulls target, so a second call fails here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mapView = null;
    target.tvCurrentPosition = null;

    // Removing the listener stops a late click from reaching an activity whose view fields are
    // already null.
    alarmView.setOnClickListener(null);
    alarmView = null;

  }
}
