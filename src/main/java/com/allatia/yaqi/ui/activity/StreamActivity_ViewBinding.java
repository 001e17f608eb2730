/*
 * Looks up the five views of StreamActivity by id, stores them into its fields, and clears them
 * again on unbind. Each lookup needs a view with that id and type in the source view; otherwise
 * ButterKnife throws with the field name in the message.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.NoScrollViewPager;

public class StreamActivity_ViewBinding implements Unbinder {
  private StreamActivity target;

  @UiThread
  public StreamActivity_ViewBinding(StreamActivity target) {
    // With no source given, lookups run on the window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StreamActivity_ViewBinding(StreamActivity target, View source) {
    this.target = target;

    target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'mTvTitleOther'", TextView.class);
    target.mTbStream = Utils.findRequiredViewAsType(source, R.id.tb_stream, "field 'mTbStream'", TabLayout.class);
    target.mVpStream = Utils.findRequiredViewAsType(source, R.id.vp_stream, "field 'mVpStream'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbTitleBack = null;
    target.mTvTitleName = null;
    target.mTvTitleOther = null;
    target.mTbStream = null;
    target.mVpStream = null;
  }
}
