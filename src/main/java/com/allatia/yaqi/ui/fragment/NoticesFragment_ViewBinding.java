/*
 * Connects `NoticesFragment`'s five view fields to views in an inflated layout by id and casts
 * each one to its declared type. `unbind` later clears those fields so the fragment no longer
 * holds its old views.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class NoticesFragment_ViewBinding implements Unbinder {
  private NoticesFragment target;

  @UiThread
  public NoticesFragment_ViewBinding(NoticesFragment target, View source) {
    this.target = target;

    target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
    target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
    target.mTvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'mTvTitleOther'", TextView.class);
    target.mRvNotices = Utils.findRequiredViewAsType(source, R.id.rv_notices, "field 'mRvNotices'", RecyclerView.class);
    target.mSrlNotices = Utils.findRequiredViewAsType(source, R.id.srl_notices, "field 'mSrlNotices'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticesFragment target = this.target;
    // A second call to `unbind` throws, because the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to views from a layout that is being torn
    // down.
    target.mIbTitleBack = null;
    target.mTvTitleName = null;
    target.mTvTitleOther = null;
    target.mRvNotices = null;
    target.mSrlNotices = null;
  }
}
