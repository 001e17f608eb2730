/*
 * Supplies the map's info window by inflating the pop_wait_order layout and keeps its time text
 * current. A Runnable on a main-looper Handler rewrites the text and reposts itself after 1000 ms.
 * getInfoWindow restarts that chain on each call, and only removeMsg ends it.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.allatia.yaqi.R;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.Locale;

/**
 * Info window over the start marker while the order waits for a driver: shows how long it has
 * been waiting, updated every second until removeMsg.
 */
public class MyInfoWindowAdapter implements AMap.InfoWindowAdapter {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Waiting time counts from when this adapter was created, not from when a window is first
     * shown.
     */
    private final long startTime = System.currentTimeMillis();
    private TextView tvTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Elapsed whole seconds split into minutes and seconds: 125 s shows as 02:05, and past
            // 99 minutes the minute field simply grows to three digits.
            long s = (System.currentTimeMillis() - startTime) / 1000;
            if (tvTime != null) tvTime.setText(String.format(Locale.CHINA, "已等待 %02d:%02d", s / 60, s % 60));
            // Reposts itself unconditionally, so the chain keeps running even after the window is
            // gone, until removeMsg removes it.
            handler.postDelayed(this, 1000);
        }
    };

    public MyInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_wait_order, null);
        tvTime = view.findViewById(R.id.pop_wait_order_tv_time);
        // Clearing pending ticks before the direct run keeps repeated window requests from
        // stacking chains; tvTime then points only at the newest view.
        handler.removeCallbacks(tick);
        tick.run();
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Only getInfoWindow supplies a view; this adapter provides no separate contents view.
        return null;
    }

    /** Stops the waiting-time updates. */
    public void removeMsg() {
        handler.removeCallbacks(tick);
    }
}
