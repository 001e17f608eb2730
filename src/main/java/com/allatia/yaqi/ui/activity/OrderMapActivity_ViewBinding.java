/*
 * Connects OrderMapActivity's view fields to the views of its layout and later disconnects them.
 * The constructor looks up each id under a root view, checks the view's type and stores it in the
 * matching field of the activity. unbind() reverses this by setting every one of those fields to
 * null, and it can succeed only once per binding.
 */
package com.allatia.yaqi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.allatia.yaqi.R;

public class OrderMapActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind() sets it to null to mark the binding as
     * cleared.
     */
    private OrderMapActivity target;

    @UiThread
    public OrderMapActivity_ViewBinding(OrderMapActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderMapActivity_ViewBinding(OrderMapActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the given class, and the
        // quoted field name appears in that error. The MapView and the CardView are checked
        // against their own classes; the rest are checked against TextView or ImageButton.
        target.mIbTitleBack = Utils.findRequiredViewAsType(source, R.id.ib_title_back, "field 'mIbTitleBack'", ImageButton.class);
        target.mTvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'mTvTitleName'", TextView.class);
        target.mMvOrder = Utils.findRequiredViewAsType(source, R.id.mv_order, "field 'mMvOrder'", MapView.class);
        target.mTvOrderInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_order_info_time, "field 'mTvOrderInfoTime'", TextView.class);
        target.mTvOrderInfoStart = Utils.findRequiredViewAsType(source, R.id.tv_order_info_start, "field 'mTvOrderInfoStart'", TextView.class);
        target.mTvOrderInfoEnd = Utils.findRequiredViewAsType(source, R.id.tv_order_info_end, "field 'mTvOrderInfoEnd'", TextView.class);
        target.mTvOrderDriverName = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_name, "field 'mTvOrderDriverName'", TextView.class);
        target.mTvOrderDriverInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_info, "field 'mTvOrderDriverInfo'", TextView.class);
        target.mTvOrderCarId = Utils.findRequiredViewAsType(source, R.id.tv_order_car_id, "field 'mTvOrderCarId'", TextView.class);
        target.mTvOrderDriverCarModel = Utils.findRequiredViewAsType(source, R.id.tv_order_driver_car_model, "field 'mTvOrderDriverCarModel'", TextView.class);
        target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
        target.mTvOrderDistinct = Utils.findRequiredViewAsType(source, R.id.tv_order_distinct, "field 'mTvOrderDistinct'", TextView.class);
        target.mTvOrderDistinctPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_distinct_price, "field 'mTvOrderDistinctPrice'", TextView.class);
        target.mTvOrderDuration = Utils.findRequiredViewAsType(source, R.id.tv_order_duration, "field 'mTvOrderDuration'", TextView.class);
        target.mTvOrderDurationPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_duration_price, "field 'mTvOrderDurationPrice'", TextView.class);
        target.mTvOrderCut = Utils.findRequiredViewAsType(source, R.id.tv_order_cut, "field 'mTvOrderCut'", TextView.class);
        target.mTvOrderCutPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_cut_price, "field 'mTvOrderCutPrice'", TextView.class);
        target.mCvMainCardview = Utils.findRequiredViewAsType(source, R.id.cv_main_cardview, "field 'mCvMainCardview'", CardView.class);
        target.mTvFeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_fee_detail, "field 'mTvFeeDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderMapActivity target = this.target;
        // A second unbind() finds target already null and throws, because the fields were cleared
        // the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so the activity no longer holds its
        // views. Code that runs afterwards must treat them as possibly null, as onDestroy does for
        // mMvOrder.
        target.mIbTitleBack = null;
        target.mTvTitleName = null;
        target.mMvOrder = null;
        target.mTvOrderInfoTime = null;
        target.mTvOrderInfoStart = null;
        target.mTvOrderInfoEnd = null;
        target.mTvOrderDriverName = null;
        target.mTvOrderDriverInfo = null;
        target.mTvOrderCarId = null;
        target.mTvOrderDriverCarModel = null;
        target.mTvOrderAmount = null;
        target.mTvOrderDistinct = null;
        target.mTvOrderDistinctPrice = null;
        target.mTvOrderDuration = null;
        target.mTvOrderDurationPrice = null;
        target.mTvOrderCut = null;
        target.mTvOrderCutPrice = null;
        target.mCvMainCardview = null;
        target.mTvFeeDetail = null;
    }
}
