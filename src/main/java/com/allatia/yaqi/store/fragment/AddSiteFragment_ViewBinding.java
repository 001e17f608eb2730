/*
 * Looks up eight views of the add-address form in the given root and stores them in
 * AddSiteFragment's fields, and unbind nulls the same fields so the fragment drops its view
 * references. The constructor must run before any field is read, and unbind may run only once for
 * each binding.
 */
package com.allatia.yaqi.store.fragment;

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

/**
 * Binds the views declared on AddSiteFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class AddSiteFragment_ViewBinding implements Unbinder {
  /**
   * Held only so unbind knows what to clear; it becomes null after unbind, which is how a second
   * call is detected.
   */
  private AddSiteFragment target;

  @UiThread
  public AddSiteFragment_ViewBinding(final AddSiteFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id or wrong type throws and leaves every
    // later field unset.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields, so a repeated call fails at the null check and never
    // touches the fragment again.
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.etName = null;
    target.etPhone = null;
    target.etLocation = null;
    target.etAddress = null;
    target.btSave = null;
  }
}
