/*
 * Holds a vehicle-info row. When it is built, it finds its KdImageView and has Glide load a remote
 * picture into it.
 */
package com.allatia.yaqi.ui.vehicleAuthInfo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdImageView;

public class VehicleInfoHolder extends RecyclerView.ViewHolder {
    public VehicleInfoHolder(View itemView) {
        super(itemView);
        KdImageView ivImg = (KdImageView) itemView.findViewById(R.id.holder_vehicle_info_iv_img);

        // This runs once per holder, not once per bind, so a reused row keeps the same image.
        Glide.with(itemView.getContext()).load("https://img3.doubanio.com/view/dale-online/dale_ad/public/f5dbe63a9509ffd.jpg").into(ivImg);
    }
}
