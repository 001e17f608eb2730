/*
 * Connects the AuthenThirdFragment layout's views to the fragment's fields and clears them later.
 * Each field is filled by a required, class-checked lookup of its id in the root view, and unbind
 * nulls them together with the stored target, allowing only one unbind.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class AuthenThirdFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding is already released.
   */
  private AuthenThirdFragment target;

  /**
   * UI-thread only. A layout lacking any of these ids, or holding a view of another class at one,
   * makes the lookup throw with the quoted field name, leaving the earlier fields set.
   */
  @UiThread
  public AuthenThirdFragment_ViewBinding(AuthenThirdFragment target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.etAuthPlateNo = Utils.findRequiredViewAsType(source, R.id.et_auth_plate_no, "field 'etAuthPlateNo'", EditText.class);
    target.etAuthPlateModel = Utils.findRequiredViewAsType(source, R.id.et_auth_plate_model, "field 'etAuthPlateModel'", EditText.class);
    target.etAuthPlateColor = Utils.findRequiredViewAsType(source, R.id.et_auth_plate_color, "field 'etAuthPlateColor'", EditText.class);
    target.rlAuthCar = Utils.findRequiredViewAsType(source, R.id.rl_auth_car, "field 'rlAuthCar'", RelativeLayout.class);
    target.ivAuthCar = Utils.findRequiredViewAsType(source, R.id.iv_auth_car, "field 'ivAuthCar'", ImageView.class);
    target.rlAuthLicense = Utils.findRequiredViewAsType(source, R.id.rl_auth_license, "field 'rlAuthLicense'", RelativeLayout.class);
    target.ivAuthLicense = Utils.findRequiredViewAsType(source, R.id.iv_auth_license, "field 'ivAuthLicense'", ImageView.class);
    target.etAuthDriverNumber = Utils.findRequiredViewAsType(source, R.id.et_auth_driver_number, "field 'etAuthDriverNumber'", EditText.class);
    target.etAuthDriverDate = Utils.findRequiredViewAsType(source, R.id.et_auth_driver_date, "field 'etAuthDriverDate'", EditText.class);
    target.btnAuth = Utils.findRequiredViewAsType(source, R.id.btn_auth, "field 'btnAuth'", Button.class);
  }

  /**
   * Subclasses overriding this must invoke it.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthenThirdFragment target = this.target;
    // The first call clears the target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor filled; a field added to one list needs adding to the
    // other.
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.etAuthPlateNo = null;
    target.etAuthPlateModel = null;
    target.etAuthPlateColor = null;
    target.rlAuthCar = null;
    target.ivAuthCar = null;
    target.rlAuthLicense = null;
    target.ivAuthLicense = null;
    target.etAuthDriverNumber = null;
    target.etAuthDriverDate = null;
    target.btnAuth = null;
  }
}
