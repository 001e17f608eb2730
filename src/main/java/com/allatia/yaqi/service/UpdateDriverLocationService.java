/*
 * Sends the driver's current position for one order to the server every three seconds. The AMap
 * client started in onCreate refreshes the shared mMyLocation field from its callback.
 * onHandleIntent loops on the IntentService worker thread and uploads that position with the order
 * id while the user is logged in. onStartCommand and onHandleIntent both store the order id from
 * the intent, and onDestroy clears flag to end the loop. MyLocationReceiver holds a second way to
 * update the position, one that discards points that jump too far for the time elapsed.
 */
package com.allatia.yaqi.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.allatia.yaqi.bean.LocationEventBean;
import com.allatia.yaqi.bean.MyLocation;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.utils.user.LoginTask;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class UpdateDriverLocationService extends IntentService implements AMapLocationListener{
    private static final String TAG = "LocationService";
    /**
     * Written by the location callback or the receiver and read by the worker loop, hence
     * volatile.
     */
    private volatile MyLocation mMyLocation;
    private long locationTime;
    private MyLocationReceiver mMyLocationReceiver;

    /**
     * Cleared only in onDestroy. Until then the loop holds the worker thread, so later intents
     * wait in the queue and change the order only through onStartCommand.
     */
    private volatile boolean flag = true;
    /**
     * onStartCommand runs on the main thread before the intent is queued. Updating this volatile
     * field lets the running loop send the new order id on its next pass.
     */
    volatile String memberOderId;
    public AMapLocationClientOption mLocationOption = null;
    AMapLocationClient mLocationClient=null;
    /**
     * Meters allowed per two-second step by MyLocationReceiver's drift filter.
     */
    private static final int LONGEST_DISTANCE = 70;


    public UpdateDriverLocationService() {
        super("UpdateDriverLocationService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            memberOderId=intent.getStringExtra("memberOderId");

        }
        if (intent != null) {
            Log.e("registReceiver", "mMyLocation---" + mMyLocation);
            // Nothing is uploaded until the first fix arrives. After that, each pass sends the
            // latest position and sleeps 3 s, matching the location interval.
            while (flag) {
                if (mMyLocation != null) {
                    try {
                        if (LoginTask.isLogin()){
                            addDriverLocation(memberOderId);
                        }

                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Subscriber(tag = "drive_location")
    private void onSelected(LocationEventBean locationEventBean) {
        // Stores the type carried by the "drive_location" event. This instance is registered for
        // it from onCreate until onDestroy.
        type = locationEventBean.getType();
        Log.e("service_type", type);
    }

    private String type;

    private void addDriverLocation(String memberOderId){
        // Login data is read on every call, so the token and tenant match the current session.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String personid = datasBean.personid;
        String tenantid = datasBean.lasttenantid;
        String token = datasBean.tokenid;
        JSONObject paramsJSONObject = new JSONObject();
        try {
            // put throws here only for a non-finite number; the fields already added are still
            // sent.
            paramsJSONObject.put("latitude", mMyLocation.lat);
            paramsJSONObject.put("longitude", mMyLocation.lng);
            paramsJSONObject.put("orderId", memberOderId);
            paramsJSONObject.put("personid", personid);
            paramsJSONObject.put("tenantid", tenantid);
            paramsJSONObject.put("type",LoginTask.getDriveType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody driverLocationBody = RequestBody.create(MediaType.parse("application/json"), paramsJSONObject.toString());
        // The request runs on the IO scheduler and results come back on the main thread. Failures
        // are dropped without logging.
        RetrofitFactory.getInstance()
                .API()
                .addDriverLocation(token,driverLocationBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this,false,false) {
                    @Override
                    protected void onSuccess(HttpResult httpResult) throws Exception {
                        Log.e("location1", "上传订单定位成功");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    @Override
    @SuppressLint("InvalidWakeLockTag")
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        initLocation();
    }
    private void initLocation() {
        //初始化client
        mLocationClient = new AMapLocationClient(this);
        mLocationOption=new AMapLocationClientOption();
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000 * 3);
        //设置连续定位
        mLocationOption.setOnceLocation(false);
        // Continuous updates every three seconds, the same period as the pause in the upload loop.
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }



    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            memberOderId = intent.getStringExtra("memberOderId");
        }
        // IntentService chooses its return value from the redelivery setting, so the flags value
        // passed here does not change it.
        return super.onStartCommand(intent,1,startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates before the loop flag is cleared.
        mLocationClient.onDestroy();
        EventBus.getDefault().unregister(this);


        flag = false;
        LogUtils.d("onDestroy");

    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (null == amapLocation) {
            Log.i(TAG, "amapLocation is null!");
            return;
        }
        //可在其中解析amapLocation获取相应内容。
        if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            //定位成功回调信息，设置相关消息
            double longitude = amapLocation.getLongitude();
            // Failed fixes leave mMyLocation unchanged, so the loop keeps uploading the last good
            // position. This path does not update locationTime.
            double latitude = amapLocation.getLatitude();
            mMyLocation = new MyLocation(latitude,longitude);
        }else {
            Log.i(TAG, "amapLocation has exception errorCode:" + amapLocation.getErrorCode());
        }

    }


    /**
     * Acts only on "com.allatia.action.get_location" broadcasts with non-zero coordinates. 0.0 is
     * the default returned when an extra is absent, so it counts as missing.
     */
    private class MyLocationReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("registReceiver","绑定广播");
            if ("com.allatia.action.get_location".equals(intent.getAction())){
                double lat = intent.getDoubleExtra("lat",0.0);
                double lng = intent.getDoubleExtra("lng",0.0);
                float speed = intent.getFloatExtra("speed",0);
                if (lat == 0.0 || lng == 0.0){
                    return;
                }
                if (mMyLocation == null){
                    mMyLocation = new MyLocation(lat,lng,speed);
                    locationTime = System.currentTimeMillis();
                } else {
                    long nowTime = System.currentTimeMillis();
                    // 每两秒内允许的最大移动距离为 LONGEST_DISTANCE 米，超出视为漂移点
                    int per = (int) ((nowTime - locationTime) / (2 * 1000));
                    LatLng lastPoint = new LatLng(mMyLocation.lat,mMyLocation.lng);
                    LatLng nowPoint = new LatLng(lat,lng);
                    float calculateDistance = AMapUtils.calculateLineDistance(lastPoint,nowPoint);
                    if (calculateDistance < (per * LONGEST_DISTANCE)){
                        mMyLocation = new MyLocation(lat,lng,speed);
                        locationTime = nowTime;
                    }
                }
            }
        }
    }
}
