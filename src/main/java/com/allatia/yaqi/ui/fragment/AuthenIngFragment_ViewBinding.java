/*
 * Binds the views of the AuthenIngFragment layout into the fragment's fields and later releases
 * them. The constructor looks up each view by its resource id inside the given root view and
 * stores it, cast to the field's widget type, directly on the target fragment. unbind clears the
 * same fields and the stored target. The calls must come in order: construct once, then unbind
 * once, because a second unbind throws.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class AuthenIngFragment_ViewBinding implements Unbinder {
  /**
   * Holds the target fragment between binding and unbinding; a null value marks the binding as
   * already released.
   */
  private AuthenIngFragment target;

  /**
   * Must run on the UI thread. Each lookup is required: if the layout rooted at source has no view
   * with the id, or the view there is not of the stated widget class, the lookup throws, and the
   * quoted field text names the field in the error message. Lookups run in order, so a failure
   * leaves the earlier fields assigned and the later ones untouched.
   */
  @UiThread
  public AuthenIngFragment_ViewBinding(AuthenIngFragment target, View source) {
    this.target = target;

    // The same three title ids are bound by the other authentication binding classes here as well.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.btDrivier = Utils.findRequiredViewAsType(source, R.id.bt_drivier, "field 'btDrivier'", Button.class);
    target.tvAuthenName = Utils.findRequiredViewAsType(source, R.id.tv_authen_name, "field 'tvAuthenName'", TextView.class);
    target.tvAuthenId = Utils.findRequiredViewAsType(source, R.id.tv_authen_id, "field 'tvAuthenId'", TextView.class);
    target.tvAuthenLicence = Utils.findRequiredViewAsType(source, R.id.tv_authen_licence, "field 'tvAuthenLicence'", TextView.class);
    target.tvLicenceDate = Utils.findRequiredViewAsType(source, R.id.tv_licence_date, "field 'tvLicenceDate'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_valid_date, "field 'tvValidDate'", TextView.class);
    target.ivAuthCar = Utils.findRequiredViewAsType(source, R.id.iv_auth_car, "field 'ivAuthCar'", ImageView.class);
    target.slAuthen = Utils.findRequiredViewAsType(source, R.id.sl_authen, "field 'slAuthen'", ScrollView.class);
    target.llAuthIng = Utils.findRequiredViewAsType(source, R.id.ll_auth_ing, "field 'llAuthIng'", LinearLayout.class);
    target.btLicense = Utils.findRequiredViewAsType(source, R.id.bt_license, "field 'btLicense'", Button.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tv_car_color, "field 'tvCarColor'", TextView.class);
    target.tvXingshizhjengDate = Utils.findRequiredViewAsType(source, R.id.tv_xingshizhjeng_date, "field 'tvXingshizhjengDate'", TextView.class);
    target.tvAuthen = Utils.findRequiredViewAsType(source, R.id.tv_authen, "field 'tvAuthen'", TextView.class);
    target.tvAuthenCar = Utils.findRequiredViewAsType(source, R.id.tv_authen_car, "field 'tvAuthenCar'", TextView.class);
    target.tvAuthenJiashi = Utils.findRequiredViewAsType(source, R.id.tv_authen_jiashi, "field 'tvAuthenJiashi'", TextView.class);
    target.tvAuthenXingshi = Utils.findRequiredViewAsType(source, R.id.tv_authen_xingshi, "field 'tvAuthenXingshi'", TextView.class);
    target.btXingshiz = Utils.findRequiredViewAsType(source, R.id.bt_xingshiz, "field 'btXingshiz'", Button.class);
    target.tvCailiao = Utils.findRequiredViewAsType(source, R.id.tv_cailiao, "field 'tvCailiao'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  /**
   * Any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the fragment.
    AuthenIngFragment target = this.target;
    // Any call after the first finds the target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, in the same order, so the fragment no longer refers
    // to these views once unbound; a field added to the constructor must also be cleared here.
    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.btDrivier = null;
    target.tvAuthenName = null;
    target.tvAuthenId = null;
    target.tvAuthenLicence = null;
    target.tvLicenceDate = null;
    target.tvValidDate = null;
    target.ivAuthCar = null;
    target.slAuthen = null;
    target.llAuthIng = null;
    target.btLicense = null;
    target.tvCarNum = null;
    target.tvCarType = null;
    target.tvCarColor = null;
    target.tvXingshizhjengDate = null;
    target.tvAuthen = null;
    target.tvAuthenCar = null;
    target.tvAuthenJiashi = null;
    target.tvAuthenXingshi = null;
    target.btXingshiz = null;
    target.tvCailiao = null;
    target.tvReason = null;
  }
}
