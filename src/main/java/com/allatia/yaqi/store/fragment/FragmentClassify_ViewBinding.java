/*
 * Finds the search bar, the two lists, the two state layouts and the refresh layout of
 * FragmentClassify in the given root and writes them into its fields, and unbind sets them back to
 * null. No click listeners are attached here, so unbind has only fields to clear. It throws if the
 * bindings are already gone.
 */
package com.allatia.yaqi.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views declared on FragmentClassify.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class FragmentClassify_ViewBinding implements Unbinder {
  /**
   * Non-null from the constructor until the first unbind call.
   */
  private FragmentClassify target;

  @UiThread
  public FragmentClassify_ViewBinding(final FragmentClassify target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.rvStoreType = Utils.findRequiredViewAsType(source, R.id.rv_store_type, "field 'rvStoreType'", RecyclerView.class);
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
    target.llNoProduce = Utils.findRequiredViewAsType(source, R.id.ll_no_produce, "field 'llNoProduce'", LinearLayout.class);
    target.llHaveProduct = Utils.findRequiredViewAsType(source, R.id.ll_have_product, "field 'llHaveProduct'", LinearLayout.class);
    // This id is camel-cased, unlike the others, so the layout must declare exactly refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentClassify target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching the target first makes this binding single-use.
    this.target = null;

    target.etSearch = null;
    target.llSearch = null;
    target.rvStoreType = null;
    target.rvStoreList = null;
    target.llNoProduce = null;
    target.llHaveProduct = null;
    target.refreshLayout = null;
  }
}
