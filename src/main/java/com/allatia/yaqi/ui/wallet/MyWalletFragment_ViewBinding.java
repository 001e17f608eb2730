/*
 * Wires MyWalletFragment's annotated view fields and click methods to its inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and attaches click listeners
 * that call the matching fragment method. Each clicked view is also kept in a field of its own, so
 * unbind can remove its listener. unbind clears the fragment's view fields and these references,
 * and it can succeed only once per instance.
 */
package com.allatia.yaqi.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;

public class MyWalletFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MyWalletFragment target;

  /**
   * These fields exist only so that unbind can remove the listener from each clickable view.
   */
  private View view2131297088;

  private View view2131297091;

  private View view2131297093;

  private View view2131297094;

  private View view2131297089;

  private View view2131297095;

  /**
   * Lookups throw if an id is missing from source, and the quoted text names the field or method
   * that needed it.
   */
  @UiThread
  public MyWalletFragment_ViewBinding(final MyWalletFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the btnWithdraw field and the withdraw click handler.
    view = Utils.findRequiredView(source, R.id.fragment_my_wallet_btn_withdraw, "field 'btnWithdraw' and method 'withdraw'");
    target.btnWithdraw = Utils.castView(view, R.id.fragment_my_wallet_btn_withdraw, "field 'btnWithdraw'", AppCompatButton.class);
    view2131297089 = view;
    // Debounced so that rapid repeated taps on one view reach the handler once, not several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    // Views that have no click handler are fetched already cast and are not kept here.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.fragment_my_wallet_iv_bg, "field 'ivTopBg'", KdImageView.class);
    target.tvFrozenAmount = Utils.findRequiredViewAsType(source, R.id.fragment_my_wallet_tv_frozen_amount, "field 'tvFrozenAmount'", AppCompatTextView.class);
    target.tvPeasAmount = Utils.findRequiredViewAsType(source, R.id.fragment_my_wallet_tv_peas_amount, "field 'tvPeasAmount'", KdTextView.class);
    target.tvFrozenPeasAmount = Utils.findRequiredViewAsType(source, R.id.fragment_my_wallet_tv_frozen_peas_amount, "field 'tvFrozenPeasAmount'", KdTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.fragment_my_wallet_tv_total_amount, "field 'tvTotalAmount'", KdTextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.fragment_my_wallet_card_view, "field 'cardView'", CardView.class);
    // The bill-detail view is not a fragment field; only its listener is kept, through
    // view2131297088.
    view = Utils.findRequiredView(source, R.id.fragment_my_wallet_bill_detail, "method 'billDetail'");
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_wallet_peas_detail, "method 'peasDetail'");
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.peasDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_wallet_iv_back, "method 'finishActivity'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_wallet_ll_frozen_peas, "method 'frozenPeas'");
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frozenPeas();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_my_wallet_rl_frozen_amount, "method 'frozenAmount'");
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.frozenAmount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Throws on a second call. The fragment calls this once, in onDestroyView.
    MyWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWithdraw = null;
    target.ivTopBg = null;
    target.tvFrozenAmount = null;
    target.tvPeasAmount = null;
    target.tvFrozenPeasAmount = null;
    target.tvTotalAmount = null;
    target.cardView = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which still
    // point at the fragment.
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
  }
}
