/*
 * Connects StoreOrderActivity to its layout by looking up each view by id, casting it to the
 * field's type and storing it in the activity. For the four radio buttons it also installs a click
 * listener that forwards to onViewClicked. Those four button views are kept in private fields so
 * that unbind can later detach the listeners. unbind undoes all of this and clears the target, so
 * a binding can be released once and a second call throws.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;

public class StoreOrderActivity_ViewBinding implements Unbinder {
  private StoreOrderActivity target;

  private View rbSynthesizeView;
  private View rbSalesVolumeView;
  private View rbPriceView;
  private View rbScreenView;

  @UiThread
  public StoreOrderActivity_ViewBinding(StoreOrderActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderActivity_ViewBinding(final StoreOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable button, so the same view can be cast into the activity field and
    // also saved for unbind.
    View view;
    target.ibTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'ibTitleBack'", ImageButton.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.tvTitleOther = Utils.findRequiredViewAsType(source, R.id.tv_title_other, "field 'tvTitleOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_synthesize, "field 'rbSynthesize' and method 'onViewClicked'");
    target.rbSynthesize = Utils.castView(view, R.id.rb_synthesize, "field 'rbSynthesize'", RadioButton.class);
    rbSynthesizeView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until its re-enable
    // step, posted to the main thread, has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sales_volume, "field 'rbSalesVolume' and method 'onViewClicked'");
    target.rbSalesVolume = Utils.castView(view, R.id.rb_sales_volume, "field 'rbSalesVolume'", RadioButton.class);
    rbSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onViewClicked'");
    target.rbPrice = Utils.castView(view, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    rbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_screen, "field 'rbScreen' and method 'onViewClicked'");
    target.rbScreen = Utils.castView(view, R.id.rb_screen, "field 'rbScreen'", RadioButton.class);
    rbScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainTabGroup = Utils.findRequiredViewAsType(source, R.id.main_tab_group, "field 'mainTabGroup'", RadioGroup.class);
    // The indicators are plain View fields, so no cast is needed.
    target.viewFirst = Utils.findRequiredView(source, R.id.view_first, "field 'viewFirst'");
    target.viewSecond = Utils.findRequiredView(source, R.id.view_second, "field 'viewSecond'");
    target.viewThird = Utils.findRequiredView(source, R.id.view_third, "field 'viewThird'");
    target.viewFourth = Utils.findRequiredView(source, R.id.view_fourth, "field 'viewFourth'");
    target.rlvAll = Utils.findRequiredViewAsType(source, R.id.rlv_all, "field 'rlvAll'", RecyclerView.class);
    target.wrlAll = Utils.findRequiredViewAsType(source, R.id.wrl_all, "field 'wrlAll'", SwipeRefreshLayout.class);
    target.rlNull = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rlNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and nulling the field first makes a repeated unbind throw instead of touching
    // the activity a second time.
    StoreOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibTitleBack = null;
    target.tvTitleName = null;
    target.tvTitleOther = null;
    target.rbSynthesize = null;
    target.rbSalesVolume = null;
    target.rbPrice = null;
    target.rbScreen = null;
    target.mainTabGroup = null;
    target.viewFirst = null;
    target.viewSecond = null;
    target.viewThird = null;
    target.viewFourth = null;
    target.rlvAll = null;
    target.wrlAll = null;
    target.rlNull = null;

    // Each saved button loses its listener, which points back at the activity, before the
    // reference is dropped.
    rbSynthesizeView.setOnClickListener(null);
    rbSynthesizeView = null;
    rbSalesVolumeView.setOnClickListener(null);
    rbSalesVolumeView = null;
    rbPriceView.setOnClickListener(null);
    rbPriceView = null;
    rbScreenView.setOnClickListener(null);
    rbScreenView = null;
  }
}
