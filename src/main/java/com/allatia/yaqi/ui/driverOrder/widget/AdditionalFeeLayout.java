/*
 * Inflates the additional-fee form into this layout and exposes the raw text of its three edit
 * fields: high-speed charge, parking and other fees. Callers read the values through the getters,
 * and nothing here parses or validates them.
 */
package com.allatia.yaqi.ui.driverOrder.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdEditText;

/**
 * 额外费用
 */

public class AdditionalFeeLayout extends KdRelativeLayout {

    private KdEditText etHighSpeedChargeFee;
    private KdEditText etParkingFee;
    private KdEditText etOtherFee;

    public AdditionalFeeLayout(Context context) {
        this(context, null);
    }

    public AdditionalFeeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdditionalFeeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * With a null context nothing is inflated and the three fields stay null, so the getters below
     * depend on a non-null context at construction.
     */
    private void init(Context context) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_additional_fee, this, true);

        etHighSpeedChargeFee = view.findViewById(R.id.layout_additional_fee_et_high_speed_charge_fee);
        etParkingFee = view.findViewById(R.id.layout_additional_fee_et_parking_fee);
        etOtherFee = view.findViewById(R.id.layout_additional_fee_et_other_fee);
    }

    /**
     * Returns the text exactly as typed, which is an empty string when the field is blank; turning
     * it into a number is left to the caller.
     */
    public String getHighSpeedChargeFee() {
        return etHighSpeedChargeFee.getText().toString();
    }

    public String getParkingFee() {
        return etParkingFee.getText().toString();
    }

    public String getOtherFee() {
        return etOtherFee.getText().toString();
    }

}
