/*
 * Connects the fare-payment screen's fields to views in its layout and wires two click handlers,
 * then undoes both on unbind. The constructor looks up each view by id under the given source
 * view. It casts each view to the field's declared type and stores it on the activity, stopping at
 * the first id that is missing or of the wrong type. Clicks on the deduction selector and on the
 * pay button are forwarded to the activity through debounced listeners. unbind clears those fields
 * and listeners and may run only once per binding object.
 */
package com.allatia.yaqi.ui.payFare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.MineItemView;
import com.allatia.yaqi.widget.SelectPayView;
import com.allatia.yaqi.widget.TitleView;

public class PayFareActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is how a second unbind call
     * is detected.
     */
    private PayFareActivity target;

    /**
     * Kept only so unbind can detach the click listener from this view.
     */
    private View selectDeductionClickView;
    private View payClickView;

    @UiThread
    public PayFareActivity_ViewBinding(PayFareActivity target) {
        // Searches from the window's decor view, so any view in the activity's window can be
        // matched by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayFareActivity_ViewBinding(final PayFareActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not of the named class, and the
        // quoted text names the field in that error.
        target.parkIngFareView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_parking_fee, "field 'parkIngFareView'", MineItemView.class);
        target.waitFareView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_wait_fare, "field 'waitFareView'", MineItemView.class);
        target.longFareView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_long_fare, "field 'longFareView'", MineItemView.class);
        target.startFeeView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_start_fee, "field 'startFeeView'", MineItemView.class);
        target.llSelectPayWay = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_ll_select_pay_way, "field 'llSelectPayWay'", KdLinearLayout.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_tv_total_amount, "field 'tvTotalAmount'", KdTextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_tv_rule, "field 'tvRule'", KdTextView.class);
        // This view is both a field and a click target, so it is found once untyped, then cast for
        // the field, and the same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.activity_pay_fare_iv_select, "field 'ivSelect' and method 'selectDeduction'");
        target.ivSelect = Utils.castView(view, R.id.activity_pay_fare_iv_select, "field 'ivSelect'", KdImageView.class);
        selectDeductionClickView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap calls selectDeduction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectDeduction();
            }
        });
        target.tvOrderFee = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_tv_order_fee, "field 'tvOrderFee'", KdTextView.class);
        target.zfbPayView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_zfb_pay, "field 'zfbPayView'", SelectPayView.class);
        target.wxPayView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_wechat_pay, "field 'wxPayView'", SelectPayView.class);
        target.mileageView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_mileage, "field 'mileageView'", MineItemView.class);
        target.durationFeeView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_duration_fee, "field 'durationFeeView'", MineItemView.class);
        target.highSpeedChargeView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_high_speed_charge, "field 'highSpeedChargeView'", MineItemView.class);
        target.otherView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_other, "field 'otherView'", MineItemView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_empty_fare, "field 'emptyView'", MineItemView.class);
        target.waitOtherFare = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_wait_other_fare, "field 'waitOtherFare'", MineItemView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_title_view, "field 'titleView'", TitleView.class);
        // The pay button has no field on the activity; only its click is bound, and the view is
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.activity_pay_fare_btn_pay, "method 'pay'");
        payClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.pay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local and nulls the field before clearing, so a second call finds
        // null and throws instead of clearing twice.
        PayFareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parkIngFareView = null;
        target.waitFareView = null;
        target.longFareView = null;
        target.startFeeView = null;
        target.llSelectPayWay = null;
        target.tvTotalAmount = null;
        target.tvRule = null;
        target.ivSelect = null;
        target.tvOrderFee = null;
        target.zfbPayView = null;
        target.wxPayView = null;
        target.mileageView = null;
        target.durationFeeView = null;
        target.highSpeedChargeView = null;
        target.otherView = null;
        target.emptyView = null;
        target.waitOtherFare = null;
        target.titleView = null;

        // The anonymous listeners capture the activity, so detaching them releases the views'
        // references to it.
        selectDeductionClickView.setOnClickListener(null);
        selectDeductionClickView = null;
        payClickView.setOnClickListener(null);
        payClickView = null;
    }
}
