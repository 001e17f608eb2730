/*
 * Wires StoreActivity's NoScrollViewPager, its four RadioButtons and their RadioGroup into the
 * activity's fields, and sends clicks on all four buttons to the one onViewClicked method. Each
 * button is first found as a plain View, so that one reference can take the listener and be kept
 * for unbind, and is then cast to RadioButton. Unbind nulls the activity's fields and removes all
 * four listeners, so these views no longer hold the activity through them.
 */
package com.allatia.yaqi.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.widget.NoScrollViewPager;

/**
 * Binds the views and clicks declared on StoreActivity.
 * Required lookups throw if the layout lacks an id or the view has another type.
 */
public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  /**
   * These are the views that carry click listeners, kept so that unbind can detach them; each is
   * set only when the constructor reaches its step.
   */
  private View viewRbStore;
  private View viewRbClass;
  private View viewRbShoppingCart;
  private View viewRbMine;

  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    target.noscroolViewpager = Utils.findRequiredViewAsType(source, R.id.noscrool_viewpager, "field 'noscroolViewpager'", NoScrollViewPager.class);
    // The description names both the field and the method, so the error for a missing view reports
    // both of them.
    view = Utils.findRequiredView(source, R.id.rb_store, "field 'rbStore' and method 'onViewClicked'");
    target.rbStore = Utils.castView(view, R.id.rb_store, "field 'rbStore'", RadioButton.class);
    viewRbStore = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. onViewClicked
    // receives the clicked view, which is how one handler serves all four buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_class, "field 'rbClass' and method 'onViewClicked'");
    target.rbClass = Utils.castView(view, R.id.rb_class, "field 'rbClass'", RadioButton.class);
    viewRbClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_shopping_cart, "field 'rbShoppingCart' and method 'onViewClicked'");
    target.rbShoppingCart = Utils.castView(view, R.id.rb_shopping_cart, "field 'rbShoppingCart'", RadioButton.class);
    viewRbShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rbMine' and method 'onViewClicked'");
    target.rbMine = Utils.castView(view, R.id.rb_mine, "field 'rbMine'", RadioButton.class);
    viewRbMine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group is bound last, so if any button lookup above throws, this field stays unset.
    target.mainTabGroup = Utils.findRequiredViewAsType(source, R.id.main_tab_group, "field 'mainTabGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noscroolViewpager = null;
    target.rbStore = null;
    target.rbClass = null;
    target.rbShoppingCart = null;
    target.rbMine = null;
    target.mainTabGroup = null;

    // Detaching the listeners drops the anonymous listeners, which hold the activity through
    // target.
    viewRbStore.setOnClickListener(null);
    viewRbStore = null;
    viewRbClass.setOnClickListener(null);
    viewRbClass = null;
    viewRbShoppingCart.setOnClickListener(null);
    viewRbShoppingCart = null;
    viewRbMine.setOnClickListener(null);
    viewRbMine = null;
  }
}
