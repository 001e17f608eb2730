/*
 * Shows the fare breakdown for one order, whose id comes from the launching intent.
 * initEventAndData reads the id, wires the title bar's back button, creates the presenter and asks
 * it for the order detail. The presenter answers through responseOrderDetailData or
 * responseOrderDetailFail. dealOrderDetailData validates the reply, fills the header prices and
 * shows only the fee rows that carry a non-zero amount. orderType is filled in from the reply and
 * gates the billing-rules link, and onDestroy unbinds the presenter.
 */
package com.allatia.yaqi.ui.fareDetails;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.accountingRules.AccountingRulesActivity;
import com.allatia.yaqi.ui.fareDetails.contract.OrderDetailContract;
import com.allatia.yaqi.ui.fareDetails.presenter.OrderDetailPresenter;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.widget.MineItemView;
import com.allatia.yaqi.widget.TitleView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 费用明细界面
 */
public class FareDetailsActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener, OrderDetailContract.PV {

  @BindView(R.id.activity_fare_detail_other_fee)
  MineItemView otherFeeView;
  @BindView(R.id.activity_fare_detail_parking_Fee)
  MineItemView parkingFeeView;
  @BindView(R.id.activity_fare_detail_high_speed_charge)
  MineItemView highSpeedChargeFeeView;
  @BindView(R.id.activity_fare_detail_wait_fee)
  MineItemView waitFeeView;
  @BindView(R.id.activity_fare_detail_long_fee)
  MineItemView longFeeView;
  @BindView(R.id.activity_fare_detail_duration_fee)
  MineItemView durationFeeView;
  @BindView(R.id.activity_fare_detail_mileage)
  MineItemView mileageView;
  @BindView(R.id.activity_fare_detail_starting_fare)
  MineItemView startingFareView;
  @BindView(R.id.activity_fare_detail_tv_date)
  KdTextView tvDate;
  @BindView(R.id.activity_fare_detail_tv_actual_payment_money)
  KdTextView tvActualPayMoney;
  @BindView(R.id.activity_fare_detail_tv_deduction_money)
  KdTextView tvDeductionMoney;
  @BindView(R.id.activity_fare_detail_tv_total_price)
  KdTextView tvTotalPrice;
  @BindView(R.id.activity_fare_detail_title_view)
  TitleView titleView;
  @BindView(R.id.activity_fare_detail_tv_service_type)
  KdTextView tvServiceType;

  /**
   * Read once from the intent extras; stays null if the activity was started without extras, and
   * is still sent as the request parameter in that case.
   */
  private String orderId;
  private OrderDetailPresenter orderDetailPresenter;
  /**
   * -1 means no valid order detail has arrived yet; billing_rules refuses to navigate while it
   * holds this value.
   */
  private int orderType = -1;

  @Override
  protected int getLayout() {
    return R.layout.activity_fare_detail;
  }

  @Override
  protected void initEventAndData() {
    getExtraValue();
    initListener();
    initPresenter();
    requestData();
  }

