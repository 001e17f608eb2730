/*
 * Runs a continuous high-accuracy location client for as long as the service lives and turns each
 * successful fix into a broadcast whose action comes from getAction, which the subclass overrides.
 * The client is created and started in onCreate and released in onDestroy, so start commands add
 * nothing and binding is refused.
 */
package com.allatia.yaqi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.allatia.yaqi.app.AppConstains;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Locates every few seconds and broadcasts each good fix as ACTION_GET_LOCATION with extras
 * lat, lng (double) and speed (float). MyLocationsServer does the same for ACTION_GET_LOCATIONS.
 */
public class MyLocationServer extends Service implements AMapLocationListener {

    /**
     * Milliseconds between fixes: 3000 gives about one broadcast every 3 s while fixes succeed.
     */
    private static final long INTERVAL_MS = 3000;

    private AMapLocationClient mLocationClient;

    /**
     * The broadcast action this service sends.
     */
    protected String getAction() {
        return AppConstains.ACTION_GET_LOCATION;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(INTERVAL_MS);
        // Continuous mode, so the client keeps locating after the first fix.
        option.setOnceLocation(false);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate again and restarts locating.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Failed or null fixes send nothing, so receivers only ever see successful coordinates.
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        Intent intent = new Intent(getAction());
        intent.putExtra("lat", location.getLatitude());
        intent.putExtra("lng", location.getLongitude());
        // Speed is a float, read back with getFloatExtra; lat and lng are doubles.
        intent.putExtra("speed", location.getSpeed());
        sendBroadcast(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind; the service is only started.
        return null;
    }

    @Override
    public void onDestroy() {
        // Releases the SDK client so no more callbacks or broadcasts follow the end of the
        // service.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }
}
