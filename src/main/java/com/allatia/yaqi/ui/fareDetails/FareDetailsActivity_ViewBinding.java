/*
 * Connects FareDetailsActivity's annotated fields and its billing-rules click handler to the views
 * in its layout. The constructor looks up each view by id and assigns it to the matching field on
 * the activity. It also installs a debounced click listener that calls billing_rules. unbind
 * reverses all of this exactly once, clearing the fields and the listener so the activity's views
 * are no longer referenced.
 */
package com.allatia.yaqi.ui.fareDetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.MineItemView;
import com.allatia.yaqi.widget.TitleView;

public class FareDetailsActivity_ViewBinding implements Unbinder {
	/**
	 * Nulled by unbind, which is how a second unbind call is detected.
	 */
	private FareDetailsActivity target;

	/**
	 * Holds the billing-rules view so that unbind can remove the click listener installed on it.
	 */
	private View view2131296382;

	@UiThread
	public FareDetailsActivity_ViewBinding(FareDetailsActivity target) {
		// With only an activity given, its window's decor view serves as the root for every
		// lookup.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public FareDetailsActivity_ViewBinding(final FareDetailsActivity target, View source) {
		this.target = target;

		View view;
		// Each lookup is required: a missing id or a view of the wrong class makes ButterKnife
		// throw, which happens here in the constructor rather than later on first use.
		target.otherFeeView = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_other_fee, "field 'otherFeeView'", MineItemView.class);
		target.parkingFeeView = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_parking_Fee, "field 'parkingFeeView'", MineItemView.class);
		target.highSpeedChargeFeeView = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_high_speed_charge, "field 'highSpeedChargeFeeView'", MineItemView.class);
		target.waitFeeView = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_wait_fee, "field 'waitFeeView'", MineItemView.class);
		target.longFeeView = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_long_fee, "field 'longFeeView'", MineItemView.class);
		target.durationFeeView = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_duration_fee, "field 'durationFeeView'", MineItemView.class);
		target.mileageView = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_mileage, "field 'mileageView'", MineItemView.class);
		target.startingFareView = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_starting_fare, "field 'startingFareView'", MineItemView.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_tv_date, "field 'tvDate'", KdTextView.class);
		target.tvActualPayMoney = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_tv_actual_payment_money, "field 'tvActualPayMoney'", KdTextView.class);
		target.tvDeductionMoney = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_tv_deduction_money, "field 'tvDeductionMoney'", KdTextView.class);
		target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_tv_total_price, "field 'tvTotalPrice'", KdTextView.class);
		target.titleView = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_title_view, "field 'titleView'", TitleView.class);
		target.tvServiceType = Utils.findRequiredViewAsType(source, R.id.activity_fare_detail_tv_service_type, "field 'tvServiceType'", KdTextView.class);
		// The billing-rules view gets no field; it is kept only through view2131296382 for
		// cleanup.
		view = Utils.findRequiredView(source, R.id.activity_fare_detail_ll_billing_rules, "method 'billing_rules'");
		view2131296382 = view;
		// ButterKnife's debouncing listener drops a repeated click that arrives before the
		// previous one has finished dispatching, so a quick double tap opens the rules screen only
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.billing_rules();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		FareDetailsActivity target = this.target;
		// The target is cleared before the fields are, so any second call fails here instead of
		// nulling fields again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.otherFeeView = null;
		target.parkingFeeView = null;
		target.highSpeedChargeFeeView = null;
		target.waitFeeView = null;
		target.longFeeView = null;
		target.durationFeeView = null;
		target.mileageView = null;
		target.startingFareView = null;
		target.tvDate = null;
		target.tvActualPayMoney = null;
		target.tvDeductionMoney = null;
		target.tvTotalPrice = null;
		target.titleView = null;
		target.tvServiceType = null;

		// Removing the listener breaks the anonymous class's reference to the activity, which it
		// captured through the final target.
		view2131296382.setOnClickListener(null);
		view2131296382 = null;
	}
}
