/*
 * Attaches the AuthenSecondFragment layout's views to the fragment's fields and detaches them
 * again. The constructor resolves each id against the root view, checks the view's class and
 * writes it into the fragment. unbind clears those fields and forgets the fragment. It expects
 * exactly one unbind after construction, since a repeated unbind throws.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.widget.CountDownTextView;

public class AuthenSecondFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on its null state to detect a repeat
   * call.
   */
  private AuthenSecondFragment target;

  /**
   * Runs on the UI thread. A missing id, or a view of a different class at an id, makes the lookup
   * throw with the quoted field description, stopping the binding partway with earlier fields
   * already assigned.
   */
  @UiThread
  public AuthenSecondFragment_ViewBinding(AuthenSecondFragment target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.rlAuthCard = Utils.findRequiredViewAsType(source, R.id.rl_auth_card, "field 'rlAuthCard'", RelativeLayout.class);
    target.ivAuthCard = Utils.findRequiredViewAsType(source, R.id.iv_auth_card, "field 'ivAuthCard'", ImageView.class);
    target.etAuthDriverCar = Utils.findRequiredViewAsType(source, R.id.et_auth_driver_car, "field 'etAuthDriverCar'", EditText.class);
    target.etAuthFirstDate = Utils.findRequiredViewAsType(source, R.id.et_auth_first_date, "field 'etAuthFirstDate'", EditText.class);
    target.etAuthDate = Utils.findRequiredViewAsType(source, R.id.et_auth_date, "field 'etAuthDate'", EditText.class);
    target.btnAuthSecond = Utils.findRequiredViewAsType(source, R.id.btn_auth_second, "field 'btnAuthSecond'", Button.class);
    target.rlAuthCardTwo = Utils.findRequiredViewAsType(source, R.id.rl_auth_card_two, "field 'rlAuthCardTwo'", RelativeLayout.class);
    target.ivAuthCardTwo = Utils.findRequiredViewAsType(source, R.id.iv_auth_card_two, "field 'ivAuthCardTwo'", ImageView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.tvLoginCountry = Utils.findRequiredViewAsType(source, R.id.tv_login_country, "field 'tvLoginCountry'", TextView.class);
    target.etChangeYzm = Utils.findRequiredViewAsType(source, R.id.et_change_yzm, "field 'etChangeYzm'", EditText.class);
    // Unlike the other fields, this one must be the app's own CountDownTextView, so the layout has
    // to declare that class at this id or the typed lookup fails.
    target.btChangeYzm = Utils.findRequiredViewAsType(source, R.id.bt_change_yzm, "field 'btChangeYzm'", CountDownTextView.class);
    target.btChange = Utils.findRequiredViewAsType(source, R.id.bt_change, "field 'btChange'", Button.class);
    target.llChangePhone = Utils.findRequiredViewAsType(source, R.id.ll_change_phone, "field 'llChangePhone'", LinearLayout.class);
    target.ivQuxiao = Utils.findRequiredViewAsType(source, R.id.iv_quxiao, "field 'ivQuxiao'", ImageView.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
  }

  /**
   * Overrides must call through to this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthenSecondFragment target = this.target;
    // The first call has already set the target to null, so every later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set so the fragment holds no views after unbinding; keep
    // this list matching the constructor when views are added or removed.
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.rlAuthCard = null;
    target.ivAuthCard = null;
    target.etAuthDriverCar = null;
    target.etAuthFirstDate = null;
    target.etAuthDate = null;
    target.btnAuthSecond = null;
    target.rlAuthCardTwo = null;
    target.ivAuthCardTwo = null;
    target.etNewPhone = null;
    target.tvLoginCountry = null;
    target.etChangeYzm = null;
    target.btChangeYzm = null;
    target.btChange = null;
    target.llChangePhone = null;
    target.ivQuxiao = null;
    target.llDriver = null;
    target.rlPhone = null;
    target.ivPhone = null;
  }
}
