/*
 * Supplies the custom AMap info window shown above a marker while the passenger is on board,
 * inflated from a pop-up layout. Both adapter callbacks inflate a fresh view and remember its time
 * label, which setData() then fills with distance and duration. setData() works only after the map
 * has requested a window at least once.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;

public class OnBoardPopAdapter implements AMap.InfoWindowAdapter{
    private Context context;
    /**
     * Label in the most recently inflated window. It is null until the first inflation and is
     * replaced on each one, so setData() writes only to the latest view.
     */
    private KdTextView tv_time;


    public OnBoardPopAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return getInfoWindowView(marker);
    }

    @Override
    public View getInfoContents(Marker marker) {
        return getInfoWindowView(marker);
    }

    private View getInfoWindowView(Marker marker) {
        // Inflated with no parent because the map takes the returned view and attaches it itself.
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_pick_up_passengers_on_board,null);
        tv_time = rootView.findViewById(R.id.pop_pick_up_passengers_on_board_tv_time);
        return rootView;
    }

    /**
     * Needs a prior inflation, otherwise tv_time is null. For example, distance 3.5f and duration
     * 12 produce "3.5公里 12分钟" (kilometres, then minutes).
     */
    public void setData(long duration,float distance) {
        tv_time.setText(distance + "公里 " + duration + "分钟");
    }
}
