/*
 * Fills each row of a route list from a CommonRouteData.DatasBean: BaseQuickAdapter keeps the list
 * and, for every row it shows, calls convert with that row's view holder and item.
 */
package com.allatia.yaqi.ui.driverHome.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.driverHome.bean.CommonRouteData;

import java.util.List;

/**
 * 常用路线 adapter
 */
public class CommonRouteAdapter extends BaseQuickAdapter<CommonRouteData.DatasBean, BaseViewHolder> {

    public CommonRouteAdapter(int layoutResId, @Nullable List<CommonRouteData.DatasBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs once for each row that is shown. The departure time is wrapped as 每天%s, so "08:00"
     * shows as "每天08:00" and a null time shows as "每天null". The layout given to the constructor
     * must contain all four view ids.
     */
    @Override
    protected void convert(BaseViewHolder helper, CommonRouteData.DatasBean item) {
        //路线类型 上班 or 下班
        helper.setText(R.id.item_routes_list_tv_type, item.getRouteName());

        //路线发车时间
        helper.setText(R.id.item_routes_list_tv_time, String.format("每天%s", item.getDepartureTime()));

        //上班地址
        helper.setText(R.id.item_routes_list_tv_work_place, item.getStartingPosition());

        //下班地址
        helper.setText(R.id.item_routes_list_tv_off_duty_location, item.getEndingPosition());

    }
}
