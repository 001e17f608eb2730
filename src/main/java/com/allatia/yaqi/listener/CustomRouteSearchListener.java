/*
 * Implements all four route-search callbacks as no-ops, so a subclass overrides only the search
 * type it starts and results of the others are dropped.
 */
package com.allatia.yaqi.listener;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

/**
 * Route search listener with empty methods; callers override the searches they start.
 */
public class CustomRouteSearchListener implements RouteSearch.OnRouteSearchListener {

    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {
    }

    /**
     * Overrides get the SDK's result code in rCode beside the result and should check it before
     * using result.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int rCode) {
    }
}
