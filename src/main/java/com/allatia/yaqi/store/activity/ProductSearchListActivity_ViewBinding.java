/*
 * Binds ProductSearchListActivity's search screen: the search box, four radio buttons with a
 * RadioGroup, four plain View fields, the result list with its refresh layout and the
 * search-history list are found by id and assigned to activity fields. Eight views get debounced
 * listeners that forward to onViewClicked(View); seven of them are activity fields, and one is
 * found by a numeric id and kept only here. unbind clears the activity fields, then detaches each
 * of the eight listeners, and throws if run twice.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views and clicks declared on ProductSearchListActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class ProductSearchListActivity_ViewBinding implements Unbinder {
  private ProductSearchListActivity target;

  /**
   * Private references to the eight clickable views, used only by unbind to remove their
   * listeners.
   */
  private View viewIvBack;
  private View viewRbSalesVolume;
  private View viewRbPrice;
  private View viewRbScreen;
  private View viewRbSynthesize;
  /**
   * Holds the clickable view that has no activity field and is found by a numeric id.
   */
  private View view2131297687;
  private View viewTvCleanHistory;
  private View viewTvTitleRight;

  @UiThread
  public ProductSearchListActivity_ViewBinding(ProductSearchListActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchListActivity_ViewBinding(final ProductSearchListActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped for the listener and then cast for the field, so a
    // class mismatch throws before the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search EditText gets no listener here; taps on it never reach onViewClicked through this
    // binding.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // tvTitleRight is clickable and shares the screen's single handler, so onViewClicked tells it
    // apart by R.id.tv_title_right.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onViewClicked'");
    target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Each of the four radio buttons has its own click listener, so onViewClicked runs on every
    // tap, including a tap on the button that is already checked.
    view = Utils.findRequiredView(source, R.id.rb_synthesize, "field 'rbSynthesize' and method 'onViewClicked'");
    target.rbSynthesize = Utils.castView(view, R.id.rb_synthesize, "field 'rbSynthesize'", RadioButton.class);
    viewRbSynthesize = view;
    // Debounced: a second tap that arrives before the main thread has handled the first one is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_sales_volume, "field 'rbSalesVolume' and method 'onViewClicked'");
    target.rbSalesVolume = Utils.castView(view, R.id.rb_sales_volume, "field 'rbSalesVolume'", RadioButton.class);
    viewRbSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onViewClicked'");
    target.rbPrice = Utils.castView(view, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    viewRbPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_screen, "field 'rbScreen' and method 'onViewClicked'");
    target.rbScreen = Utils.castView(view, R.id.rb_screen, "field 'rbScreen'", RadioButton.class);
    viewRbScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The RadioGroup itself gets no listener here; only the individual buttons report clicks.
    target.mainTabGroup = Utils.findRequiredViewAsType(source, R.id.main_tab_group, "field 'mainTabGroup'", RadioGroup.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rv_product_list, "field 'rvProductList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_history_list, "field 'rvHistoryList'", RecyclerView.class);
    // The clear-history view is a clickable TextView and reaches the same handler as the sort
    // buttons.
    view = Utils.findRequiredView(source, R.id.tv_clean_history, "field 'tvCleanHistory' and method 'onViewClicked'");
    target.tvCleanHistory = Utils.castView(view, R.id.tv_clean_history, "field 'tvCleanHistory'", TextView.class);
    viewTvCleanHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIdSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_id_search_history, "field 'llIdSearchHistory'", LinearLayout.class);
    // Typed as plain View, so the lookup accepts any widget under these ids, and the activity sees
    // only View methods on them.
    target.viewFirst = Utils.findRequiredViewAsType(source, R.id.view_first, "field 'viewFirst'", View.class);
    target.viewSecond = Utils.findRequiredViewAsType(source, R.id.view_second, "field 'viewSecond'", View.class);
    target.viewThird = Utils.findRequiredViewAsType(source, R.id.view_third, "field 'viewThird'", View.class);
    target.viewFourth = Utils.findRequiredViewAsType(source, R.id.view_fourth, "field 'viewFourth'", View.class);
    target.rlTab = Utils.findRequiredViewAsType(source, R.id.rl_tab, "field 'rlTab'", RelativeLayout.class);
    target.llProductList = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'llProductList'", LinearLayout.class);
    target.llNoGoods = Utils.findRequiredViewAsType(source, R.id.ll_no_goods, "field 'llNoGoods'", LinearLayout.class);
    // Found by a numeric literal rather than an R.id constant, so the lookup depends on the
    // resource table still giving the intended view exactly this value; otherwise it throws or
    // binds whatever view now has that number.
    view = Utils.findRequiredView(source, 2131297687, "method 'onViewClicked'");
    // No castView and no activity field: the view is kept only here, for the listener and for
    // unbind.
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchListActivity target = this.target;
    // A second unbind throws here, because the first set target to null before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views; activity code that
    // touches them after unbind gets a NullPointerException.
    target.ivBack = null;
    target.etSearch = null;
    target.tvTitleRight = null;
    target.llSearch = null;
    target.rbSynthesize = null;
    target.rbSalesVolume = null;
    target.rbPrice = null;
    target.rbScreen = null;
    target.mainTabGroup = null;
    target.rvProductList = null;
    target.refreshLayout = null;
    target.rvHistoryList = null;
    target.tvCleanHistory = null;
    target.llIdSearchHistory = null;
    target.viewFirst = null;
    target.viewSecond = null;
    target.viewThird = null;
    target.viewFourth = null;
    target.rlTab = null;
    target.llProductList = null;
    target.llNoGoods = null;

    // The listeners are removed in a different order from the one they were added in; the order
    // does not matter, since each removal is independent.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRbSalesVolume.setOnClickListener(null);
    viewRbSalesVolume = null;
    viewRbPrice.setOnClickListener(null);
    viewRbPrice = null;
    viewRbScreen.setOnClickListener(null);
    viewRbScreen = null;
    viewRbSynthesize.setOnClickListener(null);
    viewRbSynthesize = null;
    // The numeric-id view is detached like the others; its field is the only reference this code
    // keeps to it.
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
    viewTvCleanHistory.setOnClickListener(null);
    viewTvCleanHistory = null;
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
