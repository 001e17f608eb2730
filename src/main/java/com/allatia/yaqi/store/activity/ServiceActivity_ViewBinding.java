/*
 * Wires ServiceActivity's title bar, the rvService list, the rlNull layout and the
 * swipe-to-refresh container into the activity's fields, and nulls them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set when it runs. The two-argument constructor searches the root it is given. No listeners are
 * attached, so unbind has nothing to detach.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views declared on ServiceActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ServiceActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, so a second unbind throws instead of clearing the fields twice.
   */
  private ServiceActivity target;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    // A failed lookup aborts the constructor, so the fields bound after it stay unset.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
    target.srlService = Utils.findRequiredViewAsType(source, R.id.srl_service, "field 'srlService'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.rvService = null;
    target.rlNull = null;
    target.srlService = null;
  }
}
