/*
 * Declares the pay-fare success screen. getLayout returns its layout, and
 * PayFareSuccessActivity_ViewBinding binds the fare text, the passenger-phone text and the
 * continue-order click handler.
 */
package com.allatia.yaqi.ui.paySuccess;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.uiadapter.view.KdTextView;

public class PayFareSuccessActivity extends BaseActivity {

    @BindView(R.id.activity_pay_fare_success_tv_fare)
    KdTextView tvFare;
    @BindView(R.id.activity_pay_fare_success_tv_passenger_phone)
    KdTextView tvPassengerPhone;

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_fare_success;
    }

    @Override
    protected void initEventAndData() {

    }

    @OnClick(R.id.activity_pay_fare_success_btn_continue_order)
    public void continueOrder() {

    }

}
