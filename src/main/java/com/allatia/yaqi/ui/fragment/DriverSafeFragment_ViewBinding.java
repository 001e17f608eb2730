/*
 * Connects DriverSafeFragment's five view fields to the views with matching ids in an inflated
 * layout, and clears them again in unbind. The constructor looks up each id in source and checks
 * its type, failing at once if a required view is missing. unbind nulls the stored target before
 * clearing the fields, so each binding can be released only once.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class DriverSafeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Its null state marks the bindings as released.
   */
  private DriverSafeFragment target;

  @UiThread
  public DriverSafeFragment_ViewBinding(DriverSafeFragment target, View source) {
    this.target = target;

    target.mWvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWvWeb'", WebView.class);
    target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'mTvTitleOther'", TextView.class);
    target.mPbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'mPbWebView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverSafeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call hits the check above.
    this.target = null;

    target.mWvWeb = null;
    target.mIbTitleBack = null;
    target.mTvTitleName = null;
    target.mTvTitleOther = null;
    target.mPbWebView = null;
  }
}
