/*
 * Binds DriverHomeFragment's layout views to the fragment's fields with ButterKnife and wires ten
 * of them to click handler methods on the fragment. The constructor looks up every view by id in
 * the given root view, casts each one where a type is needed, and attaches debounced click
 * listeners. The clickable views are also kept here so that unbind can detach their listeners.
 * unbind nulls all fragment fields and listeners, and it may be called only once.
 */
package com.allatia.yaqi.ui.driverHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.driverHome.widget.DriverOrderConnectView;
import com.allatia.yaqi.ui.driverHome.widget.SpecialCarOrderInfoLayout;
import com.allatia.yaqi.ui.driverHome.widget.SpecialCarTopLayout;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.youth.banner.Banner;

public class DriverHomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null state to detect a second call.
   */
  private DriverHomeFragment target;

  /**
   * Each of these ten fields holds a view that received a click listener, kept only so unbind can
   * remove that listener.
   */
  private View etMainLocationView;

  private View etMainDestView;

  private View tvGuanliView;

  private View tvIndoorView;

  private View tvIntercityView;

  private View rlSpecialCarRootView;

  private View llOrderingView;

  private View goWorkRouteView;

  private View offWorkRouteView;

  private View roleSwitchView;

  /**
   * Must run on the UI thread with the inflated fragment layout as source. If any id is absent, or
   * a view has the wrong class, ButterKnife throws IllegalStateException naming the field or
   * method in the quoted text.
   */
  @UiThread
  public DriverHomeFragment_ViewBinding(final DriverHomeFragment target, View source) {
    this.target = target;

    // Reused scratch variable holding each clickable view between its lookup, cast and listener
    // setup.
    View view;
    // findRequiredViewAsType combines the lookup and the cast, so a layout change to the view's
    // class fails here rather than later in the fragment.
    target.driverOrderConnectView = Utils.findRequiredViewAsType(source, R.id.fragment_driver_driver_connect_order, "field 'driverOrderConnectView'", DriverOrderConnectView.class);
    target.specialCarOrderInfoLayout = Utils.findRequiredViewAsType(source, R.id.fragment_driver_special_car_order_info, "field 'specialCarOrderInfoLayout'", SpecialCarOrderInfoLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.fragment_driver_rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.specialCarTopLayout = Utils.findRequiredViewAsType(source, R.id.fragment_driver_special_car_layout, "field 'specialCarTopLayout'", SpecialCarTopLayout.class);
    target.llRoute = Utils.findRequiredViewAsType(source, R.id.fragment_driver_ll_add_route, "field 'llRoute'", LinearLayout.class);
    target.rlCommonRoute = Utils.findRequiredViewAsType(source, R.id.fragment_driver_rl_common_route, "field 'rlCommonRoute'", RelativeLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.fragment_driver_card_view, "field 'cardView'", CardView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.fragment_driver_tv_vehicle_type, "field 'tvVehicleType'", KdTextView.class);
    target.etPersonNum = Utils.findRequiredViewAsType(source, R.id.et_person_num, "field 'etPersonNum'", EditText.class);
    // Kept as a plain View with no cast, so any view type in the layout satisfies this field.
    target.vInCityBottomLine = Utils.findRequiredView(source, R.id.fragment_driver_v_in_city_bottom_line, "field 'vInCityBottomLine'");
    target.vInterCityBottomLine = Utils.findRequiredView(source, R.id.fragment_driver_v_intercity_bottom_line, "field 'vInterCityBottomLine'");
    target.tvMainReserve = Utils.findRequiredViewAsType(source, R.id.tv_main_reserve, "field 'tvMainReserve'", TextView.class);
    // This view serves both a field and a click handler, so it is looked up once, cast separately,
    // and then stored for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_driver_et_main_location, "field 'etMainLocation' and method 'selectStartLocation'");
    target.etMainLocation = Utils.castView(view, R.id.fragment_driver_et_main_location, "field 'etMainLocation'", EditText.class);
    etMainLocationView = view;
    // A debounced listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_driver_et_main_dest, "field 'etMainDest' and method 'selectDest'");
    target.etMainDest = Utils.castView(view, R.id.fragment_driver_et_main_dest, "field 'etMainDest'", EditText.class);
    etMainDestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDest();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_driver_tv_guanli, "field 'tvGuanli' and method 'managerRoute'");
    target.tvGuanli = Utils.castView(view, R.id.fragment_driver_tv_guanli, "field 'tvGuanli'", TextView.class);
    tvGuanliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.managerRoute();
      }
    });
    // Only the view is bound here; setting up the adapter and layout manager is left to the
    // fragment.
    target.windmillRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_driver_windmill_recycler_view, "field 'windmillRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_driver_tv_indoor, "field 'tvIndoor' and method 'selectIndoor'");
    target.tvIndoor = Utils.castView(view, R.id.fragment_driver_tv_indoor, "field 'tvIndoor'", TextView.class);
    tvIndoorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectIndoor();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_driver_tv_intercity, "field 'tvIntercity' and method 'selectInterCity'");
    target.tvIntercity = Utils.castView(view, R.id.fragment_driver_tv_intercity, "field 'tvIntercity'", TextView.class);
    tvIntercityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectInterCity();
      }
    });
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", AppCompatTextView.class);
    // The declared type KdRelativeLayout must match the layout exactly, or castView throws,
    // although the whole container is used as a tap target.
    view = Utils.findRequiredView(source, R.id.fragment_driver_rl_special_car_root, "field 'rlSpecialCarRoot' and method 'goTrip'");
    target.rlSpecialCarRoot = Utils.castView(view, R.id.fragment_driver_rl_special_car_root, "field 'rlSpecialCarRoot'", KdRelativeLayout.class);
    rlSpecialCarRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTrip();
      }
    });
    target.tvSpecialCarOrderNum = Utils.findRequiredViewAsType(source, R.id.fragment_driver_tv_special_car_order_num, "field 'tvSpecialCarOrderNum'", AppCompatTextView.class);
    // Bound as RelativeLayout despite the ll prefix; the layout's view class must match this type,
    // not the name.
    view = Utils.findRequiredView(source, R.id.fragment_driver_ll_ordering, "field 'llOrdering' and method 'showOrders'");
    target.llOrdering = Utils.castView(view, R.id.fragment_driver_ll_ordering, "field 'llOrdering'", RelativeLayout.class);
    llOrderingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOrders();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.topCardView = Utils.findRequiredViewAsType(source, R.id.fragment_driver_special_car_card_view, "field 'topCardView'", CardView.class);
    // This view and the next two bind only click methods, with no fragment field, so only the
    // listener is set and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.fragment_driver_iv_go_work_route, "method 'goWorkRoute'");
    goWorkRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goWorkRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_driver_iv_off_work_route, "method 'offWorkRoute'");
    offWorkRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.offWorkRoute();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_driver_ll_switch_vehicle_type, "method 'roleSwitch'");
    roleSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roleSwitch();
      }
    });
  }

  /**
   * Subclasses that override unbind must call super, as CallSuper requires. A second call throws
   * instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    DriverHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the null check above catches any later call even if something below
    // throws.
    this.target = null;

    // Nulling the fragment fields lets the views be collected after the fragment's view is
    // destroyed, even though the fragment itself lives on.
    target.driverOrderConnectView = null;
    target.specialCarOrderInfoLayout = null;
    target.rlRoot = null;
    target.specialCarTopLayout = null;
    target.llRoute = null;
    target.rlCommonRoute = null;
    target.cardView = null;
    target.tvVehicleType = null;
    target.etPersonNum = null;
    target.vInCityBottomLine = null;
    target.vInterCityBottomLine = null;
    target.tvMainReserve = null;
    target.etMainLocation = null;
    target.etMainDest = null;
    target.tvGuanli = null;
    target.windmillRecyclerView = null;
    target.tvIndoor = null;
    target.tvIntercity = null;
    target.tvOrderNum = null;
    target.rlSpecialCarRoot = null;
    target.tvSpecialCarOrderNum = null;
    target.llOrdering = null;
    target.banner = null;
    target.topCardView = null;

    // Removing each listener breaks the link from the view back to the fragment through the
    // anonymous listener, and nulling the stored view frees it from this binding.
    etMainLocationView.setOnClickListener(null);
    etMainLocationView = null;
    etMainDestView.setOnClickListener(null);
    etMainDestView = null;
    tvGuanliView.setOnClickListener(null);
    tvGuanliView = null;
    tvIndoorView.setOnClickListener(null);
    tvIndoorView = null;
    tvIntercityView.setOnClickListener(null);
    tvIntercityView = null;
    rlSpecialCarRootView.setOnClickListener(null);
    rlSpecialCarRootView = null;
    llOrderingView.setOnClickListener(null);
    llOrderingView = null;
    goWorkRouteView.setOnClickListener(null);
    goWorkRouteView = null;
    offWorkRouteView.setOnClickListener(null);
    offWorkRouteView = null;
    // Last of the ten clickable views. The same order of listener removal and then field clearing
    // applies to every one.
    roleSwitchView.setOnClickListener(null);
    roleSwitchView = null;
  }
}
