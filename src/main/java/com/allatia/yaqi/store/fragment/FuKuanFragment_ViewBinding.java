/*
 * Fills a FuKuanFragment's list, refresh layout and empty-state view by id when it is constructed,
 * and sets them back to null on unbind.
 */
package com.allatia.yaqi.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class FuKuanFragment_ViewBinding implements Unbinder {
  private FuKuanFragment target;

  @UiThread
  public FuKuanFragment_ViewBinding(FuKuanFragment target, View source) {
    this.target = target;

    // Each lookup throws with the field's name if the id is missing or the view has a different
    // type.
    target.rlvFukuan = Utils.findRequiredViewAsType(source, R.id.rlv_fukuan, "field 'rlvFukuan'", RecyclerView.class);
    target.wrlFukuan = Utils.findRequiredViewAsType(source, R.id.wrl_fukuan, "field 'wrlFukuan'", SwipeRefreshLayout.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FuKuanFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvFukuan = null;
    target.wrlFukuan = null;
    target.rlNull = null;
  }
}
