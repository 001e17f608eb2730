/*
 * Requests driving routes between a start and an end point and forwards successful results to
 * every registered listener. getInstance returns a new instance, with its own RouteSearch and
 * listener list, on each call. The start, end and mAfterPoint are kept in fields; the search
 * overloads set them and then send the query. The result arrives asynchronously in
 * onDriveRouteSearched. The bus, walk and ride callbacks do nothing, since only driving queries
 * are sent.
 */
package com.allatia.yaqi.utils.map;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RouteTask implements RouteSearch.OnRouteSearchListener{

    private RouteSearch mRouteSearch;
    private LatLonPoint mFromPoint;
    private LatLonPoint mToPoint;
    private LatLonPoint mAfterPoint;
    /**
     * Replaced on every searchDriver call; it holds only mAfterPoint, as the pass-through point of
     * the query.
     */
    private List<LatLonPoint> list = new ArrayList<>();

    private List<OnRouteCalculateListener> mListeners = new ArrayList<>();

    private RouteTask(Context context) {
        mRouteSearch = new RouteSearch(context);
        mRouteSearch.setRouteSearchListener(this);
    }

    public static RouteTask getInstance(Context context){
        return new RouteTask(context);
    }


    public LatLonPoint getStartPoint() {
        return mFromPoint;
    }

    public void setStartPoint(LatLonPoint latLonPoint) {
        this.mFromPoint = latLonPoint;
    }

    public LatLonPoint getEndPoint() {
        return mToPoint;
    }

    public void setEndPoint(LatLonPoint latLonPoint) {
        this.mToPoint = latLonPoint;
    }

    public void search() {
        // Without both endpoints the call returns without a query, and no listener is notified.
        if(mFromPoint==null||mToPoint==null)return;

        // The query gets fresh copies of the endpoints, built from their latitude and longitude.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(mFromPoint.getLatitude(),mFromPoint.getLongitude()),
                new LatLonPoint(mToPoint.getLatitude(),mToPoint.getLongitude()));
        // Default single-route driving mode, with no pass-through points, no avoid areas and no
        // avoided road.
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, RouteSearch.DRIVING_SINGLE_DEFAULT,
                null, null, "");
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    public void searchDriver() {
        // Also needs mAfterPoint; if any of the three is null, nothing is sent.
        if(mFromPoint==null||mToPoint==null||mAfterPoint == null)return;

        list = new ArrayList<>();
        list.add(mAfterPoint);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(mFromPoint.getLatitude(),mFromPoint.getLongitude()),
                new LatLonPoint(mToPoint.getLatitude(),mToPoint.getLongitude()));
        RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo,
                RouteSearch.DRIVING_SINGLE_DEFAULT, list, null, "");
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);
    }

    /**
     * mAfterPoint keeps its earlier value, but search() does not use it.
     */
    public void search(LatLonPoint startPoint,LatLonPoint endPoint){
        this.mFromPoint = startPoint;
        this.mToPoint = endPoint;
        search();
    }

    /**
     * A null afterPoint makes searchDriver return without a query, though the fields are still
     * overwritten.
     */
    public void search(LatLonPoint startPoint,LatLonPoint endPoint, LatLonPoint afterPoint){
        this.mFromPoint = startPoint;
        this.mToPoint = endPoint;
        this.mAfterPoint = afterPoint;
        searchDriver();
    }

    public void addRouteCalculateListener(OnRouteCalculateListener l){
        synchronized (this) {
            // Adding the same listener twice registers it only once.
            if(mListeners.contains(l)) return;
            mListeners.add(l);
        }
    }

    public void removeRouteCalculateListener(OnRouteCalculateListener l){
        synchronized (this) {
            this.mListeners.remove(l);
        }
    }

    /*公交查询回调接口*/
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

    }

    /*驾车查询回调接口*/
    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
        // Listeners are called in registration order, each with the same result; failed or null
        // results reach none of them.
        if(rCode==AMapException.CODE_AMAP_SUCCESS&&driveRouteResult!=null){
            for (OnRouteCalculateListener listener:mListeners) {
                LogUtils.d("driveRouteResult");
                listener.onRouteCalculate(driveRouteResult);
            }

        }
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int rCode) {

    }

    /*监听器*/
    public interface OnRouteCalculateListener{
        void onRouteCalculate(DriveRouteResult result);
    }
}
