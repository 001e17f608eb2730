/*
 * Binds ExpressTrainFragment's view fields and eight click handlers to views under a given root,
 * and releases them in unbind. Four views get both a fragment field and a click handler, four get
 * only a handler, and four are field-only. Every view that receives a listener is also kept in a
 * private field here, so unbind can detach that listener. The constructor must run before unbind,
 * and unbind may run only once.
 */
package com.allatia.yaqi.ui.expressTrain;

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

public class ExpressTrainFragment_ViewBinding implements Unbinder {
  private ExpressTrainFragment target;

  /**
   * The eight view fields below reference the views that got click listeners; they exist only so
   * unbind can remove them.
   */
  private View etDestinationView;

  private View etGoTransportPlaceView;

  private View tvNowView;

  private View tvSelectTimeView;

  private View welfareCenterView;

  private View securityCenterView;

  private View locationView;

  private View selectReserveTimeView;

  /**
   * The caller supplies the root view to search. target is final because the anonymous listeners
   * capture it.
   */
  @UiThread
  public ExpressTrainFragment_ViewBinding(final ExpressTrainFragment target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.fragment_express_train_card_view, "field 'cardView'", CardView.class);
    View view;
    // One lookup serves both the field and the click handler. The description names both, so a
    // missing id reports every binding that needed it.
    view = Utils.findRequiredView(source, R.id.fragment_express_train_et_destination, "field 'etDestination' and method 'selectDest'");
    // castView throws when the found view is not an AppCompatEditText.
    target.etDestination = Utils.castView(view, R.id.fragment_express_train_et_destination, "field 'etDestination'", AppCompatEditText.class);
    etDestinationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDest();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_express_train_et_go_transport, "field 'etGoTransportPlace' and method 'selectBoardingLocation'");
    target.etGoTransportPlace = Utils.castView(view, R.id.fragment_express_train_et_go_transport, "field 'etGoTransportPlace'", AppCompatEditText.class);
    etGoTransportPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBoardingLocation();
      }
    });
    // Field-only views use the typed lookup and get no listener, so unbind just sets them to null.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.fragment_express_train_map_view, "field 'mapView'", YaqiMapView.class);
    view = Utils.findRequiredView(source, R.id.fragment_express_train_tv_now, "field 'tvNow' and method 'selectPlace'");
    target.tvNow = Utils.castView(view, R.id.fragment_express_train_tv_now, "field 'tvNow'", AppCompatTextView.class);
    tvNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPlace();
      }
    });
    // Stored as a plain View, so no class check is made beyond finding the id.
    target.vNowLine = Utils.findRequiredView(source, R.id.fragment_express_train_v_now_line, "field 'vNowLine'");
    view = Utils.findRequiredView(source, R.id.fragment_express_train_tv_select_time, "field 'tvSelectTime' and method 'selectTime'");
    target.tvSelectTime = Utils.castView(view, R.id.fragment_express_train_tv_select_time, "field 'tvSelectTime'", AppCompatTextView.class);
    tvSelectTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectTime();
      }
    });
    target.vTimeLine = Utils.findRequiredView(source, R.id.fragment_express_train_v_time_line, "field 'vTimeLine'");
    // Handler-only views are not stored on the fragment; the private field on the next line is the
    // only reference kept.
    view = Utils.findRequiredView(source, R.id.fragment_express_train_iv_welfare_center, "method 'entryWelfareCenter'");
    welfareCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.entryWelfareCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_express_train_iv_security_center, "method 'entrySecurityCenter'");
    securityCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.entrySecurityCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_express_train_iv_location, "method 'againLocation'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.againLocation();
      }
    });
    // Like the others, this listener calls straight through to a no-argument fragment method,
    // behind the debouncing wrapper that ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.fragment_express_train_tv_select_reserve_time, "method 'selectReserveTime'");
    selectReserveTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReserveTime();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ExpressTrainFragment target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds none of the eight bound views.
    target.cardView = null;
    target.etDestination = null;
    target.etGoTransportPlace = null;
    target.mapView = null;
    target.tvNow = null;
    target.vNowLine = null;
    target.tvSelectTime = null;
    target.vTimeLine = null;

    // Each listener captured the fragment. Removing it, then dropping the view reference, breaks
    // the last links from those views back to the old target.
    etDestinationView.setOnClickListener(null);
    etDestinationView = null;
    etGoTransportPlaceView.setOnClickListener(null);
    etGoTransportPlaceView = null;
    tvNowView.setOnClickListener(null);
    tvNowView = null;
    tvSelectTimeView.setOnClickListener(null);
    tvSelectTimeView = null;
    welfareCenterView.setOnClickListener(null);
    welfareCenterView = null;
    securityCenterView.setOnClickListener(null);
    securityCenterView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    selectReserveTimeView.setOnClickListener(null);
    selectReserveTimeView = null;
  }
}
