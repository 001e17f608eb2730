/*
 * ButterKnife binding for CheckUpdateActivity. It fills the activity's three view fields from the
 * layout and sends check-button clicks to checkUpdate through a debouncing listener. unbind nulls
 * those fields and detaches the listener.
 */
package com.allatia.yaqi.ui.checkUpdate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.TitleView;

public class CheckUpdateActivity_ViewBinding implements Unbinder {
  private CheckUpdateActivity target;

  /**
   * The check button is kept here so unbind can remove its listener.
   */
  private View view2131296349;

  @UiThread
  public CheckUpdateActivity_ViewBinding(CheckUpdateActivity target) {
    // Uses the window's decor view as the root for looking up views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckUpdateActivity_ViewBinding(final CheckUpdateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, which
    // makes a layout mismatch fail at bind time.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_check_update_title_view, "field 'titleView'", TitleView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.activity_check_update_tv_version, "field 'tvVersion'", KdTextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.activity_check_update_tv_date, "field 'tvDate'", KdTextView.class);
    view = Utils.findRequiredView(source, R.id.activity_check_update_btn_check, "method 'checkUpdate'");
    view2131296349 = view;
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
    CheckUpdateActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvVersion = null;
    target.tvDate = null;

    view2131296349.setOnClickListener(null);
    view2131296349 = null;
  }
}
