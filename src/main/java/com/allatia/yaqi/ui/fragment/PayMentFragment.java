/*
 * Shows a trip's fare and driver details and lets the user prepay it through WeChat or Alipay.
 * initEventAndData wires the click handlers and calls getMemberAndDriver, whose response fills the
 * driver views and sets the price, sn and phone fields that the payment requests later send. The
 * confirm button calls payWCat or pay according to the pay field, which the two payment rows
 * switch between. Each server reply is handed to one shared PayTask. The view fields are bound in
 * onCreateView and cleared in onDestroyView, so the asynchronous order callback checks them before
 * use.
 */
package com.allatia.yaqi.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.DriverAndMemberBean;
import com.allatia.yaqi.bean.DriverMapBean;
import com.allatia.yaqi.bean.PayResult;
import com.allatia.yaqi.helper.PayTask;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeanss;
import com.allatia.yaqi.http.config.HttpConfig;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.utils.CallPhoneUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付车费页面
 */
public class PayMentFragment extends BaseFragment {
    /**
     * Values of the pay field; the confirm button's switch chooses which payment request to send
     * by comparing against these.
     */
    public static final int PAYBYWECHAT = 0;    // 微信支付
    public static final int PAYBYALIPAY = 1;    // 支付宝支付
    @BindView(R.id.ib_title_back)
    ImageButton ibTitleBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_other)
    TextView tvTitleOther;
    @BindView(R.id.tv_driver_names)
    TextView tvDriverNames;
    @BindView(R.id.tv_driver_car)
    TextView tvDriverCar;
    @BindView(R.id.iv_driver_phone)
    ImageView ivDriverPhone;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.rb_pay_alipay)
    RadioButton mRbPayAlipay;
    @BindView(R.id.rl_recharge_alipay)
    RelativeLayout mRlRechargeAlipay;
    @BindView(R.id.rb_pay_wechat)
    RadioButton mRbPayWechat;
    @BindView(R.id.rl_recharge_wechat)
    RelativeLayout mRlRechargeWechat;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    /**
     * Created on the first successful payment reply and reused afterwards, so its result listener
     * is the one installed by whichever request succeeded first.
     */
    private PayTask mPayTask;
    Unbinder unbinder;
    /**
     * Defaults to WeChat, so pressing confirm before touching either payment row sends a WeChat
     * request.
     */
    private int pay = PAYBYWECHAT;              // 哪种支付方式
    private DriverMapBean driverMapBean;
    /**
     * price, sn and phone stay null until getMemberAndDriver's response arrives; org.json's put
     * with a null value removes the key, so a payment sent earlier carries no amount or sn.
     */
    private String price;
    private String sn;                          // 预支付编号
    private String phone;
    private int from;

    /**
     * Puts the order detail (as a Serializable) and the from code into the arguments, so they
     * survive fragment recreation and are read back in onCreate.
     */
    public static PayMentFragment newInstance(DriverMapBean detail, int from) {
        PayMentFragment fragment = new PayMentFragment();
        Bundle args = new Bundle();
        args.putSerializable("detail", detail);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments driverMapBean stays null, and initEventAndData reads its idMember,
            // so the fragment has to be created through newInstance.
            driverMapBean = (DriverMapBean) getArguments().getSerializable("detail");
            from = getArguments().getInt("from");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_ment;
    }

    @Override
    protected void initEventAndData() {
        ibTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        tvTitleName.setText("支付车费");

        // Each row click checks its own radio button and unchecks the other by hand, which keeps
        // both buttons and the pay field in step.
        mRlRechargeAlipay.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                mRbPayAlipay.setChecked(true);
                mRbPayWechat.setChecked(false);
                pay = PAYBYALIPAY;
            }
        });

        mRlRechargeWechat.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                mRbPayAlipay.setChecked(false);
                mRbPayWechat.setChecked(true);
                pay = PAYBYWECHAT;
            }
        });

        // The description string passed here must equal the literal that pay and payWCat compare
        // against; otherwise the reply is never handed to PayTask.
        btnRecharge.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                switch (pay) {
                    case PAYBYWECHAT://微信支付
                        payWCat("U豆约车 支付行程费用");
                        break;
                    case PAYBYALIPAY://支付宝支付
                        pay("U豆约车 支付行程费用");
                        break;
                }
            }
        });

        ivDriverPhone.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                CallPhoneUtils.callPhone(mContext, phone);
            }
        });
        // Registers the WeChat success receiver through the host activity for the same action
        // string that the receiver filters on.
        mActivity.addBroadcastReceiver(new WeChatPaySucReceiver(), "com.allatia.action.we_chat_pay_suc");
        // Starts loading the fare and driver details for this member order; the views and payment
        // fields fill in only when the response arrives.
        getMemberAndDriver(driverMapBean.idMember);
    }

    /**
     * Asks the server for an Alipay order with payType 1 and the member order id as orderId, then
     * passes the returned data string to PayTask.payByAliPay.
     */
    private void pay(String method) {
        LoginBeanss.DatasBean mUserBean = LoginTask.getUserInfo2();
        String token = mUserBean.tokenid;
        String userId = mUserBean.personid;

        JSONObject object = new JSONObject();

        try {
            object.put("amount", price);
            object.put("description", method);
            object.put("sn", sn);
            object.put("payType", 1);
            object.put("orderId", driverMapBean.idMember);
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        // setThread from the activity sets the threads for the request and its callbacks;
        // onSuccess then builds the PayTask on first use.
        RetrofitFactory.getInstance().API().aLiPay(token, body).compose(mActivity.setThread()).subscribe(new BaseObserver<String>(mContext) {
            @Override
            protected void onSuccess(HttpResult<String> t) throws Exception {
                final String info = t.getData().toString();
                Log.e("infoss", "info---" + t);
                if (mPayTask == null) {
                    mPayTask = PayTask.getInstance(mActivity);
                    mPayTask.setmOnPayResultListener(new PayTask.OnPayResultListener() {
                        @Override
                        public void onAliPayResult(PayResult payResult) {
                            String resultStatus = payResult.getResultStatus();
                            Log.e("resultStatusAli", "resultStatus---" + resultStatus);
                            "9000".equals(resultStatus); // 支付成功
                        }
                    });
                }
                if ("U豆约车 支付行程费用".equals(method)) {
                    mPayTask.payByAliPay(info);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            }
        });

    }

    /**
     * Same flow as pay but for WeChat: the body has no payType, and the reply data is a JSON
     * object whose string form is passed to PayTask.payByWeChat.
     */
    private void payWCat(String method) {
        LoginBeanss.DatasBean mUserBean = LoginTask.getUserInfo2();
        String token = mUserBean.tokenid;
        String userId = mUserBean.personid;
        JSONObject object = new JSONObject();

        try {
            object.put("amount", price);
            object.put("description", method);
            object.put("sn", sn);
            object.put("userId", userId);
            object.put("orderId", driverMapBean.idMember);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().wCatPay(token, body).compose(mActivity.setThread()).subscribe(new BaseObserver<JsonObject>(mContext) {
            @Override
            protected void onSuccess(HttpResult<JsonObject> t) throws Exception {
                // The JsonObject is turned back into its JSON text because payByWeChat takes a
                // string.
                final String info = t.getData().toString();
                Log.e("infoss", "info---" + info);
                if (mPayTask == null) {
                    mPayTask = PayTask.getInstance(mActivity);
                    mPayTask.setmOnPayResultListener(new PayTask.OnPayResultListener() {
                        @Override
                        public void onAliPayResult(PayResult payResult) {
                            String resultStatus = payResult.getResultStatus();
                            Log.e("resultStatus", "resultStatus---" + resultStatus);
                        }
                    });
                }

                if ("U豆约车 支付行程费用".equals(method)) {
                    mPayTask.payByWeChat(info);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
            }
        });
    }

    /**
     * 0:微信支付，1:支付宝
     */
    private void paySuccess(int payType) {
        // Reports a finished payment for this member order with the given type, then opens
        // HomeActivity once the server accepts it.
        LoginBeanss.DatasBean mUserBean = LoginTask.getUserInfo2();
        String token = mUserBean.tokenid;
        String userId = mUserBean.personid;
        JSONObject object = new JSONObject();

        try {
            object.put("amount", "0.01");
            object.put("sn", sn);

            object.put("payType", payType);

            object.put("userId", userId);
            object.put("memberOrderId", driverMapBean.idMember);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        RetrofitFactory.getInstance().API().paySucces(token, body).compose(mActivity.setThread()).subscribe(new BaseObserver(mContext) {
            @Override
            protected void onSuccess(HttpResult t) throws Exception {
                ActivityUtils.startActivity(HomeActivity.class);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

            }
        });
    }

    /**
     * Inner receiver tied to this fragment instance; it checks the action again before logging the
     * WeChat success.
     */
    class WeChatPaySucReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.allatia.action.we_chat_pay_suc".equals(intent.getAction())) {
                Log.e("wCat", "微信支付成功");
            }
        }
    }

    /**
     * Posts the member order id through OkHttpUtils with the token, api-version and loginfrom
     * headers, rather than through the Retrofit API used for the payment calls.
     */
    private void getMemberAndDriver(String idMember) {
        LoginBeanss.DatasBean mUserBean = LoginTask.getUserInfo2();
        final String token = mUserBean.tokenid;

        JSONObject object = new JSONObject();
        try {
            object.put("memberOrderId", idMember);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        OkHttpUtils
                .postString()
                .url(HttpConfig.URL + "/yaqi-free-ride/neworder/getOrderInfoByMemberId.htm")
                .addHeader("api-version", "1.0")
                .addHeader("token", token)
                .addHeader("loginfrom", "APP")
                .mediaType(MediaType.parse("application/json"))
                .content(object.toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // A null bound view means onDestroyView has already run, so the response
                        // is dropped instead of being written to cleared fields.
                        if (tvDriverNames == null) {
                            return;
                        }
                        DriverAndMemberBean algorithmBean = JSON.parseObject(s, DriverAndMemberBean.class);
                        // Only code 0000 is treated as success; any other code leaves price, sn
                        // and phone as they were, and the views keep their layout text.
                        if (algorithmBean.code.equals("0000")) {
                            DriverAndMemberBean.DatasBean dataBean = algorithmBean.getDatas();


                            // Price and sn come from the driver match object, while the name, car
                            // and phone come from the match object.
                            DriverAndMemberBean.DatasBean.DriverMatchAlgorithmBOBean driverMatchAlgorithmBO = dataBean.driverMatchAlgorithmBO;
                            DriverAndMemberBean.DatasBean.MatchAlgorithmBOBean matchAlgorithmBOBean = dataBean.matchAlgorithmBO;

                            tvDriverNames.setText(matchAlgorithmBOBean.initiatorName);
                            tvDriverCar.setText(matchAlgorithmBOBean.brand + "  " + matchAlgorithmBOBean.colour);

                            tvMemberPrice.setText(driverMatchAlgorithmBO.exclusivePrice);

                            // The price is kept as the server's string, so the amount sent in a
                            // payment is exactly the text shown.
                            price = driverMatchAlgorithmBO.exclusivePrice;

                            // For example, an exclusivePrice of 25 gives the label 确认并预支付25元.
                            btnRecharge.setText(new StringBuffer()
                                    .append("确认并预支付")
                                    .append(driverMatchAlgorithmBO.exclusivePrice)
                                    .append("元")
                            );

                            phone = matchAlgorithmBOBean.initiatorPhone;     // 发布者手机号

                            sn = driverMatchAlgorithmBO.sn;
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after super.onCreateView fills the @BindView fields from the inflated layout;
        // the returned unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, which the null check in getMemberAndDriver's callback
        // relies on.
        unbinder.unbind();
    }

}
