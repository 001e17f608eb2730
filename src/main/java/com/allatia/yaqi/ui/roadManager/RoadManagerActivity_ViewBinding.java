/*
 * Binds RoadManagerActivity's annotated fields to views found by id and wires the add button's
 * click to addRoad, and unbind reverses both. The one-argument constructor searches the window's
 * decor view, while the two-argument one takes any root view. Each lookup throws if the view is
 * missing or has another type, and the message names the field. The button view is kept separately
 * so its listener can be removed, and a second call to unbind throws IllegalStateException.
 */
package com.allatia.yaqi.ui.roadManager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdRecyclerView;
import com.allatia.yaqi.widget.TitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoadManagerActivity_ViewBinding implements Unbinder {
  private RoadManagerActivity target;

  private View btnAddView;

  @UiThread
  public RoadManagerActivity_ViewBinding(RoadManagerActivity target) {
    // getWindow().getDecorView() is only usable after the activity's content view has been set, so
    // the binding must be made after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadManagerActivity_ViewBinding(final RoadManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_road_manager_title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.activity_road_manager_btn_add, "field 'btnAdd' and method 'addRoad'");
    target.btnAdd = Utils.castView(view, R.id.activity_road_manager_btn_add, "field 'btnAdd'", KdButton.class);
    // Stored so unbind can detach the listener even after the activity's field has been nulled.
    btnAddView = view;
    // The debouncing listener drops further clicks until the one being handled has finished, so a
    // quick double tap calls addRoad only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRoad();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_road_manager_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_road_manager_recycler_view, "field 'recyclerView'", KdRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadManagerActivity target = this.target;
    // A null target means unbind has already run, and this check turns a repeat call into an
    // explicit error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind reaches the check above.
    this.target = null;

    target.titleView = null;
    target.btnAdd = null;
    target.refreshLayout = null;
    target.recyclerView = null;

    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
