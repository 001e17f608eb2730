/*
 * Connects CitySelectFragment's five view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Each lookup throws an exception naming the field if the id is
 * absent or the view has another type.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class CitySelectFragment_ViewBinding implements Unbinder {
  private CitySelectFragment target;

  @UiThread
  public CitySelectFragment_ViewBinding(CitySelectFragment target, View source) {
    this.target = target;

    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'mEtCity'", EditText.class);
    target.mTvCityCancel = Utils.findRequiredViewAsType(source, R.id.tv_city_cancel, "field 'mTvCityCancel'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_city_selected, "field 'mRv'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mTvSidebarHint = Utils.findRequiredViewAsType(source, R.id.tv_sidebar_hint, "field 'mTvSidebarHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectFragment target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCity = null;
    target.mTvCityCancel = null;
    target.mRv = null;
    target.mIndexBar = null;
    target.mTvSidebarHint = null;
  }
}
