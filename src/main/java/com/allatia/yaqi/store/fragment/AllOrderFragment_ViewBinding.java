/*
 * Connects AllOrderFragment's three view fields to views found in a given root, and clears them
 * again. The constructor looks up each view by id and type, and unbind nulls all three; it may run
 * only once per binding.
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

public class AllOrderFragment_ViewBinding implements Unbinder {
  private AllOrderFragment target;

  @UiThread
  public AllOrderFragment_ViewBinding(AllOrderFragment target, View source) {
    this.target = target;

    target.rlvAll = Utils.findRequiredViewAsType(source, R.id.rlv_all, "field 'rlvAll'", RecyclerView.class);
    target.wrlAll = Utils.findRequiredViewAsType(source, R.id.wrl_all, "field 'wrlAll'", SwipeRefreshLayout.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOrderFragment target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvAll = null;
    target.wrlAll = null;
    target.rlNull = null;
  }
}
