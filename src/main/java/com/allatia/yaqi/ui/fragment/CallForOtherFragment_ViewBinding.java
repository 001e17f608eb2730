/*
 * Connects a CallForOtherFragment to six views of its layout, including two editable text fields,
 * in the constructor and nulls them in unbind.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class CallForOtherFragment_ViewBinding implements Unbinder {
  private CallForOtherFragment target;

  @UiThread
  public CallForOtherFragment_ViewBinding(CallForOtherFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, so binding stops with an
    // exception instead of leaving a field null.
    target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'mTvTitleOther'", TextView.class);
    target.mEtOtherName = Utils.findRequiredViewAsType(source, R.id.et_other_name, "field 'mEtOtherName'", EditText.class);
    target.mTvContains = Utils.findRequiredViewAsType(source, R.id.tv_contains, "field 'mTvContains'", TextView.class);
    target.mEtOtherPhone = Utils.findRequiredViewAsType(source, R.id.et_other_phone, "field 'mEtOtherPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallForOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so a repeated unbind reaches the null
    // check above and throws instead of touching the fragment again.
    this.target = null;

    target.mIbTitleBack = null;
    target.mTvTitleName = null;
    target.mTvTitleOther = null;
    target.mEtOtherName = null;
    target.mTvContains = null;
    target.mEtOtherPhone = null;
  }
}
