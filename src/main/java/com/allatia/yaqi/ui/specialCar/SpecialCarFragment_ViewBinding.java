/*
 * Binds SpecialCarFragment's views and click handlers using ButterKnife. The constructor looks up
 * each view under the given root, stores the ones that have fragment fields, and attaches
 * debounced click listeners that call fragment methods such as selectDest or selectTime. Each
 * clickable view is also kept in a field here so unbind can detach its listener. unbind nulls the
 * fragment's view fields, removes those listeners, and may run only once.
 */
package com.allatia.yaqi.ui.specialCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.utils.map.view.YaqiMapView;

public class SpecialCarFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind clears it and uses null to detect a repeated unbind.
   */
  private SpecialCarFragment target;

  /**
   * Four of these eight views have no field on the fragment, so these fields are what lets unbind
   * reach every listener.
   */
  private View destinationClickView;
  private View goTransportClickView;
  private View nowClickView;
  private View selectTimeClickView;
  private View welfareCenterClickView;
  private View securityCenterClickView;
  private View locationClickView;
  private View reserveTimeClickView;

  /**
   * Only a root-view constructor exists, so the caller passes the fragment's inflated layout; a
   * lookup throws if an ID is missing or the cast fails.
   */
  @UiThread
  public SpecialCarFragment_ViewBinding(SpecialCarFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.fragment_special_card_view, "field 'cardView'", CardView.class);
    // Reused for each clickable view, so one lookup serves both the field assignment and the
    // listener.
    View view;
    // The description names both the field and the method, so the error for a missing view
    // mentions every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.fragment_special_car_et_destination, "field 'etDestination' and method 'selectDest'");
    target.etDestination = Utils.castView(view, R.id.fragment_special_car_et_destination, "field 'etDestination'", AppCompatEditText.class);
    destinationClickView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls selectDest
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the constructor's target parameter, not the field, so the call would still reach
        // the fragment after unbind if the listener stayed attached.
        target.selectDest();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_special_car_et_go_transport, "field 'etGoTransportPlace' and method 'selectStartPos'");
    target.etGoTransportPlace = Utils.castView(view, R.id.fragment_special_car_et_go_transport, "field 'etGoTransportPlace'", AppCompatEditText.class);
    goTransportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStartPos();
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.fragment_special_car_map_view, "field 'mapView'", YaqiMapView.class);
    view = Utils.findRequiredView(source, R.id.fragment_special_car_tv_now, "field 'tvNow' and method 'selectPlace'");
    target.tvNow = Utils.castView(view, R.id.fragment_special_car_tv_now, "field 'tvNow'", AppCompatTextView.class);
    nowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPlace();
      }
    });
    target.vNowLine = Utils.findRequiredView(source, R.id.fragment_special_car_v_now_line, "field 'vNowLine'");
    view = Utils.findRequiredView(source, R.id.fragment_special_car_tv_select_time, "field 'tvSelectTime' and method 'selectTime'");
    target.tvSelectTime = Utils.castView(view, R.id.fragment_special_car_tv_select_time, "field 'tvSelectTime'", AppCompatTextView.class);
    selectTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.vTimeLine = Utils.findRequiredView(source, R.id.fragment_special_car_v_time_line, "field 'vTimeLine'");
    // Only a method is bound here, so the fragment gets no field for this view and
    // welfareCenterClickView is its only reference.
    view = Utils.findRequiredView(source, R.id.fragment_special_car_iv_welfare_center, "method 'entryWelfareCenter'");
    welfareCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.entryWelfareCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_special_car_iv_security_center, "method 'entrySecurityCenter'");
    securityCenterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.entrySecurityCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_special_car_iv_location, "method 'againLocation'");
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_special_car_tv_select_reserve_time, "method 'selectReserveTime'");
    reserveTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReserveTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCarFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fragment view fields exist to clear; the four method-only views never had
    // one.
    target.cardView = null;
    target.etDestination = null;
    target.etGoTransportPlace = null;
    target.mapView = null;
    target.tvNow = null;
    target.vNowLine = null;
    target.tvSelectTime = null;
    target.vTimeLine = null;

    // Each listener is removed before its reference is dropped, so a later click on a
    // still-attached view cannot call the fragment method.
    destinationClickView.setOnClickListener(null);
    destinationClickView = null;
    goTransportClickView.setOnClickListener(null);
    goTransportClickView = null;
    nowClickView.setOnClickListener(null);
    nowClickView = null;
    selectTimeClickView.setOnClickListener(null);
    selectTimeClickView = null;
    welfareCenterClickView.setOnClickListener(null);
    welfareCenterClickView = null;
    securityCenterClickView.setOnClickListener(null);
    securityCenterClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    reserveTimeClickView.setOnClickListener(null);
    reserveTimeClickView = null;
  }
}
