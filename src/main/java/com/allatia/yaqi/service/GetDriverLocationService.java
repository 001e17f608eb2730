/*
 * Polls the server for a vehicle's position every five seconds on the IntentService worker thread
 * and broadcasts each latest position through EventBus under the tag driver_location. The vehicle
 * is chosen by the sn extra of the starting intent. The loop runs until onDestroy clears the
 * shared flag, so stopping the service is what ends polling, and while it runs any further intents
 * wait in the queue behind it.
 */
package com.allatia.yaqi.service;

import android.app.IntentService;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.allatia.yaqi.bean.LatLngBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.TrailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class GetDriverLocationService extends IntentService {

    /**
     * Volatile so the worker loop sees the write made by onDestroy on the main thread.
     */
    private volatile boolean flag = true;
    private String[] positions = new String[]{"120.065254,30.324982", "120.065529,30.324862", "120.065567,30.324905", "120.064629,30.325342", "120.063858,30.325706", "120.063698,30.325907", "120.063492,30.325668", "120.06382,30.325624","120.064613,30.325274", "120.064613,30.325274", "120.064552,30.325138", "120.064507,30.325064", "120.064507,30.325064", "120.064995,30.324886"};

    public GetDriverLocationService() {
        super("GetDriverLocationService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        // Each pass fires a new request without waiting for the previous reply, so replies can
        // overlap when the network is slower than five seconds; they are delivered on the main
        // thread.
        while (flag) {
            try {
                String sn = intent.getStringExtra("sn");
                HashMap<String, String> params = RetrofitFactory.getParams(true);
                params.put("sn",sn);
                RetrofitFactory.getInstance().API()
                        .getCarLocation(params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver<TrailBean>(this,false,false) {

                            @Override
                            protected void onSuccess(HttpResult<TrailBean> t) throws Exception {
                                LogUtils.d(t.getData());
                                // A reply without latelyPos posts nothing, so listeners keep the
                                // last position they received.
                                LatLngBean latelyPos = t.getData().latelyPos;
                                if(latelyPos!=null){
                                    EventBus.getDefault().post(latelyPos, "driver_location");
                                }
                            }



                            @Override
                            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                                LogUtils.d(e.getMessage());
                            }

                            @Override
                            protected void onCodeError(HttpResult<TrailBean> t) throws Exception {
                                LogUtils.d(t.getData());
                            }
                        });

                Thread.sleep(5000); // 休眠5秒
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        flag = false; // false 为了能够中断上述循环
            LogUtils.d("onDestroy");
    }
}
