/*
 * Connects PrivacyNumberProtectFragment to its view: the constructor finds the back icon in the
 * inflated layout and gives it a debounced click that calls finishActivity, and unbind later
 * removes that listener and clears both references.
 */
package com.allatia.yaqi.ui.privacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class PrivacyNumberProtectFragment_ViewBinding implements Unbinder {
  private PrivacyNumberProtectFragment target;

  private View ivBackView;

  @UiThread
  public PrivacyNumberProtectFragment_ViewBinding(final PrivacyNumberProtectFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the string names the bound method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.fragment_privacy_number_protect_iv_back, "method 'finishActivity'");
    ivBackView = view;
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
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the view from keeping the anonymous class, and through it the
    // fragment, reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
