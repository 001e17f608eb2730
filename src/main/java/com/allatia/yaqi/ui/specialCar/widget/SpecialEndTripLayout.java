/*
 * Shows the end-of-trip card for a special-car order: fare, start and end addresses, plate with
 * brand, driver name, and buttons to call, view order details, share and contact customer service.
 * The constructors inflate the layout before initListener runs, so the views exist when handlers
 * are attached. setData fills the labels and caches the order id and both phone numbers, which the
 * call button later passes to OnCallPhoneListener. The other three buttons only signal their
 * listener, which is skipped while null.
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
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;

import java.util.Locale;

public class SpecialEndTripLayout extends KdRelativeLayout implements View.OnClickListener {
    private KdTextView tvPrice;//价格
    private KdTextView tvStartPos;
    private KdTextView tvEndPos;
    private KdTextView tvNumberPlate;
    private KdTextView tvName;
    private KdImageView ivCallPhone;
    private KdLinearLayout llWatchDetail;
    private KdLinearLayout llSharae;
    private KdLinearLayout llContactCustomer;
    private String orderId;
    /**
     * driverPhone and passengerPhone stay null until setData finds the matching driver or member
     * entity. They keep their previous value when a later call lacks that entity.
     */
    private String driverPhone;
    private String passengerPhone;
    private OnCallPhoneListener onCallPhoneListener;
    private OnWatchOrderDetailListener onWatchOrderDetailListener;
    private OnShareListener onShareListener;
    private OnContactCustomerListener onContactCustomerListener;

    public SpecialEndTripLayout(Context context) {
        // The one- and two-argument constructors delegate down to the three-argument one, so
        // inflation and listener wiring happen exactly once whichever constructor is used.
        this(context, null);
    }

    public SpecialEndTripLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SpecialEndTripLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
        initListener();
    }

    /**
     * ivCallPhone uses this view's onClick. The other buttons use lambdas that read the listener
     * field at click time, so a listener set after construction still takes effect.
     */
    private void initListener() {
        ivCallPhone.setOnClickListener(this);
        llWatchDetail.setOnClickListener(v -> {
            if (onWatchOrderDetailListener != null) {
                onWatchOrderDetailListener.onWatchOrderDetailListener();
            }
        });
        llSharae.setOnClickListener(v -> {
            if (onShareListener != null) {
                onShareListener.onShareListener();
            }
        });
        llContactCustomer.setOnClickListener(v -> {
            if (onContactCustomerListener != null) {
                onContactCustomerListener.onContactCustomerListener();
            }
        });
    }

    /**
     * Views are inflated whenever context is non-null, whether the view is built from XML or in
     * code.
     */
    private void initView(Context context, AttributeSet attrs) {
        if (context == null) {
            return;
        }
        // Inflating with attachToRoot true adds the layout's views under this layout, so the
        // returned view is this layout and the lookups search its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sepecial_end_trip, this, true);
        tvPrice = view.findViewById(R.id.layout_special_end_trip_tv_price);
        tvStartPos = view.findViewById(R.id.layout_special_end_trip_tv_start_pos);
        tvEndPos = view.findViewById(R.id.layout_special_end_trip_tv_end_pos);
        tvNumberPlate = view.findViewById(R.id.layout_special_end_trip_tv_number_plate);
        tvName = view.findViewById(R.id.layout_special_end_trip_tv_name);
        ivCallPhone = view.findViewById(R.id.layout_special_end_trip_iv_call_phone);
        llWatchDetail = view.findViewById(R.id.layout_special_end_trip_ll_watch_detail);
        llSharae = view.findViewById(R.id.layout_special_end_trip_ll_share);
        llContactCustomer = view.findViewById(R.id.layout_special_end_trip_ll_contact_customer);
        RelativeLayout rlContentRoot = view.findViewById(R.id.layout_special_end_trip_rl_content_root);
        KdScreenAdapter.getInstance().scaleView(rlContentRoot, 730, 360);
    }

    @Override
    public void onClick(View v) {
        if (onCallPhoneListener != null) {
            onCallPhoneListener.onCallPhoneListener(passengerPhone, driverPhone, orderId);
        }
    }

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    /**
     * A null data object leaves every view and cached value untouched. When the driver entity is
     * present, the plate label becomes the licence number and brand joined by a space, e.g.
     * licence "A12345" and brand "K5" give "A12345 K5". When it is absent, the driver labels and
     * driverPhone keep earlier values. The fare is shown only if OrderPayBO exists.
     */
    public void setData(CommonOrderDetailData.DatasBean data) {
        if (data == null) {
            return;
        }
        orderId = data.getOrderId();
        tvStartPos.setText(data.getDeparture());
        tvEndPos.setText(data.getDestination());
        if (data.getDriverEntity() != null) {
            driverPhone = data.getDriverEntity().getDriverPhone();
            tvNumberPlate.setText(String.format(Locale.getDefault(), "%s %s", data.getDriverEntity().getLicenseNumber(), data.getDriverEntity().getBrand()));
            tvName.setText(data.getDriverEntity().getDriverName());
        }
        if (data.getMemberEntity() != null) {
            passengerPhone = data.getMemberEntity().getMemberPhone();
        }
        if (data.getOrderPayBO() != null) {
            tvPrice.setText(data.getOrderPayBO().getOrderFee());
        }
    }

    public void setOnWatchOrderDetailListener(OnWatchOrderDetailListener onWatchOrderDetailListener) {
        this.onWatchOrderDetailListener = onWatchOrderDetailListener;
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void setOnContactCustomerListener(OnContactCustomerListener onContactCustomerListener) {
        this.onContactCustomerListener = onContactCustomerListener;
    }

    public interface OnCallPhoneListener {
        void onCallPhoneListener(String passengerPhone, String driverPhone, String orderId);
    }

    public interface OnWatchOrderDetailListener {
        void onWatchOrderDetailListener();
    }

    public interface OnShareListener {
        void onShareListener();
    }

    public interface OnContactCustomerListener {
        void onContactCustomerListener();
    }
}
