/*
 * Wires the views of a fragment's layout into that fragment's fields and later releases them. The
 * constructor looks up each view by its resource id inside the given root view, casts it to the
 * field's declared type and stores it on the target. unbind reverses this by nulling every field
 * the constructor set. The two calls are meant to run once each and in that order: the constructor
 * after the layout is inflated, and unbind when the view goes away, since a second unbind throws.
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
import com.allatia.yaqi.widget.TitleView;

public class AuthenFirstFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is held only between construction and unbind, and a
   * null here is how unbind detects a repeated call.
   */
  private AuthenFirstFragment target;

  /**
   * Must run on the UI thread after a layout holding every listed id has been inflated into
   * source. Each lookup is required, so one missing id, or a view of another class, aborts the
   * whole binding with an exception instead of leaving a null field.
   */
  @UiThread
  public AuthenFirstFragment_ViewBinding(AuthenFirstFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the lookup fails; it has no
    // effect on which view is found.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.fragment_authen_first_title_view, "field 'titleView'", TitleView.class);
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.rlAuthCardOne = Utils.findRequiredViewAsType(source, R.id.rl_auth_card_one, "field 'rlAuthCardOne'", RelativeLayout.class);
    target.ivAuthCardOne = Utils.findRequiredViewAsType(source, R.id.iv_auth_card_one, "field 'ivAuthCardOne'", ImageView.class);
    target.rlAuthCardTwo = Utils.findRequiredViewAsType(source, R.id.rl_auth_card_two, "field 'rlAuthCardTwo'", RelativeLayout.class);
    target.ivAuthCardTwo = Utils.findRequiredViewAsType(source, R.id.iv_auth_card_two, "field 'ivAuthCardTwo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etAuthFirstName = Utils.findRequiredViewAsType(source, R.id.et_auth_first_name, "field 'etAuthFirstName'", EditText.class);
    target.etAuthFirstId = Utils.findRequiredViewAsType(source, R.id.et_auth_first_id, "field 'etAuthFirstId'", EditText.class);
    target.etAuthPhone = Utils.findRequiredViewAsType(source, R.id.et_auth_phone, "field 'etAuthPhone'", EditText.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.btnAuthFirst = Utils.findRequiredViewAsType(source, R.id.btn_auth_first, "field 'btnAuthFirst'", Button.class);
    target.llDriver = Utils.findRequiredViewAsType(source, R.id.ll_driver, "field 'llDriver'", LinearLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.ivQuxiao = Utils.findRequiredViewAsType(source, R.id.iv_quxiao, "field 'ivQuxiao'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.tvLoginCountry = Utils.findRequiredViewAsType(source, R.id.tv_login_country, "field 'tvLoginCountry'", TextView.class);
    target.etChangeYzm = Utils.findRequiredViewAsType(source, R.id.et_change_yzm, "field 'etChangeYzm'", EditText.class);
    // Bound as the app's own countdown widget, so the view with this id in the layout has to be
    // that class or a subclass, not a plain TextView.
    target.btChangeYzm = Utils.findRequiredViewAsType(source, R.id.bt_change_yzm, "field 'btChangeYzm'", CountDownTextView.class);
    target.btChange = Utils.findRequiredViewAsType(source, R.id.bt_change, "field 'btChange'", Button.class);
    target.llChangePhone = Utils.findRequiredViewAsType(source, R.id.ll_change_phone, "field 'llChangePhone'", LinearLayout.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.btZiliao = Utils.findRequiredViewAsType(source, R.id.bt_ziliao, "field 'btZiliao'", Button.class);
  }

  /**
   * Clears the reference to the fragment before touching its fields, so any later call sees null
   * and throws instead of clearing twice. Afterwards all 25 fields set by the constructor are
   * null, and code still reading them gets null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AuthenFirstFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the destroyed view hierarchy be garbage-collected even while
    // the fragment instance itself stays alive.
    target.titleView = null;
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.rlAuthCardOne = null;
    target.ivAuthCardOne = null;
    target.rlAuthCardTwo = null;
    target.ivAuthCardTwo = null;
    target.tvName = null;
    target.etAuthFirstName = null;
    target.etAuthFirstId = null;
    target.etAuthPhone = null;
    target.tvChange = null;
    target.btnAuthFirst = null;
    target.llDriver = null;
    target.ivPhone = null;
    target.ivQuxiao = null;
    target.tvPhone = null;
    target.etNewPhone = null;
    target.tvLoginCountry = null;
    target.etChangeYzm = null;
    target.btChangeYzm = null;
    target.btChange = null;
    target.llChangePhone = null;
    target.rlPhone = null;
    target.btZiliao = null;
  }
}
