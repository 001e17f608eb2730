/*
 * Fills thirteen BankCardFragment fields from one root view and nulls them again on unbind; target
 * is the only state and tells the two calls apart. Besides the title bar, the layout must supply
 * three EditText inputs, a CardView and five TextViews, each castable to the class named in its
 * lookup.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views declared on BankCardFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class BankCardFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; null afterwards.
   */
  private BankCardFragment target;

  /**
   * Main thread only. Fields are written in the order listed; CardView is the v7 support library
   * class, so the layout must declare that class or a subclass at cv_bank.
   */
  @UiThread
  public BankCardFragment_ViewBinding(final BankCardFragment target, View source) {
    this.target = target;

    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.tvCar = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tvCar'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvKaihuhang = Utils.findRequiredViewAsType(source, R.id.tv_kaihuhang, "field 'tvKaihuhang'", TextView.class);
    target.cvBank = Utils.findRequiredViewAsType(source, R.id.cv_bank, "field 'cvBank'", CardView.class);
    target.btBankSure = Utils.findRequiredViewAsType(source, R.id.bt_bank_sure, "field 'btBankSure'", Button.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", EditText.class);
  }

  /**
   * Clears target first so a repeat call throws; overrides must call super. All thirteen fields
   * end as null, so any later dereference of them fails.
   */
  @Override
  @CallSuper
  public void unbind() {
    BankCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.ibTitleBack = null;
    target.tvDriverName = null;
    target.etBankName = null;
    target.etCardNum = null;
    target.tvCar = null;
    target.tvName = null;
    target.tvBank = null;
    target.tvKaihuhang = null;
    target.cvBank = null;
    target.btBankSure = null;
    target.etBank = null;
  }
}
