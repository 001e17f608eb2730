/*
 * Finds TripRecordActivity's title bar by id under a source view, by default the window's decor
 * view, and assigns it to titleView. unbind clears the field and throws if it is called a second
 * time.
 */
package com.allatia.yaqi.ui.tripRecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class TripRecordActivity_ViewBinding implements Unbinder {
  private TripRecordActivity target;

  @UiThread
  public TripRecordActivity_ViewBinding(TripRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TripRecordActivity_ViewBinding(TripRecordActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a TitleView.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_trip_record_title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
