/*
 * Binds nine SettingWithdrawFragment views and nulls them on unbind, holding the fragment in
 * target between the calls. The ids, classes and order are the same as in ForgetWithdrawFragment's
 * binding, so the layout must carry all nine ids, including a CountDownTextView at bt_change_yzm.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.widget.CountDownTextView;

/**
 * Binds the views declared on SettingWithdrawFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class SettingWithdrawFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private SettingWithdrawFragment target;

  /**
   * Main thread. The three EditTexts are bound before btChangeYzm and btSure, so they stay set if
   * either of those lookups throws.
   */
  @UiThread
  public SettingWithdrawFragment_ViewBinding(final SettingWithdrawFragment target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etPassAgain = Utils.findRequiredViewAsType(source, R.id.et_pass_again, "field 'etPassAgain'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etChangeYzm = Utils.findRequiredViewAsType(source, R.id.et_change_yzm, "field 'etChangeYzm'", EditText.class);
    target.btChangeYzm = Utils.findRequiredViewAsType(source, R.id.bt_change_yzm, "field 'btChangeYzm'", CountDownTextView.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
  }

  /**
   * Overrides must call super; target is cleared first, then all nine fields are set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingWithdrawFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.etPass = null;
    target.etPassAgain = null;
    target.tvPhone = null;
    target.etChangeYzm = null;
    target.btChangeYzm = null;
    target.btSure = null;
  }
}
