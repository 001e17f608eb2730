/*
 * Looks up the six views WelfareActivity uses by id, writes them into its fields, and clears them
 * on unbind. Every lookup requires a view with that id and type; otherwise ButterKnife throws with
 * the field name in the message.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class WelfareActivity_ViewBinding implements Unbinder {
  private WelfareActivity target;

  @UiThread
  public WelfareActivity_ViewBinding(WelfareActivity target) {
    // Without an explicit source the decor view is searched, so the activity's layout must already
    // be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareActivity_ViewBinding(WelfareActivity target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.ivWelfareRuler = Utils.findRequiredViewAsType(source, R.id.iv_welfare_ruler, "field 'ivWelfareRuler'", ImageView.class);
    target.ivWelfare = Utils.findRequiredViewAsType(source, R.id.iv_welfare, "field 'ivWelfare'", ImageView.class);
    target.ivTitleOther = Utils.findRequiredViewAsType(source, R.id.iv_title_other, "field 'ivTitleOther'", ImageView.class);
    target.ivWelfares = Utils.findRequiredViewAsType(source, R.id.iv_welfares, "field 'ivWelfares'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareActivity target = this.target;
    // Clearing target before the fields means a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.ivWelfareRuler = null;
    target.ivWelfare = null;
    target.ivTitleOther = null;
    target.ivWelfares = null;
  }
}
