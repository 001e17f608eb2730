/*
 * Binds six views of GuiDeActivity, a title bar and three text fields, into its fields, and nulls
 * them in unbind. The one-argument constructor uses the activity's decor view as the root, so the
 * layout must already be set or the required lookups throw. The two-argument form takes any root.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views declared on GuiDeActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class GuiDeActivity_ViewBinding implements Unbinder {
  private GuiDeActivity target;

  @UiThread
  public GuiDeActivity_ViewBinding(GuiDeActivity target) {
    // The decor view covers the whole window, so ids are searched in the content view and in the
    // window's own decor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuiDeActivity_ViewBinding(final GuiDeActivity target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvBili = Utils.findRequiredViewAsType(source, R.id.tv_bili, "field 'tvBili'", TextView.class);
    target.tvFengding = Utils.findRequiredViewAsType(source, R.id.tv_fengding, "field 'tvFengding'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuiDeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns any second unbind into the exception above.
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.tvMoney = null;
    target.tvBili = null;
    target.tvFengding = null;
  }
}
