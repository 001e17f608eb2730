/*
 * Shows the fare breakdown for one trip, identified by the sn argument. newInstance stores sn in
 * the arguments bundle, and onCreate reads it back into mSn. initEventAndData wires the buttons
 * and sends mSn in a fee detail request. On success the total amount is drawn with an enlarged
 * size span, and each nonzero fee item in the response becomes one row of mFees. The rows are
 * shown through a CommonAdapter that is created only on the first result and refreshed on every
 * result.
 */
package com.allatia.yaqi.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.bean.FeeBean;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.FeeDetailBean;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.utils.CallPhoneUtils;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * desc：真实价格Fragment
 *
 */
public class RealPriceFragment extends BaseFragment {
    /**
     * Bundle key shared by newInstance and onCreate; both must use the same string or mSn stays
     * null.
     */
    private static final String SN = "sn";
    @BindView(R.id.ib_price_back)
    ImageButton mIbPriceBack;
    @BindView(R.id.tv_price_amount)
    TextView mTvPriceAmount;
    @BindView(R.id.rv_fee)
    RecyclerView mRvFee;
    @BindView(R.id.tv_real_price_argument)
    TextView mTvArgument;
    @BindView(R.id.tv_price_rule)
    TextView mTvPriceRule;
    public RealPriceFragment() {
        // Required empty public constructor
    }
    /**
     * Read from the arguments in onCreate and sent as the sn request parameter; it stays null if
     * the fragment was made without arguments.
     */
    private String mSn;
    private CommonAdapter<FeeBean> mFeeAdatper;
    /**
     * Backing list of the adapter; the adapter is given this same instance, so rows are added to
     * it in place and then announced with notifyDataSetChanged.
     */
    private ArrayList<FeeBean> mFees;

    /**
     * Puts sn into the arguments bundle, which the framework keeps when it recreates the fragment,
     * so onCreate can always read it back.
     */
    public static RealPriceFragment newInstance(String sn) {
        RealPriceFragment fragment = new RealPriceFragment();
        Bundle args = new Bundle();
        args.putString(SN, sn);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSn = getArguments().getString(SN);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_real_price;
    }

    @Override
    protected void initEventAndData() {
        // All three click handlers go through NoMultiClickListener; the back button pops this
        // fragment, the same as a system back press.
        mIbPriceBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        mTvArgument.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                // Dials the number held in the setting_phone string resource through
                // CallPhoneUtils.
                CallPhoneUtils.callPhone(mContext, mContext.getString(R.string.setting_phone));
            }
        });
        mTvPriceRule.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {

            }
        });
        // Base parameters come from RetrofitFactory.getParams with the memberId name; sn is added
        // on top, and the map is logged before the call.
        HashMap<String, String> params = RetrofitFactory.getParams(true, "memberId");
        params.put("sn", mSn);
        LogUtils.d(params);
        // Thread switching for the request comes from the host activity's setThread transformer,
        // and the results arrive in the BaseObserver callbacks below.
        RetrofitFactory.getInstance().API().getFeeDetail(params)
                .compose(mActivity.<HttpResult<FeeDetailBean>>setThread())
                .subscribe(new BaseObserver<FeeDetailBean>(mContext, true, true) {
                    @Override
                    protected void onSuccess(HttpResult<FeeDetailBean> t) throws Exception {
                        FeeDetailBean data = t.getData();
                        // The size span covers only the amount digits. For example, an amount of
                        // 36.5 is drawn at 55dp. SPAN_EXCLUSIVE_EXCLUSIVE does not grow at its
                        // end, so the 元 appended next keeps the view's own text size.
                        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(data.amount + "");
                        builder.setSpan(new AbsoluteSizeSpan(55, true), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append("元");
                        mTvPriceAmount.setText(builder);
                        // Duration is cast to whole minutes and split into hours and minutes; the
                        // cast drops any fraction. For example, 135 gives hour 2 and mintue
                        // 135-120=15, shown as 2时15分钟.
                        int time = (int)data.duration;
                        int hour = time / 60;
                        int mintue = time-hour*60;
                        // The list is created on the first response, and later responses append to
                        // that same list.
                        if(mFees == null){
                            mFees = new ArrayList<>();
                        }
                        // Each fee row is added only when its amount is nonzero, in this fixed
                        // order: mileage, duration, long distance, tolls, road and bridge,
                        // parking, reduction, coupon. Only the coupon row gets a leading minus in
                        // its price text.
                        if(data.mileageFee != 0){
                            mFees.add(new FeeBean("里程"+data.mileage+"公里", data.mileageFee+"元"));
                        }
                        if(data.durationFee != 0.0){
                            mFees.add(new FeeBean("时长"+hour+"时"+mintue+"分钟",data.durationFee+"元"));
                        }
                        if(data.distanceFee != 0.0){
                            mFees.add(new FeeBean("长途"+data.distance+"公里",data.distanceFee+"元"));
                        }
                        if(data.tollFee != 0.0){
                            mFees.add(new FeeBean("高速费",data.tollFee+"元"));
                        }
                        if(data.pontage != 0.0){
                            mFees.add(new FeeBean("路桥费",data.pontage+"元"));
                        }
                        if(data.parkingFee != 0.0){
                            mFees.add(new FeeBean("停车费",data.parkingFee+"元"));
                        }
                        if(data.reduction != 0.0){
                            mFees.add(new FeeBean("减免金额",data.reduction+"元"));
                        }
                        if(data.couponDiscount != 0.0){
                            mFees.add(new FeeBean("优惠券减免","- "+data.couponDiscount+"元"));
                        }
                        // The adapter is built and attached only once; convert fills each item_fee
                        // row with the bean's name and price.
                        if(mFeeAdatper == null){
                            mFeeAdatper = new CommonAdapter<FeeBean>(mContext, R.layout.item_fee, mFees) {
                                @Override
                                protected void convert(ViewHolder holder, FeeBean feeBean, int position) {
                                    holder.setText(R.id.tv_fee_name, feeBean.name);
                                    holder.setText(R.id.tv_fee, feeBean.price);
                                }
                            };
                            mRvFee.setAdapter(mFeeAdatper);
                        }

                        // Runs on every response, so rows added to mFees appear even when the
                        // adapter already existed.
                        mFeeAdatper.notifyDataSetChanged();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
        // The layout manager is set in the same call that starts the request, independent of the
        // adapter being attached in the callback.
        mRvFee.setLayoutManager(new LinearLayoutManager(mContext));
    }

    /**
     * Pops this fragment and returns true, so the back press counts as handled.
     */
    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }
}
