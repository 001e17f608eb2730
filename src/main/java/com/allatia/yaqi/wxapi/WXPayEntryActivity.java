package com.allatia.yaqi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Opened by the WeChat SDK with a payment result. Broadcasts com.allatia.action.we_chat_pay_suc for
 * errCode 0 and com.allatia.action.we_chat_pay_des otherwise (no result counts as cancelled), then closes.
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
        int errCode = extras != null && extras.containsKey(KEY_ERR_CODE)
                ? extras.getInt(KEY_ERR_CODE) : BaseResp.ErrCode.ERR_USER_CANCEL;
        sendBroadcast(new Intent(errCode == BaseResp.ErrCode.ERR_OK
                ? "com.allatia.action.we_chat_pay_suc" : "com.allatia.action.we_chat_pay_des"));
        finish();
    }
}
