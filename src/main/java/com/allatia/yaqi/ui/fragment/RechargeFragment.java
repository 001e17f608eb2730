/*
 * Shows the wallet balance and a grid of recharge options fetched from the server, lets the user
 * pick one option and a payment channel, and then starts a recharge order. Binding the checked
 * grid row sends a local broadcast carrying the chosen rule. TestReceiver reads that broadcast
 * back to fill the amount, gift and total text views and to store payId. The recharge button sends
 * payId to one of two endpoints, chosen by the pay field, and hands the returned order data to a
 * PayTask created on first use. WeChat success arrives separately as a broadcast handled by
 * WeChatPaySucReceiver.
 */
package com.allatia.yaqi.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonObject;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.PayResult;
import com.allatia.yaqi.helper.PayTask;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.RechargeRuleBean;
import com.allatia.yaqi.ui.activity.StreamActivity;
import com.allatia.yaqi.ui.adapter.CommonAdapter;
import com.allatia.yaqi.ui.adapter.OnItemClickListener;
import com.allatia.yaqi.ui.adapter.holder.ViewHolder;
import com.allatia.yaqi.utils.ArithUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.map.MapUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class RechargeFragment extends BaseFragment {

    /**
     * Values for the pay field; the recharge button switches on them to choose between the Alipay
     * request and the WeChat request.
     */
    public static final int PAYBYWECHAT = 0;
    public static final int PAYBYALIPAY = 1;
    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_other)
    TextView mTvTitleOther;
    @BindView(R.id.tv_recharge_balance)
    TextView mTvRechargeBalance;
    @BindView(R.id.tv_recharge_one)
    TextView mTvRechargeOne;
    @BindView(R.id.tv_recharge_two)
    TextView mTvRechargeTwo;
    @BindView(R.id.tv_recharge_three)
    TextView mTvRechargeThree;
    @BindView(R.id.rv_recharge)
    RecyclerView mRvRecharge;
    @BindView(R.id.tv_recharge_rule)
    TextView mTvRechargeRule;
    @BindView(R.id.rl_recharge_wechat)
    RelativeLayout mRlRechargeWechat;
    @BindView(R.id.rl_recharge_alipay)
    RelativeLayout mRlRechargeAlipay;
    @BindView(R.id.rb_pay_wechat)
    RadioButton mRbPayWechat;
    @BindView(R.id.rb_pay_alipay)
    RadioButton mRbPayAlipay;
    @BindView(R.id.btn_recharge)
    Button mBtnRecharge;
    /**
     * Balance text passed in through newInstance, read once in onCreate and parsed as a double for
     * display.
     */
    private String mBalance;
    /**
     * Starts at PAYBYWECHAT, so WeChat is the payment path until the Alipay row is tapped.
     */
    private int pay = PAYBYWECHAT;
    /**
     * Created on the first successful recharge response from either channel and reused afterwards,
     * so its result listener is set only once.
     */
    private PayTask mPayTask;
    /**
     * Id of the selected recharge rule, sent as rechargeAllocationId. It stays 0 until a checked
     * row is bound or TestReceiver handles a broadcast.
     */
    private int payId;
    public static final int RESULT_WECHAT = 1;
    public static final int RESULT_ALIPAY = 0;

    /**
     * Stores the balance under the "balance" key of the arguments bundle, where onCreate reads it
     * back.
     */
    public static RechargeFragment newInstance(String balance) {
        RechargeFragment fragment = new RechargeFragment();
        Bundle args = new Bundle();
        args.putString("balance", balance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mBalance stays null.
        if (getArguments() != null) {
            mBalance = getArguments().getString("balance");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected void initEventAndData() {

        mTvTitleName.setText(getString(R.string.recharge_title));

        mIbTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });

        mTvTitleOther.setVisibility(View.VISIBLE);
        mTvTitleOther.setText("明细");

        mTvTitleOther.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                mActivity.startActivity(new Intent(mContext, StreamActivity.class));
            }
        });

        // Recharge options are laid out three per row.
        mRvRecharge.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Double.valueOf needs mBalance to be a numeric string. A null value or text such as "abc"
        // throws here, before the listeners below are attached.
        mTvRechargeBalance.setText(MapUtil.formatDecimal(Double.valueOf(mBalance), "##.##"));


        // Tapping a channel row checks its radio button, clears the other one and records the
        // choice in pay, so the radios and pay agree after each tap.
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

        // Dispatches on pay. Both branches pass the same description string, which pay and payWCat
        // compare before launching the payment.
        mBtnRecharge.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                switch (pay){
                    case PAYBYALIPAY:
                        pay("U豆约车 支付行程费用");
                        break;
                    case PAYBYWECHAT:
                        payWCat("U豆约车 支付行程费用");
                        break;
                }
            }
        });

        String rechargeRule = getString(R.string.recharge_rule);
        SpannableStringBuilder ruleBuilder = SpannableStringBuilder.valueOf(rechargeRule);
        // Colours only the last four characters of the rule text; for a 20-character string the
        // span covers indices 16 to 20. The text needs at least four characters, since setSpan
        // rejects a negative start.
        ruleBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.text_blue)),
                ruleBuilder.length() - 4,ruleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvRechargeRule.setText(ruleBuilder);

        mTvRechargeRule.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
            }
        });

        // Both receivers are registered before the list request starts, so the broadcast sent when
        // the first checked row binds has a listener. Each action string must match the one
        // compared in that receiver's onReceive.
        mActivity.addBroadcastReceiver(new TestReceiver(), "com.allatia.test");
        mActivity.addBroadcastReceiver(new WeChatPaySucReceiver(), "com.allatia.action.we_chat_pay_suc");

        getRechargeList();
    }

    private void getUserInfo() {
    }

    /**
     * Fetches the recharge rules, sorts them by their natural order, preselects the first one and
     * binds them all to the grid.
     */
    private void getRechargeList() {
        RetrofitFactory.getInstance()
                .API().getRechargeList()
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<List<RechargeRuleBean>>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<List<RechargeRuleBean>> t) throws Exception {
                        final List<RechargeRuleBean> data = t.getData();
                        // Collections.sort needs RechargeRuleBean to be Comparable, and the sorted
                        // order decides which rule is preselected. data.get(0) needs a non-empty
                        // list; an empty list throws IndexOutOfBoundsException inside onSuccess.
                        Collections.sort(data);
                        data.get(0).checked = true;
                        final CommonAdapter<RechargeRuleBean> adapter = new CommonAdapter<RechargeRuleBean>(mContext, R.layout.item_rv_recharge, data) {
                            @Override
                            public void convert(ViewHolder holder, RechargeRuleBean rechargeRuleBean) {
                                double recharge = rechargeRuleBean.recharge;
                                // Values above 1.0 go through the "##" pattern, so a whole amount
                                // such as 50.0 shows without decimals. Values of 1.0 and below are
                                // concatenated raw, so 0.5 shows as "0.5元" and 1.0 as "1.0元".
                                if (recharge>1.0){
                                    String formatStr = MapUtil.formatDecimal(recharge, "##");
                                    holder.setText(R.id.tv_item_recharge, formatStr + "元");
                                }else{
                                    holder.setText(R.id.tv_item_recharge, recharge + "元");
                                }
                                CheckedTextView tv = (CheckedTextView) holder.getView(R.id.tv_item_recharge);

                                // The checked row reports its rule through a broadcast each time
                                // it is bound, including after every notifyDataSetChanged, so the
                                // summary views follow the selection. payId is also set here
                                // directly.
                                if (rechargeRuleBean.checked) {
                                    Intent intent = new Intent("com.allatia.test");
                                    intent.putExtra("RechargeRuleBean", rechargeRuleBean);
                                    mActivity.sendBroadcast(intent);

                                    tv.setChecked(true);
                                    payId = rechargeRuleBean.id;
                                    LogUtils.d(rechargeRuleBean);
                                } else {
                                    tv.setChecked(false);
                                }
                            }
                        };

                        adapter.setOnItemClickListener(new OnItemClickListener<RechargeRuleBean>() {
                            @Override
                            public void onItemClick(ViewGroup parent, View view, RechargeRuleBean rechargeRuleBean, int position) {
                                // Keeps a single selection: every rule is unchecked, then the
                                // tapped one is checked. The refresh rebinds the rows, so the
                                // newly checked row sends its broadcast.
                                for (RechargeRuleBean recharge : data) {
                                    recharge.checked = false;
                                }
                                rechargeRuleBean.checked = true;
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public boolean onItemLongClick(ViewGroup parent, View view, RechargeRuleBean rechargeRuleBean, int position) {
                                // Returning false leaves long presses unconsumed.
                                return false;
                            }
                        });

                        mRvRecharge.setAdapter(adapter);

                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                });
    }

    //支付宝
    private void pay(String method){
        // Requests an Alipay order for the selected rule. The response data is turned into a
        // string and passed to PayTask.payByAliPay.
        HashMap<String,String> params = RetrofitFactory.getParams(true);
        params.put("rechargeAllocationId",payId+"");
        params.put("method",method);
        Log.e("method", "method--"+method);
        RetrofitFactory.getInstance()
                .API().recharge(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<String> t) throws Exception {

                        // getData must return a value here, since toString is called on it without
                        // a null check.
                        final String info = t.getData().toString();
                        Log.e("infoss", "info---"+t);
                        if (mPayTask == null){
                            mPayTask = PayTask.getInstance(mActivity);
                            // Only an Alipay result whose status equals the string "9000" leads to
                            // getUserInfo.
                            mPayTask.setmOnPayResultListener(new PayTask.OnPayResultListener() {
                                @Override
                                public void onAliPayResult(PayResult result) {
                                    String resultStatus = result.getResultStatus();
                                    if(TextUtils.equals(resultStatus, "9000")){
                                        getUserInfo();
                                    }
                                }
                            });
                        }
                        // Both the check here and the one in payWCat pass for the only caller,
                        // which sends this same string.
                        if ("U豆约车 支付行程费用".equals(method)){
                            mPayTask.payByAliPay(info);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }



    //微信
    private void payWCat(String method){
        // Same request shape as pay, but sent to the WeChat endpoint. The JsonObject data is
        // serialised with toString and passed to payByWeChat.
        HashMap<String,String> params = RetrofitFactory.getParams(true);
        params.put("rechargeAllocationId",payId+"");
        params.put("method",method);
        RetrofitFactory.getInstance()
                .API().rechargeWcat(params)
                .compose(mActivity.setThread())
                .subscribe(new BaseObserver<JsonObject>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<JsonObject> t) throws Exception {

                        final String info = t.getData().toString();
                        Log.e("infoss", "info---"+info);
                        // Shares mPayTask with the Alipay path, and whichever response arrives
                        // first creates it. The listener handles only Alipay results; the WeChat
                        // outcome comes through the broadcast that WeChatPaySucReceiver listens
                        // for.
                        if (mPayTask == null){
                            mPayTask = PayTask.getInstance(mActivity);
                            mPayTask.setmOnPayResultListener(new PayTask.OnPayResultListener() {
                                @Override
                                public void onAliPayResult(PayResult result) {
                                    String resultStatus = result.getResultStatus();
                                    if(TextUtils.equals(resultStatus, "9000")){
                                        getUserInfo();
                                    }
                                }
                            });
                        }
                        if ("U豆约车 支付行程费用".equals(method)){
                            mPayTask.payByWeChat(info);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Handles the broadcast sent when a checked row binds and copies its rule into the summary
     * views and payId.
     */
    class TestReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.d("TestReceiver");
            if ("com.allatia.test".equals(intent.getAction())) {
                RechargeRuleBean rechargeRuleBean = (RechargeRuleBean) intent.getSerializableExtra("RechargeRuleBean");
                // mTvRechargeOne is null once the view bindings are cleared, so a broadcast
                // arriving after that is ignored. A broadcast without the extra is ignored too.
                if (rechargeRuleBean == null||mTvRechargeOne==null) return;
                String formatRecharge = MapUtil.formatDecimal(rechargeRuleBean.recharge, "#.##");
                String formatGift = MapUtil.formatDecimal(rechargeRuleBean.gift, "#.##");

                mTvRechargeOne.setText(formatRecharge);
                mTvRechargeTwo.setText(formatGift);

                // The total is recharge plus gift through ArithUtils.add; for recharge 100 and
                // gift 20 the three views show 100, 20 and 120.
                String format = MapUtil.formatDecimal(ArithUtils.add(rechargeRuleBean.recharge, rechargeRuleBean.gift), "#.##");
                mTvRechargeThree.setText(format);
                payId = rechargeRuleBean.id;
            }
        }
    }

    /**
     * Reacts to the WeChat payment success action by calling getUserInfo.
     */
    class WeChatPaySucReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.allatia.action.we_chat_pay_suc".equals(intent.getAction())) {
                getUserInfo();
            }
        }
    }
}
