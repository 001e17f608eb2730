/*
 * Binds NoviceActivity's views: it finds the WebView and the back button under a root view, stores
 * the WebView on the activity and makes back clicks call finishActivity. unbind reverses this and
 * may run only once.
 */
package com.allatia.yaqi.ui.noviceActivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class NoviceActivity_ViewBinding implements Unbinder {
  private NoviceActivity target;

  private View ivBackView;

  @UiThread
  public NoviceActivity_ViewBinding(NoviceActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoviceActivity_ViewBinding(final NoviceActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.activity_novice_web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.activity_novice_iv_back, "method 'finishActivity'");
    ivBackView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
