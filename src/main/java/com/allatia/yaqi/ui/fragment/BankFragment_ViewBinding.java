/*
 * Connects a BankFragment to its layout by filling nine view fields from the source view in the
 * constructor and nulling them again in unbind.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class BankFragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind runs; a null value marks that the bindings have already been cleared.
   */
  private BankFragment target;

  @UiThread
  public BankFragment_ViewBinding(BankFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or if the view is not of the requested
    // class, so a layout missing any of these views fails here instead of leaving a field null.
    // The quoted field name is used only in that error message.
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
    target.cvBankCard = Utils.findRequiredViewAsType(source, R.id.cv_bank_card, "field 'cvBankCard'", CardView.class);
    target.btBankSure = Utils.findRequiredViewAsType(source, R.id.bt_bank_sure, "field 'btBankSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a second unbind call hits the
    // check above and throws.
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.tvCar = null;
    target.tvName = null;
    target.tvBank = null;
    target.tvKaihuhang = null;
    target.cvBankCard = null;
    target.btBankSure = null;
  }
}
