/*
 * Looks up ten views of LogisticsActivity's layout by id and stores them in the activity's fields,
 * then clears those fields again on unbind. All lookups happen at once in the constructor from a
 * root view, so the layout must already be inflated when binding starts. unbind may run at most
 * once, and afterwards every field it set is null.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views declared on LogisticsActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class LogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses its null value to detect a second
   * call.
   */
  private LogisticsActivity target;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // The decor view is the window's root, so this form works only after the activity has set its
    // content view; before that, the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view by id and checks its class, so a layout that turns one of
    // these TextViews into another widget fails here rather than at first use.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsActivity target = this.target;
    // A second unbind lands here, because the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, activity code that still touches a view after unbind gets a
    // NullPointerException.
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvLocation = null;
    target.tvLogisticsCompany = null;
    target.tvNumber = null;
    target.tvSendTime = null;
    target.rvLogistics = null;
  }
}
