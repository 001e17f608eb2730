/*
 * Uploads this install's push registration id so the server can reach the device. onHandleIntent
 * calls updateDeviceToken once per start intent on the IntentService worker thread. It takes the
 * shared request parameters from RetrofitFactory.getParams, adds the id from the Umeng PushAgent
 * and a fixed phone type, and sends them through the updateDeviceToken API. The outcome is only
 * logged, with success, failure and error-code replies logged separately.
 */
package com.allatia.yaqi.service;

import android.app.IntentService;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class UpdateDtServer extends IntentService {

    public UpdateDtServer() {
        super("UpdateDtServer");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Each start intent triggers one upload; the intent's contents are not read.
        updateDeviceToken();
    }

    private void updateDeviceToken() {
        LogUtils.d("updateDeviceToken");
        HashMap<String, String> params = RetrofitFactory.getParams(true, "id");
        // The id is read at call time and sent as returned, even if the push SDK has not
        // registered yet.
        String deviceToken = PushAgent.getInstance(App.getInstance()).getRegistrationId();
        params.put("deviceToken", deviceToken);
        params.put("phoneType", "android");
        LogUtils.d(params.toString());
        RetrofitFactory.getInstance().API()
                .updateDeviceToken(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(App.getInstance(), false, false) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        LogUtils.d("上传deviceToken成功");
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        LogUtils.d("上传失败"+ e.getMessage());
                    }

                    @Override
                    protected void onCodeError(HttpResult t) throws Exception {
                        LogUtils.d(t.getMsg());
                    }
                });
    }
}
