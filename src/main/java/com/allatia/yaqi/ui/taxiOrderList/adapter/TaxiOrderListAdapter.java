/*
 * Binds each taxi order record to one list row. The service-type label comes from the order type,
 * and the status text comes from an OrderStatus lookup keyed by the record's status code. The
 * date, departure and destination texts are copied straight from the record. BaseQuickAdapter
 * calls convert for each row it binds, and every row shares the one OrderStatus instance below.
 */
package com.allatia.yaqi.ui.taxiOrderList.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.bean.OrderListData;
import com.allatia.yaqi.ui.taxiOrderList.util.OrderStatus;
import com.allatia.yaqi.uiadapter.view.KdTextView;

import java.util.List;

public class TaxiOrderListAdapter extends BaseQuickAdapter<OrderListData.DatasBean.RecordsBean, BaseViewHolder> {


    public TaxiOrderListAdapter(int layoutResId, @Nullable List<OrderListData.DatasBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListData.DatasBean.RecordsBean item) {
        KdTextView tvServiceType = helper.getView(R.id.item_taxi_order_list_tv_service_type);
        // Only order types 0 and 2 set a label here; for any other type this view's text is
        // cleared.
        if(item.getOrderType() == 0){
            tvServiceType.setText("专车");
        }else if(item.getOrderType() == 2){
            tvServiceType.setText("快车");
        }else{
            tvServiceType.setText("");
        }

        KdTextView tvStatus = helper.getView(R.id.item_taxi_order_list_tv_status);
        // The status labels were fixed when this adapter's OrderStatus was built, so they follow
        // the driver role type as it was when the adapter was created, not as it is at bind time.
        tvStatus.setText(orderStatus.getStr(item.getStatus()));

        helper.setText(R.id.item_taxi_order_list_tv_date,item.getCreatedstamp())
                .setText(R.id.item_taxi_order_list_tv_start_pos,item.getDeparture())
        .setText(R.id.item_taxi_order_list_tv_end_pos,item.getDestination());

    }



/**
 * Created together with the adapter, before any row is bound; its constructor reads the driver
 * role type once.
 */
private OrderStatus orderStatus = new OrderStatus();

}
