package com.allatia.yaqi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.allatia.yaqi.store.bean.Event;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.simple.eventbus.EventBus;

/**
 * Opened by the WeChat SDK with a payment result. Broadcasts com.allatia.action.we_chat_pay_suc for
 * errCode 0 and com.allatia.action.we_chat_pay_des otherwise (no result counts as cancelled), posts the
 * result as Event(1, resp) under the tag "wxpay_result" for the EventBus listeners, then closes.
 */
public class WXPayEntryActivity extends Activity {

    /** Key under which BaseResp.toBundle stores errCode. */
    private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        if (extras != null && extras.containsKey(KEY_ERR_CODE)) {
            resp.fromBundle(extras);
        }
        sendBroadcast(new Intent(resp.errCode == BaseResp.ErrCode.ERR_OK
                ? "com.allatia.action.we_chat_pay_suc" : "com.allatia.action.we_chat_pay_des"));
        EventBus.getDefault().post(new Event(1, resp), "wxpay_result");
        finish();
    }
}
