/*
 * Asks the server to delete a passenger's (member's) device token and turns the reply into a
 * two-flag result for the presenter. requestClearPassengerToken puts the person id in a JSON body
 * and posts it with HttpUtils.postRequest. The error, success and failure callbacks each answer
 * through presenter.responseDeletePassengerTokenData. isSuccess is true only when the reply's code
 * is "0000", and in that case isDelete follows the boolean in "datas".
 */
package com.allatia.yaqi.ui.setting.engine;

import android.app.Activity;

import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.setting.contract.DeletePassengerTokenContract;
import com.allatia.yaqi.ui.setting.presenter.DeletePassengerTokenPresenter;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理业务逻辑的类
 * */
public class DeletePassengerTokenEngine implements DeletePassengerTokenContract.M
{
    /**
     * Set once in the constructor; every callback checks it for null and reports nothing when it
     * is null.
     */
    private DeletePassengerTokenPresenter presenter;

    public DeletePassengerTokenEngine(DeletePassengerTokenPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestClearPassengerToken(Activity activity, String personId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id goes under the lower-case key "personid". A JSONException here is only
            // printed, and the request is still sent.
            jsonObject.put("personid",personId);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // The full URL is HttpConfig.URL followed by the member token-deletion path.
        HttpUtils.postRequest(activity, HttpConfig.URL + "/yaqi-networkcar/member/deleteMemberDeviceToken.htm",
                jsonObject.toString(), new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (presenter != null) {
                            // A transport error reports (false, false), the same as onFailed and a
                            // non-"0000" code, so the presenter cannot tell these cases apart.
                            presenter.responseDeletePassengerTokenData(false, false);
                        }
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        if (presenter != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // "datas" is read before the code is checked. A reply that lacks
                                // either field goes to the catch, which reports (false, false).
                                String code = jsonObject.getString("code");
                                boolean datas = jsonObject.getBoolean("datas");
                                // Example: {"code":"0000","datas":true} reports (true, true).
                                // {"code":"0000","datas":false} reports (true, false), meaning the
                                // call succeeded but nothing was deleted. Any other code reports
                                // (false, false).
                                if ("0000".equals(code)) {
                                    if (datas) {
                                        presenter.responseDeletePassengerTokenData(true, true);
                                    } else {
                                        presenter.responseDeletePassengerTokenData(true, false);
                                    }
                                } else {
                                    presenter.responseDeletePassengerTokenData(false, false);
                                }
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                presenter.responseDeletePassengerTokenData(false, false);
                            }
                        }
                    }

                    @Override
                    public void onFailed() {
                        if (presenter != null) {
                            presenter.responseDeletePassengerTokenData(false, false);
                        }
                    }
                });

    }
}
