/*
 * Shows the driver's summary figures (order count, income and online time) in a header strip. The
 * three text views are found only when both context and attrs are non-null. When the strip is
 * built from code through the one-argument constructor, they stay null, so setData checks each
 * view before writing to it and hides the whole strip when it gets no data.
 */
package com.allatia.yaqi.ui.driverHome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.driverHome.bean.DriverDetailInfoData;
import com.allatia.yaqi.uiadapter.KdScreenAdapter;
import com.allatia.yaqi.uiadapter.layout.KdRelativeLayout;
import com.allatia.yaqi.uiadapter.view.KdTextView;

public class SpecialCarTopLayout extends KdRelativeLayout {
    //订单数量，总计金额，在线时长
    private KdTextView tvOrderQuantity;
    private KdTextView tvMoney;
    private KdTextView tvOnlineTime;

    public SpecialCarTopLayout(Context context) {
        this(context, null);
    }

    public SpecialCarTopLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialCarTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    //初始化
    private void initView(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.layout_sepecial_car_top, this, true);
        LinearLayout llContentRoot = view.findViewById(R.id.layout_special_car_top_ll_content_root);
        tvOrderQuantity = view.findViewById(R.id.layout_special_car_top_tv_order_quantity);
        tvMoney = view.findViewById(R.id.layout_special_car_top_tv_money);
        tvOnlineTime = view.findViewById(R.id.layout_special_car_top_tv_online_time);

        KdScreenAdapter.getInstance().scaleView(llContentRoot, 690, 162);
    }

    //设置数据
    public void setData(DriverDetailInfoData.DatasBean data) {
        // A null bean hides the strip, and nothing here makes it visible again, so a later
        // non-null call leaves it hidden.
        if (data == null) {
            setVisibility(GONE);
            return;
        }else if (tvOrderQuantity != null) {//订单数
			// The count goes through String.valueOf so setText gets text rather than an int, which
			// it would treat as a resource id.
			tvOrderQuantity.setText(String.valueOf(data.getOrderCount()));
        }

        //金钱
		if (tvMoney != null){
            tvMoney.setText(data.getIncome());
		}

		//在线时长
		if (tvOnlineTime != null){
			tvOnlineTime.setText(data.getOnlineTime());
		}
    }
}
