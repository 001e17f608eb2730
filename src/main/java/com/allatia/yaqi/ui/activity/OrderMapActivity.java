/*
 * Shows one trip's order on a map screen. It reads the order sn from the launching intent, sets up
 * the AMap view and the static labels, and requests the order detail from the server once the
 * enter animation has finished. The response places start and end markers, fits the camera to both
 * and fills the time and address rows. Only for a finished order does it also fill the driver, car
 * and fee rows; for any other status those rows are hidden, and then the card slides into view.
 * The activity forwards its own lifecycle calls to the MapView, and mAMap and mSn are shared
 * between setup and the response handler.
 */
package com.allatia.yaqi.ui.activity;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.http.RetrofitFactory;
import com.allatia.yaqi.http.base.BaseObserver;
import com.allatia.yaqi.http.bean.HttpResult;
import com.allatia.yaqi.http.bean.LoginBeans;
import com.allatia.yaqi.http.bean.OrderDetailBean;
import com.allatia.yaqi.ui.fragment.RealPriceFragment;
import com.allatia.yaqi.utils.NoMultiClickListener;
import com.allatia.yaqi.utils.user.LoginTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class OrderMapActivity extends BaseActivity {
    @BindView(R.id.ib_title_back)
    ImageButton mIbTitleBack;
    @BindView(R.id.tv_title_name)
    TextView mTvTitleName;
    @BindView(R.id.mv_order)
    MapView mMvOrder;
    @BindView(R.id.tv_order_info_time)
    TextView mTvOrderInfoTime;
    @BindView(R.id.tv_order_info_start)
    TextView mTvOrderInfoStart;
    @BindView(R.id.tv_order_info_end)
    TextView mTvOrderInfoEnd;
    @BindView(R.id.tv_order_driver_name)
    TextView mTvOrderDriverName;
    @BindView(R.id.tv_order_driver_info)
    TextView mTvOrderDriverInfo;
    @BindView(R.id.tv_order_car_id)
    TextView mTvOrderCarId;
    @BindView(R.id.tv_order_driver_car_model)
    TextView mTvOrderDriverCarModel;
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.tv_order_distinct)
    TextView mTvOrderDistinct;
    @BindView(R.id.tv_order_distinct_price)
    TextView mTvOrderDistinctPrice;
    @BindView(R.id.tv_order_duration)
    TextView mTvOrderDuration;
    @BindView(R.id.tv_order_duration_price)
    TextView mTvOrderDurationPrice;
    @BindView(R.id.tv_order_cut)
    TextView mTvOrderCut;
    @BindView(R.id.tv_order_cut_price)
    TextView mTvOrderCutPrice;
    @BindView(R.id.cv_main_cardview)
    CardView mCvMainCardview;

    @BindView(R.id.tv_order_fee_detail)
    TextView mTvFeeDetail;

    /**
     * Map controller taken from mMvOrder in initAMap; the response handler adds markers and moves
     * the camera through it, so it must be set before the order detail arrives.
     */
    private AMap mAMap;

    /**
     * Order number from the "sn" intent extra, null when the extra is absent; it is sent with the
     * detail request and handed to RealPriceFragment on the fee-detail click.
     */
    private String mSn;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must receive onCreate with the saved state before it is used; this line
        // needs mMvOrder already bound when super.onCreate returns, or it throws a
        // NullPointerException.
        mMvOrder.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each activity lifecycle step is forwarded to the MapView so it resumes, pauses, saves
        // and releases its map in step with the screen.
        mMvOrder.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMvOrder.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same bundle it reads back in onCreate.
        mMvOrder.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding's unbind() sets mMvOrder to null, so the check avoids calling onDestroy on a
        // cleared field.
        if (mMvOrder != null) {
            mMvOrder.onDestroy();
        }
    }

    /**
     * 加载地图
     */
    private void initAMap() {
        // getMap is called only when no controller is held yet; later calls reuse the same one.
        if (mAMap == null) {
            mAMap = mMvOrder.getMap();
        }

        //地图类型
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);

        //地图控件
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setRotateGesturesEnabled(true);
        mAMap.getUiSettings().setCompassEnabled(false);

        // The animated zoom to level 15 is only a starting view; the bounds move in the response
        // handler replaces it once both points are known.
        mAMap.animateCamera(CameraUpdateFactory.zoomTo(15));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order_map;
    }

    @Override
    protected void initEventAndData() {
        // Read before initAMap and before any request, since both the detail request and the
        // fee-detail click depend on it.
        mSn = getIntent().getStringExtra("sn");
        initAMap();

        Drawable pointStart = mContext.getResources().getDrawable(R.drawable.shape_point_blue);
        Drawable pointEnd = mContext.getResources().getDrawable(R.drawable.shape_point_orange);
        Drawable time = mContext.getResources().getDrawable(R.drawable.icon_time);

        // setCompoundDrawables draws each drawable with its own bounds, so all three icons get an
        // explicit 8dp square; without bounds they would have no size. The 10dp padding below
        // separates each icon from its text.
        int size = SizeUtils.dp2px(8);
        pointStart.setBounds(0, 0, size, size);
        pointEnd.setBounds(0, 0, size, size);
        time.setBounds(0, 0, size, size);


        mTvOrderInfoStart.setCompoundDrawables(pointStart, null, null, null);
        mTvOrderInfoStart.setCompoundDrawablePadding(SizeUtils.dp2px(10));

        mTvOrderInfoEnd.setCompoundDrawables(pointEnd, null, null, null);
        mTvOrderInfoEnd.setCompoundDrawablePadding(SizeUtils.dp2px(10));

        mTvOrderInfoTime.setCompoundDrawables(time, null, null, null);
        mTvOrderInfoTime.setCompoundDrawablePadding(SizeUtils.dp2px(10));


        mIbTitleBack.setOnClickListener(v -> finish());
        mTvTitleName.setText("行程结束");
        // Opens RealPriceFragment for this order's sn inside fl_container.
        mTvFeeDetail.setOnClickListener(new NoMultiClickListener() {
            @Override
            public void onNoMultiClick(View v) {
                loadRootFragment(R.id.fl_container, RealPriceFragment.newInstance(mSn), true, true);
            }
        });
    }

    /**
     * 请求订单信息
     */
    private void getOrderInfo() {
        // The request body carries the logged-in member's id and token plus the order sn; the user
        // info must be present, since its fields are read directly.
        LoginBeans.ResultContentBean userInfo1 = LoginTask.getUserInfo1();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", userInfo1.memberId);
        map.put("token", userInfo1.token);
        map.put("sn", mSn);

        LogUtils.d("sn=" + mSn);

        // BaseObserver callbacks handle the response: onSuccess reads t.getData() as the order
        // detail and performs every UI update below.
        RetrofitFactory.getInstance().API().getOrderDetail(map)
                .compose(setThread())
                .subscribe(new BaseObserver<OrderDetailBean>(mContext) {
                    @Override
                    protected void onSuccess(HttpResult<OrderDetailBean> t) throws Exception {
                        LogUtils.d(t.toString());
                        OrderDetailBean orderInfo = t.getData();


                        LatLng begin = new LatLng(orderInfo.departureLatitude, orderInfo.departureLongitude);
                        LatLng end = new LatLng(orderInfo.destinationLatitude, orderInfo.destinationLongitude);

                        // anchor(0.5, 1) places the bottom centre of the icon on the coordinate
                        // rather than the icon's middle.
                        mAMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_point_start))
                                .position(begin)
                                .anchor(0.5F, 1));

                        mAMap.addMarker(new MarkerOptions()
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_point_end))
                                .position(end)
                                .anchor(0.5F, 1));


                        //调整地图，露出所设定的区域
                        LatLngBounds.Builder builder = LatLngBounds.builder();
                        // The bounds are built from just the two points: the smallest box holding
                        // both start and end.
                        builder.include(begin);
                        builder.include(end);

                        LatLngBounds bounds = builder.build();
                        // Padding order is left, right, top, bottom: 60dp on each side, 20dp at
                        // the top and 300dp at the bottom, so both markers are fitted into the
                        // area above the lower 300dp.
                        mAMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds
                                , SizeUtils.dp2px(60)
                                , SizeUtils.dp2px(60)
                                , SizeUtils.dp2px(20)
                                , SizeUtils.dp2px(300)));

                        //设置订单基本信息
                        String format = TimeUtils.date2String(new Date(orderInfo.createDate)
                                , new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault()));
                        // createDate is taken as epoch milliseconds and shown in the pattern
                        // year年month月day日 hour:minute, using the device locale.
                        mTvOrderInfoTime.setText(format);
                        mTvOrderInfoStart.setText(orderInfo.departure);
                        mTvOrderInfoEnd.setText(orderInfo.destination);

                        //设置司机信息

                        if ("finished".equals(orderInfo.status)) {
                            // These rows are filled only when status is exactly "finished"; any
                            // other status, including null, takes the else branch and hides them.
                            mTvOrderDriverName.setText(orderInfo.driverName);
                            // Score and order count are joined with a space; for example, score
                            // 4.9 and 120 orders give "4.9 120单".
                            mTvOrderDriverInfo.setText(orderInfo.driverScore + " " + orderInfo.driverOrderQuantity + "单");
                            mTvOrderCarId.setText(orderInfo.carNumber);
                            mTvOrderDriverCarModel.setText(orderInfo.carColour + "·" + orderInfo.carModel);

                            //设置行程明细
                            mTvOrderDistinct.setText("里程费(" + orderInfo.distance + "公里)");
                            mTvOrderDistinctPrice.setText(orderInfo.orderMemberCharge.mileageFee + "元");

                            mTvOrderDuration.setText("时长费(" + orderInfo.duration + "分钟)");
                            mTvOrderDurationPrice.setText(orderInfo.orderMemberCharge.durationFee + "元");

                            // The coupon discount is shown as a negative amount, so 5 becomes
                            // "-5元".
                            mTvOrderCutPrice.setText("-" + orderInfo.couponDiscount + "元");

                            // Only the number is enlarged to 55dp. "元" is appended after the span
                            // is set, and with SPAN_EXCLUSIVE_EXCLUSIVE the span does not grow to
                            // cover it. For memberAmount 23.5 the text is "23.5" at 55dp, then "元"
                            // at the view's own size.
                            String amount = "" + orderInfo.memberAmount;
                            SpannableStringBuilder spans = SpannableStringBuilder.valueOf(amount);
                            spans.setSpan(new AbsoluteSizeSpan(55, true), 0, amount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spans.append("元");

                            mTvOrderAmount.setText(spans);
                        } else {
                            // The driver, fee and total views are set to GONE instead of being
                            // left with layout text; the time and address rows stay visible.
                            mTvOrderDriverName.setVisibility(View.GONE);
                            mTvOrderDriverInfo.setVisibility(View.GONE);
                            mTvOrderCarId.setVisibility(View.GONE);
                            mTvOrderDriverCarModel.setVisibility(View.GONE);

                            //设置行程明细
                            mTvOrderDistinct.setVisibility(View.GONE);
                            mTvOrderDistinctPrice.setVisibility(View.GONE);

                            mTvOrderDuration.setVisibility(View.GONE);
                            mTvOrderDurationPrice.setVisibility(View.GONE);

                            mTvOrderCutPrice.setVisibility(View.GONE);

                            //设置总价
                            mTvOrderAmount.setVisibility(View.GONE);
                            mTvOrderCut.setVisibility(View.GONE);
                        }

                        //显示出来并执行动画
                        mCvMainCardview.setVisibility(View.VISIBLE);
                        // Slides the card up from one card-height below its place to its laid-out
                        // position over 300ms; a 400px card starts 400px lower. If the card has
                        // not been measured yet, getHeight returns 0 and the card appears without
                        // moving.
                        ObjectAnimator oaIn = ObjectAnimator.ofFloat(mCvMainCardview
                                , "translationY"
                                , mCvMainCardview.getHeight(), 0);
                        oaIn.setDuration(300);
                        oaIn.start();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                    }
                });
    }


    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();

        // The order request starts only after the enter transition has finished, so the markers,
        // the camera move and the card animation run on a screen that is already shown.
        getOrderInfo();
    }
}
