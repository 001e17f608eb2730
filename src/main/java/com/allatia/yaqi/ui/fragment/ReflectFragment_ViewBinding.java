/*
 * Binds eleven ReflectFragment views and nulls them in unbind, with target holding the fragment in
 * between. Apart from the title-bar trio, one EditText (etMoney) and one Button (btSure), the six
 * remaining views are TextViews, so a TextView subclass in the layout also satisfies their
 * lookups.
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

/**
 * Binds the views declared on ReflectFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ReflectFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound.
   */
  private ReflectFragment target;

  /**
   * Main thread. R.id.tv_bankName is camel-cased unlike its neighbours, and resource names are
   * case-sensitive, so the layout id must match that spelling.
   */
  @UiThread
  public ReflectFragment_ViewBinding(final ReflectFragment target, View source) {
    this.target = target;

    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    target.tvGuide = Utils.findRequiredViewAsType(source, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.tvReflect = Utils.findRequiredViewAsType(source, R.id.tv_reflect, "field 'tvReflect'", TextView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tvChange'", TextView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tvBankName'", TextView.class);
    target.tvCardId = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tvCardId'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.btSure = Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
  }

  /**
   * Overrides must call super; a second call throws, and all eleven fields end as null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReflectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.tvGuide = null;
    target.etMoney = null;
    target.tvReflect = null;
    target.tvChange = null;
    target.tvBankName = null;
    target.tvCardId = null;
    target.tvAll = null;
    target.btSure = null;
  }
}
