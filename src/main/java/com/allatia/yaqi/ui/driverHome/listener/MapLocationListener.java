/*
 * Implements AMapLocationListener with an empty onLocationChanged, so any location update
 * delivered to it is ignored.
 */
package com.allatia.yaqi.ui.driverHome.listener;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public class MapLocationListener implements AMapLocationListener{

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }
}
