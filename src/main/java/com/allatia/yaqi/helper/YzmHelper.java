/*
 * Sends a request for an SMS verification code for a phone number and reports the outcome to the
 * user with toasts. yzem first rejects an empty or badly formed number on the device. It then
 * posts a JSON body holding the number, the app's platform value and the caller's code type. The
 * asynchronous callback turns either a transport failure or the server's reply message into a
 * message on screen. The activity is kept both for showing toasts and for reaching the App
 * instance that supplies the platform value.
 */
package com.allatia.yaqi.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class YzmHelper {

    private Activity activity;
    private static final String TAG = "RegistHelper";
    private App app;

    public YzmHelper(Activity activity) {
        this.activity = activity;
        // The cast requires the activity's Application to be the App class; otherwise construction
        // fails with a ClassCastException.
        this.app = (App) activity.getApplication();
    }

    /**
     * smscodetype is passed through unchecked as the request's smscodetype field; nothing is
     * returned, and every result reaches the user only as a toast.
     */
    public void yzem(String phone,String smscodetype ) {

        // 请检查确保手机号不为空
        if(TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, "您输入的信息不完整", Toast.LENGTH_SHORT).show();
            return;
        }else if(!PhoneFormatCheckUtils.isPhoneLegal(phone)){
            Toast.makeText(activity, "请检查输入的手机号是否有误！", Toast.LENGTH_SHORT).show();
            return;
        }

        String platform = app.getPlatform();

        // JSONObject.put declares JSONException; if it were thrown, the catch only prints it and
        // the request still goes out with whichever fields were already added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("verification", phone);
            jsonObject.put("platform", platform);
            jsonObject.put("smscodetype", smscodetype);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postString()
                .url(HttpConfig.URL_YZM)
                .addHeader("api-version", "1.0")
                .mediaType(MediaType.parse("application/json"))
                .content(jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A socket timeout gets its own message; every other request failure
                        // shows a general network error.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("服务器连接超时");
                        } else {
                            ToastUtils.showShort("网络请求失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Log.e("sus", "s---" + response);

                        // Only the code and msg fields of the parsed reply are read below.
                        LoginBeanss loginBeans =  JSON.parseObject(response, LoginBeanss.class);

                        if (loginBeans == null) {
                            ToastUtils.showShort("服务器返回数据异常");
                            return;
                        }

                        String resultCode2 =  loginBeans.getCode() ;

                        String result2 = loginBeans.getMsg();




                        Log.e("resultss", "result---" + result2);
                        Log.e("resultCode", "resultCode--" + resultCode2);


                            // Code "0000" marks success, but both branches show the server's msg
                            // as a long toast, so the user sees the server text whatever the code;
                            // success-only handling belongs in the first branch.
                            if ("0000".equals(resultCode2)) {
                                Toast.makeText(activity, result2, Toast.LENGTH_LONG).show();


                            } else {
                                Toast.makeText(activity, result2, Toast.LENGTH_LONG).show();

                            }

                        }






                });
    }
}
