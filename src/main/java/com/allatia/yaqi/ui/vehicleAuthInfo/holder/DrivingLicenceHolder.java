/*
 * Wraps the inflated driving-licence row so the adapter can return it for view type 2.
 */
package com.allatia.yaqi.ui.vehicleAuthInfo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DrivingLicenceHolder extends RecyclerView.ViewHolder {

    public DrivingLicenceHolder(View itemView) {
        super(itemView);
    }
}
