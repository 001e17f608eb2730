/*
 * Fills the activity's four bound view fields from a view hierarchy and clears them again on
 * unbind. Each lookup fails with an error naming the field if the id is missing or the view has
 * the wrong type.
 */
package com.allatia.yaqi.ui.fragment.flashsalemore;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FlashSaleMoreActivity_ViewBinding implements Unbinder {
  private FlashSaleMoreActivity target;

  @UiThread
  public FlashSaleMoreActivity_ViewBinding(FlashSaleMoreActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlashSaleMoreActivity_ViewBinding(FlashSaleMoreActivity target, View source) {
    this.target = target;

    target.llNoProduce = Utils.findRequiredViewAsType(source, R.id.activity_flash_sale_more_ll_no_produce, "field 'llNoProduce'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_flash_sale_more_title_view, "field 'titleView'", TitleView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_flash_sale_more_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_flash_sale_more_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlashSaleMoreActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoProduce = null;
    target.titleView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
