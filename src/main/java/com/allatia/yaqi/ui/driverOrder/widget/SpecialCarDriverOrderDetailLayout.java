/*
 * A card showing an order's passenger phone ending, start address and end address, plus a call
 * button. The constructor inflates and scales the card, then wires the button. setData later fills
 * in the text and stores the order id and both phone numbers, and the button hands these to
 * OnCallPhoneListener.
 */
package com.allatia.yaqi.ui.driverOrder.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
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

/**
 * -专车 司机订单详情布局
 */

public class SpecialCarDriverOrderDetailLayout extends KdRelativeLayout {

    private KdTextView tvPhone;
    private KdTextView tvStartPos;
    private KdTextView tvEndPos;
    private KdImageView ivCallPhone;
    private OnCallPhoneListener onCallPhoneListener;
    private String passengerPhone;
    private String driverPhone;
    private String orderId ;
    private RelativeLayout rlContentRoot;
    private CardView cardView;

    public SpecialCarDriverOrderDetailLayout(Context context) {
        this(context, null);
    }

    public SpecialCarDriverOrderDetailLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialCarDriverOrderDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        // initListener needs the ivCallPhone that init finds. A null context leaves it null, and
        // this call would then throw.
        initListener();
    }

    private void initListener() {
        // The button passes the values stored by the latest setData. Before setData has been
        // called, all three are null.
        ivCallPhone.setOnClickListener(v -> {
            if (onCallPhoneListener != null){
                onCallPhoneListener.onCallPhoneListener(passengerPhone,driverPhone,orderId);
            }
        });
    }

    private void init(Context context) {
        if (context == null) return;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_special_car_driver_order_detail, this, true);
        rlContentRoot = view.findViewById(R.id.layout_special_car_driver_order_detail_rl_content_root);
        KdImageView ivAvatar = view.findViewById(R.id.layout_special_car_driver_order_detail_iv_avatar);
        cardView = view.findViewById(R.id.layout_special_car_driver_order_detail_card_view);

        KdScreenAdapter.getInstance().scaleView(rlContentRoot,718,160);

        // The avatar is set only here, with the default drawable, and setData never changes it.
        GlideLoadUtils.loadCirCleImg(getContext(),"",R.drawable.default_avatar,ivAvatar);
        tvPhone = view.findViewById(R.id.layout_special_car_driver_order_detail_tv_phone);
        tvStartPos = view.findViewById(R.id.layout_special_car_driver_order_detail_tv_start_pos);
        tvEndPos = view.findViewById(R.id.layout_special_car_driver_order_detail_tv_end_pos);
        ivCallPhone = view.findViewById(R.id.layout_special_car_driver_order_detail_iv_call_phone);
    }

    //设置宽度
    public void setSize(){
        // This needs init to have run, since it uses rlContentRoot and cardView. Besides
        // rescaling, it removes the card's corner rounding.
        KdScreenAdapter.getInstance().scaleView(rlContentRoot  ,-1,  160);
        cardView.setRadius(0);
    }

    public void setData(CommonOrderDetailData.DatasBean datasBean) {
        // A null bean leaves all earlier text and stored values unchanged.
        if (datasBean == null) return;
        orderId = datasBean.getOrderId();
        tvStartPos.setText(datasBean.getDeparture());
        tvEndPos.setText(datasBean.getDestination());

        if (datasBean.getMemberEntity() != null) {
            passengerPhone = datasBean.getMemberEntity().getMemberPhone();
            // Only an 11-character number is shown, as its last four characters: 12345678901 gives
            // 尾号8901. Any other length, or a missing member entity, leaves tvPhone's earlier text.
            // passengerPhone is still replaced whenever the member entity exists.
            if (!TextUtils.isEmpty(passengerPhone) && passengerPhone.length() == 11)
                tvPhone.setText(String.format("尾号%s", passengerPhone.substring(7, 11)));
        }

        // Without a driver entity, driverPhone keeps what an earlier setData stored, or null if
        // there was none.
        if (datasBean.getDriverEntity() != null) {
            driverPhone = datasBean.getDriverEntity().getDriverPhone();
        }


    }

    public interface OnCallPhoneListener {

        void onCallPhoneListener(String passengerPhone, String driverPhone, String orderId);

    }

    /**
     * A new listener replaces the old one, and null leaves the call button with no action.
     */
    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

}
