/*
 * Posts the parameter map as a JSON body to the index popup bonus endpoint. When the server's code
 * field is "0000", it converts the whole response into MovableData for the presenter. Unlike the
 * engines that go through RequestManager, it calls OkHttpUtils directly, so the headers and the
 * success check are all set here.
 */
package com.allatia.yaqi.ui.home.engine;

import android.text.TextUtils;

import com.allatia.yaqi.bean.MovableData;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.ui.home.contract.DividendContract;
import com.allatia.yaqi.ui.home.presenter.DividendPresenter;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.LoggUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class DividendEngine implements DividendContract.M {

    private DividendPresenter presenter;

    public DividendEngine(DividendPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestDividend(Map<String, Object> parames) {
        // The map is serialized before the request is built, and the resulting string is the
        // entire POST body.
        String jsonStr = FastJsonUtil.mapToJson(parames);
        // Every call sends the same three headers and a JSON media type; the URL is HttpConfig.URL
        // followed by a fixed path.
        OkHttpUtils.postString().url(HttpConfig.URL + "/yaqi-networkcar/bonus/getIndexPopupNew.htm")
                .addHeader("api-version", "1.0")
                .addHeader("loginfrom", "APP")
                .addHeader("appCode", "YOUR_APP_CODE")
                .mediaType(MediaType.parse("application/json"))
                .content(jsonStr)
                .build().execute(new StringCallback() {
            // Network errors stop here, so the presenter gets no callback when the request fails.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LoggUtil.e("首页分享红利接口--->"+response);
                // A null or empty body returns early instead of being handed to JSONObject, which
                // could not parse it.
                if(TextUtils.isEmpty(response)){
                    return;
                }
                try {
                    JSONObject json = new JSONObject(response);
                    // getString throws JSONException when code is absent, and the catch below only
                    // prints it. Any code other than "0000", for example "1001", is dropped
                    // without a callback.
                    String code = json.getString("code");
                    if ("0000".equals(code)) {

                        if (presenter != null) {
                            // The response is parsed a second time, now as a whole into
                            // MovableData, and only when a presenter is present.
                            MovableData movableData = FastJsonUtil.jsonString2Bean(response, MovableData.class);
                            presenter.responseDividendData(movableData);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
