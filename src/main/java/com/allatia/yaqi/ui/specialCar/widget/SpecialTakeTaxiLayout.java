/*
 * Shows the pickup card for a special-car order: car logo, plate, vehicle colour and brand, and a
 * call button. The constructors inflate the layout before wiring the button. setData caches the
 * order id and the phone numbers that the button forwards to OnCallPhoneListener. Only one
 * listener exists, and clicks before it is set do nothing.
 */
package com.allatia.yaqi.ui.specialCar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.GlideLoadUtils;

import java.util.Locale;

public class SpecialTakeTaxiLayout extends KdRelativeLayout implements View.OnClickListener {
    private KdImageView ivCarLogo;
    private KdTextView tvNumberPlate;
    private KdTextView tvCarColor;
    private KdImageView ivCallPhone;
    private String orderId;
    private String driverPhone;
    private String passengerPhone;
    private OnCallPhoneListener onCallPhoneListener;

    public SpecialTakeTaxiLayout(Context context) {
        this(context, null);
    }

    public SpecialTakeTaxiLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SpecialTakeTaxiLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
        initListener();
    }

    private void initListener() {
        // This view itself handles the click and reads the cached order id and phones at click
        // time.
        ivCallPhone.setOnClickListener(this);
    }

    /**
     * Inflation works with or without attrs. 730 and 311 are the values
     * handed to KdScreenAdapter for the content root.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sepecial_take_taxi, this, true);
        ivCarLogo = view.findViewById(R.id.passenger_layout_iv_car_logo);
        tvNumberPlate = view.findViewById(R.id.passenger_layout_tv_number_plate);
        tvCarColor = view.findViewById(R.id.passenger_layout_tv_car_color);
        ivCallPhone = view.findViewById(R.id.passenger_layout_iv_call_phone);

        RelativeLayout rlContentRoot = view.findViewById(R.id.layout_special_take_taxi_rl_content_root);
        KdScreenAdapter.getInstance().scaleView(rlContentRoot, 730, 311);
    }

    @Override
    public void onClick(View v) {
        if (onCallPhoneListener != null) {
            onCallPhoneListener.onCallPhoneListener(passengerPhone, driverPhone, orderId);
        }
    }

    public void setData(CommonOrderDetailData.DatasBean data) {
        // Without data or a driver entity nothing is updated, so a previous order's plate, colour
        // and phones remain shown and cached.
        if (data == null || data.getDriverEntity() == null) {
            return;
        }
        orderId = data.getOrderId();
        // The final label values come from the block below. The plate label ends with the licence
        // number, and the colour label with colour and brand joined by a space, e.g. "White" and
        // "K5" give "White K5".
        tvCarColor.setText(data.getDriverEntity().getVehicleColor());
        tvNumberPlate.setText(data.getDriverEntity().getBrand());
        GlideLoadUtils.load(getContext(), "", R.drawable.default_avatar, ivCarLogo);
        if (data.getDriverEntity() != null) {
            driverPhone = data.getDriverEntity().getDriverPhone();
            tvNumberPlate.setText(data.getDriverEntity().getLicenseNumber());
            tvCarColor.setText(String.format(Locale.getDefault(), "%s %s", data.getDriverEntity().getVehicleColor(), data.getDriverEntity().getBrand()));
        }

        // The member entity is optional. When it is missing, passengerPhone keeps whatever an
        // earlier call stored.
        if (data.getMemberEntity() != null) {
            passengerPhone = data.getMemberEntity().getMemberPhone();
        }
    }

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    public interface OnCallPhoneListener {
        void onCallPhoneListener(String phonePassenger, String phoneDriver, String orderId);
    }
}
