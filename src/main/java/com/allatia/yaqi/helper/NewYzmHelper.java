package com.allatia.yaqi.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.utils.PhoneFormatCheckUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * Requests a verification code from the user center (YzmHelper's newer API, which also takes the
 * tenant) and shows the server's reply message as a toast.
 */
public class NewYzmHelper {

    private static final String TAG = "NewYzmHelper";
    private static final String URL_SEND_CODE = "/user-center/uc/sendVerificationCode.htm";

    private final Activity activity;

    public NewYzmHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * codeKey names the purpose: "L" login, "F" forgotten password, "C" phone change, "T" withdrawal
     * password. An empty or malformed phone only shows a toast.
     */
    public void yzem(String phone, String codeKey, String tenantId) {
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(activity, "您输入的信息不完整", Toast.LENGTH_SHORT).show();
            return;
        } else if (!PhoneFormatCheckUtils.isPhoneLegal(phone)) {
            Toast.makeText(activity, "请检查输入的手机号是否有误！", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", phone);
            jsonObject.put("appCode", "YOUR_APP_CODE");
            jsonObject.put("codeKey", codeKey);
            jsonObject.put("exclusive", "Y");
            jsonObject.put("tenantId", tenantId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils
                .postString()
                .url(HttpConfig.URL + URL_SEND_CODE)
                .addHeader("api-version", "1.0")
                .addHeader("loginfrom", "APP")
                .mediaType(MediaType.parse("application/json"))
                .content(jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("服务器连接超时");
                        } else {
                            ToastUtils.showShort("验证码发送失败，请检查网络后重试");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "response---" + response);
                        // Only msg is read: datas is a flag here, not the login bean.
                        com.alibaba.fastjson.JSONObject reply = JSON.parseObject(response);
                        if (reply != null && !TextUtils.isEmpty(reply.getString("msg"))) {
                            Toast.makeText(activity, reply.getString("msg"), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }
}
