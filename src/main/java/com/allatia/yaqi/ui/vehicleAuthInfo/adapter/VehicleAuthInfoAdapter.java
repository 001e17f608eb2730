/*
 * Shows the vehicle authentication screen as a list of four kinds of rows: real-name
 * authentication, driving licence, vehicle licence and vehicle info. getItemViewType turns each
 * item's tag into a view type, and onCreateViewHolder turns that type into the matching layout and
 * holder class. Items come from setData, and getItemCount reads the same list.
 */
package com.allatia.yaqi.ui.vehicleAuthInfo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allatia.yaqi.R;
import com.allatia.yaqi.ui.vehicleAuthInfo.bean.VehicleAuthInfoData;
import com.allatia.yaqi.ui.vehicleAuthInfo.holder.DrivingLicenceHolder;
import com.allatia.yaqi.ui.vehicleAuthInfo.holder.RealNameAutHolder;
import com.allatia.yaqi.ui.vehicleAuthInfo.holder.VehicleInfoHolder;
import com.allatia.yaqi.ui.vehicleAuthInfo.holder.VehicleLicenceHolder;

import java.util.List;

public class VehicleAuthInfoAdapter extends RecyclerView.Adapter {

    /**
     * These view-type ids match the tag values 1 to 4 that getItemViewType reads, so changing one
     * means changing the other.
     */
    private static final int type_real_name_auth = 1;
    private static final int type_driving_licence = 2;
    private static final int type_vehicle_license = 3;
    private static final int type_vehicle_info = 4;

    private List<VehicleAuthInfoData> list;
    private LayoutInflater layoutInflater;

    public VehicleAuthInfoAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == type_real_name_auth) {//实名认证
            View view = layoutInflater.inflate(R.layout.holder_real_name_auth, parent, false);
            return new RealNameAutHolder(view);
        }else if (viewType == type_driving_licence){//驾驶证
            View view = layoutInflater.inflate(R.layout.holder_driving_licence, parent, false);
            return new DrivingLicenceHolder(view);
        }else if (viewType == type_vehicle_license){//车辆行驶证
            View view = layoutInflater.inflate(R.layout.holder_vehicle_licence, parent, false);
            return new VehicleLicenceHolder(view);
        }else if (viewType == type_vehicle_info){//车辆信息
            View view = layoutInflater.inflate(R.layout.holder_vehicle_info, parent, false);
            return new VehicleInfoHolder(view);
        }

        // Reached only for a type outside 1 to 4. getItemViewType gives such a type, the default 0
        // from the superclass, when a tag is not 1 to 4.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no positions and getItemViewType
        // never reads a null list.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {

        // Example: an item with tag 3 maps to type_vehicle_license, which onCreateViewHolder
        // inflates as holder_vehicle_licence with a VehicleLicenceHolder.
        if (list.get(position).getTag() == 1){
            return type_real_name_auth;
        }else if (list.get(position).getTag() == 2){
            return type_driving_licence;
        }else if (list.get(position).getTag() == 3){
            return type_vehicle_license;
        }else if (list.get(position).getTag() == 4){
            return type_vehicle_info;
        }

        return super.getItemViewType(position);
    }

    public void setData(List<VehicleAuthInfoData> list){
        this.list = list;
    }
}
