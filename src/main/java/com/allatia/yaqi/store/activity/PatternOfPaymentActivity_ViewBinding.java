/*
 * Binds PatternOfPaymentActivity's payment screen: it finds eight views by id, writes them into
 * the activity's fields and routes clicks on six of them to the activity's single
 * onViewClicked(View). Each clickable view is also kept in a private field here, because unbind
 * needs it to detach the listener after the activity's own field has been cleared. Construction
 * must run after the layout exists, and unbind may run at most once afterwards.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

/**
 * Binds the views and clicks declared on PatternOfPaymentActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class PatternOfPaymentActivity_ViewBinding implements Unbinder {
  private PatternOfPaymentActivity target;

  /**
   * Private copies of the clickable views; each listener holds the activity through the captured
   * target, and these fields let unbind break that link.
   */
  private View viewIvBack;
  private View viewLlAliPay;
  private View viewLlWxPay;
  private View viewBtSubmit;
  private View viewRbAliPay;
  private View viewRbWxPay;

  @UiThread
  public PatternOfPaymentActivity_ViewBinding(PatternOfPaymentActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PatternOfPaymentActivity_ViewBinding(final PatternOfPaymentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it untyped so the listener can be
    // attached, and castView then checks its class before it is stored in the activity field.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener ignores a click that arrives before the main thread has finished
    // with the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view on this screen calls the same method and passes itself on, so the
        // activity must tell them apart by id, for example R.id.rb_ali_pay for the first radio
        // button.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
    // rbAliPay and llAliPay are wired separately, so a tap on either reaches onViewClicked as a
    // different view with a different id.
    view = Utils.findRequiredView(source, R.id.rb_ali_pay, "field 'rbAliPay' and method 'onViewClicked'");
    target.rbAliPay = Utils.castView(view, R.id.rb_ali_pay, "field 'rbAliPay'", RadioButton.class);
    viewRbAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_wx_pay, "field 'rbWxPay' and method 'onViewClicked'");
    target.rbWxPay = Utils.castView(view, R.id.rb_wx_pay, "field 'rbWxPay'", RadioButton.class);
    viewRbWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    viewLlAliPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx_pay, "field 'llWxPay' and method 'onViewClicked'");
    target.llWxPay = Utils.castView(view, R.id.ll_wx_pay, "field 'llWxPay'", LinearLayout.class);
    viewLlWxPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PatternOfPaymentActivity target = this.target;
    // Calling unbind a second time throws here instead of failing later on a null view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed; both steps finish within this call, so
    // after it returns no click can reach the activity.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvSum = null;
    target.rbAliPay = null;
    target.rbWxPay = null;
    target.btSubmit = null;
    target.llAliPay = null;
    target.llWxPay = null;

    // Removing the listener matters as well as nulling the field: the anonymous listener captured
    // target, so a view that outlived this binding would otherwise keep the activity reachable.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlAliPay.setOnClickListener(null);
    viewLlAliPay = null;
    viewLlWxPay.setOnClickListener(null);
    viewLlWxPay = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewRbAliPay.setOnClickListener(null);
    viewRbAliPay = null;
    viewRbWxPay.setOnClickListener(null);
    viewRbWxPay = null;
  }
}
