/*
 * Binds AuthenActivity's single FrameLayout field by id and clears it on unbind. Binding can use
 * the window decor view or any given root, and a second unbind throws IllegalStateException.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class AuthenActivity_ViewBinding implements Unbinder {
  private AuthenActivity target;

  @UiThread
  public AuthenActivity_ViewBinding(AuthenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenActivity_ViewBinding(AuthenActivity target, View source) {
    this.target = target;

    target.flAuthen = Utils.findRequiredViewAsType(source, R.id.fl_authen, "field 'flAuthen'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenActivity target = this.target;
    // Stops a second unbind, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flAuthen = null;
  }
}
