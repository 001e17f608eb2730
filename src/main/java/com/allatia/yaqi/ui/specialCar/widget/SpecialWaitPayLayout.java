/*
 * Card shown while an order awaits payment. It displays the fee, plate number and brand/colour,
 * and offers three actions: call, start payment and show the fare breakdown, each forwarded to its
 * own listener. setData caches the whole bean, order id and phone numbers, and also sets the pay
 * button's state from the order status through setCanPay. The click handlers read these cached
 * fields at click time, so they report whatever the latest setData call stored. collection can
 * later switch the button to a "go pay" state.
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
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.GlideLoadUtils;

import java.util.Locale;

/**
 * desc   : 等待支付自定义布局
 */
public class SpecialWaitPayLayout extends KdRelativeLayout {

    private KdImageView ivFareRule;//费用明细
    private KdButton btnSponsorPay;//发起支付
    private KdImageView ivCarLogo;//车辆品牌
    private KdTextView tvNumberPlate;//车牌号
    private KdTextView tvCarColor;//车辆颜色
    private KdImageView ivCallPhone;//拨打电话
    private OnCallPhoneListener onCallPhoneListener;
    private OnPayFeeListener onPayFeeListener;
    /**
     * Each of the three listeners is optional; a click with no listener set is ignored.
     */
    private OnFareRuleListener onFareRuleListener;//费用明细
    private String passengerPhone;
    private String driverPhone;
    private String orderId;
    private KdTextView tvFee;//费用
    /**
     * The last non-null bean passed to setData, handed unchanged to OnPayFeeListener; null until
     * setData runs.
     */
    private CommonOrderDetailData.DatasBean dataBean;

    public SpecialWaitPayLayout(Context context) {
        this(context, null);
    }

    public SpecialWaitPayLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialWaitPayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
        initListener();
    }

    /**
     * Lambdas capture the fields, not their values, so data set after construction is what the
     * listeners receive.
     */
    private void initListener() {
        ivCallPhone.setOnClickListener(v -> {
            if (onCallPhoneListener != null) onCallPhoneListener.onCallPhoneListener(passengerPhone, driverPhone, orderId);
        });
        btnSponsorPay.setOnClickListener(v -> {
            // Sends the bean stored by setData, or null if setData has not yet received a bean.
            if (onPayFeeListener != null) onPayFeeListener.onPayFeeListener(dataBean);
        });
        ivFareRule.setOnClickListener(v -> {
            if (onFareRuleListener != null) onFareRuleListener.onFareRuleListener();
        });
    }

    private void initView(Context context, AttributeSet attrs) {
        // Views are inflated whenever a context is given, whether created from XML or in code;
        // otherwise all view fields stay null.
        if (context == null) return;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_sepecial_wait_pay, this, true);
        ivFareRule = rootView.findViewById(R.id.layout_special_wait_pay_iv_fare_rule);
        btnSponsorPay = rootView.findViewById(R.id.layout_special_wait_pay_btn_sponsor_pay);
        ivCarLogo = rootView.findViewById(R.id.passenger_layout_iv_car_logo);
        tvNumberPlate = rootView.findViewById(R.id.passenger_layout_tv_number_plate);
        tvCarColor = rootView.findViewById(R.id.passenger_layout_tv_car_color);
        ivCallPhone = rootView.findViewById(R.id.passenger_layout_iv_call_phone);
        RelativeLayout rlContentRoot = rootView.findViewById(R.id.layout_special_wait_pay_rl_content_root);
        KdScreenAdapter.getInstance().scaleView(rlContentRoot, 730, 468);
        tvFee = rootView.findViewById(R.id.layout_special_wait_pay_tv_fee);
    }

    /**
     * 设置是否可以发起支付申请
     */
    public void setCanPay(int status) {
        // Only statuses 18 and 19 change the button. Status 18 makes it non-clickable with one
        // background, and 19 makes it clickable with another. Any other status leaves the button's
        // clickability and background as they were.
        switch (status) {
            case 18:
                btnSponsorPay.setClickable(false);
                btnSponsorPay.setBackgroundResource(R.drawable.btn_driver_sponsor_pay_bg);
                break;
            case 19:
                btnSponsorPay.setClickable(true);
                btnSponsorPay.setBackgroundResource(R.drawable.btn_withdraw_bg);
                break;
        }
    }

    /**
     * 设置数据
     */
    public void setData(CommonOrderDetailData.DatasBean dataBean) {
        // A null bean returns before anything changes, so the previously stored bean and texts
        // stay in place.
        if (dataBean == null) return;
        this.dataBean = dataBean;
        orderId = dataBean.getOrderId();
        // The button state comes from the bean's status on every setData call, so a later bean
        // with status 18 turns a clickable button off again.
        setCanPay(dataBean.getStatus());
        if (dataBean.getOrderPayBO() != null) {
            // The fee text is updated only when payment info is present; otherwise the old fee
            // stays on screen.
            tvFee.setText(dataBean.getOrderPayBO().getOrderFee());
        }
        if (dataBean.getDriverEntity() != null) {
            driverPhone = dataBean.getDriverEntity().getDriverPhone();
            tvNumberPlate.setText(dataBean.getDriverEntity().getLicenseNumber());
            // Same "brand colour" format as the pickup card; null parts print as "null".
            tvCarColor.setText(String.format(Locale.getDefault(),"%s %s", dataBean.getDriverEntity().getBrand(), dataBean.getDriverEntity().getVehicleColor()));
        }
        if (dataBean.getMemberEntity() != null) {
            passengerPhone = dataBean.getMemberEntity().getMemberPhone();
        }
        GlideLoadUtils.load(getContext(), "", R.drawable.default_avatar, ivCarLogo);
    }

    /**
     * 可以支付时切换为去支付按钮
     */
    public void collection(boolean isSuccess){
        // Only true has an effect. It sets the "去支付" label and the same clickability and
        // background as status 19 in setCanPay. False leaves the button untouched.
        if (isSuccess){
            btnSponsorPay.setText("去支付");
            btnSponsorPay.setClickable(true);
            btnSponsorPay.setBackgroundResource(R.drawable.btn_withdraw_bg);
        }
    }

    /**
     * 电话监听
     */
    public interface OnCallPhoneListener{
        void onCallPhoneListener(String passengerPhone, String driverPhone, String orderId);
    }

    /**
     * Replaces any earlier call listener; null disables the call action.
     */
    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    /**
     * 支付监听
     */
    public interface OnPayFeeListener{
        /**
         * Receives the full bean from the last setData, which the receiver can use to start
         * payment.
         */
        void onPayFeeListener(CommonOrderDetailData.DatasBean dataBean);
    }

    /**
     * Replaces any earlier pay listener; null makes the pay button do nothing.
     */
    public void setOnPayFeeListener(OnPayFeeListener onPayFeeListener) {
        this.onPayFeeListener = onPayFeeListener;
    }

    /**
     * 费用明细监听
     */
    public interface OnFareRuleListener{
        void onFareRuleListener();
    }

    /**
     * Replaces any earlier fare-breakdown listener; null makes the icon do nothing.
     */
    public void setOnFareRuleListener(OnFareRuleListener onFareRuleListener) {
        this.onFareRuleListener = onFareRuleListener;
    }
}
