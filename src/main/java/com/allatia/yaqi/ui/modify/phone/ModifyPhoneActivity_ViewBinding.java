/*
 * Connects ModifyPhoneActivity's views to its fields and its two buttons to their click handlers,
 * then undoes both in unbind. The fetch-code button is both a field and a click target. The OK
 * button is only a click target, so its view is kept solely to detach its listener later.
 */
package com.allatia.yaqi.ui.modify.phone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.widget.TitleView;

public class ModifyPhoneActivity_ViewBinding implements Unbinder {
  private ModifyPhoneActivity target;

  private View view2131296418;

  private View view2131296419;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(ModifyPhoneActivity target) {
    // Binding against the window's decor view reaches every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final ModifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when a view is missing or of another
    // type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_modify_phone_title_view, "field 'titleView'", TitleView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.activity_modify_phone_et_phone, "field 'etPhone'", KdEditText.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.activity_modify_phone_et_verification_code, "field 'etVerificationCode'", KdEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_modify_phone_btn_fetch_verification_code, "field 'btnFetchVerificationCode' and method 'sendVerificationCode'");
    target.btnFetchVerificationCode = Utils.castView(view, R.id.activity_modify_phone_btn_fetch_verification_code, "field 'btnFetchVerificationCode'", KdButton.class);
    view2131296418 = view;
    // DebouncingOnClickListener drops further taps that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendVerificationCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_modify_phone_btn_ok, "method 'modifyPhone'");
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPhoneActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etPhone = null;
    target.etVerificationCode = null;
    target.btnFetchVerificationCode = null;

    // Removing the listeners breaks the link from each view back to the activity.
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
  }
}
