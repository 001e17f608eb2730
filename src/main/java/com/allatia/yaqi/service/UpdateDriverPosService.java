/*
 * Reports the driver's status, vehicle and position to the server on a fixed timer while the
 * service is alive. onCreate schedules a TimerTask on the Timer's own thread, repeating every
 * Constant.UPDATE_LBS_TIME seconds. Each run builds a JSON map from the logged-in user, the driver
 * role and the latest UpdateDriverLocationUtil data, then posts it with OkHttpUtils.
 * isCloseService lets a run return early, and onDestroy cancels the timer.
 */
package com.allatia.yaqi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.allatia.yaqi.bean.UpdateDriverLocationData;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.constant.Constant;
import com.allatia.yaqi.http.config.HttpConfig;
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

//上报司机位置信息Service
public class UpdateDriverPosService extends Service {
    /**
     * One Timer per service instance; its single background thread runs every report.
     */
    private Timer timer = new Timer();
    private boolean isCloseService = false;//判断当前定时器任务是否终止运行，true:终止运行，false:不终止运行

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        isCloseService = false;
        // The task is scheduled with no initial delay and a period of Constant.UPDATE_LBS_TIME
        // seconds times 1000; Timer.schedule throws if that period is zero or negative.
        RunnableTask mRunnableTask = new RunnableTask();
        //10秒执行一次
        int periodTotalTime = Constant.UPDATE_LBS_TIME;
        //启动后立即执行
        timer.schedule(mRunnableTask, 0, periodTotalTime * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before cancelling so that a run which has not yet passed its check returns;
        // Timer.cancel does not stop a run already under way, and a cancelled Timer cannot be
        // scheduled again.
        isCloseService = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only clears the stop flag; the timer is scheduled once, in onCreate, so repeated starts
        // add no extra schedules.
        isCloseService = false;
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each run reads the user and location data afresh, so changes made elsewhere show up in the
     * next report without a restart.
     */
    class RunnableTask extends TimerTask {

        @Override
        public void run() {
            updateLocation();
        }

        private void updateLocation() {
            //判断是否手动关闭了上报
            if (isCloseService) {
                return;
            }
            //身份判断
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("driverType", String.valueOf(DriverRoleUtil.getInstance().getType()));
            //司机基本资料
            infoMap.put("mobile", LoginTask.getUserInfo2().mobile);//手机号码
            infoMap.put("personId", LoginTask.getUserInfo2().personid);
            infoMap.put("userId", LoginTask.getUserInfo2().userid);//用户id
            infoMap.put("userName", LoginTask.getUserInfo2().username);//用户名称
            // Holds the latest driver status, position and vehicle details; when it is null, no
            // report is sent.
            UpdateDriverLocationData updateDriverLocationData = UpdateDriverLocationUtil.getInstance().getData();
            if (updateDriverLocationData != null) {
                infoMap.put("driverStatus", updateDriverLocationData.getDriverStatus());
                infoMap.put("latitude", updateDriverLocationData.getLatitude());
                infoMap.put("longitude", updateDriverLocationData.getLongitude());
                infoMap.put("type", updateDriverLocationData.getType());
                infoMap.put("brand", updateDriverLocationData.getBrand());//车辆品牌
                infoMap.put("vehiclecolor", updateDriverLocationData.getVehiclecolor());//车身颜色
                infoMap.put("vehicleno", updateDriverLocationData.getVehicleno());//车牌号

            }
            // The map is serialised here, but the checks below can still end the run without
            // sending it.
            String json = FastJsonUtil.mapToJson(infoMap);

            if (updateDriverLocationData == null) {
                return;
            }
            LoggUtil.e("上报司机位置信息updateDriverLocationData--->" + updateDriverLocationData);
            // The coordinates are strings here; TextUtils.isEmpty is true for both null and empty,
            // and either case skips the report.
            if(TextUtils.isEmpty(updateDriverLocationData.getLatitude())||TextUtils.isEmpty(updateDriverLocationData.getLongitude())){
                LoggUtil.e("上报司机位置信息经纬度为空--->");
                return;
            }

            LoggUtil.e("上报司机位置信息json--->" + json);
            // Sends the JSON as the raw body with API version, login source, user token and app
            // code headers; errors are ignored, and the next tick sends a fresh report.
            OkHttpUtils
                    .postString()
                    .url(HttpConfig.URL + "/yaqi-location/driver/addDriverLocationInformation.htm")
                    .addHeader("api-version", "1.0")
                    .addHeader("loginfrom", "APP")
                    .addHeader("token", LoginTask.getUserInfo2().tokenid)
                    .addHeader("appCode", "YOUR_APP_CODE")
                    .mediaType(MediaType.parse("application/json"))
                    .content(json)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int i) {

                        }

                        @Override
                        public void onResponse(String s, int i) {
                            LoggUtil.e( "上报司机位置信息返回json---->"+s);
                        }
                    });
        }
    }


}
