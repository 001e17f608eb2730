/*
 * Shows the signed-in user's coupons in a paged, pull-to-refresh list. When opened in selection
 * mode, it lets the user pick one coupon that can be used against a given order amount. Each page
 * of five comes from getCouponList and is appended to mCoupons, which the adapter built on the
 * first successful reply renders, while page holds the next page number to ask for.
 * Pull-to-refresh, scrolling to the end and each return to visibility all lead into getCouponList,
 * and every reset bumps mLoadSeq so that replies to older requests are dropped. A short or empty
 * page adds a single footer that opens the coupon exchange screen.
 */
package com.allatia.yaqi.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseFragment;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.CouponBean;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeans;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.map.MapUtil;
import com.allatia.yaqi.utils.recyclerview.EndlessRecyclerOnScrollListener;
import com.allatia.yaqi.utils.user.LoginTask;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.simple.eventbus.EventBus;

public class CouponFragment extends BaseFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String IS_USE = "isUse";
    private static final String AMOUNT = "amount";
    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.tv_title_other)
    TextView mTvTitleOther;
    @BindView(R.id.tv_coupon_rule)
    TextView mTvCouponRule;
    @BindView(R.id.rv_coupon)
    RecyclerView mRvCoupon;
    @BindView(R.id.srl_coupon)
    SwipeRefreshLayout mSrlCoupon;
    private static final int REQUEST_CODE_COUPON=1;
    /**
     * Order amount that each coupon's discountsCondition is checked against; for example, a coupon
     * with condition 100 is refused when this is 80.
     */
    private double mAmount;

    private List<CouponBean> mCoupons;
    /**
     * Selection mode; while false, tapping a coupon does nothing.
     */
    private boolean isUse=false;
    /**
     * One-based number of the next page to request; it moves forward only after a reply with a
     * non-null list.
     */
    private int page=1;
    /**
     * Request generation; each reset increments it, and a reply whose captured value no longer
     * matches is ignored.
     */
    private int mLoadSeq;

    /**
     * Null until the first successful reply after a reset; onSupportVisible sets it back to null
     * so the adapter is rebuilt and the old footer is dropped.
     */
    private HeaderAndFooterWrapper mWrapper;



    /**
     * For example, newInstance(true, 80.0) opens the list in selection mode, and only coupons
     * whose discountsCondition is at most 80.0 can be picked.
     */
    public static CouponFragment newInstance(boolean isUseCoupon,double amount) {
        CouponFragment fragment = new CouponFragment();
        Bundle args = new Bundle();
        args.putBoolean(IS_USE, isUseCoupon);
        args.putDouble(AMOUNT,amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, so selection mode is off and mAmount
        // is 0.
        if (getArguments() != null) {
            isUse = getArguments().getBoolean(IS_USE);
            mAmount=getArguments().getDouble(AMOUNT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_coupon;
    }

    @Override
    protected void initEventAndData() {
        // The adapter later wraps this same list, so any clear or addAll on it shows up after the
        // next notifyDataSetChanged.
        mCoupons = new ArrayList<>();
        mTvTitleName.setText(getString(R.string.coupon_title));
        mIbTitleBack.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                pop();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRvCoupon.setLayoutManager(manager);
        // The currentPage passed in is not used; the next page comes from the page field instead.
        mRvCoupon.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override public void onLoadMore(int currentPage) {
                getCouponList();
            }
        });

        mSrlCoupon.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override public void onRefresh() {
                // Resets paging, bumps the generation so an in-flight reply is discarded, and
                // empties the visible list before refetching page 1.
                page = 1;
                mLoadSeq++;
                if (mCoupons != null) {
                    mCoupons.clear();
                }
                if (mWrapper != null) {
                    mWrapper.notifyDataSetChanged();
                }
                getCouponList();
            }
        });
        mSrlCoupon.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.text_blue));

        mTvCouponRule.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
            }
        });
    }

    private void getCouponList() {
        // Captures the generation at request time so onSuccess can tell whether a reset happened
        // while the call was in flight.
        final int seq = mLoadSeq;
        // Credentials of the current user are sent with every page request.
        LoginBeans.ResultContentBean userInfo1 = LoginTask.getUserInfo1();
        HashMap<String, String> params = new HashMap<>();
        params.put("memberId", userInfo1.memberId);
        params.put("token", userInfo1.token);
        // The page size of 5 matches the size test that decides whether to add the footer below.
        params.put("pageSize", 5 + "");
        params.put("pageNumber", page + "");
        RetrofitFactory.getInstance().API().getCouponList(params)
                .compose(mActivity.<HttpResult<List<CouponBean>>>setThread())
                .subscribe(new BaseObserver<List<CouponBean>>(mContext) {
                    @Override protected void onSuccess(HttpResult<List<CouponBean>> result)
                            throws Exception {
                        // A stale reply leaves the list, the page and the spinner untouched; the
                        // newer request handles them.
                        if (seq != mLoadSeq) {
                            return;
                        }
                        final List<CouponBean> datas = result.getData();

                        LogUtils.d(result.toString());

                        // Runs before the list is updated, so the spinner also stops when the
                        // reply carries no data.
                        mSrlCoupon.setRefreshing(false);

                        // A null list leaves page as it is, so the same page is requested again on
                        // the next load.
                        if (datas != null) {
                            mCoupons.addAll(datas);
                            page++;
                        }
                        // The adapter and wrapper are built only on the first reply after a reset;
                        // later pages just append to mCoupons.
                        if (mWrapper == null) {
                            final CommonAdapter<CouponBean> couponAdapter =
                                    new CommonAdapter<CouponBean>(mContext, R.layout.item_coupon,
                                            mCoupons) {
                                        @Override
                                        protected void convert(ViewHolder holder, CouponBean couponBean, int position) {
                                            // The expiry is formatted as yyyy-MM-dd in the device
                                            // locale and shown after the coupon name.
                                            String time = TimeUtils.date2String(
                                                    new Date(couponBean.expireDate),
                                                    new SimpleDateFormat("yyyy-MM-dd",
                                                            Locale.getDefault()));
                                            holder.setText(R.id.tv_coupon_dead_line,
                                                    couponBean.name + " 有效期至" + time);

                                            // Used takes precedence over expired, and both are
                                            // greyed out. An unused coupon only gets its status
                                            // text here; its colours and background come from the
                                            // type branch below.
                                            if(couponBean.isUsed){
                                                holder.setTextColor(R.id.tv_coupon_dead_line, ColorUtils.getColor(R.color.text_gray));
                                                holder.setTextColor(R.id.tv_coupon_status,ColorUtils.getColor(R.color.text_gray));
                                                holder.setText(R.id.tv_coupon_status,"已使用");
                                                holder.setBackgroundRes(R.id.cv_coupon,R.drawable.bg_used);
                                            }else if(couponBean.isExpire){
                                                holder.setTextColor(R.id.tv_coupon_dead_line, ColorUtils.getColor(R.color.text_gray));
                                                holder.setTextColor(R.id.tv_coupon_status,ColorUtils.getColor(R.color.text_gray));
                                                holder.setText(R.id.tv_coupon_status,"已过期");
                                                holder.setBackgroundRes(R.id.cv_coupon,R.drawable.bg_used);
                                            }else{
                                                holder.setText(R.id.tv_coupon_status,"未使用");
                                            }

                                            // The value is formatted with "#.##", and the 55dip
                                            // size span covers only those digits, because text
                                            // appended after an exclusive-exclusive span does not
                                            // take on its size.
                                            if("manjianquan".equals(couponBean.type)){
                                                String amount = MapUtil.formatDecimal(couponBean.amount, "#.##");
                                                SpannableStringBuilder builder = SpannableStringBuilder.valueOf(amount);
                                                builder.setSpan(new AbsoluteSizeSpan(55,true), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                builder.append("元");
                                                holder.setText(R.id.tv_coupon_name,builder);
                                                // Only unused, unexpired coupons get the
                                                // type-specific background and accent colour; the
                                                // others keep the grey styling set above.
                                                if(!couponBean.isUsed&&!couponBean.isExpire){
                                                    holder.setBackgroundRes(R.id.cv_coupon,R.drawable.bg_yhq);
                                                    holder.setTextColor(R.id.tv_coupon_dead_line, ColorUtils.getColor(R.color.text_pink));
                                                    holder.setTextColor(R.id.tv_coupon_status,ColorUtils.getColor(R.color.text_pink));
                                                }
                                            }else if("zhekou".equals(couponBean.type)){
                                                // For example, a discount of 0.85 becomes 8.5 and is
                                                // shown as "8.5" followed by the suffix.
                                                double zhekou = couponBean.discount*10;
                                                String discount = MapUtil.formatDecimal(zhekou, "#.##");
                                                SpannableStringBuilder builder = SpannableStringBuilder.valueOf(discount);
                                                builder.setSpan(new AbsoluteSizeSpan(55,true), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                builder.append("折");
                                                holder.setText(R.id.tv_coupon_name,builder);
                                                if(!couponBean.isUsed&&!couponBean.isExpire){
                                                    holder.setBackgroundRes(R.id.cv_coupon,R.drawable.bg_dzq);
                                                    holder.setTextColor(R.id.tv_coupon_dead_line, ColorUtils.getColor(R.color.text_blue));
                                                    holder.setTextColor(R.id.tv_coupon_status,ColorUtils.getColor(R.color.text_blue));
                                                }
                                            }


                                        }
                                    };
                            couponAdapter.setOnItemClickListener(
                                    new MultiItemTypeAdapter.OnItemClickListener() {
                                        @Override public void onItemClick(View view,
                                                                          ViewHolder holder,
                                                                          int position) {
                                            // Browsing mode: the list is shown for viewing only.
                                            if (!isUse) { // 不用选择
                                                return;
                                            }
                                            // No header is ever added to the wrapper, so the click
                                            // position can index mCoupons directly.
                                            CouponBean couponBean = mCoupons.get(position);
                                            // An unusable coupon reports RESULT_CANCELED with an
                                            // empty Bundle, and the screen stays open.
                                            if(couponBean.isExpire || couponBean.isUsed){ //已过期或者已使用
                                                setFragmentResult(RESULT_CANCELED,new Bundle());
                                                return;
                                            }
                                            // The coupon's threshold must not be above mAmount; an
                                            // equal amount passes.
                                            if(couponBean.discountsCondition>mAmount){//未达到使用条件
                                                ToastUtils.showShort("没有达到使用条件");
                                                setFragmentResult(RESULT_CANCELED,new Bundle());
                                                return;
                                            }
                                            // The chosen coupon is posted on the default EventBus
                                            // under the tag "Coupon", and then this fragment is
                                            // popped.
                                            EventBus.getDefault().post(couponBean, "Coupon");
                                            pop();
                                        }

                                        @Override
                                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                                            // Returning false leaves long presses unconsumed.
                                            return false;
                                        }
                                    });

                            // The wrapper is what the RecyclerView shows and where the footer is
                            // attached, so all refreshes go through it.
                            mWrapper = new HeaderAndFooterWrapper<CouponBean>(couponAdapter);
                            mRvCoupon.setAdapter(mWrapper);
                        }

                        // 添加footView
                        if ((datas == null || datas.size() < 5) && mWrapper != null
                                && mWrapper.getFootersCount() == 0) {
                            // The footer-count check keeps it to one footer per wrapper; for pages
                            // of 5, 5 and 3, the footer appears after the third page.
                            View footer =
                                    LayoutInflater.from(mContext).inflate(R.layout.footer_coupon,
                                            mRvCoupon, false);
                            View view = footer.findViewById(R.id.tv_coupon_footer_exchange);
                            view.setOnClickListener(new NoMultiClickListener() {
                                @Override public void onNoMultiClick(View v) {
                                    CouponExchangeFragment couponExchangeFragment =
                                            new CouponExchangeFragment();
                                    start(couponExchangeFragment);
                                }
                            });
                            mWrapper.addFootView(footer);
                        }

                        // Notifying the wrapper redraws both the appended coupons and any new
                        // footer.
                        mWrapper.notifyDataSetChanged();
                    }

                    @Override protected void onFailure(Throwable e, boolean isNetWorkError)
                            throws Exception {
                        // A failure only stops the spinner; page is unchanged, so the next load
                        // retries the same page.
                        mSrlCoupon.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

        // Each time the fragment becomes visible, for example on returning from the exchange
        // screen, it reloads from page 1 with a new generation.
        page = 1;
        mLoadSeq++;
        if (mCoupons != null) {
            mCoupons.clear();
        }
        if (mWrapper != null) {
            mWrapper.notifyDataSetChanged();
        }
        // Dropping the wrapper makes the next successful reply build a fresh adapter and wrapper
        // with no footer.
        mWrapper = null;

        // The spinner is shown here because this reload does not start from a pull gesture.
        mSrlCoupon.setRefreshing(true);
        getCouponList();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back always pops this fragment and reports the press as handled.
        pop();
        return true;
    }
}
