/*
 * Binds PayFareSuccessActivity's views. The constructor finds the fare and passenger-phone views
 * as KdTextView and attaches a debounced click listener to the continue-order button that calls
 * continueOrder. unbind undoes this by nulling the activity's fields and detaching the listener.
 * It may run only once per binding.
 */
package com.allatia.yaqi.ui.paySuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;

public class PayFareSuccessActivity_ViewBinding implements Unbinder {
    private PayFareSuccessActivity target;

    private View viewContinueOrder;

    @UiThread
    public PayFareSuccessActivity_ViewBinding(PayFareSuccessActivity target) {
        // With no source view, the window's decor view is the root searched for each id, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayFareSuccessActivity_ViewBinding(final PayFareSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvFare = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_success_tv_fare, "field 'tvFare'", KdTextView.class);
        target.tvPassengerPhone = Utils.findRequiredViewAsType(source, R.id.activity_pay_fare_success_tv_passenger_phone, "field 'tvPassengerPhone'", KdTextView.class);
        view = Utils.findRequiredView(source, R.id.activity_pay_fare_success_btn_continue_order, "method 'continueOrder'");
        viewContinueOrder = view;
        // A DebouncingOnClickListener drops further clicks until the main thread has handled the
        // current one, so a double tap runs continueOrder once.
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.continueOrder();
        }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PayFareSuccessActivity target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFare = null;
        target.tvPassengerPhone = null;

        // The anonymous listener holds target, so it is removed before the saved view is dropped,
        // which stops the button from keeping the activity reachable.
        viewContinueOrder.setOnClickListener(null);
        viewContinueOrder = null;
    }
}
