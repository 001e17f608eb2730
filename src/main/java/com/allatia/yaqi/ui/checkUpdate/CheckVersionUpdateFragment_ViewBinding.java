/*
 * ButterKnife binding for CheckVersionUpdateFragment. It attaches debouncing click listeners that
 * route the back icon to finishActivity and the ok button to checkUpdate. unbind removes both
 * listeners and clears the stored views.
 */
package com.allatia.yaqi.ui.checkUpdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class CheckVersionUpdateFragment_ViewBinding implements Unbinder {
  private CheckVersionUpdateFragment target;

  /**
   * The back icon view, kept so unbind can detach its listener.
   */
  private View view2131296986;

  /**
   * The ok button view, kept for the same reason.
   */
  private View view2131296985;

  @UiThread
  public CheckVersionUpdateFragment_ViewBinding(final CheckVersionUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the inflated layout.
    view = Utils.findRequiredView(source, R.id.fragment_check_version_update_iv_back, "method 'finishActivity'");
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_check_version_update_btn_ok, "method 'checkUpdate'");
    view2131296985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkUpdate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a second unbind, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
  }
}
