/*
 * Connects HomeFragment's fields to views found under a given root view and wires the
 * welfare-centre and security-centre icons to the fragment's entry methods. The constructor
 * performs every lookup at once, failing if a required id is missing or has the wrong type; unbind
 * nulls the same fields and removes both click listeners. The two clicked views are kept in fields
 * only so unbind can detach their listeners.
 */
package com.allatia.yaqi.ui.passengerHome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.utils.map.view.YaqiMapView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private HomeFragment target;

  private View welfareCenterView;

  private View securityCenterView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds the view and checks its class, and the field name passed
    // in labels the error if either step fails.
    target.ivPop = Utils.findRequiredViewAsType(source, R.id.fragment_home_iv_pop, "field 'ivPop'", KdImageView.class);
    // These two lines are bound as plain View, so no type check is made.
    target.vInCityBottomLine = Utils.findRequiredView(source, R.id.fragment_home_v_in_city_bottom_line, "field 'vInCityBottomLine'");
    target.vCrossCityBottomLine = Utils.findRequiredView(source, R.id.fragment_home_v_cross_city_bottom_line, "field 'vCrossCityBottomLine'");
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_main_map, "field 'mMapView'", YaqiMapView.class);
    target.mEtLocation = Utils.findRequiredViewAsType(source, R.id.et_main_location, "field 'mEtLocation'", EditText.class);
    target.mEtMainDest = Utils.findRequiredViewAsType(source, R.id.et_main_dest, "field 'mEtMainDest'", EditText.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", AppCompatImageView.class);
    target.tvIndoor = Utils.findRequiredViewAsType(source, R.id.tv_indoor, "field 'tvIndoor'", AppCompatTextView.class);
    target.tvIntercity = Utils.findRequiredViewAsType(source, R.id.tv_intercity, "field 'tvIntercity'", AppCompatTextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.llOrdering = Utils.findRequiredViewAsType(source, R.id.ll_ordering, "field 'llOrdering'", RelativeLayout.class);
    // The same local variable is reused for each clicked view, so its value is saved into a field
    // before moving on.
    view = Utils.findRequiredView(source, R.id.fragment_home_iv_welfare_center, "method 'entryWelfareCenter'");
    welfareCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.entryWelfareCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_home_iv_security_center, "method 'entrySecurityCenter'");
    securityCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.entrySecurityCenter();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared so the assignments below still
    // reach the fragment.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPop = null;
    target.vInCityBottomLine = null;
    target.vCrossCityBottomLine = null;
    target.mMapView = null;
    target.mEtLocation = null;
    target.mEtMainDest = null;
    target.ivLocation = null;
    target.tvIndoor = null;
    target.tvIntercity = null;
    target.tvOrderNum = null;
    target.llOrdering = null;

    // Listeners are removed before the references are dropped so the anonymous listeners no longer
    // point at the fragment.
    welfareCenterView.setOnClickListener(null);
    welfareCenterView = null;
    securityCenterView.setOnClickListener(null);
    securityCenterView = null;
  }
}
