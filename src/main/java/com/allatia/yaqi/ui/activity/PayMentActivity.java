/*
 * Runs the fare payment screen for one ride order and charges it through Alipay, WeChat, or a
 * zero-amount payment covered by beans. initEventAndData reads the order id, price, ruleType and
 * areaId from the intent, wires the views, then fires two requests: getMemberAndDriver fills the
 * driver, fare and sn fields, and koudou fills the bean and coupon prices. Two check boxes switch
 * between the plain price and one of two discounted prices by rewriting prices, uxdCounts and
 * discounts, which the pay requests then send. Alipay results come back through the PayTask
 * listener, WeChat results through broadcasts caught by WeChatPaySucReceiver, and a failed payment
 * calls payDes with the order id.
 */
package com.allatia.yaqi.ui.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.DriverAndMemberBean;
import com.allatia.yaqi.bean.KouDouBean;
import com.allatia.yaqi.bean.PayResult;
import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.helper.PayTask;
import com.allatia.yaqi.helper.WeChatHelper;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.http.config.URLConfig;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.callback.HttpCallBack;
import com.allatia.yaqi.store.http.HttpUtils;
import com.allatia.yaqi.ui.fragment.WebViewFragment;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.allatia.yaqi.utils.CallPhoneUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketTimeoutException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * The views marked with BindView are filled by ButterKnife in onCreate. The plain fields are
 * filled later, by the intent extras, the two startup responses and the discount check boxes.
 */
