/*
 * Connects AddBankActivity's fields to its layout's views and wires two clicks: the bank name
 * field calls selectBank, and the commit button calls addBank. The one-argument constructor
 * searches from the window's decor view. Both click listeners are DebouncingOnClickListener
 * instances, so a rapid second tap is dropped. Each lookup fails with an error naming the field or
 * method if the id is missing or the view has the wrong type. unbind clears the fields and removes
 * both listeners, and calling it a second time throws.
 */
package com.allatia.yaqi.ui.addBank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.TitleView;

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  /**
   * The two clicked views are kept so that unbind can remove their listeners.
   */
  private View view2131296324;

  private View view2131296323;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_add_bank_title_view, "field 'titleView'", TitleView.class);
    target.tvOpeningBankName = Utils.findRequiredViewAsType(source, R.id.activity_add_bank_tv_opening_bank_name, "field 'tvOpeningBankName'", KdTextView.class);
    View view;
    // The bank name view is looked up once and serves both as the field and as the click target,
    // so its error text names both uses.
    view = Utils.findRequiredView(source, R.id.activity_add_bank_et_bank_name, "field 'etBankName' and method 'selectBank'");
    target.etBankName = Utils.castView(view, R.id.activity_add_bank_et_bank_name, "field 'etBankName'", KdEditText.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBank();
      }
    });
    target.etOpeningBank = Utils.findRequiredViewAsType(source, R.id.activity_add_bank_et_opening_bank, "field 'etOpeningBank'", KdEditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_add_bank_et_card_number, "field 'etCardNumber'", KdEditText.class);
    // The commit button has no field; it is only a click target for addBank.
    view = Utils.findRequiredView(source, R.id.activity_add_bank_btn_commit, "method 'addBank'");
    view2131296323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBank();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvOpeningBankName = null;
    target.etBankName = null;
    target.etOpeningBank = null;
    target.etCardNumber = null;

    // The listeners hold the activity, so they are removed along with the field references.
    view2131296324.setOnClickListener(null);
    view2131296324 = null;
    view2131296323.setOnClickListener(null);
    view2131296323 = null;
  }
}
