/*
 * Provides two static request helpers. postRequest posts a JSON string through OkHttpUtils with
 * the stored token and fixed headers, and then routes the result by the "code" field in the body
 * or by the number in the error message. request posts to the Retrofit getContacts endpoint and
 * ignores the result. getInstance lazily creates one shared HttpUtils object without
 * synchronization.
 */
package com.allatia.yaqi.store.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.ContactsListBean;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.activity.LoginActivity;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class HttpUtils {

    private static HttpUtils mInstance = null;
    public static Context context;
    public static HttpUtils getInstance(){
        if(mInstance == null){
            mInstance = new HttpUtils();
        }
        return mInstance;
    }

    /**
     * post 请求
     */
    public static void postRequest(final Context mContext, final String url, String jsonObject, final HttpCallBack httpCallBack){

        // With no context, the method returns without sending anything, and no callback method is
        // ever invoked.
        if (mContext == null) {
            return;
        }

        OkHttpUtils
                .postString()
                .url(url)
                .addHeader("token", LoginTask.getUserInfo2().getTokenid())
                .addHeader("Connection","keep-alive")
                .addHeader("api-version","1.0")
                .addHeader("loginfrom","APP")
                .addHeader("Accept-Charset", "utf-8")
                .addHeader("appCode","YOUR_APP_CODE")
                .addHeader("Content-Type", "application/json")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(jsonObject)
                .build()
                .connTimeOut(20 * 1000)//设置一个请求连接时长
                .readTimeOut(40 * 1000)//设置一个读取数据时长
                .writeTimeOut(40 * 1000)//设置写入数据的时长
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // The caller's onError always runs first, before the message is inspected
                        // for a status number.
                        httpCallBack.onError(call,e,id);
                        Log.e("error_"+url,String.valueOf(e.getMessage()));

                        String message = e.getMessage() == null ? "" : e.getMessage();
                        // Takes the text after the first colon, or the whole message when there is
                        // none, because indexOf gives -1 and -1+1 is 0. For example, "failed: 401"
                        // becomes " 401", and removing spaces gives "401".
                        String afterColon = message.substring(message.indexOf(":")+1);
                        String codeStr = afterColon.replaceAll( " +", "");

                        // A 401 opens LoginActivity and a 500 shows a toast; any other value gets
                        // no extra handling beyond onError.
                        if(codeStr.equals("401")){
                            //跳转登录页面
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);

                        }else if(codeStr.equals("500") ){
                            ToastUtil.showToast("服务器异常code:"+codeStr);
                        }

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("responseSSSS","response---" + response);

                        JsonParser parser = new JsonParser();
                        // The body is parsed as a JSON object, and both "code" and "msg" are read
                        // as strings before any branch is chosen.
                        JsonObject object = parser.parse(response).getAsJsonObject();
                        String code = object.get("code").getAsString();
                        String msg = object.get("msg").getAsString();
                        Log.e("codeeee","code---" + code);

                        // Both "0000" and "1008" hand the raw response string to onSuccess.
                        // "-1001" and "-1002" clear the login and open LoginActivity without
                        // calling the callback, and any other code shows msg and calls onFailed.
                        if (code.equals("0000")) {
                            httpCallBack.onSuccess(response,id);//返回正常数据
                        } else if (code.equals("1008")) {
                            httpCallBack.onSuccess(response,id);//返回正常数据
                        } else if (code.equals("-1001")) {
                            LoginTask.clean();
                            LoginTask.logout();
                            //重新登录
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);

                        } else if (code.equals("-1002")) {
                            LoginTask.clean();
                            LoginTask.logout();
                            //重新登录
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);

                        } else {
                            ToastUtil.showToast(msg);
                            httpCallBack.onFailed();
                        }

                    }
                });

    }
    /**
     * Posts the given JSON with the stored token on the threading from context.setThread(); both
     * handlers are empty, so the response is dropped.
     */
    public static void request(BaseActivity context, JSONObject object) {
        RequestBody requestBody = RequestBody.
                create(MediaType.parse("application/json"), object.toString());

        RetrofitFactory.getInstance().API()
                .getContacts(LoginTask.getUserInfo2().getTokenid(),requestBody)
                .compose(context.setThread())
                .subscribe(new BaseObserver<List<ContactsListBean>>(context,false,true) {
                    @Override
                    protected void onSuccess(HttpResult<List<ContactsListBean>> t) throws Exception {
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }
}
