/*
 * Fills FenHongActivity's view fields with views looked up by id and clears them again. The
 * one-argument constructor searches the activity window's decor view, and the two-argument one
 * searches any given root. Each lookup must find a view of the stated type. unbind works once: it
 * drops the activity reference first, so a second call throws, and then nulls every bound field.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class FenHongActivity_ViewBinding implements Unbinder {
  private FenHongActivity target;

  @UiThread
  public FenHongActivity_ViewBinding(FenHongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenHongActivity_ViewBinding(FenHongActivity target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageView.class);
    target.ivTitleOther = Utils.findRequiredViewAsType(source, R.id.iv_title_other, "field 'ivTitleOther'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_fh, "field 'webView'", WebView.class);
    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenHongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.ivTitleOther = null;
    target.webView = null;
    target.rlWeb = null;
  }
}
