/*
 * Wraps the inflated real-name authentication row, which the adapter creates for view type 1.
 */
package com.allatia.yaqi.ui.vehicleAuthInfo.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RealNameAutHolder extends RecyclerView.ViewHolder {
    public RealNameAutHolder(View itemView) {
        super(itemView);
    }
}
