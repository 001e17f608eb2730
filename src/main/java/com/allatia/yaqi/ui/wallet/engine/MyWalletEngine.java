/*
 * Sends the wallet lookup as an asynchronous JSON POST and routes the outcome back to the
 * presenter. requestMyWallet builds the body from its four arguments and reads the token from the
 * stored login info before posting. The callback then checks the reply's code before fastjson maps
 * the body into MyWalletData. Every presenter call is guarded by a null check, so a null presenter
 * drops the result.
 */
package com.allatia.yaqi.ui.wallet.engine;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.ui.wallet.bean.MyWalletData;
import com.allatia.yaqi.ui.wallet.contract.MyWalletContract;
import com.allatia.yaqi.ui.wallet.presenter.MyWalletPresenter;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletEngine implements MyWalletContract.M{

    private MyWalletPresenter presenter;

    public MyWalletEngine(MyWalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestMyWallet(String userId, String tenantId, String accountRole,String platform) {
        // The lower-case body keys match field names in MyWalletData. With Android's JSONObject, a
        // null argument removes its key instead of sending null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userid",userId);
            jsonObject.put("tenantid",tenantId);
            jsonObject.put("accountrole",accountRole);
            jsonObject.put("platform",platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // When no login info is stored, the token stays an empty string, and the request is still
        // sent with that header.
        LoginBeanss.DatasBean datasBean = LoginTask.getUserInfo2();
        String token = "";
        if (datasBean != null) {
            token = datasBean.getTokenid();
        }

        OkHttpUtils
                .postString()
                .url(HttpConfig.URL + "/tz-usertenant/user/getAccount.htm")
                .addHeader("api-version", "1.0")
                .addHeader("loginfrom", "APP")
                .addHeader("token", token)
                .addHeader("appCode","YOUR_APP_CODE")
                .mediaType(MediaType.parse("application/json"))
                .content(jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if(presenter != null){
                            if(presenter != null){
                                presenter.responseMyWalletFail();
                            }
                            presenter.responseMyWalletData(false,null);
                        }
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // An empty body reports only responseMyWalletFail, the same as a
                        // malformed body.
                        if(!TextUtils.isEmpty(s)){
                            try {
                                // A body that is not a JSON object throws here and is reported
                                // through responseMyWalletFail.
                                JSONObject jsonObject = new JSONObject(s);
                                // A missing code also throws into the catch. A body like
                                // {"code":"0000",...} is mapped and reported as success, while
                                // {"code":"1001"} gives responseMyWalletData(false, null).
                                String code = jsonObject.getString("code");
                                if(presenter != null){
                                    if("0000".equals(code)){
                                        MyWalletData myWalletData = JSON.parseObject(s,MyWalletData.class);
                                        presenter.responseMyWalletData(true,myWalletData);
                                    }else{
                                        presenter.responseMyWalletData(false,null);
                                    }
                                }
                            }catch (JSONException e){
                                e.printStackTrace();
                                if(presenter != null){
                                    presenter.responseMyWalletFail();
                                }
                            }
                        }else if(presenter != null){
                            presenter.responseMyWalletFail();
                        }
                    }
                });
    }
}
