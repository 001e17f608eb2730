package com.allatia.yaqi.listener;

import com.amap.api.navi.AMapNaviListener;

/**
 * Navigation listener with empty methods; callers override the events they need.
 */
public class CustomAMapNaviListener implements AMapNaviListener {

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }
}
