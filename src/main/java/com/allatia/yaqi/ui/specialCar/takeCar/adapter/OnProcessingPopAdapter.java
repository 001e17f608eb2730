/*
 * Supplies the AMap info window shown while the trip is heading to its destination, built from its
 * own pop-up layout. Each adapter callback inflates a new view and keeps its time label, and
 * setData() later writes distance and duration text into that label. As a result, setData() has an
 * effect only after a window has been inflated.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.allatia.yaqi.R;
import com.allatia.yaqi.uiadapter.view.KdTextView;

public class OnProcessingPopAdapter implements AMap.InfoWindowAdapter {
    private Context context;
    /**
     * Replaced on every inflation, so it always points at the newest window's label. It is null
     * before the first one.
     */
    private KdTextView tv_time;
    public OnProcessingPopAdapter(Context context) {
        this.context=context;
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
        // Inflated without a parent because the map attaches the returned view.
        View rootView = LayoutInflater.from(context).inflate(R.layout.pop_go_dest,null);
        tv_time=rootView.findViewById(R.id.pop_go_dest_tv_time);
        return rootView;
    }

    /**
     * Concatenates the float distance and the long minutes. For example, 2.0f and 7 give "2.0公里
     * 7分钟".
     */
    public void setData(long duration, float distance) {
        tv_time.setText(distance + "公里 " + duration + "分钟");
    }
}
