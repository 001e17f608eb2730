/*
 * Gives TakeInFragment its three required views: the constructor looks each one up by id and casts
 * it to its declared type. unbind later clears the fields and fails with IllegalStateException if
 * it is called a second time.
 */
package com.allatia.yaqi.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class TakeInFragment_ViewBinding implements Unbinder {
  private TakeInFragment target;

  @UiThread
  public TakeInFragment_ViewBinding(TakeInFragment target, View source) {
    this.target = target;

    // The label string names the field in the error raised when the view is missing or has a
    // different type.
    target.rlvTakeIn = Utils.findRequiredViewAsType(source, R.id.rlv_take_in, "field 'rlvTakeIn'", RecyclerView.class);
    target.wrlTakeIn = Utils.findRequiredViewAsType(source, R.id.wrl_take_in, "field 'wrlTakeIn'", SwipeRefreshLayout.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind hit the exception above.
    this.target = null;

    target.rlvTakeIn = null;
    target.wrlTakeIn = null;
    target.rlNull = null;
  }
}
