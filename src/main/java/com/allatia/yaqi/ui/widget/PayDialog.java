/*
 * Drives an in-layout payment panel for one order: it fetches the fee, shows the amount and any
 * coupon cut, lets the user pick a payment method, and submits the payment. No window is created;
 * the caller passes a content view and a background view, and show and dismiss animate them. The
 * constructor wires the views, then requests the fee detail, whose response sets mAmount and
 * enables the coupon row. mContext must be a BaseActivity, because both requests cast it for
 * threading. A finished dismiss reports onPaySuc to the listener.
 */
package com.allatia.yaqi.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.PayResult;
import com.allatia.yaqi.helper.PayTask;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.CouponBean;
import com.allatia.yaqi.http.bean.FeeDetailBean;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeans;
import com.allatia.yaqi.ui.fragment.CouponFragment;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.map.MapUtil;
import com.allatia.yaqi.utils.user.LoginTask;

import java.util.HashMap;

public class PayDialog implements View.OnClickListener {
    private Button mBtnPay;

    private TextView mTvCut;
    private TextView mTvAmount;
    private OnPaySucListener mOnPaySucListener;

    private RadioButton mRbPayWechat;
    private RadioButton mRbPayAlipay;
    private RadioButton mRbPayBalance;

    public static final int PAY_BY_ALIPAY = 0;
    public static final int PAY_BY_WECHAT = 1;
    public static final int PAY_BY_BALANCE = 2;

    public static final int RESULT_ALIPAY = 0;
    public static final int RESULT_WECHAT = 1;

    /**
     * Balance is preselected until one of the three method rows is tapped.
     */
    private int pay = PAY_BY_BALANCE;

    /**
     * Fee from the fee-detail response. It stays 0 until that request succeeds, and every later
     * total is computed from it.
     */
    private double mAmount;
    private Context mContext;
    private String mSn;
    private View mContentView;
    private View mBgView;

    /**
     * Sent with each payment request. It stays empty until couponSelected stores a coupon id.
     */
    private String mCouponNumber = "";
    private RelativeLayout mRlCoupon;
    private TextView mDriverName;
    private String mDName;
    private BaseFragment mFragment;
    private int from;
    private static final int FROM_HOME = 0;
    private static final int FROM_LIST = 1;
    /**
     * Coupon cut passed in by the caller. initView shows it only when it is non-zero.
     */
    private double discount;

    public PayDialog(Context context, String dName, View contentView, View bgView, String sn,
                     int from, BaseFragment fragment, double couponDiscount) {
        mContentView = contentView;
        mBgView = bgView;
        mDName = dName;
        mContext = context;
        mSn = sn;
        this.from = from;
        mFragment = fragment;
        // Assigned before initView runs, because initView reads it to prefill the cut text.
        this.discount = couponDiscount;

        initView(contentView);

        getOrderData();
    }

