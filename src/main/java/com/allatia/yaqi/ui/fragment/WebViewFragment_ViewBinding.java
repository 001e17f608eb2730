/*
 * Binds WebViewFragment's TitleView, WebView and ProgressBar from a root view and nulls them on
 * unbind; target holds the fragment between the calls and is null once released.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

/**
 * Binds the views declared on WebViewFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class WebViewFragment_ViewBinding implements Unbinder {
  /**
   * unbind throws if this is already null.
   */
  private WebViewFragment target;

  /**
   * Main thread only; titleView is looked up first, so it stays set if the WebView or ProgressBar
   * lookup fails.
   */
  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_web_view_title_view, "field 'titleView'", TitleView.class);
    target.mWvWeb = Utils.findRequiredViewAsType(source, R.id.wv_web, "field 'mWvWeb'", WebView.class);
    target.mPbWebView = Utils.findRequiredViewAsType(source, R.id.pb_web_view, "field 'mPbWebView'", ProgressBar.class);
  }

  /**
   * Overrides must call super; a repeat call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.mWvWeb = null;
    target.mPbWebView = null;
  }
}
