/*
 * Wires the confirm button in the password-reset layout to ForgetPwdFragment.settingPwd, and
 * removes that wiring on unbind.
 */
package com.allatia.yaqi.ui.forgetPwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
  private ForgetPwdFragment target;

  private View view2131297105;

  @UiThread
  public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    // Looks up the button under the given source view. If the button is missing, the quoted
    // description appears in the error.
    view = Utils.findRequiredView(source, R.id.fragment_new_forget_pwd_btn_ok, "method 'settingPwd'");
    view2131297105 = view;
    // Uses a debouncing listener, so rapid repeat taps do not call settingPwd several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingPwd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
