/*
 * Fills FenRunActivity's view fields, including the WebView webFh, with views looked up by id and
 * clears them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any given root. Every lookup must find a view of the stated type.
 * unbind works once: it drops the activity reference first, so a second call throws, and then
 * nulls every bound field.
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

public class FenRunActivity_ViewBinding implements Unbinder {
  private FenRunActivity target;

  @UiThread
  public FenRunActivity_ViewBinding(FenRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenRunActivity_ViewBinding(FenRunActivity target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageView.class);
    target.ivTitleOther = Utils.findRequiredViewAsType(source, R.id.iv_title_other, "field 'ivTitleOther'", ImageView.class);
    target.rlWeb = Utils.findRequiredViewAsType(source, R.id.rl_web, "field 'rlWeb'", RelativeLayout.class);
    target.webFh = Utils.findRequiredViewAsType(source, R.id.web_fh, "field 'webFh'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FenRunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.ivTitleOther = null;
    target.rlWeb = null;
    target.webFh = null;
  }
}
