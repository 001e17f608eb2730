/*
 * Wraps the inflated vehicle-licence row, which the adapter creates for view type 3. It only
 * passes that view to RecyclerView.ViewHolder.
 */
package com.allatia.yaqi.ui.vehicleAuthInfo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.allatia.yaqi.uiadapter.view.KdImageView;

public class VehicleLicenceHolder extends RecyclerView.ViewHolder {

    private KdImageView ivImg;

    public VehicleLicenceHolder(View itemView) {
        super(itemView);
    }


}
