/*
 * Lets the user pay a submitted store order with Alipay or WeChat Pay, and moves on to the success
 * screen when a payment reports success. The order arrives as a serialized extra. Two radio
 * buttons are kept mutually exclusive, and they set the submit button's label. Submitting posts
 * the order to the server endpoint for the chosen method, then hands the returned "datas" string
 * to PayTask. Alipay results come back through the PayTask listener and WeChat results through the
 * "wxpay_result" event; both success paths post a "pays_result" event, whose subscriber opens
 * PaySuccessActivity with the order and any limited-time extras.
 */
package com.allatia.yaqi.store.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.PayResult;
import com.allatia.yaqi.helper.PayTask;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.bean.OrderSubmitBean;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.store.util.DialogUtil;
import com.allatia.yaqi.store.util.JSONUtil;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.store.widget.CustomDialog;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Map;

import okhttp3.Call;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单支付界面
 */
public class PatternOfPaymentActivity extends BaseActivity {

    /**
     * Message.what value that mHandler treats as an Alipay result; msg.obj must then be a
     * Map<String, String> of result fields.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.rb_ali_pay)
    RadioButton rbAliPay;
    @BindView(R.id.rb_wx_pay)
    RadioButton rbWxPay;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    /**
     * The order being paid, read from the "order_data" extra in initEventAndData. Its price, id
     * and order number feed the labels and both payment requests, so it must be non-null once the
     * screen starts.
     */
    private OrderSubmitBean.DatasBean orderBean;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.ll_wx_pay)
    LinearLayout llWxPay;
    private Dialog dialog;
    private PayTask mPayTask;
    private Dialog msgDialog;
    /**
     * Set from the "isFromLimitedTime" extra. When true, the six string fields below are also read
     * from the intent; otherwise they stay null and are forwarded to PaySuccessActivity as nulls.
     */
    private boolean isFromLimitedTime;
    private String orderId;
    private String thankFee;
    private String price;
    private String ruleType;
    private String areaId;
    private String endAreaId;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        paySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showToast("订单状态错误！");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Each listener rewrites the label on every change, including an uncheck, so the label that
     * stays comes from the button checked last. Tapping WeChat: rbWxPay becomes checked and its
     * listener unchecks rbAliPay. The Alipay listener then briefly sets the Alipay label, and the
     * WeChat listener finishes by setting the WeChat label, which is what stays.
     */
    private void initState() {
        rbAliPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbWxPay.setChecked(false);
                }
                btSubmit.setText("支付宝支付¥" + orderBean.getPrice());
            }
        });

        rbWxPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rbAliPay.setChecked(false);
                }
                btSubmit.setText("微信支付¥" + orderBean.getPrice());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pattern_of_pay;
    }

    @Override
    protected void initEventAndData() {
        getExtra();
        orderBean = (OrderSubmitBean.DatasBean) getIntent().getSerializableExtra("order_data");
        tvTitle.setText("选择支付方式");
        tvSum.setText("¥" + orderBean.getPrice());
        // The default Alipay selection is made before initState installs the listeners, so no
        // listener fires here and the button label has to be set by hand on the next line.
        rbAliPay.setChecked(true);
        btSubmit.setText("支付宝支付¥" + orderBean.getPrice());
        initState();

        // The shared PayTask's result listener is pointed at this screen so Alipay outcomes arrive
        // here. A status other than "9000" only shows a toast and leaves the user on this screen
        // to try again.
        mPayTask = PayTask.getInstance(this);
        mPayTask.setmOnPayResultListener(new PayTask.OnPayResultListener() {
            @Override
            public void onAliPayResult(PayResult payResult) {
                String resultStatus = payResult.getResultStatus();
                Log.e("pay_result", "resultStatus---" + resultStatus);
                // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                if ("9000".equals(resultStatus)) {

                    paySuccess();
                } else {

                    ToastUtil.showToast("订单状态错误！");
                }
            }
        });
    }

    private void getExtra() {
        Intent intent = getIntent();
        if (null != intent) {
            isFromLimitedTime = intent.getBooleanExtra("isFromLimitedTime", false);
            if (isFromLimitedTime) {
                orderId = intent.getStringExtra("memberOrderIdsss");
                thankFee = intent.getStringExtra("thankFee");
                price = intent.getStringExtra("price");
                ruleType = intent.getStringExtra("ruleType");
                areaId = intent.getStringExtra("areaId");
                endAreaId = intent.getStringExtra("endAreaId");
            }
        }
    }

    /**
     * Does not navigate by itself: it posts Event(2) under the "pays_result" tag, and the
     * subscriber for that tag, paySuccess(Event) below, opens the success screen. Success from
     * both payment methods passes through here.
     */
    private void paySuccess() {
        EventBus.getDefault().post(new Event(2), "pays_result");
    }

    /**
     * Tapping a whole row selects its method, and the row handlers set both buttons explicitly.
     * Submit dispatches on whichever button is checked, with a toast if neither is.
     */
    @OnClick({R.id.iv_back, R.id.ll_ali_pay, R.id.ll_wx_pay, R.id.bt_submit, R.id.rb_ali_pay, R.id.rb_wx_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_ali_pay:
                rbAliPay.setChecked(true);
                rbWxPay.setChecked(false);
                break;
            case R.id.ll_wx_pay:
                rbAliPay.setChecked(false);
                rbWxPay.setChecked(true);
                break;
            case R.id.bt_submit:
                if (rbAliPay.isChecked()) {
                    submitOrder();
                } else if (rbWxPay.isChecked()) {
                    submitOrderWXpay();
                } else {
                    ToastUtil.showToast("请选择支付方式！");
                }
                break;
            default:
                break;

        }

    }

    //支付宝支付
    private void submitOrder() {
        // The loading dialog shown here is dismissed in each of the three callbacks, so success,
        // failure and error all close it. The request body is built from the order's price as a
        // Double, its id and its order number.
        loadingDialog.show();
        Log.e("pay", JSONUtil.payJson(Double.valueOf(orderBean.getPrice()).doubleValue(), orderBean.getOrderId(), orderBean.getOrderNo()));
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/mallpay/payByAliPay.htm",
                JSONUtil.payJson(Double.valueOf(orderBean.getPrice()), orderBean.getOrderId(), orderBean.getOrderNo()), new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        loadingDialog.dismiss();
                        Log.e("pay", response);
                        // Expects a JSON object whose "datas" member is a string; that string is
                        // passed unchanged through payV2 to the Alipay call.
                        JsonElement jsonElement = new JsonParser().parse(response);
                        JsonObject asJsonObject = jsonElement.getAsJsonObject();
                        String datas = asJsonObject.get("datas").getAsString();
                        payV2(datas);
                    }

                    @Override
                    public void onFailed() {
                        loadingDialog.dismiss();
                    }
                });
    }

    //微信支付
    private void submitOrderWXpay() {
        // Same flow as submitOrder, but it posts to the WeChat endpoint and hands "datas" to
        // wxPay.
        loadingDialog.show();
        Log.e("pay", JSONUtil.payJson(Double.valueOf(orderBean.getPrice()).doubleValue(), orderBean.getOrderId(), orderBean.getOrderNo()));
        HttpUtils.postRequest(this, HttpConfig.URL + "/mall/mallpay/payByWeChat.htm",
                JSONUtil.payJson(Double.valueOf(orderBean.getPrice()), orderBean.getOrderId(), orderBean.getOrderNo()), new HttpCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String response, int id) {
                        loadingDialog.dismiss();
                        Log.e("pay", response);
                        JsonElement jsonElement = new JsonParser().parse(response);
                        JsonObject asJsonObject = jsonElement.getAsJsonObject();
                        String datas = asJsonObject.get("datas").getAsString();
                        wxPay(datas);

                    }

                    @Override
                    public void onFailed() {
                        loadingDialog.dismiss();
                    }
                });
    }


    private void payV2(String orderInfo) {
        mPayTask.payByAliPay(orderInfo);
    }

    private void wxPay(String info) {
        mPayTask.payByWeChat(info);
    }

    private void payFailed() {

        // The two ViewBack callbacks set the dialog's title and message text. The dialog is kept
        // in a field so the close listener can dismiss it.
        dialog = DialogUtil.getInstance().payFailedDialog(this, new CustomDialog.ViewBack() {
            @Override
            public void onViewBack(View view) {
                ((TextView) view).setText("支付提示");
            }
        }, new CustomDialog.ViewBack() {
            @Override
            public void onViewBack(View view) {
                ((TextView) view).setText("支付失败");
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Only code 1 carries a BaseResp here, and only ERR_OK goes on to paySuccess; any other error
     * code returns without feedback.
     */
    @Subscriber(tag = "wxpay_result")
    private void onWxPayResult(Event event) {
        if (event.getCode() == 1) {
            BaseResp baseResp = (BaseResp) event.getData();
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                paySuccess();
            }
        }
    }

    /**
     * For code 2, opens PaySuccessActivity and forwards the order bean and the limited-time fields
     * under the same keys this screen read them from, so the next screen's getExtra can read them
     * back. This activity stays open.
     */
    @Subscriber(tag = "pays_result")
    private void paySuccess(Event event) {
        if (event.getCode() == 2) {
            Intent intent = new Intent(this, PaySuccessActivity.class);
            intent.putExtra("order_data", orderBean);
            intent.putExtra("isFromLimitedTime", isFromLimitedTime);
            intent.putExtra("memberOrderIdsss", orderId);
            intent.putExtra("thankFee", thankFee);
            intent.putExtra("price", price);
            intent.putExtra("ruleType", ruleType);
            intent.putExtra("areaId", areaId);
            intent.putExtra("endAreaId", endAreaId);
            startActivity(intent);
        }
    }

    /**
     * Closes this screen when code 1 is posted under "finishActivity"; other codes are ignored.
     */
    @Subscriber(tag = "finishActivity")
    private void finishActivity(Event event) {
        if (event.getCode() == 1) {
            finish();
        }
    }
}
