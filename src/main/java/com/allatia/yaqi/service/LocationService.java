/*
 * Runs as a started background service that keeps the CPU awake and uploads the device's position
 * as it changes. onCreate takes a partial wake lock and starts an AMap location client in
 * high-accuracy mode with a 3000 ms interval; each successful fix reaches onLocationChanged, which
 * passes it to addMemberLocation to post a JSON body with the current App.orderId and the
 * logged-in user's ids. START_STICKY asks the system to recreate the service after it is killed,
 * and onDestroy releases the lock and tears down the client that onCreate created.
 */
package com.allatia.yaqi.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.allatia.yaqi.app.App;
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

/**
 * 后台定位
 */

public class LocationService extends Service implements AMapLocationListener{

    private static final String TAG = "LocationService";
    private PowerManager pm;
    /**
     * Acquired without a timeout in onCreate, so the CPU stays on until release in onDestroy.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Created in initLocation; onDestroy calls onDestroy on it, so it must be set before the
     * service is destroyed.
     */
    AMapLocationClient mLocationClient = null;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 保持CPU运行并开始定位
     */
    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate() {
        super.onCreate();
        pm = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,"CPUKeepRunning");
        wakeLock.acquire();

        initLocation();
    }

    /**
     * Set in initLocation and handed to the client there.
     */
    public AMapLocationClientOption mLocationOption = null;

    /**
     * location start
     */

    private void initLocation() {

        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置定位间隔，单位毫秒
        mLocationOption.setInterval(3000);
        //该方法默认为false。
        mLocationOption.setOnceLocation(false);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;//tell system to restart this service if system has enough memory
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation == null) {
            Log.i(TAG, "amapLocation is null!");
                return;
        }
        // Failed fixes are logged and dropped, so the server only receives positions AMap reported
        // as LOCATION_SUCCESS.
        if (amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            Log.i(TAG, "amapLocation has exception errorCode:" + amapLocation.getErrorCode());
            return;
        }
        double longitude = amapLocation.getLongitude();
        double latitude = amapLocation.getLatitude();
        // Latitude goes first to match the parameter order of addMemberLocation.
        addMemberLocation(latitude, longitude);
    }



    /**
     * 上传乘客位置
     */
    private void addMemberLocation(final double latitude, final double longitude) {

        // User ids and token are read again on every fix, so a change of logged-in user applies
        // from the next upload; the record must be present, since its fields are read directly.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String personid = datasBean.personid;
        String tenantid = datasBean.lasttenantid;
        String token = datasBean.tokenid;

        JSONObject object = new JSONObject();
        try {
            object.put("latitude", latitude);
            object.put("longitude", longitude);
            // App.orderId is read at send time, so each upload is tagged with whatever order is
            // current then.
            object.put("orderId", App.orderId);

            object.put("personid", personid);
            object.put("tenantid", tenantid);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        // The token travels as its own call argument rather than inside the JSON body.
        RetrofitFactory.getInstance().API()
                .addMemberLocation(token,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this,false,false) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        Log.e("location1", "上传订单定位成功");
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                       //上传失败
                    }
                });
    }


    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the lock taken in onCreate, then stops location updates by destroying the
        // client.
        wakeLock.release();
        mLocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
    }
}
