/*
 * Connects MyWalletActivity to its views for ButterKnife. The constructor finds the title view and
 * the two buttons, stores the title in the activity, and routes button clicks to withdraw and
 * billDetail. unbind undoes all of this and may run only once.
 */
package com.allatia.yaqi.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  private View view2131296437;

  private View view2131296436;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // The decor view covers the whole window, so any id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_my_wallet_title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.activity_my_wallet_btn_withdraw, "method 'withdraw'");
    // Kept so that unbind can remove this listener later.
    view2131296437 = view;
    // The debouncing listener drops repeat clicks that arrive in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_my_wallet_bill_detail, "method 'billDetail'");
    view2131296436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.billDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;

    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296436.setOnClickListener(null);
    view2131296436 = null;
  }
}
