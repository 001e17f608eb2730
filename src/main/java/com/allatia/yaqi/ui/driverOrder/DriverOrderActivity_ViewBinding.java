/*
 * Binds DriverOrderActivity's view fields to views from a layout tree and clears them again. Each
 * field is looked up by id and cast to its declared type, so a missing or wrongly typed view fails
 * with an exception during construction rather than later. unbind may run only once, and after it
 * the activity no longer holds these views.
 */
package com.allatia.yaqi.ui.driverOrder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.driverOrder.widget.BottomStatusLayout;
import com.allatia.yaqi.ui.driverOrder.widget.SpecialCarDriverOrderDetailLayout;
import com.allatia.yaqi.ui.driverOrder.widget.SpecialCarDriverOrderTopLayout;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.map.view.YaqiMapView;
import com.allatia.yaqi.widget.TitleView;

public class DriverOrderActivity_ViewBinding implements Unbinder {
    private DriverOrderActivity target;

    @UiThread
    public DriverOrderActivity_ViewBinding(DriverOrderActivity target) {
        // When only the activity is given, views are searched in its window's decor view, so its
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DriverOrderActivity_ViewBinding(DriverOrderActivity target, View source) {
        this.target = target;

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.activity_special_car_driver_order_tv_status, "field 'tvStatus'", KdTextView.class);
        target.specialCarDriverOrderDetailLayout = Utils.findRequiredViewAsType(source, R.id.activity_special_car_driver_order_rl_detail, "field 'specialCarDriverOrderDetailLayout'", SpecialCarDriverOrderDetailLayout.class);
        target.specialCarDriverOrderTopLayout = Utils.findRequiredViewAsType(source, R.id.activity_special_car_driver_order_rl_top, "field 'specialCarDriverOrderTopLayout'", SpecialCarDriverOrderTopLayout.class);
        target.detailCardView = Utils.findRequiredViewAsType(source, R.id.activity_special_car_driver_order_detail_card_view, "field 'detailCardView'", CardView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_special_car_driver_order_title_view, "field 'titleView'", TitleView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.activity_special_car_driver_order_map_view, "field 'mapView'", YaqiMapView.class);
        target.bottomStatusLayout = Utils.findRequiredViewAsType(source, R.id.activity_special_car_driver_order_rl_order_status, "field 'bottomStatusLayout'", BottomStatusLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverOrderActivity target = this.target;
        // A second unbind finds target null and throws, which stops the release from being done
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is cleared first; the fields below are then nulled through
        // the local copy so the activity stops holding the views.
        this.target = null;

        target.tvStatus = null;
        target.specialCarDriverOrderDetailLayout = null;
        target.specialCarDriverOrderTopLayout = null;
        target.detailCardView = null;
        target.titleView = null;
        target.mapView = null;
        target.bottomStatusLayout = null;
    }
}
