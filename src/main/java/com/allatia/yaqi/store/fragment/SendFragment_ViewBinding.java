/*
 * Binds SendFragment's RecyclerView, SwipeRefreshLayout and RelativeLayout fields to views looked
 * up by id in the inflated layout, and clears them again later. The constructor fills all three
 * fields. unbind may run only once: it drops the target first and throws IllegalStateException if
 * it is called again.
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

public class SendFragment_ViewBinding implements Unbinder {
  private SendFragment target;

  @UiThread
  public SendFragment_ViewBinding(SendFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent or the view has another
    // type.
    target.rlvSend = Utils.findRequiredViewAsType(source, R.id.rlv_send, "field 'rlvSend'", RecyclerView.class);
    target.wrlSend = Utils.findRequiredViewAsType(source, R.id.wrl_send, "field 'wrlSend'", SwipeRefreshLayout.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvSend = null;
    target.wrlSend = null;
    target.rlNull = null;
  }
}