public class PayMentActivity extends BaseActivity {
    /**
     * Values for pay. The recharge button's switch sends 0 to payWCat and 1 to pay.
     */
    public static final int PAYBYWECHAT = 0;
    public static final int PAYBYALIPAY = 1;
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.rl_recharge_alipay)
    RelativeLayout mRlRechargeAlipay;
    @BindView(R.id.rb_pay_alipay)
    RadioButton mRbPayAlipay;
    @BindView(R.id.rl_recharge_wechat)
    RelativeLayout mRlRechargeWechat;
    @BindView(R.id.rb_pay_wechat)
    RadioButton mRbPayWechat;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_mile_prices)
    TextView tvMilePrices;
    @BindView(R.id.tv_driver_names)
    TextView tvDriverNames;
    @BindView(R.id.tv_driver_car)
    TextView tvDriverCar;
    @BindView(R.id.iv_driver_phone)
    ImageView ivDriverPhone;
    @BindView(R.id.tv_mile)
    TextView tvMile;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.tv_mile_price)
    TextView tvMilePrice;
    @BindView(R.id.tv_member_thankFee)
    TextView tvMemberThankFee;
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;

    /**
     * Starts on WeChat. Only the two row listeners change it, and each one also sets both radio
     * buttons so the screen and this value agree.
     */
    private int pay = PAYBYWECHAT;
    /**
     * Null until the getMemberAndDriver response sets it from driverMatchAlgorithmBO. Both pay
     * requests send it.
     */
    private String sn;
    private String memebrOrderId;
    /**
     * The amount that every payment request sends. It starts as the intent's price extra, and the
     * check boxes swap it between beforePrice, afterPrice and userCarAfterPrice.
     */
    private String prices;
    private PayTask mPayTask;
    /**
     * phoneNoA, phoneNoB and customerOrderNo are the inputs for the virtual phone request. All
     * three are set from the two match objects in getMemberAndDriver.
     */
    private String phoneNoA;
    private String phoneNoB;
    private String customerOrderNo;
    private String ruleType;
    private String areaId;
    @BindView(R.id.fl_member_price)
    FrameLayout flMemberPrice;
    @BindView(R.id.iv_fuli)
    ImageView ivFuli;
    @BindView(R.id.rb_fuli)
    CheckBox rbFuli;
    @BindView(R.id.ll_fuli)
    RelativeLayout llFuli;
    @BindView(R.id.iv_dou)
    ImageView ivDou;
    @BindView(R.id.rb_dou)
    CheckBox rbDou;
    @BindView(R.id.tv_dou)
    TextView tvDou;
    @BindView(R.id.tv_youhui)
    TextView tvYouhui;
    @BindView(R.id.ll_koudou)
    LinearLayout llKoudou;
    /**
     * Beans available according to the koudou response. This value is copied into uxdCounts only
     * while the bean box is applied.
     */
    private int uxdCount = 0;
    private String price;
    /**
     * True when the next rbDou click applies the bean price, false when that click removes it.
     */
    private boolean isClieck = true;
    private String afterPrice;
    private String beforePrice;
    private String availableBeanText;
    /**
     * Works like isClieck, but for rbFuli: true means the next click applies the coupon price.
     */
    private boolean click = true;
    private String userCarAfterPrice;
    private int useCarAvailableBean;
    /**
     * Holds "1" only while the rbFuli coupon is applied and is empty after any other toggle. It is
     * null before the first toggle.
     */
    private String discounts;
    /**
     * Beans spent by this payment: uxdCount, useCarAvailableBean, or 0, depending on which box is
     * applied.
     */
    private int uxdCounts = 0;
    private String text;
    /**
     * Created with the activity on the main thread, so anything it posts runs on the UI looper.
     */
    private Handler handler = new Handler();

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_ment;
    }

    @Override
    protected void initEventAndData() {
        // Without extras, memebrOrderId, prices, ruleType and areaId all stay null. The requests
        // below then send nulls.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bundle.getBoolean("isFromLimitedTime");
            memebrOrderId = bundle.getString("memberOrderIdsss");
            prices = bundle.getString("price");
            bundle.getString("thankFee");
            ruleType = bundle.getString("ruleType");
            areaId = bundle.getString("areaId");
            bundle.getString("endAreaId");
            Log.e("PayDebug", "memebrOrderId---->>>>>" + memebrOrderId);
        }
        // Posts the finishActivity event first, then defers finish by 50 ms on the handler instead
        // of finishing at once.
        ibTitleBack.setOnClickListener(v -> {
            EventBus.getDefault().post(new Event(1), "finishActivity");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },50);

        });
        tvTitleName.setText("支付车费");
        // The two row listeners keep the radio buttons mutually exclusive by hand and record the
        // chosen channel in pay.
        mRlRechargeAlipay.setOnClickListener(v -> {
            // 支付宝
            mRbPayAlipay.setChecked(true);
            mRbPayWechat.setChecked(false);
            pay = PAYBYALIPAY;
        });
        mRlRechargeWechat.setOnClickListener(v -> {
            // 微信
            mRbPayAlipay.setChecked(false);
            mRbPayWechat.setChecked(true);
            pay = PAYBYWECHAT;
        });
        btnRecharge.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                Log.e("pricessss", "prices---" + prices);
                // This is an exact string compare, so only the text "0.00" takes the full-bean
                // route, and "0" or "0.000" would go to a paid channel. After a bean toggle,
                // prices holds afterPrice, so a fully covered fare arrives here when the server
                // sends afterPrice as "0.00".
                if (prices.equals("0.00")) {
                    //为零
                    confirmFullBeanPayment();
                } else {
                    //不为零
                    switch (pay) {
                        case PAYBYWECHAT:
                            // WeChat availability is checked before any order request is made. If
                            // WeChat is missing, only a toast is shown.
                            if (!WeChatHelper.isWeChatInstalled()) {
                                ToastUtils.showShort("请先安装微信");
                                return;
                            } else {
                                payWCat("U豆约车 支付行程费用");
                            }
                            break;
                        case PAYBYALIPAY:
                            pay("U豆约车 支付行程费用");
                            break;
                    }
                }
            }
        });
        ivDriverPhone.setOnClickListener(v -> getVirtualPhoneInfo());
        // Two receiver instances are registered, one per action. Each instance checks the action
        // itself in onReceive.
        addBroadcastReceiver(new WeChatPaySucReceiver(), "com.allatia.action.we_chat_pay_suc");
        addBroadcastReceiver(new WeChatPaySucReceiver(), "com.allatia.action.we_chat_pay_des");
        // Both startup requests run asynchronously and fill separate fields. koudou is given the
        // intent's price, not the exclusivePrice that getMemberAndDriver later shows on the
        // button.
        getMemberAndDriver(memebrOrderId);

        ivDou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes price, which is the exclusivePrice from getMemberAndDriver. It is still
                // null if that response has not arrived yet.
                Bundle bundle = new Bundle();
                bundle.putString("price",price);
                ActivityUtils.startActivity1(PayMentActivity.this,GuiDeActivity.class, bundle,false);
            }
        });
        koudou(prices, memebrOrderId);
        rbDou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks the coupon box and resets its flag, so the next coupon click applies
                // again and the two discounts never stack. prices and uxdCounts are overwritten
                // below in either branch.
                if (rbFuli.isChecked()){
                    rbFuli.setChecked(false);
                    click = true ;
                }
                if (isClieck) {
                    // Example: with beforePrice "30.00", afterPrice "25.00" and uxdCount 5, the
                    // first click shows 25.00, sets prices to "25.00" and uxdCounts to 5. A second
                    // click restores "30.00" and sets uxdCounts to 0.
                    btnRecharge.setText(new StringBuffer().append("确认并预支付").append(afterPrice).append("元"));
                    isClieck = false;
                    uxdCounts = uxdCount ;
                    prices = afterPrice;
                    tvPreferential.setText(availableBeanText);
                    discounts = "";

                } else {
                    btnRecharge.setText(new StringBuffer().append("确认并预支付").append(beforePrice).append("元"));
                    isClieck = true;
                    prices = beforePrice;
                    tvPreferential.setText("");
                    uxdCounts = 0;
                    discounts = "";
                }
            }
        });
        rbFuli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the rbDou listener: clearing the bean box and resetting isClieck keeps
                // only one discount applied at a time.
                if (rbDou.isChecked()){
                    rbDou.setChecked(false);
                    isClieck = true ;
                }
                if (click) {
                    // Applying the coupon sends useCarAvailableBean as uxdCounts and discounts as
                    // "1". The preferential text shows that bean count rather than
                    // availableBeanText.
                    btnRecharge.setText(new StringBuffer().append("确认并预支付").append(userCarAfterPrice).append("元"));
                    click = false;
                    uxdCounts = useCarAvailableBean;
                    prices = userCarAfterPrice;
                    discounts = "1";
                    tvPreferential.setText(String.valueOf(useCarAvailableBean));
                } else {
                    btnRecharge.setText(new StringBuffer().append("确认并预支付").append(beforePrice).append("元"));
                    click = true;
                    prices = beforePrice;
                    tvPreferential.setText("");
                    uxdCounts = 0;
                    discounts = "";
                }
            }
        });

        tvMemberPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the pricing rule URL with ruleType and areaId as query parameters and
                // loads it into fl_member_price as a web view fragment.
                loadRootFragment(R.id.fl_member_price, WebViewFragment.newInstance(URLConfig.url_price_rule + "?ruleType=" + ruleType + "&areaId=" + areaId, "计费规则"), true, true);
            }
        });

        ivFuli.setOnClickListener(v -> {
            dialog();
        });
    }

    /*****
     * 为零
     ****/

    private void payForZero() {
        // Reached only through confirmFullBeanPayment, so amount is the "0.00" that sent the
        // button here. uxdCount carries the beans chosen by the toggles.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", prices);
            jsonObject.put("memberOrderId", memebrOrderId);
            jsonObject.put("uxdCount", uxdCounts);
            jsonObject.put("userId",LoginTask.getUserInfo2().userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance()
                .API()
                .payForZero(LoginTask.getUserInfo2().tokenid, body)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        // Shows the server's message, then opens HomeActivity. A failure does
                        // nothing on screen.
                        ToastUtils.showShort(t.getMsg());
                        ActivityUtils.startActivity1(PayMentActivity.this, HomeActivity.class, null, true);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /*****
     * 用豆
     ****/

    private void koudou(String prices, String memberOrderId) {
        // Asks the server which bean and coupon discounts apply to this price, area and rule. The
        // answer sets every price the check boxes switch between.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String tokenid = userInfo.tokenid;
        String userId = userInfo.userid;
        String tenantid = userInfo.lasttenantid;
        String personid = userInfo.personid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("areaId", areaId);
            jsonObject.put("driverType", "1");
            jsonObject.put("price", prices);
            jsonObject.put("tenantid", tenantid);
            jsonObject.put("type", "2");
            jsonObject.put("userId", userId);
            jsonObject.put("memberOrderId", memberOrderId);
            jsonObject.put("personid", personid);
            jsonObject.put("ruleType",ruleType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        RetrofitFactory.getInstance()
                .API()
                .koudou(tokenid, body)
                .compose(setThread())
                .subscribe(new BaseObserver<KouDouBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<KouDouBean> t) throws Exception {
                        KouDouBean kouDouBean = t.getData();
                        availableBeanText = kouDouBean.availableBean;
                        // availableBean must be integer text, since parseInt throws on a value
                        // such as "3.5". The same text is kept as availableBeanText for the
                        // preferential label.
                        uxdCount = Integer.parseInt(kouDouBean.availableBean);
                        tvDou.setText("可用"+kouDouBean.availableBean +"豆" +"抵用"+kouDouBean.availableBean+"元");
                        tvYouhui.setText("优行豆共"+kouDouBean.totalBean +"豆"+","+ "满"+kouDouBean.minPrice+"元可用");
                        //确认支付
                        afterPrice = kouDouBean.afterPrice;
                        beforePrice = kouDouBean.beforePrice;
                        //优惠券
                        useCarAvailableBean = kouDouBean.useCarAvailableBean;
                        //文案
                        text = kouDouBean.text;
                        // Stored as text because prices and the button label are strings. The
                        // coupon branch copies it into prices unchanged.
                        userCarAfterPrice = String.valueOf(kouDouBean.userCarAfterPrice);
                        // The whole bean section is shown only when there are beans to use. With 0
                        // it stays hidden, and rbDou cannot be reached.
                        if (uxdCount != 0) {
                            llKoudou.setVisibility(View.VISIBLE);
                        } else {
                            llKoudou.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    }
                });
    }

    private void confirmFullBeanPayment() {
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        // show runs before setContentView because AlertDialog installs its own content when first
        // shown. Setting the view earlier would be replaced.
        dialog.show();
        View view = View.inflate(mContext, R.layout.dialog_login, null);
        dialog.setContentView(view);
        TextView message = view.findViewById(R.id.message);
        message.setText("该行程是否确定用豆全额抵扣？");
        TextView yes = view.findViewById(R.id.yes);
        yes.setText("确定");
        yes.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Confirming runs payForZero. The cancel button only closes the dialog and sends
                // nothing.
                payForZero();
            }
        });
        TextView no = view.findViewById(R.id.no);
        no.setText("取消");
        no.setOnClickListener(v -> dialog.cancel());
    }


    /*****
     * 支付宝支付
     ****/

    private void pay(String description) {
        // Sends the amount, sn, order id, user, tenant, bean count and discount flag to the Alipay
        // endpoint. The data returned is the order info that PayTask hands to Alipay.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String tokenid = userInfo.tokenid;
        String userId = userInfo.userid;
        String tenantid = userInfo.lasttenantid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", prices);
            jsonObject.put("description", description);
            jsonObject.put("sn", sn);
            jsonObject.put("orderId", memebrOrderId);
            jsonObject.put("userid", userId);
            jsonObject.put("tenantid", tenantid);
            jsonObject.put("uxdCount", uxdCounts);
            jsonObject.put("discounts", discounts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance()
                .API()
                .aLiPay(tokenid, body)
                .compose(setThread())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<String> t) {
                        String info = t.getData().toString();
                        Log.e("infoss", "info---" + t);
                        if (mPayTask == null) {
                            mPayTask = PayTask.getInstance(PayMentActivity.this);
                        }   // listener set on each Alipay payment: one left by a WeChat try ignores results
                            mPayTask.setmOnPayResultListener(new PayTask.OnPayResultListener() {
                                @Override
                                public void onAliPayResult(PayResult payResult) {
                                    // A status of "9000" opens OrdersActivity, "8000" leaves the
                                    // screen as it is, and any other status calls payDes so the
                                    // server releases the order.
                                    String resultStatus = payResult.getResultStatus();
                                    Log.e("resultStatusAli", "resultStatus---" + resultStatus);
                                    if ("9000".equals(resultStatus)) {
                                        ActivityUtils.startActivity1(PayMentActivity.this, OrdersActivity.class, null, true);
                                    } else if ("8000".equals(resultStatus)) {

                                    } else {
                                        payDes();
                                    }
                                }
                            });
                        // The button is the only caller and passes this exact description, so this
                        // always holds for taps on this screen.
                        if ("U豆约车 支付行程费用".equals(description)) {
                            mPayTask.payByAliPay(info);
                        }

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /***********
     * 微信支付
     **************/
    private void payWCat(String description) {
        // Builds the same body as pay except for field order. The returned JSON object, as a
        // string, is what PayTask passes to WeChat.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String tokenid = userInfo.tokenid;
        String userId = userInfo.userid;
        String tenantid = userInfo.lasttenantid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", prices);
            jsonObject.put("description", description);
            jsonObject.put("sn", sn);
            jsonObject.put("userid", userId);
            jsonObject.put("orderId", memebrOrderId);
            jsonObject.put("tenantid",tenantid);
            jsonObject.put("uxdCount", uxdCounts);
            jsonObject.put("discounts", discounts);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance()
                .API()
                .wCatPay(tokenid, body)
                .compose(setThread())
                .subscribe(new BaseObserver<JsonObject>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<JsonObject> t) {


                        String info = t.getData().toString();
                        Log.e("infoss", "info---" + info);

                        // The listener is installed only when PayTask is first created here, and
                        // its result is not used. On this screen the WeChat outcome is handled by
                        // WeChatPaySucReceiver.
                        if (mPayTask == null) {
                            mPayTask = PayTask.getInstance(PayMentActivity.this);
                            mPayTask.setmOnPayResultListener(new PayTask.OnPayResultListener() {
                                @Override
                                public void onAliPayResult(PayResult payResult) {
                                    String resultStatus = payResult.getResultStatus();
                                    Log.e("resultStatus", "resultStatus---" + resultStatus);
                                    "9000".equals(resultStatus);
                                }
                            });
                        }
                        if ("U豆约车 支付行程费用".equals(description)) {
                            mPayTask.payByWeChat(info);
                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    /***********
     * 支付成功上传结果
     **************/
    private void paySuccess(int pay) {
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String tokenid = userInfo.tokenid;
        String userId = userInfo.personid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount", "0.01");
            jsonObject.put("sn", sn);
            jsonObject.put("payType", pay);
            jsonObject.put("userId", userId);
            jsonObject.put("memberOrderId", memebrOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance()
                .API()
                .paySucces(tokenid, body)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {
                        ActivityUtils.startActivity1(PayMentActivity.this, HomeActivity.class, null, true);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /***********
     * 虚拟电话
     **************/
    private void getVirtualPhoneInfo() {
        // Asks the virtual phone service for a number linking phoneNoA and phoneNoB for
        // customerOrderNo, with recording off. It then dials the returned secret number.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String tokenid = userInfo.tokenid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("customerOrderNo", customerOrderNo);
            jsonObject.put("phoneNoA", phoneNoA);
            jsonObject.put("phoneNoB", phoneNoB);
            jsonObject.put("recordingEnabled", false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Goes through OkHttpUtils instead of RetrofitFactory, so the login source, API version,
        // app code and token headers are set by hand.
        OkHttpUtils.postString()
                .url(HttpConfig.virtualPhoneUrl)
                .addHeader("loginfrom", "APP")
                .addHeader("api-version", "1.0")
                .addHeader("appCode", "YOUR_APP_CODE")
                .addHeader("token", tokenid)
                .mediaType(MediaType.parse("application/json"))
                .content(jsonObject.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A timeout and any other network error get different toasts. A reply that
                        // is not JSON, or that lacks "code", gets the network failure toast from
                        // the catch below.
                        if (e instanceof SocketTimeoutException) {
                            ToastUtils.showShort("服务器连接超时");

                        } else {
                            ToastUtils.showShort("网络请求失败");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            // Only code "0000" dials. Any other code, or a reply without datas,
                            // ends silently.
                            if ("0000".equals(code)) {
                                VirtualPhoneData virtualPhoneData = JSON.parseObject(response, VirtualPhoneData.class);
                                if (virtualPhoneData != null && virtualPhoneData.getDatas() != null) {
                                    VirtualPhoneData.DatasBean datas = virtualPhoneData.getDatas();
                                    CallPhoneUtils.callPhone(PayMentActivity.this, datas.getSecretNo());
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShort("网络请求失败");
                        }

                    }
                });
    }

    /***********
     * 支付失败服务器解锁
     **************/
    private void payDes() {
        // Sends only memberOrderId to the payFail endpoint. Both callbacks are empty, so the
        // outcome does not change the screen.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String tokenid = userInfo.tokenid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberOrderId", memebrOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitFactory.getInstance()
                .API()
                .payFail(tokenid, body)
                .compose(setThread())
                .subscribe(new BaseObserver(mContext) {
                    @Override
                    protected void onSuccess(HttpResult t) throws Exception {

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Handles the two WeChat actions registered in initEventAndData. A success opens
     * OrdersActivity, and a failure calls payDes, just as a failed Alipay status does.
     */
    class WeChatPaySucReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.allatia.action.we_chat_pay_suc".equals(intent.getAction())) {
                //支付成功
                ActivityUtils.startActivity1(PayMentActivity.this, OrdersActivity.class, null, true);
                Log.e("wCat", "微信支付成功");
            } else if ("com.allatia.action.we_chat_pay_des".equals(intent.getAction())) {
                payDes();
                Log.e("wCat", "微信支付失败");
            }
        }
    }

    /***********
     * 通过memberOrderId获取司机信息和初始订单
     **************/
    private void getMemberAndDriver(String memberOrderId) {
        // Posts memberOrderId through HttpUtils to the order info endpoint. A reply with code
        // "0000" fills the driver and fare views and the sn, phone and price fields.
        LoginBeanss.DatasBean userInfo = LoginTask.getUserInfo2();
        String tokenid = userInfo.tokenid;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("memberOrderId", memberOrderId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtils.postRequest(mContext, HttpConfig.URL + "/yaqi-free-ride/neworder/getOrderInfoByMemberId.htm", jsonObject.toString(), new HttpCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onSuccess(String response, int id) {
                Log.e("PayDebug", "res-->" + response);
                DriverAndMemberBean algorithmBean = JSON.parseObject(response, DriverAndMemberBean.class);
                if (algorithmBean.code.equals("0000")) {
                    DriverAndMemberBean.DatasBean datas = algorithmBean.getDatas();
                    DriverAndMemberBean.DatasBean.DriverMatchAlgorithmBOBean driverMatchAlgorithmBO = datas.driverMatchAlgorithmBO;
                    DriverAndMemberBean.DatasBean.MatchAlgorithmBOBean matchAlgorithmBOBean = datas.matchAlgorithmBO;
                    // matchAlgorithmBO supplies phoneNoA and the name and car lines.
                    // driverMatchAlgorithmBO supplies phoneNoB, the order number, the fares and
                    // sn. Each is applied only when present.
                    if (matchAlgorithmBOBean != null) {
                        phoneNoA = matchAlgorithmBOBean.initiatorPhone;
                        tvDriverNames.setText(matchAlgorithmBOBean.initiatorName);
                        tvDriverCar.setText(matchAlgorithmBOBean.brand + "  " + matchAlgorithmBOBean.colour);
                    }
                    if (driverMatchAlgorithmBO != null) {
                        phoneNoB = driverMatchAlgorithmBO.initiatorPhone;
                        customerOrderNo = driverMatchAlgorithmBO.getOrderId();
                        tvMemberPrice.setText(driverMatchAlgorithmBO.exclusivePrice);
                        tvMilePrice.setText(driverMatchAlgorithmBO.milePrice);
                        price = driverMatchAlgorithmBO.exclusivePrice;
                        // Only the button label changes here. The amount sent by the pay methods
                        // stays in prices, which the intent and the check boxes set.
                        btnRecharge.setText(new StringBuffer().append("确认并预支付").append(driverMatchAlgorithmBO.exclusivePrice).append("元"));
                        sn = driverMatchAlgorithmBO.sn;
                        tvMile.setText("里程(" + driverMatchAlgorithmBO.mile + ")公里");
                        tvMemberThankFee.setText(driverMatchAlgorithmBO.thankFee);
                    }
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }
    /**
     * Shows the text from the koudou response in the fuli_dialog layout, after show for the same
     * reason as in confirmFullBeanPayment. The text is null until koudou answers, and the close
     * icon dismisses the dialog.
     */
    private void dialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        View view = View.inflate(mContext, R.layout.fuli_dialog, null);
        dialog.setContentView(view);

        TextView message = view.findViewById(R.id.tv_text);
        message.setText(text);
        ImageView sure = view.findViewById(R.id.iv_close);
        sure.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views marked with BindView stay null until this call binds them to the layout, which
        // happens after super.onCreate returns.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
