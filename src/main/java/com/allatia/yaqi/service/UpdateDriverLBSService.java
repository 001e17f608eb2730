/*
 * Reports the driver's position to the server on a fixed schedule while the service runs. onCreate
 * starts a Timer task at once and repeats it every Constant.UPDATE_LBS_TIME seconds. Each run
 * gathers the logged-in user's fields and the latest cached vehicle and location data, then posts
 * them as JSON. onDestroy stops the timer, and the isCloseService flag makes a run that has
 * already fired return before posting.
 */
package com.allatia.yaqi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.allatia.yaqi.app.App;
import com.allatia.yaqi.bean.UpdateDriverLocationData;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.constant.Constant;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.UpdateDriverLocationUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;
import okhttp3.MediaType;

public class UpdateDriverLBSService extends Service {

    /**
     * Each tick runs on the timer's own background thread, so the request is built off the main
     * thread.
     */
    private Timer timer = new Timer();
    private boolean isCloseService = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        RunnableTask task = new RunnableTask();
        int periodTotalTime = Constant.UPDATE_LBS_TIME;
        // The constant is multiplied by 1000 because schedule takes milliseconds. A value of 10
        // gives the first report immediately and one every 10 000 ms after that.
        timer.schedule(task, 0, periodTotalTime * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before cancelling, because cancel does not stop a tick already in progress; that
        // tick returns early if it has not yet reached the check.
        isCloseService = true;
        if (null != timer) {
            timer.cancel();
            // Nulled so the null check makes a repeated onDestroy a no-op.
            timer = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start request clears the flag again while this instance and its timer are alive.
        isCloseService = false;
        return super.onStartCommand(intent, flags, startId);
    }

    class RunnableTask extends TimerTask {
        @Override
        public void run() {
            updateLocation();
        }

        private void updateLocation() {
            if (isCloseService) return;

            //上报司机位置
            Map<String, Object> params = new HashMap<>();
            // User fields are read from the login cache on every tick, so a change of account
            // shows up in the next report.
            params.put("driverType", String.valueOf(DriverRoleUtil.getInstance().getType()));
            params.put("mobile", LoginTask.getUserInfo2().mobile);
            params.put("personId", LoginTask.getUserInfo2().personid);
            params.put("userId", LoginTask.getUserInfo2().userid);
            params.put("userName", LoginTask.getUserInfo2().username);
            // Location and vehicle fields are added only when cached data exists. Without it, the
            // JSON holds only user fields, and the condition below skips the post.
            UpdateDriverLocationData updateDriverLocationData = UpdateDriverLocationUtil.getInstance().getData();
            if (updateDriverLocationData != null) {
                params.put("driverStatus", updateDriverLocationData.getDriverStatus());
                params.put("latitude", updateDriverLocationData.getLatitude());
                params.put("longitude", updateDriverLocationData.getLongitude());
                params.put("type", updateDriverLocationData.getType());
                params.put("brand", updateDriverLocationData.getBrand());
                params.put("vehiclecolor", updateDriverLocationData.getVehiclecolor());
                params.put("vehicleno", updateDriverLocationData.getVehicleno());
            }
            String json = FastJsonUtil.mapToJson(params);
            // Posts only when latitude, longitude and the server address are all non-empty.
            // Otherwise this tick sends nothing and the next tick tries again.
            if (updateDriverLocationData != null
                    && !TextUtils.isEmpty(updateDriverLocationData.getLatitude())
                    && !TextUtils.isEmpty(updateDriverLocationData.getLongitude()) && !TextUtils.isEmpty(App.ip)) {
                OkHttpUtils.postString()
                        .url("http://" + App.ip + ":" + App.port + "/driver/addDriverLocationInformation.htm")
                        .addHeader("api-version", "1.0")
                        .addHeader("loginfrom", "APP")
                        .addHeader("token", LoginTask.getUserInfo2().tokenid)
                        .addHeader("appCode", "YOUR_APP_CODE")
                        .mediaType(MediaType.parse("application/json"))
                        .content(json)
                        .build()
                        .execute(new StringCallback() {
                            // Failures are only logged; the only retry is the next scheduled tick.
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LoggUtil.e("司机位置上报返回json---->" + e.getMessage());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LoggUtil.e("司机位置上报返回json---->" + response);
                            }
                        });
            }
        }
    }
}
