/*
 * Binds each vehicle entry to one item_my_vehicle row: the plate number, a status text set through
 * ShowTextUtil, and a type label chosen from the role id.
 */
package com.allatia.yaqi.ui.myVehicle.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.myVehicle.bean.MyVehicleData;
import com.allatia.yaqi.ui.myVehicle.util.ShowTextUtil;
import com.allatia.yaqi.uiadapter.view.KdTextView;

import java.util.List;

public class MyVehicleAdapter extends BaseQuickAdapter<MyVehicleData.DatasBean,BaseViewHolder> {
        /**
         * The list passed in is the one the activity later clears and refills.
         */
        public MyVehicleAdapter(int layoutResId, @Nullable List<MyVehicleData.DatasBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyVehicleData.DatasBean item) {
        helper.setText(R.id.item_my_vehicle_tv_number_plate,item.getVehicleno());
        // Rows are recycled, so the type label is set on every path, including the empty one, to
        // remove text left from an earlier item.
        KdTextView tvVehicleType = helper.getView(R.id.item_my_vehicle_tv_vehicle_type);
        KdTextView tvStatus = helper.getView(R.id.item_my_vehicle_tv_status);
        ShowTextUtil.showText(tvStatus,item.getStatus());
        // The role id chooses the type label. "zcsiji" gives the special-car label, "wycsiji"
        // gives the express-car label, and any other value clears the text.
        if ("zcsiji".equals(item.getPartyroleid())){
            tvVehicleType.setText("专车认证车辆");
        }else if ("wycsiji".equals(item.getPartyroleid())){
            tvVehicleType.setText("快车认证车辆");
        }else {
            tvVehicleType.setText("");
        }

    }
}
