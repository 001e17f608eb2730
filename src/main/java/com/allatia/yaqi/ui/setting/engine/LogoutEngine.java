/*
 * Logs a user out by posting a JSON body with the account id to the user-center logout path. It
 * reports one boolean to the presenter. Each successful reply is logged first, and the presenter
 * gets true only when the code is "0000" and "datas" is true. Transport errors and failures report
 * false.
 */
package com.allatia.yaqi.ui.setting.engine;

import android.app.Activity;

import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.setting.contract.LogoutContract;
import com.allatia.yaqi.ui.setting.presenter.LogoutPresenter;
import com.allatia.yaqi.utils.LoggUtil;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理业务逻辑的类
 * */
public class LogoutEngine implements LogoutContract.M
{
    /**
     * Set once in the constructor; each callback checks it for null before reporting.
     */
    private LogoutPresenter presenter;

    public LogoutEngine(LogoutPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestLogout(Activity activity, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The user id is sent under the key "accountid". A JSONException here is only printed,
            // and the request still goes out.
            jsonObject.put("accountid",userId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        HttpUtils.postRequest(activity, HttpConfig.URL + "/user-center/uc/logout.htm",
                jsonObject.toString(), new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (presenter != null) {
                            presenter.responseLogout(false);
                        }
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        // The reply is logged before the presenter check, so it is logged even
                        // when the presenter is null.
                        LoggUtil.e("退出登录的返回json-->" + response);
                        if (presenter != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String code = jsonObject.getString("code");
                                if ("0000".equals(code)) {
                                    // "datas" is read only after the code matches, so a non-"0000"
                                    // reply without "datas" still reports false.
                                    boolean isLogoutSuccess = jsonObject.getBoolean("datas");
                                    if (isLogoutSuccess) {
                                        presenter.responseLogout(true);
                                    } else {
                                        presenter.responseLogout(false);
                                    }
                                } else {
                                    presenter.responseLogout(false);
                                }

                            } catch (JSONException ex) {
                                // A reply that is not valid JSON, or that lacks "code" or a
                                // boolean "datas" after a "0000" code, only prints the trace, and
                                // the presenter is not called in that case.
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (presenter != null) {
                            presenter.responseLogout(false);
                        }
                    }
                });
    }
}
