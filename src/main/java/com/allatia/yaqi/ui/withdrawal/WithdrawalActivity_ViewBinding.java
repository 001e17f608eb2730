/*
 * Connects WithdrawalActivity's view fields to views found under a root view and routes clicks
 * from five views to the activity's handler methods. The constructor performs every lookup and
 * listener registration at once. unbind undoes both: it clears the fields and removes the
 * listeners, and it may run only once.
 */
package com.allatia.yaqi.ui.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdEditText;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.TitleView;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WithdrawalActivity target;

  private View view2131296600;

  private View view2131296593;

  private View view2131296583;

  private View view2131296594;

  private View view2131296580;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Uses the window's decor view as the root, so each id is looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout missing any of these views fails here, not later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_title_view, "field 'titleView'", TitleView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_iv_bank_logo, "field 'ivBankLogo'", KdImageView.class);
    target.tvCanWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_tv_can_withdrawal_amount, "field 'tvCanWithdrawalAmount'", KdTextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_et_money, "field 'etMoney'", KdEditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_tv_bank_name, "field 'tvBankName'", KdTextView.class);
    target.tvBindCard = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_tv_bind_card, "field 'tvBindCard'", KdTextView.class);
    target.rlBindCardRoot = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_rl_bind_card_root, "field 'rlBindCardRoot'", KdRelativeLayout.class);
    target.rlAddBank = Utils.findRequiredViewAsType(source, R.id.activity_withdrawal_rl_add_bank, "field 'rlAddBank'", KdRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_withdrawal_tv_withdrawal_rule, "method 'withdrawalRule'");
    // Each clickable view is kept in a field so unbind can remove its listener.
    view2131296600 = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap runs
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalRule();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_withdrawal_tv_all_withdrawal, "method 'withdrawalAll'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdrawalAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_withdrawal_ll_add_bank, "method 'addBank'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBank();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_withdrawal_tv_bank_edit, "method 'editBankInfo'");
    view2131296594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editBankInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_withdrawal_btn_commit, "method 'commit'");
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // A second call throws instead of clearing fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ivBankLogo = null;
    target.tvCanWithdrawalAmount = null;
    target.etMoney = null;
    target.tvBankName = null;
    target.tvBindCard = null;
    target.rlBindCardRoot = null;
    target.rlAddBank = null;

    // Removing the listeners drops their inner references to the activity along with the view
    // references.
    view2131296600.setOnClickListener(null);
    view2131296600 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
  }
}
