/*
 * Binds eight ChangePhoneFragment views and releases them on unbind, keeping the fragment in
 * target between the two calls. btChangeYzm is bound as the app's CountDownTextView, so whatever
 * sits under bt_change_yzm must be that class or a subclass.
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
 * Binds the views declared on ChangePhoneFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ChangePhoneFragment_ViewBinding implements Unbinder {
  /**
   * Only state held; null once bindings are released.
   */
  private ChangePhoneFragment target;

  /**
   * Main thread only. Lookups stop at the first failure, leaving later fields such as btChangeYzm
   * unassigned.
   */
  @UiThread
  public ChangePhoneFragment_ViewBinding(final ChangePhoneFragment target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etChangeYzm = Utils.findRequiredViewAsType(source, R.id.et_change_yzm, "field 'etChangeYzm'", EditText.class);
    target.btChange = Utils.findRequiredViewAsType(source, R.id.bt_change, "field 'btChange'", Button.class);
    target.btChangeYzm = Utils.findRequiredViewAsType(source, R.id.bt_change_yzm, "field 'btChangeYzm'", CountDownTextView.class);
  }

  /**
   * Overrides must call super. Because target is nulled before any field, a second call throws
   * IllegalStateException instead of repeating the clears; afterwards all eight fields hold null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.tvPhone = null;
    target.etNewPhone = null;
    target.etChangeYzm = null;
    target.btChange = null;
    target.btChangeYzm = null;
  }
}