    private void getOrderData() {
        // Needs a logged-in user, whose memberId and token are sent together with the order serial
        // number.
        LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", userInfo.memberId);
        map.put("sn", mSn);
        map.put("token", userInfo.token);

        RetrofitFactory.getInstance().API()
                .getFeeDetail(map)
                .compose(((BaseActivity) mContext).<HttpResult<FeeDetailBean>>setThread())
                .subscribe(new BaseObserver<FeeDetailBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<FeeDetailBean> t) throws Exception {
                        FeeDetailBean data = t.getData();

                        mDriverName.setText(mDName + "的车费");

                        mAmount = data.amount;

                        setAmountText(mAmount);

                        // The coupon row gets its listener only after the fee arrives. Taps before
                        // then do nothing, so the coupon list is built with the fetched amount.
                        mRlCoupon.setOnClickListener(new NoMultiClickListener() {
                            @Override
                            public void onNoMultiClick(View v) {
                                // The fragment is handed to the listener rather than shown here,
                                // so the host decides how to display it.
                                CouponFragment couponFragment = CouponFragment.newInstance(true, mAmount);
                                if (mOnPaySucListener != null) {
                                    mOnPaySucListener.onCouponClick(couponFragment);
                                }


                            }
                        });
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    private void setAmountText(double amount) {
        // Negative totals are clamped so 0 is shown. For example, a 10 coupon on an 8 fee gives
        // -2, which displays as 0.
        if (amount < 0) {
            amount = 0;
        }

        String amountStr = MapUtil.formatDecimal(amount, "0.00");
        LogUtils.d(amount);
        // Only the suffix after the digits is resized. For "40.00" plus the one-character suffix,
        // the 18dip span runs from index 5 to index 6.
        SpannableStringBuilder ssb = SpannableStringBuilder.valueOf(amountStr + "元");
        ssb.setSpan(new AbsoluteSizeSpan(18, true),
                amountStr.length(),
                ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mTvAmount.setText(ssb);
    }

    private void initView(View view) {
        mDriverName = (TextView) view.findViewById(R.id.tv_pay_driver_name);
        mTvCut = (TextView) view.findViewById(R.id.tv_pay_cut);

        // A zero discount leaves the layout's own cut text in place.
        if (discount != 0) {
            mTvCut.setText("- " + MapUtil.formatDecimal(discount, "#.##"));
        }

        mTvAmount = (TextView) view.findViewById(R.id.tv_pay_amount);
        mBtnPay = (Button) view.findViewById(R.id.btn_order_pay);
        RelativeLayout rlPayAlipay = (RelativeLayout) view.findViewById(R.id.rl_pay_alipay);
        RelativeLayout rlPayWechat = (RelativeLayout) view.findViewById(R.id.rl_pay_wechat);
        RelativeLayout rlPayBalance = (RelativeLayout) view.findViewById(R.id.rl_pay_balance);
        TextView tvFee = (TextView) view.findViewById(R.id.tv_pay_detail);
        tvFee.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {

            }
        });

        // onClick keeps exactly one of these three checked whenever a method row is tapped.
        mRbPayAlipay = (RadioButton) view.findViewById(R.id.rb_pay_alipay);
        mRbPayWechat = (RadioButton) view.findViewById(R.id.rb_pay_wechat);
        mRbPayBalance = (RadioButton) view.findViewById(R.id.rb_pay_balance);

        mRlCoupon = (RelativeLayout) view.findViewById(R.id.rl_pay_coupon);

        // All three method rows and the pay button route their clicks to onClick on this object.
        rlPayWechat.setOnClickListener(this);
        rlPayAlipay.setOnClickListener(this);
        rlPayBalance.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
    }

    public void couponSelected(CouponBean couponBean) {
        double couponDiscount;
        // A coupon of type "manjianquan" takes off its fixed amount, and any other type multiplies
        // the fee by its discount. With a fee of 50, an amount of 10 takes 10 off, and a discount
        // of 0.2 takes 50 × 0.2 = 10 off; both cases show 40.
        if (couponBean.type.equals("manjianquan")) {
            couponDiscount = couponBean.amount;
        } else {
            couponDiscount = mAmount * couponBean.discount;
        }

        LogUtils.d(mAmount + ":" + couponDiscount);
        // The total is always recomputed from mAmount, so picking another coupon replaces the
        // earlier cut instead of stacking on it.
        setAmountText(mAmount - couponDiscount);

        mTvCut.setText("- " + MapUtil.formatDecimal(couponDiscount, "0.00") + "元");

        // This id is what the payment request sends as couponNumber.
        mCouponNumber = couponBean.id;

    }

    public void setOnPaySuc(OnPaySucListener listener) {
        mOnPaySucListener = listener;
    }

    public boolean isShow() {
        // Visibility serves as the state. show sets VISIBLE at once, and only the end of the
        // dismiss animation sets INVISIBLE, so this stays true while the panel slides out.
        return mContentView.getVisibility() == View.VISIBLE;
    }

    public void show(View rootView) {
        if (mContentView != null) {
            mContentView.setVisibility(View.VISIBLE);
            mBgView.setVisibility(View.VISIBLE);

            // The panel slides up from its measured height to 0 while the background fades in,
            // both over 300ms. If the panel has not been measured yet, the height is 0 and it
            // appears without sliding.
            ObjectAnimator oaIn = ObjectAnimator.ofFloat(mContentView, "translationY",
                    mContentView.getMeasuredHeight(), 0);
            ObjectAnimator oaBgIn = ObjectAnimator.ofFloat(mBgView, "alpha", 0, 1);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300);
            set.setInterpolator(new DecelerateInterpolator());

            set.playTogether(oaIn, oaBgIn);
            set.start();
        }
    }

