/*
 * Connects WelfareCenterActivity's view fields and its back-button click to views in the layout,
 * and unbind undoes those connections. The one-argument constructor looks the views up under the
 * activity window's decor view. Each lookup fails if its id is missing or has the wrong type.
 */
package com.allatia.yaqi.ui.welfarecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareCenterActivity_ViewBinding implements Unbinder {
  private WelfareCenterActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View backView;

  @UiThread
  public WelfareCenterActivity_ViewBinding(WelfareCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareCenterActivity_ViewBinding(final WelfareCenterActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_welfare_center_tv_title, "field 'titleView'", TitleView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_welfare_center_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_welfare_center_recycler_view, "field 'recyclerView'", KdRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_welfare_center_iv_back, "method 'finishActivity'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls finishActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareCenterActivity target = this.target;
    // A second unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object is
    // still referenced.
    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
