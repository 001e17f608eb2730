/*
 * Wraps an AMap location client that starts on the first getInstance and reports a high-accuracy
 * fix with address about every three seconds. Each successful fix is copied into a PositionEntity
 * and handed to the listener set through setOnLocationGetListener. Fixes with an error code, or
 * that arrive before a listener is set, are dropped. One static instance is shared until onDestroy
 * stops the client and clears it, after which the next getInstance builds and starts a fresh
 * client.
 */
package com.allatia.yaqi.utils.map;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * Continuous AMap location for one screen: each good fix goes to the listener's onLocationGet.
 * Shared like RegeocodeTask; onDestroy stops it and drops the instance.
 */
public class LocationTask implements AMapLocationListener {

    private static LocationTask mLocationTask;

    private AMapLocationClient mLocationClient;
    private OnLocationGetListener mOnLocationGetListener;

    private LocationTask(Context context) {
        // The application context keeps this long-lived static instance from holding on to the
        // calling activity.
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(3000);
        option.setNeedAddress(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    /**
     * A context passed while an instance already exists is ignored; the existing client is
     * returned as is.
     */
    public static LocationTask getInstance(Context context) {
        if (mLocationTask == null) {
            mLocationTask = new LocationTask(context);
        }
        return mLocationTask;
    }

    public void setOnLocationGetListener(OnLocationGetListener onLocationGetListener) {
        this.mOnLocationGetListener = onLocationGetListener;
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Error fixes and fixes with no listener are discarded rather than queued, so a listener
        // set later only sees fixes arriving after that.
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS || mOnLocationGetListener == null) {
            return;
        }
        PositionEntity entity = new PositionEntity();
        entity.latitue = location.getLatitude();
        entity.longitude = location.getLongitude();
        entity.address = location.getAddress();
        entity.city = location.getCity();
        entity.cityCode = location.getCityCode();
        mOnLocationGetListener.onLocationGet(entity);
    }

    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        mOnLocationGetListener = null;
        // Clearing the static field makes the next getInstance create and start a new client
        // instead of returning this destroyed one.
        mLocationTask = null;
    }
}
