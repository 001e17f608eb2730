/*
 * Fills a fare-estimate screen from the launching intent's extras. It reads a driver type and a
 * serialized CalculateFareData, then fills the service type, date, fee rows, coupon deduction,
 * estimated cost and total from its DatasBean. The title's left action finishes the screen. The
 * billing rules row opens AccountingRulesActivity and passes the same driverType on.
 */
package com.allatia.yaqi.ui.estimatedCost;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.CalculateFareData;
import com.allatia.yaqi.ui.accountingRules.AccountingRulesActivity;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.TimeUtil;
import com.allatia.yaqi.widget.MineItemView;
import com.allatia.yaqi.widget.TitleView;

import java.util.Locale;

/**
 * des:预计费用页面
 */
public class EstimatedCostActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener {
    @BindView(R.id.activity_estimated_cost_title_view)
    TitleView titleView;
    @BindView(R.id.activity_estimated_cost_tv_service_type)
    KdTextView tvServiceType;//服务类型
    @BindView(R.id.activity_estimated_cost_tv_date)
    KdTextView tvDate;//日期
    @BindView(R.id.activity_estimated_cost_starting_fare)
    MineItemView startingFareView;//起步价
    @BindView(R.id.activity_estimated_cost_mileage)
    MineItemView mileageFareView;//里程费
    @BindView(R.id.activity_estimated_cost_duration_fee)
    MineItemView durationFareView;//时长车费
    @BindView(R.id.activity_estimated_cost_long_fee)
    MineItemView longFareView;//远途费
    @BindView(R.id.activity_estimated_cost_tv_deduction_money)
    KdTextView tvDeductionMoney;//优惠券
    @BindView(R.id.activity_estimated_cost_tv_estimated_cost_money)
    KdTextView tvEstimatedCostMoney;//预计费用
    @BindView(R.id.activity_estimated_cost_tv_total_price)
    KdTextView tvTotalPrice;//总费用
    /**
     * 0 shows the label "专车" and any other value shows "快车". It stays 0 when the extras lack
     * "driverType", because Bundle.getInt returns 0 for a missing key.
     */
    private int driverType = 0;
    private String serverTime;
    /**
     * Set together with serverTime, and only when the "data" extra is present; showData returns
     * early while it is null.
     */
    private CalculateFareData.DatasBean dataBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_estimated_cost;
    }

    @Override
    protected void initEventAndData() {
        getExtraValue();
        initListener();
    }

    /**
     * Does nothing when the intent has no extras or no "data" entry, so the labels keep what the
     * layout gives them.
     */
    private void getExtraValue() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            driverType = bundle.getInt("driverType");
            LoggUtil.e("driverType---->" + driverType);
            CalculateFareData fareData = (CalculateFareData) bundle.getSerializable("data");
            if (fareData != null) {
                serverTime = fareData.getServerTime();
                dataBean = fareData.getDatas();
                // Runs only after serverTime and dataBean are assigned, because showData reads
                // both.
                showData();
            }
        }
    }

    private void showData() {
        if (dataBean == null)
            return;

        //服务类型
        tvServiceType.setText(driverType == 0 ? "专车" : "快车");
        //当前日期
        tvDate.setText(TimeUtil.getFormatAfterTime(serverTime));
        //起步价
        String startingFare = dataBean.getStartingFare();
        // A fee row is made visible only when its value is meaningful; otherwise its visibility is
        // left as the layout set it. Example: startingFare "12.00" shows "¥12.00", while null, ""
        // or "0.00" leave the row untouched.
        if (!TextUtils.isEmpty(startingFare) && !"0.00".equals(startingFare)) {
            startingFareView.setVisibility(View.VISIBLE);
            startingFareView.setLeftText("起步价");
            startingFareView.setRightText(String.format(Locale.getDefault(), "¥%s", startingFare));
        }
        //里程费
        double mileFee = dataBean.getMileFee();
        // Example: mileFee 8.5 with mile 3 shows "里程(3)公里" and "¥8.5". Concatenating a double
        // prints Java's default form, not a fixed two decimals.
        if (mileFee > 0) {
            mileageFareView.setVisibility(View.VISIBLE);
            mileageFareView.setLeftText("里程(" + dataBean.getMile() + ")公里");
            mileageFareView.setRightText("¥" + mileFee);
        }
        //时长车费
        double timeFee = dataBean.getTimeFee();
        // Same rule as mileage: a timeFee of 0 or less leaves the duration row untouched. A
        // positive value shows the duration in minutes and the fee.
        if (timeFee > 0) {
            durationFareView.setVisibility(View.VISIBLE);
            durationFareView.setLeftText("时长费(" + dataBean.getDuration() + ")分钟");
            durationFareView.setRightText("¥" + timeFee);
        }
        //远途费
        double longDistanceFee = dataBean.getLongDistanceFee();
        if (longDistanceFee > 0) {
            longFareView.setVisibility(View.VISIBLE);
            longFareView.setLeftText("远途费");
            longFareView.setRightText("¥" + longDistanceFee);
        }
        //优惠券直减金额
        tvDeductionMoney.setText("-" + dataBean.getUxdCount());
        //预计费用
        tvEstimatedCostMoney.setText("￥" + dataBean.getAfterPrice());
        //总费用
        tvTotalPrice.setText(String.format(Locale.getDefault(), "行程总费用¥%s", dataBean.getFee()));
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    /**
     * Passes on the driverType read from the extras, which is 0 when that key was absent.
     */
    @OnClick(R.id.activity_estimated_cost_ll_billing_rules)
    public void billing_rules() {
        Bundle bundle = new Bundle();
        bundle.putInt("driverType", driverType);
        turn(AccountingRulesActivity.class, bundle);
    }
}
