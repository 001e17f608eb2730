/*
 * Shows a finished order's route, time, driver, car and fee breakdown in a full-width dialog
 * pinned to the bottom of the screen. The constructor inflates the layout, fills each view from
 * the given OrderDetailBean through initView, and then sizes and places the window. show and
 * dismiss only toggle that single dialog. The pay button gets no handler here, so the caller
 * attaches one with setBtnPayListener after construction.
 */
package com.allatia.yaqi.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.http.bean.OrderDetailBean;

public class OrderMessageDialog {
    private Dialog mBottomDialog;
    private Context mContext;
    /**
     * Read only while initView runs. Its orderMemberCharge must be non-null, or filling the fee
     * rows throws.
     */
    private OrderDetailBean mDetail;
    private Button mBtnPay;

    public OrderMessageDialog(Context context, OrderDetailBean data) {
        mDetail = data;
        mContext = context;
        // R.style.BottomDialog is used both as the dialog theme here and as the window animation
        // style below.
        mBottomDialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_order_info, null);
        initView(view);

        mBottomDialog.setContentView(view);
        // Layout params are read only after setContentView. The view was inflated with a null
        // parent, and the window gives it params when it takes it as content. Width is then forced
        // to the full screen width in pixels.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        mBottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog);
    }

    private void initView(View view) {
        TextView tvStart = (TextView) view.findViewById(R.id.tv_order_info_start);
        TextView tvEnd = (TextView) view.findViewById(R.id.tv_order_info_end);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_order_info_time);

        Drawable drawableBlue = mContext.getResources().getDrawable(R.drawable.shape_point_blue);
        Drawable drawableOrange = mContext.getResources().getDrawable(R.drawable.shape_point_orange);
        Drawable drawableTime = mContext.getResources().getDrawable(R.drawable.icon_time);
        // All three icons get the same 8dp square bounds, because setCompoundDrawables draws
        // drawables at their existing bounds and would show nothing without setBounds. Each icon
        // sits 10dp left of its text.
        int width = SizeUtils.dp2px(8);
        drawableBlue.setBounds(0, 0, width, width);
        drawableOrange.setBounds(0, 0, width, width);
        drawableTime.setBounds(0, 0, width, width);
        tvStart.setCompoundDrawables(drawableBlue, null, null, null);
        tvStart.setCompoundDrawablePadding(SizeUtils.dp2px(10));
        tvEnd.setCompoundDrawables(drawableOrange, null, null, null);
        tvEnd.setCompoundDrawablePadding(SizeUtils.dp2px(10));
        tvTime.setCompoundDrawables(drawableTime, null, null, null);
        tvTime.setCompoundDrawablePadding(SizeUtils.dp2px(10));

        mBtnPay = (Button) view.findViewById(R.id.btn_order_pay);
        TextView tvDriverName = (TextView) view.findViewById(R.id.tv_order_driver_name);
        TextView tvGrade = (TextView) view.findViewById(R.id.tv_order_driver_info);
        TextView tvCarNumber = (TextView) view.findViewById(R.id.tv_order_car_id);
        TextView tvCarModel = (TextView) view.findViewById(R.id.tv_order_driver_car_model);

        TextView tvDistinct = (TextView) view.findViewById(R.id.tv_order_distinct);
        TextView tvDistinctPrice = (TextView) view.findViewById(R.id.tv_order_distinct_price);

        TextView tvDuration = (TextView) view.findViewById(R.id.tv_order_duration);
        TextView tvDurationPrice = (TextView) view.findViewById(R.id.tv_order_duration_price);

        TextView tvCutPrice = (TextView) view.findViewById(R.id.tv_order_cut_price);

        tvStart.setText(mDetail.departure);
        tvEnd.setText(mDetail.destination);
        // Appending an empty string turns the field into a String before setText. The driver score
        // gets the same treatment.
        tvTime.setText(mDetail.duration + "");
        tvDriverName.setText(mDetail.driverName);
        tvGrade.setText(mDetail.driverScore + "");
        tvCarNumber.setText(mDetail.carNumber);
        tvCarModel.setText(mDetail.carModel);

        // The mileage and duration rows put the quantity in the label and the matching fee from
        // orderMemberCharge in the price view.
        tvDistinct.setText("里程费:(" + mDetail.distance + "公里)");
        tvDistinctPrice.setText(mDetail.orderMemberCharge.mileageFee + "元");

        tvDuration.setText("时长费:(" + mDetail.duration + "小时)");
        tvDurationPrice.setText(mDetail.orderMemberCharge.durationFee + "元");

        tvCutPrice.setText(mDetail.couponDiscount + "元");

    }

    /**
     * Usable right after construction, since initView assigns mBtnPay. The dialog itself adds no
     * click handling to this button.
     */
    public void setBtnPayListener(View.OnClickListener listener) {
        mBtnPay.setOnClickListener(listener);
    }

    public void show() {
        // The isShowing checks make repeated show or dismiss calls do nothing.
        if (mBottomDialog != null && (!mBottomDialog.isShowing())) {
            mBottomDialog.show();
        }
    }

    public void dismiss() {
        if (mBottomDialog != null && (mBottomDialog.isShowing())) {
            mBottomDialog.dismiss();
        }
    }
}
