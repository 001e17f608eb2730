/*
 * Tracks the device with the AMap location client and uploads its coordinates for one order every
 * 3 s while a user is logged in. onCreate starts continuous high-accuracy fixes. onLocationChanged
 * copies each successful fix into latitude and longitude and sets mMyLocation, which tells the
 * loop a fix exists. onHandleIntent loops on the worker thread, posting those fields through
 * addMemberLocation, until onDestroy clears flag. The order id is read from the start intent both
 * in onStartCommand and again in onHandleIntent.
 */
package com.allatia.yaqi.service;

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

public class UpdateMemberLocationService extends IntentService implements AMapLocationListener {

    //允许上传的最远距离（两点间）
    private static final int LONGEST_DISTANCE = 70;
    private static final String TAG = "LocationService";
    /**
     * Signals to the upload loop that a fix exists; volatile because the listener and the worker
     * thread both use it.
     */
    private volatile MyLocation mMyLocation;
    private long locationTime;
    private volatile boolean flag = true;
    /**
     * Volatile because onStartCommand writes it on the main thread while onHandleIntent writes and
     * reads it on the worker thread.
     */
    volatile String memberOderId;

    AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * The coordinates actually uploaded; only onLocationChanged sets them, so points the receiver
     * accepts change mMyLocation but not what is sent.
     */
    private double longitude;
    private double latitude;

    public UpdateMemberLocationService() {
        super("UpdateMemberLocationService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (intent != null) {
            // Stored on the main thread when the start arrives; onHandleIntent reads the same
            // extra again on the worker thread.
            memberOderId = intent.getStringExtra("memberOderId");
        }
        // setIntentRedelivery is never called, so IntentService returns START_NOT_STICKY and a
        // killed instance is not recreated.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.e("mMyLocationReceiver", "mMyLocation--" + mMyLocation);
        if (intent != null) {
            memberOderId = intent.getStringExtra("memberOderId");
            // Sends every 3 s once a fix exists and a user is logged in, until onDestroy clears
            // flag; an interrupt only shortens the current sleep.
            while (flag) {
                if (mMyLocation != null) {
                    try {
                        if (LoginTask.isLogin()) {
                            addMemberLocation(memberOderId);
                        }
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void addMemberLocation(String memberOderId) {
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String personid = datasBean.personid;
        String tenantid = datasBean.lasttenantid;
        String token = datasBean.tokenid;
        JSONObject object = new JSONObject();
        try {
            // Reads the plain coordinate fields, not mMyLocation; unlike the driver upload, no
            // type field is added.
            object.put("latitude", latitude);
            object.put("longitude", longitude);
            object.put("orderId", memberOderId);
            object.put("personid", personid);
            object.put("tenantid", tenantid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // The request runs on an io thread and the result arrives on the main thread; failures are
        // dropped, and the next pass retries with newer coordinates.
        RetrofitFactory.getInstance().API().addMemberLocation(token, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, false, false) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        Log.e("location1", "上传订单定位成功");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fixes start at creation, so coordinates may already be set when the first intent is
        // handled.
        initLocation();
        Log.e("woqw","开启服务");
    }

    private void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //可选，设置定位间隔。默认为default_location_interval> 2000ms
        mLocationOption.setInterval(3000);
        //可选，设置是否单次定位。默认是false
        mLocationOption.setOnceLocation(false);
        mLocationClient.setLocationOption(mLocationOption);
        // Continuous 3000 ms fixes update latitude, longitude and mMyLocation until onDestroy
        // destroys the client.
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends location callbacks, then clears flag so the worker loop exits after its current
        // sleep.
        mLocationClient.onDestroy();
        flag = false;
        Log.e("desssssss", "onDestroy");
    }

    //异步获取定位结果
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            Log.i(TAG, "amapLocation is null!");
            return;
        }
        // A failed fix is dropped; the previous coordinates are kept.
        if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) { Log.i(TAG, "amapLocation has exception errorCode:" + amapLocation.getErrorCode());
            return;
        }
        Log.e("location_oderid",memberOderId);
        // The two fields are written before the volatile mMyLocation, so once the loop sees a
        // non-null mMyLocation, the coordinates are already visible to it.
        longitude = amapLocation.getLongitude();
        latitude = amapLocation.getLatitude();
        mMyLocation = new MyLocation(latitude, longitude);
    }


    /**
     * Filters "com.allatia.action.get_location" broadcasts: zero coordinates are dropped, the
     * first point is accepted, and later points are accepted only if under LONGEST_DISTANCE metres
     * for each whole 2 s since the last accepted one.
     */
    private class MyLocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("shiddd","发起广播");
            String action = intent.getAction();
            if ("com.allatia.action.get_location".equals(action)) {
                double lat = intent.getDoubleExtra("lat", 0.0);
                double lng = intent.getDoubleExtra("lng", 0.0);
                float speed = intent.getFloatExtra("speed", 0.0f);
                if (lat == 0.0 || lng == 0.0) {
                    return;
                }
                if (mMyLocation == null) {
                    mMyLocation = new MyLocation(lat, lng, speed);
                    locationTime = System.currentTimeMillis();
                } else {
                    long nowTime = System.currentTimeMillis();
                    //经过的2秒周期数
                    int per = (int) ((nowTime - locationTime) / 2000);
                    LatLng preLocation = new LatLng(mMyLocation.lat, mMyLocation.lng);
                    LatLng nowLocation = new LatLng(lat, lng);
                    //两点间的距离
                    float distance = AMapUtils.calculateLineDistance(preLocation, nowLocation);
                    // Example: 7 s after the last accepted point, per is 3 and the limit is 210 m,
                    // so a 250 m jump is rejected. locationTime then stays unchanged, so the limit
                    // keeps growing until a point passes.
                    if (distance < per * LONGEST_DISTANCE) {
                        mMyLocation = new MyLocation(lat, lng, speed);
                        locationTime = nowTime;
                    }
                }
            }
        }
    }
}
