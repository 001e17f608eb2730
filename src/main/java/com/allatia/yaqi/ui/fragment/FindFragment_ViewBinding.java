/*
 * Binds FindFragment's WebView, RecyclerView and SmartRefreshLayout from a root view and nulls
 * them in unbind. Their ids follow no common prefix, so renaming one in the layout requires
 * changing the matching R.id here.
 */
package com.allatia.yaqi.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views declared on FindFragment.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class FindFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbound; unbind throws if it finds it so.
   */
  private FindFragment target;

  /**
   * Main thread; the refresh layout is the SmartRefreshLayout library class, not the support
   * SwipeRefreshLayout.
   */
  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.fragment_find_web_view, "field 'webView'", WebView.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Overrides must call super; a repeat call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.rvProductList = null;
    target.refreshLayout = null;
  }
}