    public void dismiss() {
        if (mContentView != null) {
            // Mirrors show: the panel slides down by its measured height while the background
            // fades out.
            ObjectAnimator oaOut = ObjectAnimator.ofFloat(mContentView, "translationY",
                    0, mContentView.getMeasuredHeight());
            ObjectAnimator oaBgOut = ObjectAnimator.ofFloat(mBgView, "alpha", 1, 0);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(300);
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The views are hidden only once the animation has finished, so the slide
                    // stays visible. onPaySuc then fires, which means every completed dismiss
                    // reaches the listener, whatever triggered it.
                    mContentView.setVisibility(View.INVISIBLE);
                    mBgView.setVisibility(View.INVISIBLE);

                    if (mOnPaySucListener != null) {
                        mOnPaySucListener.onPaySuc();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            set.playTogether(oaOut, oaBgOut);
            set.start();
        }
    }

    @Override
    public void onClick(View v) {
        // The three rows act as one radio group: each checks its own button, clears the other two
        // and records the method in pay.
        switch (v.getId()) {
            case R.id.rl_pay_alipay:
                mRbPayAlipay.setChecked(true);
                mRbPayWechat.setChecked(false);
                mRbPayBalance.setChecked(false);
                pay = PAY_BY_ALIPAY;
                break;
            case R.id.rl_pay_wechat:
                mRbPayAlipay.setChecked(false);
                mRbPayWechat.setChecked(true);
                mRbPayBalance.setChecked(false);
                pay = PAY_BY_WECHAT;
                break;
            case R.id.rl_pay_balance:
                mRbPayAlipay.setChecked(false);
                mRbPayWechat.setChecked(false);
                mRbPayBalance.setChecked(true);
                pay = PAY_BY_BALANCE;
                break;

            case R.id.btn_order_pay:

                // The two non-balance methods send the same description string as method, and
                // balance sends "balance". The response handler in pay compares against these
                // strings to decide what to do.
                switch (pay) {
                    case PAY_BY_ALIPAY:
                        pay("U豆约车 支付行程费用");
                        break;
                    case PAY_BY_BALANCE:
                        pay("balance");
                        break;
                    case PAY_BY_WECHAT:
                        pay("U豆约车 支付行程费用");
                        break;
                }
                break;
        }
    }

    private void pay(String method) {

        LoginBeans.ResultContentBean userInfo = LoginTask.getUserInfo1();
        HashMap<String, String> map = new HashMap<>();
        map.put("sn", mSn);
        map.put("memberId", userInfo.memberId);
        map.put("token", userInfo.token);
        // Empty string when no coupon has been selected.
        map.put("couponNumber", mCouponNumber);
        map.put("method", method);

        RetrofitFactory.getInstance().API()
                .payment(map)
                .compose(((BaseActivity) mContext).<HttpResult<String>>setThread())
                .subscribe(new BaseObserver<String>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<String> t) throws Exception {
                        //支付成功
                        if ("balance".equals(method)) {
                            ToastUtils.showShort("支付成功");
                            PayDialog.this.dismiss();
                        } else if ("U豆约车 支付行程费用".equals(method)) {
                            // The response data is turned into the order info handed to PayTask.
                            // Dismissal waits for the result callback rather than happening here.
                            String info = t.getData().toString();
                            PayTask task = PayTask.getInstance((Activity) mContext);
                            task.setmOnPayResultListener(new PayTask.OnPayResultListener() {
                                @Override
                                public void onAliPayResult(PayResult payResult) {
                                    String resultStatus = payResult.getResultStatus();
                                    // 判断resultStatus 为9000则代表支付成功
                                    if (TextUtils.equals(resultStatus, "9000")) {
                                        //支付成功
                                        PayDialog.this.dismiss();
                                    }
                                }
                            });
                            task.payByAliPay(info);
                        } else if ("U豆约车 支付行程费用".equals(method)) {
                            String info = t.getData().toString();
                            PayTask task = PayTask.getInstance((Activity) mContext);
                            task.payByWeChat(info);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }

    /**
     * Callbacks to the host. onPaySuc fires after each dismiss animation ends, and onCouponClick
     * fires when the coupon row is tapped once the fee has loaded.
     */
    public interface OnPaySucListener {
        void onPaySuc();

        void onCouponClick(CouponFragment couponFragment);
    }
}
