/*
 * Attaches WebActivity's WebView and title view to its fields and clears them again on unbind().
 */
package com.allatia.yaqi.ui.demoa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

/**
 * Binds the views declared on WebActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    // This constructor looks the ids up under the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_web_view, "field 'webView'", WebView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_web_title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // target serves as the bound flag: it is null after the first unbind(), so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared; the WebView itself is not stopped or destroyed here.
    target.webView = null;
    target.titleView = null;
  }
}
