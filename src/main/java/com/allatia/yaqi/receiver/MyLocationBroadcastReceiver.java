package com.allatia.yaqi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.allatia.yaqi.bean.MyLocation;

/**
 * Turns a location broadcast (extras lat, lng, speed) into a MyLocation for the listener.
 * Broadcasts without coordinates are ignored.
 */
public class MyLocationBroadcastReceiver extends BroadcastReceiver {

    public interface OnLocationListener {
        void onLocation(MyLocation myLocation);
    }

    private final OnLocationListener listener;

    public MyLocationBroadcastReceiver(OnLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        double lat = intent.getDoubleExtra("lat", 0.0);
        double lng = intent.getDoubleExtra("lng", 0.0);
        if (lat == 0.0 || lng == 0.0 || listener == null) {
            return;
        }
        listener.onLocation(new MyLocation(lat, lng, intent.getFloatExtra("speed", 0f)));
    }
}