  private void getExtraValue() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      orderId = bundle.getString("orderId");
    }
  }

  private void requestData() {
    Map<String, Object> map = new HashMap<>();
    map.put("orderId", orderId);
    requestOrderDetail(map);
  }

  private void initListener() {
    titleView.setOnLeftTitleClickListener(this);
  }

  private void initPresenter() {
    orderDetailPresenter = new OrderDetailPresenter(this);
  }

  @Override
  public void onLeftTitleClickListener() {
    finish();
  }

  @Override
  public void requestOrderDetail(Map<String, Object> requestParams) {
    // Guards against a call before initPresenter; in that case no request is made and no callback
    // will follow.
    if (orderDetailPresenter != null) {
      orderDetailPresenter.requestOrderDetail(requestParams);
    }
  }

  @Override
  public void responseOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
    dealOrderDetailData(commonOrderDetailData);
  }

  private void dealOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
    // Three early exits share one rule: a null reply, a code other than "0000", or missing datas
    // each show a toast and leave every view and orderType untouched. For a bad code the server's
    // message is shown rather than the fixed failure text.
    if (commonOrderDetailData == null) {
      ToastUtil.showToast("获取数据失败");
      return;
    }
    if (!"0000".equals(commonOrderDetailData.getCode())) {
      ToastUtil.showToast(commonOrderDetailData.getMsg());
      return;
    }

    CommonOrderDetailData.DatasBean dataBean = commonOrderDetailData.getDatas();
    if (dataBean == null) {
      ToastUtil.showToast("获取数据失败");
      return;
    }

    // Stored before any view is filled so the billing-rules link works even when the payment block
    // below is absent.
    orderType = dataBean.getOrderType();
    // Only 0 maps to "专车"; every other order type, for example 1 or 2, shows "快车".
    tvServiceType.setText(dataBean.getOrderType()==0?"专车":"快车");

    // Without a payment block only the service type is shown; the date, the prices and every fee
    // row stay as the layout defines them.
    if (dataBean.getOrderPayBO() != null) {
      CommonOrderDetailData.DatasBean.OrderPayBOBean orderPayBOBean = dataBean.getOrderPayBO();
      String payDate = orderPayBOBean.getPayDate();
      if (!TextUtils.isEmpty(payDate)) {
        // Keeps the text before the first space. For "A B" the date shows "A". A payDate made only
        // of spaces splits into an empty array, which the length check skips.
        String[] splitDate = payDate.split(" ");
        if (splitDate.length > 0) {
          tvDate.setText(splitDate[0]);
        }
      }

      // The three amounts are concatenated as returned, with no formatting or rounding applied.
      tvTotalPrice.setText("¥" + orderPayBOBean.getOrderFee());
      tvDeductionMoney.setText("¥" + orderPayBOBean.getUxdCount());
      tvActualPayMoney.setText("¥" + orderPayBOBean.getActualFee());

      if (orderPayBOBean.getOrderPayDetailBO() != null) {
        CommonOrderDetailData.DatasBean.OrderPayBOBean.OrderPayDetailBOBean orderPayDetailBOBean = orderPayBOBean.getOrderPayDetailBO();
        //里程费
        String mileageFee = orderPayDetailBOBean.getMileageFee();
        // The same rule holds for every fee below: a row is made visible only when its amount is
        // non-empty and not literally "0.00". Other zero spellings such as "0" or "0.0" still show
        // a row. This code only ever makes rows visible and never hides them.
        if (!TextUtils.isEmpty(mileageFee) && !"0.00".equals(mileageFee)) {
          mileageView.setVisibility(View.VISIBLE);
          mileageView.setRightText(String.format(Locale.getDefault(), "¥%s", mileageFee));
          mileageView.setLeftText(String.format(Locale.getDefault(), "里程(%s)公里", orderPayDetailBOBean.getMileage()));
        }

        //起步价
        String startingFare = orderPayDetailBOBean.getStartingFare();
        if (!TextUtils.isEmpty(startingFare) && !"0.00".equals(startingFare)) {
          startingFareView.setVisibility(View.VISIBLE);
          startingFareView.setRightText(String.format(Locale.getDefault(), "¥%s", startingFare));
          startingFareView.setLeftText("起步价");
        }

        //时长费
        String durationFee = orderPayDetailBOBean.getDurationFee();
        if (!TextUtils.isEmpty(durationFee) && !"0.00".equals(durationFee)) {
          durationFeeView.setVisibility(View.VISIBLE);
          durationFeeView.setRightText(String.format(Locale.getDefault(), "¥%s", durationFee));
          // Unlike mileage, which uses %s, the duration goes through %d, so getDuration must yield
          // an integral value for this format to succeed.
          durationFeeView.setLeftText(String.format(Locale.getDefault(), "时长费(%d分钟)", orderPayDetailBOBean.getDuration()));
        }

        //远途费
        String longFee = orderPayDetailBOBean.getLongFee();
        if (!TextUtils.isEmpty(longFee) && !"0.00".equals(longFee)) {
          longFeeView.setVisibility(View.VISIBLE);
          longFeeView.setRightText(String.format(Locale.getDefault(), "¥%s", longFee));
          longFeeView.setLeftText("远途费");
        }

        //等待费
        String waitTimeFee = orderPayDetailBOBean.getWaitTimeFee();
        if (!TextUtils.isEmpty(waitTimeFee) && !"0.00".equals(waitTimeFee)) {
          waitFeeView.setVisibility(View.VISIBLE);
          waitFeeView.setRightText(String.format(Locale.getDefault(), "¥%s", waitTimeFee));
          waitFeeView.setLeftText("等待费");
        }

        //高速费
        String highwayFee = orderPayDetailBOBean.getHighwayFee();
        if (!TextUtils.isEmpty(highwayFee) && !"0.00".equals(highwayFee)) {
          highSpeedChargeFeeView.setVisibility(View.VISIBLE);
          highSpeedChargeFeeView.setRightText(String.format(Locale.getDefault(), "¥%s", highwayFee));
          highSpeedChargeFeeView.setLeftText("高速费");
        }

        //停车费
        String parkingFee = orderPayDetailBOBean.getParkingFee();
        if (!TextUtils.isEmpty(parkingFee) && !"0.00".equals(parkingFee)) {
          parkingFeeView.setVisibility(View.VISIBLE);
          parkingFeeView.setRightText(String.format(Locale.getDefault(), "¥%s", parkingFee));
          parkingFeeView.setLeftText("停车费");
        }

        //其他费用
        String otherFee = orderPayDetailBOBean.getOtherFee();
        if (!TextUtils.isEmpty(otherFee) && !"0.00".equals(otherFee)) {
          otherFeeView.setVisibility(View.VISIBLE);
          otherFeeView.setRightText(String.format(Locale.getDefault(), "¥%s", otherFee));
          otherFeeView.setLeftText("其他");
        }
      }

    }
  }

  @Override
  public void responseOrderDetailFail() {
    ToastUtil.showToast("获取数据失败");
  }

  @OnClick(R.id.activity_fare_detail_ll_billing_rules)
  public void billing_rules() {
    // Blocks navigation until a successful reply has set orderType, so the rules screen never
    // receives the -1 placeholder.
    if(orderType == -1){
      return;
    }

    Bundle bundle = new Bundle();
    // The order type is handed over under the key "driverType", which is the key the rules screen
    // must read.
    bundle.putInt("driverType",orderType);
    turn(AccountingRulesActivity.class,bundle);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that happens before initPresenter has run.
    if (orderDetailPresenter != null) {
      orderDetailPresenter.unBindView();
    }
  }
}
