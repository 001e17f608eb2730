/*
 * Fetches the logged-in user's wallet by posting a JSON body directly through OkHttpUtils instead
 * of RequestManager, then reports a success flag and the parsed MyWalletData to the presenter. The
 * session token is read from LoginTask at call time and sent as a header. The response is parsed
 * twice: once with org.json to read its code field and, only when that code equals "0000", again
 * with fastjson into MyWalletData. Every other outcome reports false with null.
 */
package com.allatia.yaqi.ui.mine.engine;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.ui.mine.contract.MyWalletContract;
import com.allatia.yaqi.ui.mine.presenter.MyWalletPresenter;
import com.allatia.yaqi.ui.wallet.bean.MyWalletData;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletEngine implements MyWalletContract.M {
    private MyWalletPresenter presenter;
    public MyWalletEngine(MyWalletPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestMyWallet(String userid, String tenantid, String accountrole, String platform) {
        JSONObject object = new JSONObject();
        // Each argument is stored under its own name; if a JSONException occurs here it is only
        // printed, and the request still goes out with the fields set before it.
        try {
            object.put("userid", userid);
            object.put("tenantid", tenantid);
            object.put("accountrole", accountrole);
            object.put("platform", platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        // With no stored login the token header is sent as an empty string rather than the call
        // being stopped.
        String accesstoken = "";
        if (datasBean!=null){
            accesstoken = datasBean.getTokenid();
        }

        // Posted to the getAccount path under HttpConfig.URL with fixed api-version, loginfrom and
        // appCode headers plus the token header, and the JSON text as an application/json body.
        OkHttpUtils.postString()
                .url(HttpConfig.URL+"/tz-usertenant/user/getAccount.htm")
                .addHeader("api-version","1.0")
                .addHeader("loginfrom", "APP")
                .addHeader("token", accesstoken)
                .addHeader("appCode", "YOUR_APP_CODE")
                .mediaType(MediaType.parse("application/json"))
                .content(object.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network errors report false with a null wallet.
                        if(null != presenter){
                            presenter.responseData(false,null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body reports false with a null wallet.
                        if (!TextUtils.isEmpty(response)){
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getString throws if "code" is missing, which ends in the catch
                                // and reports false with a null wallet.
                                String code = jsonObject.getString("code");
                                if (null != presenter){
                                    // Only a code of exactly "0000" counts as success; for example
                                    // a code of "1001" reports false with null.
                                    if ("0000".equals(code)){
                                        // fastjson maps the whole response body onto MyWalletData,
                                        // not just one nested field.
                                        MyWalletData walletData =JSON.parseObject(response,MyWalletData.class);
                                        presenter.responseData(true,walletData);
                                    }else{
                                        presenter.responseData(false,null);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Malformed JSON ends up here too and is reported like a failed
                                // code.
                                if (null != presenter){
                                    presenter.responseData(false,null);
                                }
                            }
                        }else if (null != presenter){
                            presenter.responseData(false,null);
                        }
                    }
                });
    }
}
