/*
 * Shows a pending special-car order to the driver by filling views inflated from its own layout at
 * construction. setData copies the route, price, both distances, a masked phone, the request time
 * and the service type from an order detail response. setTvDownTime updates the countdown
 * separately, so it can tick without resending the order. Both methods need init to have found the
 * views, which only happens when the context is not null.
 */
package com.allatia.yaqi.ui.driverHome.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.GlideLoadUtils;

import java.util.Locale;

public class SpecialCarOrderInfoLayout extends KdRelativeLayout {

    private KdImageView ivHeader;//头部图片
    private KdTextView tvPhone;//用户手机
    //路线
    private KdTextView tvStartPos;//开始
    private KdTextView tvEndPos;//结束
    //金钱
    private KdTextView tvPrice;
    //时间
    private KdTextView tvTime;
    //距离
    private KdTextView tvDistance;
    private KdTextView tvEntire;//全程;
    private KdTextView tvDownTime;//倒数时间
    private KdTextView tvServiceType;

    public SpecialCarOrderInfoLayout(Context context) {
        this(context, null);
    }

    public SpecialCarOrderInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialCarOrderInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (context == null) {
            return;
        }

        // With attachToRoot true, the layout becomes this view's child and the returned view is
        // this layout, so the lookups below search those new children.
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_special_car_order_info, this, true);

        KdLinearLayout llContentRoot = view.findViewById(R.id.layout_special_car_order_info_ll_content_root);
        ivHeader = view.findViewById(R.id.layout_special_car_order_info_iv_avatar);
        tvPhone = view.findViewById(R.id.layout_special_car_order_info_tv_phone);
        tvStartPos = view.findViewById(R.id.layout_special_car_order_info_tv_start_pos);
        tvEndPos = view.findViewById(R.id.layout_special_car_order_info_tv_end_pos);
        tvPrice = view.findViewById(R.id.layout_special_car_order_info_tv_price);
        tvTime = view.findViewById(R.id.layout_special_car_order_info_tv_time);
        tvDistance = view.findViewById(R.id.layout_special_car_order_info_tv_distance);
        tvEntire = view.findViewById(R.id.layout_special_car_order_info_tv_entire);
        tvDownTime = view.findViewById(R.id.layout_special_car_order_info_tv_down_time);
        tvServiceType = view.findViewById(R.id.layout_special_car_order_info_tv_service_type);

        KdScreenAdapter.getInstance().scaleView(llContentRoot, 690, 448, 0, 70);
    }

    public void setData(CommonOrderDetailData orderDetailData, final String driverToMemberDistance, String orderAllDistance) {
        // Visibility and the default avatar are applied before the response is checked, so both
        // happen even when the response is rejected.
        setVisibility(VISIBLE);

        GlideLoadUtils.loadCirCleImg(getContext(), "", R.drawable.default_avatar, ivHeader);

        // Only a response with code "0000" and a non-null payload is shown; otherwise every text
        // view keeps what an earlier call wrote.
        if (orderDetailData == null || !"0000".equals(orderDetailData.getCode()) || orderDetailData.getDatas() == null) {
            return;
        }

		tvDistance.setText(driverToMemberDistance);
		tvEntire.setText(orderAllDistance);

        CommonOrderDetailData.DatasBean dataBean = orderDetailData.getDatas();

		//路线信息
		tvStartPos.setText(dataBean.getDeparture());
		tvEndPos.setText(dataBean.getDestination());
		
		tvPrice.setText(dataBean.getFuturePrices());

        //用户信息
        if(dataBean.getMemberEntity() != null) {
            String phone = dataBean.getMemberEntity().getMemberPhone();
            // An 11-character phone shows only its last four characters: for 12345678901,
            // substring(7, 11) gives 8901, shown as 尾号8901; any other length leaves the old text
            // in place.
            if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                tvPhone.setText(String.format(Locale.getDefault(), "尾号%s", phone.substring(7, 11)));
            }

            //时间
			String time = dataBean.getMemberEntity().getCreatedstamp();
			// Only 19-character stamps are used; for one shaped like yyyy-MM-dd HH:mm:ss,
			// substring(10, 16) is the space plus HH:mm, which is placed after 今天.
			if (!TextUtils.isEmpty(time) && time.length() == 19) {
				tvTime.setText(String.format(Locale.getDefault(), "今天%s", time.substring(10, 16)));
			}
		}

        // Type 0 is labelled 专车, and any other value is labelled 快车.
        tvServiceType.setText(orderDetailData.getDatas().getOrderType()==0?"专车":"快车");
    }

    /**
     * Needs init to have bound tvDownTime; the number is shown as decimal text, so 30 appears as
     * "30".
     */
    public void setTvDownTime(int time) {
        tvDownTime.setText(String.valueOf(time));
    }
}
