/*
 * Binds FragmentStore's title bar, search bar, store list, refresh layout and banner from the
 * given root into its fields. The back image and the search bar also get debouncing click
 * listeners that forward to the fragment's shared onViewClicked. Both are kept in private fields
 * so that unbind can remove those listeners after nulling the seven fragment fields. Calling
 * unbind twice throws.
 */
package com.allatia.yaqi.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * Binds the views and clicks declared on FragmentStore.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class FragmentStore_ViewBinding implements Unbinder {
  private FragmentStore target;

  /**
   * The two clickable views, kept only so unbind can detach their listeners.
   */
  private View viewIvBack;
  private View viewLlSearch;

  @UiThread
  public FragmentStore_ViewBinding(final FragmentStore target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field cast and the listener, so the field and the listener always
    // refer to the same view object.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The right title text is bound to the field tvTiTitleRight and gets no listener here.
    target.tvTiTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTiTitleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvTiTitleRight = null;
    target.llSearch = null;
    target.rvStoreList = null;
    target.refreshLayout = null;
    target.banner = null;

    // Both views are non-null here, because the constructor would have thrown before finishing
    // without them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
