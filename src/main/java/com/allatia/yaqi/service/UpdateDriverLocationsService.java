/*
 * Tracks the device with the AMap location client and, once a fix exists, keeps uploading it for
 * one order while a user is logged in. onCreate starts continuous high-accuracy fixes, and
 * onLocationChanged stores each successful one in mMyLocation. onHandleIntent runs on the
 * IntentService worker thread and loops every 3 s, posting that location through
 * addDriverLocation. The loop ends only when onDestroy clears flag, so the single worker stays
 * busy until the service is stopped from outside. Later start intents wait in the IntentService
 * queue behind it.
 */
package com.allatia.yaqi.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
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

public class UpdateDriverLocationsService extends IntentService implements AMapLocationListener {
    //允许上传的最远距离（两点间）
    private static final int LONGEST_DISTANCE = 70;
    private static final String TAG = "LocationService";
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    private MyLocationReceiver mMyLocationReceiver;
    private MyLocation mMyLocation;
    private long locationTime;
    /**
     * Volatile because onDestroy writes it on the main thread while onHandleIntent reads it on the
     * worker thread; clearing it is the only way the upload loop ends.
     */
    private volatile boolean flag = true;
    /**
     * Taken from the start intent's "memberOderId" extra and sent as orderId in every upload.
     */
    private String memberOderId;
    AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    public UpdateDriverLocationsService() {
        // The name is given to the IntentService worker thread.
        super("UpdateDriverLocationsService");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Log.e("registReceiverM", "开启服务");
        // A null intent skips the loop entirely, so nothing is uploaded until a start intent with
        // an order arrives.
        if (intent != null) {
            memberOderId = intent.getStringExtra("memberOderId");
            // Each pass that has a location uploads it if a user is logged in, then sleeps 3 s,
            // matching the fix interval set in initLocation.
            while (flag) {
                if (mMyLocation != null) {
                    try {
                        // When no user is logged in, the pass only sleeps, so uploads resume on
                        // their own after login.
                        if (LoginTask.isLogin()) {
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

    private void initLocation() {
        // The service is both context and listener, so fixes arrive in onLocationChanged until
        // onDestroy destroys the client.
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
        mLocationClient.startLocation();
    }

    private void addDriverLocation(String memberOderId) {
        // Supplies the person id, tenant id and token; the caller has already checked
        // LoginTask.isLogin().
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String personid = datasBean.personid;
        String tenantid = datasBean.lasttenantid;
        String token = datasBean.tokenid;
        // The body carries the coordinates, order id, person id, tenant id and a fixed type "2";
        // the token is passed separately as the call's first argument.
        JSONObject object = new JSONObject();
        try {
            object.put("latitude", mMyLocation.lat);
            object.put("longitude", mMyLocation.lng);
            object.put("orderId", memberOderId);
            object.put("personid", personid);
            object.put("tenantid", tenantid);
            object.put("type", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // subscribe returns at once, with the request on an RxJava io thread and the result on the
        // main thread, so the loop never waits for a response before its next pass.
        RetrofitFactory.getInstance().API().addDriverLocation(token, body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this, false, false) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        Log.e("location2", "上传订单定位成功");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        super.onCreate();
        // Fixes start when the service is created, before any intent is handled, so a location may
        // already exist when the loop begins.
        initLocation();
        Log.e("regist_onCreate", "开启服务");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed; that restart
        // delivers a null intent, which onHandleIntent ignores.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wakeLock != null) {
            wakeLock.release();
        }
        // Stops location callbacks, then clears flag so the worker loop exits after its current
        // sleep.
        mLocationClient.onDestroy();
        flag = false;
        LogUtils.d("onDestroy");

    }

    //异步获取定位结果
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            Log.i(TAG, "amapLocation is null!");
            return;
        }
        // A failed fix is dropped and the previous location is kept.
        if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            Log.i(TAG, "amapLocation has exception errorCode:" + amapLocation.getErrorCode());
            return;
        }
        double lng = amapLocation.getLongitude();
        double lat = amapLocation.getLatitude();
        // Each fix replaces the whole object, without speed, so the worker never reads
        // half-updated coordinates; null or failed results leave the last good fix in place.
        mMyLocation = new MyLocation(lat, lng);
    }

    /**
     * Handles "com.allatia.action.get_location" broadcasts carrying lat, lng and speed, and
     * replaces mMyLocation only when the jump from the last accepted point is plausible.
     */
    private class MyLocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("registReceiverM", "绑定广播");
            String action = intent.getAction();
            if ("com.allatia.action.get_location".equals(action)) {
                double lat = intent.getDoubleExtra("lat", 0.0);
                double lng = intent.getDoubleExtra("lng", 0.0);
                float speed = intent.getFloatExtra("speed", 0.0f);
                // A zero latitude or longitude counts as no fix and is discarded.
                if (lat == 0.0 || lng == 0.0) {
                    return;
                }
                if (mMyLocation == null) {
                    mMyLocation = new MyLocation(lat, lng, speed);
                    // The first broadcast point is accepted without a check and starts the clock
                    // for the jump filter.
                    locationTime = System.currentTimeMillis();
                } else {
                    long nowTime = System.currentTimeMillis();
                    //经过的2秒周期数
                    int per = (int) ((nowTime - locationTime) / 2000);
                    LatLng preLocation = new LatLng(mMyLocation.lat, mMyLocation.lng);
                    LatLng nowLocation = new LatLng(lat, lng);
                    //两点间的距离
                    float distance = AMapUtils.calculateLineDistance(preLocation, nowLocation);
                    // Example: 5 s after the last accepted point, per is 2 and the limit is 140 m.
                    // Within the first 2 s, per is 0 and every point is rejected. A rejected point
                    // leaves locationTime unchanged, so the limit keeps growing until a point
                    // passes.
                    if (distance < per * LONGEST_DISTANCE) {
                        mMyLocation = new MyLocation(lat, lng, speed);
                        locationTime = nowTime;
                    }
                }
            }
        }
    }
}
