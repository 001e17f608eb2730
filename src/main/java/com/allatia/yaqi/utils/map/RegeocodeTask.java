/*
 * Turns a coordinate into a short place name and city through an asynchronous AMap
 * reverse-geocoding query. search sends the query, and the result arrives in onRegeocodeSearched.
 * That callback picks a name and hands a PositionEntity to the single registered
 * OnLocationGetListener. getInstance shares one instance for the process, and the listener set
 * last receives every later result, including results of searches started before it was set.
 */
package com.allatia.yaqi.utils.map;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.blankj.utilcode.util.LogUtils;

public class RegeocodeTask implements GeocodeSearch.OnGeocodeSearchListener {

    public static RegeocodeTask mReGeocodeTask;

    private GeocodeSearch mGeocodeSearch;
    private OnLocationGetListener mOnLocationGetListener;
    private static final float SEARCH_RADIUS = 50;

    public RegeocodeTask(Context context) {
        mGeocodeSearch = new GeocodeSearch(context);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    public static RegeocodeTask getInstance(Context context) {
        if (mReGeocodeTask == null) {
            mReGeocodeTask = new RegeocodeTask(context);
        }
        return mReGeocodeTask;
    }

    /**
     * Returns at once; nothing is reported back if the query fails or no listener is set.
     */
    public void search(double lat,double lng){
        RegeocodeQuery regecodeQuery = new RegeocodeQuery(new LatLonPoint(lat, lng),SEARCH_RADIUS,
                // 第一个参数表示一个Latlng，第二参数表示范围多少，第三个参数表示是火系坐标系还是GPS原生坐标系
                GeocodeSearch.AMAP);
        mGeocodeSearch.getFromLocationAsyn(regecodeQuery);
    }

    public void setOnLocationGetListener(OnLocationGetListener onLocationGetListener){
        this.mOnLocationGetListener = onLocationGetListener;
    }

    /**
     * Forward geocoding is never started here, so this only logs.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        LogUtils.d("onGeocodeSearched");
    }

    /*实现逆地理编码回调*/
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // A failed code, a null result or a result without an address is dropped silently, so the
        // listener hears nothing for that search.
        if(rCode==AMapException.CODE_AMAP_SUCCESS){

            if(regeocodeResult!=null&&regeocodeResult.getRegeocodeAddress()!=null){

                if(mOnLocationGetListener!=null){ // 添加监听器获取数据
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    String pointName="";
                    // Name priority is the first area of interest, then the first crossroad's two
                    // road names with the literal 路口 suffix, then the first road's name and
                    // direction, then the formatted address. Only the first source that matches is
                    // used.
                    if(regeocodeAddress.getAois()!=null&&regeocodeAddress.getAois().size()!=0){
                        pointName = regeocodeAddress.getAois().get(0).getAoiName();
                    }else if(regeocodeAddress.getCrossroads()!=null&&regeocodeAddress.getCrossroads().size()!=0){
                        pointName += regeocodeAddress.getCrossroads().get(0).getFirstRoadName();
                        pointName += regeocodeAddress.getCrossroads().get(0).getSecondRoadName();
                        pointName += "路口";
                    }else if(regeocodeAddress.getRoads()!=null&&regeocodeAddress.getRoads().size()!=0){
                        pointName +=regeocodeAddress.getRoads().get(0).getName();
                        pointName +=regeocodeAddress.getRoads().get(0).getDirection();
                    }else{
                        pointName += regeocodeAddress.getFormatAddress();
                    }
                    String city = regeocodeAddress.getCity();
                    String cityCode = regeocodeAddress.getAdCode();

                    PositionEntity positionEntity = new PositionEntity();
                    // Coordinates come from the query point, not from the resolved address, so the
                    // entity keeps exactly the position that was searched.
                    positionEntity.latitue = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
                    positionEntity.longitude = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();
                    positionEntity.address = pointName;
                    positionEntity.city = city;
                    positionEntity.cityCode = cityCode;

                    mOnLocationGetListener.onReGeocodeGet(positionEntity);
                }
            }
        }
    }
}
