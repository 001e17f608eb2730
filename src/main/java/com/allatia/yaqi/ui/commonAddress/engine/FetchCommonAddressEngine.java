/*
 * Sends the user and tenant ids as a JSON body to the usual-address endpoint and reports the
 * outcome back to the owning presenter. Each of the three HTTP callbacks ends in
 * presenter.responseCommonAddress, so the presenter gets one success flag and one string per
 * outcome.
 */
package com.allatia.yaqi.ui.commonAddress.engine;

import android.app.Activity;

import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.commonAddress.contract.FetchCommonAddressContract;
import com.allatia.yaqi.ui.commonAddress.presenter.FetchCommonAddressPresenter;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchCommonAddressEngine implements FetchCommonAddressContract.M {
    private FetchCommonAddressPresenter presenter;

    public FetchCommonAddressEngine(FetchCommonAddressPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestCommonAddress(Activity activity, String userId, String tenantId) {
        // Key names are case-sensitive in the body: the tenant id goes out as lowercase tenantid,
        // while userId keeps its camel case.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("tenantid", tenantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url = HttpConfig.URL + "/yaqi-networkcar/address/getUsualAddress.htm";
        HttpUtils.postRequest(activity, url, jsonObject.toString(), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(presenter != null){
                    // An error passes the exception message as data, while onFailed passes null,
                    // so the success flag alone does not tell the two failures apart.
                    presenter.responseCommonAddress(false, e.getMessage());
                }
            }

            @Override
            public void onSuccess(String result, int id) {
                if(presenter != null){
                    presenter.responseCommonAddress(true, result);
                }
            }

            @Override
            public void onFailed() {
                if(presenter != null){
                    presenter.responseCommonAddress(false, null);
                }
            }
        });
    }
}
