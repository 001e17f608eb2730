/*
 * Card shown while a pickup is pending. It inflates its own layout into itself, fills the plate
 * number and a "brand colour" label from an order detail bean, shows a countdown in whole minutes,
 * and forwards taps on the call icon to a listener. setData caches the order id and both phone
 * numbers, and the click handler later hands them to OnCallPhoneListener. Call setData before the
 * user can tap, because until then the listener receives nulls.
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

import java.util.Locale;

/**
 * desc   : 等待接送自定义布局
 */
public class SpecialWaitGeTransportLayout extends KdRelativeLayout implements View.OnClickListener {

    private KdTextView tvTime;//时间
    private KdImageView ivCarLogo;//车辆品牌logo
    private KdTextView tvNumberPlate;//车牌号
    private KdTextView tvCarColor;//车辆颜色
    private KdImageView ivCallPhone;//打电话
    private OnCallPhoneListener onCallPhoneListener;//打电话监听
    /**
     * Set by setData and read only when the call icon is clicked; each keeps its previous value if
     * a later bean lacks the matching entity.
     */
    private String passengerPhone;
    private String driverPhone;
    private String orderId;

    public SpecialWaitGeTransportLayout(Context context) {
        this(context, null);
    }

    public SpecialWaitGeTransportLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. initView must run before initListener, because initListener
     * dereferences the call icon that initView looks up.
     */
    public SpecialWaitGeTransportLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
        initListener();
    }

    private void initListener() {
        ivCallPhone.setOnClickListener(this);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Child views are inflated whether the layout comes from XML or is created in code;
        // without a context every view field stays null.
        if (context == null) return;
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_sepecial_wait_get_transport, this, true);
        tvTime = rootView.findViewById(R.id.layout_special_wait_get_transport_tv_time);
        ivCarLogo = rootView.findViewById(R.id.passenger_layout_iv_car_logo);
        tvNumberPlate = rootView.findViewById(R.id.passenger_layout_tv_number_plate);
        tvCarColor = rootView.findViewById(R.id.passenger_layout_tv_car_color);
        ivCallPhone = rootView.findViewById(R.id.passenger_layout_iv_call_phone);
        RelativeLayout rlContentRoot = rootView.findViewById(R.id.layout_special_wait_get_transport_rl_content_root);
        KdScreenAdapter.getInstance().scaleView(rlContentRoot, 730, 311);
    }

    @Override
    public void onClick(View v) {
        // Passes whatever setData cached at the time of the click; with no listener set, the tap
        // does nothing.
        if (onCallPhoneListener != null) onCallPhoneListener.onCallPhoneListener(passengerPhone, driverPhone, orderId);
    }

     /**
     * 设置数据
     */
    public void setData(CommonOrderDetailData.DatasBean dataBean) {
        // The card becomes visible even for a null bean, in which case all earlier texts and
        // cached values are left unchanged.
        setVisibility(VISIBLE);
        if (dataBean == null) return;
        orderId = dataBean.getOrderId();
        if (dataBean.getDriverEntity() != null) {
            driverPhone = dataBean.getDriverEntity().getDriverPhone();
            String VehicleColor = dataBean.getDriverEntity().getVehicleColor();
            tvNumberPlate.setText(dataBean.getDriverEntity().getLicenseNumber());
            // Brand and colour are joined by one space; String.format prints a null part as
            // "null".
            tvCarColor.setText(String.format(Locale.getDefault(),"%s %s", dataBean.getDriverEntity().getBrand(), VehicleColor));
        }
        // Without a member entity the previously cached passenger phone is kept rather than
        // cleared.
        if (dataBean.getMemberEntity() != null) {
            passengerPhone = dataBean.getMemberEntity().getMemberPhone();
        }
    }

    /**
     * 设置时间（秒转换为分钟显示）
     */
    public void setTime(long time) {
        if (tvTime != null) {
            // Integer division truncates, so 119 seconds shows "1" and 59 seconds shows "0". The
            // null check covers a layout built without a context, where no views were inflated.
            tvTime.setText(String.valueOf(time / 60));
        }
    }

    /**
     * 使用拨打电话接口
     */
    public interface OnCallPhoneListener{
        /**
         * Receives the passenger phone, driver phone and order id cached by setData, any of which
         * may be null.
         */
        void onCallPhoneListener(String passengerPhone, String driverPhone, String orderId);
    }

    /**
     * 设置打电话监听
     */
    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        // Replaces any earlier listener; passing null turns the call icon into a no-op.
        this.onCallPhoneListener = onCallPhoneListener;
    }
}
