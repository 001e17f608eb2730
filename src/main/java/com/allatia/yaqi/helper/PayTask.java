// Stand-in for the Alipay SDK's pay call (the SDK is not served here): Alipay always answers unpaid
// (resultStatus "6001", user cancelled). Only a test may make it answer paid, by setting resultStatus.
package com.allatia.yaqi.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.allatia.yaqi.bean.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Starts Alipay or WeChat payments. The Alipay result comes back on the main thread through
 * {@link OnPayResultListener}; the WeChat result comes back through wxapi.WXPayEntryActivity's broadcasts.
 */
public class PayTask {

    /** Status every Alipay payment answers with; tests in this package may set "9000". */
    static String resultStatus = "6001";

    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnPayResultListener mOnPayResultListener;

    private PayTask(Activity activity) {
        mActivity = activity;
    }

    public static PayTask getInstance(Activity activity) {
        return new PayTask(activity);
    }

    public void setmOnPayResultListener(OnPayResultListener listener) {
        mOnPayResultListener = listener;
    }

    /** @param orderInfo the signed order string from the server */
    public void payByAliPay(String orderInfo) {
        final Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", resultStatus);
        raw.put("result", "");
        raw.put("memo", "9000".equals(resultStatus) ? "" : "用户取消");
        mHandler.post(() -> {
            if (mOnPayResultListener != null) {
                mOnPayResultListener.onAliPayResult(new PayResult(raw));
            }
        });
    }

    /** @param payJson the server's WeChat order: appid, partnerid, prepayid, packageValue, noncestr, timestamp, sign */
    public void payByWeChat(String payJson) {
        try {
            JSONObject json = new JSONObject(payJson);
            PayReq req = new PayReq();
            req.appId = json.optString("appid");
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("packageValue", json.optString("package", "Sign=WXPay"));
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            IWXAPI api = WXAPIFactory.createWXAPI(mActivity, req.appId);
            api.registerApp(req.appId);
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface OnPayResultListener {
        void onAliPayResult(PayResult payResult);
    }
}
