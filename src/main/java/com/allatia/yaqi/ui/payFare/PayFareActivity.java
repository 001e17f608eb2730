/*
 * Shows the fee breakdown of one order and lets the user pay it through a payment app, through U豆
 * deduction, or both. Startup reads orderId and areaId from the intent, fetches order details,
 * renders the fee rows, then fetches the U豆 account, whose afterPrice and availableBean drive the
 * deduction toggle. The fields orderFee, payFee, afterPrice, uxdCount and isSelectDeduction are
 * state shared by the toggle, pay() and the payment-order request. A fare fully covered by U豆 goes
 * through the U豆 payment request; otherwise the payment-order response is handed to PayTask, and
 * success on any route posts a "paySuccess" event and closes the page after 200 ms.
 */
package com.allatia.yaqi.ui.payFare;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.app.App;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.helper.PayTask;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.payFare.bean.AliPayData;
import com.allatia.yaqi.ui.payFare.bean.UDouPayData;
import com.allatia.yaqi.ui.payFare.bean.UDouPayFeeResultData;
import com.allatia.yaqi.ui.payFare.contract.AliPayContract;
import com.allatia.yaqi.ui.payFare.contract.GetUDouAccountContract;
import com.allatia.yaqi.ui.payFare.contract.OrderDetailContract;
import com.allatia.yaqi.ui.payFare.contract.UDouPayContract;
import com.allatia.yaqi.ui.payFare.presenter.AliPayPresenter;
import com.allatia.yaqi.ui.payFare.presenter.GetUDouAccountPresenter;
import com.allatia.yaqi.ui.payFare.presenter.OrderDetailPresenter;
import com.allatia.yaqi.ui.payFare.presenter.UDouPayPresenter;
import com.allatia.yaqi.uiadapter.layout.KdLinearLayout;
import com.allatia.yaqi.uiadapter.view.KdImageView;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.LoggUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.MineItemView;
import com.allatia.yaqi.widget.SelectPayView;
import com.allatia.yaqi.widget.TitleView;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 用车费支付
 */

public class PayFareActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener
        , OrderDetailContract.PV, GetUDouAccountContract.PV, AliPayContract.PV
        , UDouPayContract.PV {

  /**
   * 标题View
   */
  @BindView( R.id.activity_pay_fare_title_view )
  TitleView titleView;

  /**
   * 支付宝支付
   */
  @BindView( R.id.activity_pay_fare_zfb_pay )
  SelectPayView zfbPayView;

  /**
   * 微信支付
   */
  @BindView( R.id.activity_pay_fare_wechat_pay )
  SelectPayView wxPayView;

  /**
   * 违约费
   */
  @BindView( R.id.activity_pay_fare_empty_fare )
  MineItemView emptyView;

  /**
   * 里程费
   */
  @BindView( R.id.activity_pay_fare_mileage )
  MineItemView mileageView;

  /**
   * 时长费
   */
  @BindView( R.id.activity_pay_fare_duration_fee )
  MineItemView durationFeeView;

  /**
   * 起步费
   */
  @BindView( R.id.activity_pay_fare_start_fee )
  MineItemView startFeeView;

  /**
   * 等待费
   */
  @BindView( R.id.activity_pay_fare_wait_fare )
  MineItemView waitFareView;

  /**
   * 等候费
   */
  @BindView( R.id.activity_pay_fare_wait_other_fare )
  MineItemView waitOtherFare;

  /**
   * 远途费
   */
  @BindView( R.id.activity_pay_fare_long_fare )
  MineItemView longFareView;

  /**
   * 高速费
   */
  @BindView( R.id.activity_pay_fare_high_speed_charge )
  MineItemView highSpeedChargeView;

  /**
   * 停车费
   */
  @BindView( R.id.activity_pay_fare_parking_fee )
  MineItemView parkIngFareView;

  /**
   * 其他费用
   */
  @BindView( R.id.activity_pay_fare_other )
  MineItemView otherView;

  /**
   * U豆抵扣选择图标
   */
  @BindView( R.id.activity_pay_fare_iv_select )
  KdImageView ivSelect;

  /**
   * 支付方式选择布局
   */
  @BindView( R.id.activity_pay_fare_ll_select_pay_way )
  KdLinearLayout llSelectPayWay;

  /**
   * 规则说明文字
   */
  @BindView( R.id.activity_pay_fare_tv_rule )
  KdTextView tvRule;

  /**
   * U豆总数文字
   */
  @BindView( R.id.activity_pay_fare_tv_total_amount )
  KdTextView tvTotalAmount;

  /**
   * 订单费用
   */
  @BindView( R.id.activity_pay_fare_tv_order_fee )
  KdTextView tvOrderFee;

  /**
   * 订单详情获取P层
   */
  private OrderDetailPresenter orderDetailPresenter;

  /**
   * U豆账户获取P层
   */
  private GetUDouAccountPresenter getUDouAccountPresenter;

  /**
   * 支付宝下单支付P层
   */
  private AliPayPresenter aliPayPresenter;

  /**
   * U豆支付P层
   */
  private UDouPayPresenter uDouPayPresenter;

  /**
   * 支付方式
   * 1.支付宝 2.微信
   */
  private int payType = 1;

  /**
   * 订单ID
   */
  private String orderId;

  /**
   * 订单单号
   */
  private String sn;

  /**
   * 支付宝支付成功Code
   */
  private static final String aliPaySuccessCode = "9000";

  /**
   * 以豆抵用后的费用
   */
  private String afterPrice;

  /**
   * 可用U豆
   */
  private int availableBean;

  /**
   * 地区ID
   */
  private String areaId;

  /**
   * 支付工具
   */
  private PayTask mPayTask = PayTask.getInstance(this);

  /**
   * 使用的U豆数量
   */
  private int uxdCount;

  /**
   * 订单状态
   */
  private int status;

  /**
   * 实际支付费用
   */
  private String payFee;

  /**
   * 是否选择使用U豆抵用
   */
  private boolean isSelectDeduction = false;

  /**
   * 订单总费用
   */
  private String orderFee;

  /**
   * 数据bean
   */
  private CommonOrderDetailData.DatasBean dataBean;

  /**
   * 延迟关闭页面用Handler
   */
  private Handler handler = new Handler();

  @Override
  protected int getLayout() {
    return R.layout.activity_pay_fare;
  }

  /**
   * The order matters: the extras must supply orderId before the detail request, and the
   * presenters must exist first, since requestOrderDetail does nothing when orderDetailPresenter
   * is null.
   */
  @Override
  protected void initEventAndData() {

    getExtraValue();

    initPresenter();

    initListener();

    requestOrderDetail();
  }

  /**
   * 请求订单详情
   */
  public void requestOrderDetail() {
    Map<String, Object> map = new HashMap<>();
    map.put("orderId", orderId);
    requestOrderDetail(map);
  }

  /**
   * 请求U豆账户
   */
  public void requestUDouAccount() {
    Map<String, Object> map = new HashMap<>();
    map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
    map.put("userId", LoginTask.getUserInfo2().userid);
    // The price is added only when order pay data exists, which is why this request runs after the
    // detail response; without it the request is sent with no price and only a log line is
    // written.
    if(dataBean != null && dataBean.getOrderPayBO() != null) {
      map.put("price", dataBean.getOrderPayBO().getOrderFee());
    } else {
      LoggUtil.e("没有子price");
    }
    map.put("type", "2");
    // Driver role type 1 maps to "0"; every other type maps to "2".
    map.put("driverType",  DriverRoleUtil.getInstance().getType() == 1 ? "0" : "2");
    map.put("sendType", "1");
    map.put("ruleType", "1");
    map.put("areaId", areaId);
    requestUDouAccount(map);
  }

  /**
   * 获取页面额外数据
   */
  private void getExtraValue() {
    // With no extras, orderId and areaId stay null and the detail request is sent with a null
    // orderId.
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      areaId = bundle.getString("areaId");
      // An empty or missing areaId falls back to the app-wide city code.
      if (TextUtils.isEmpty(areaId)) {
        areaId = App.cityCode;
      }
      orderId = bundle.getString("orderId");
    }
  }


  /**
   * 初始数据
   */
  private void showData() {
    // When details are missing nothing is drawn, and the fee rows keep their layout visibility.
    if(dataBean == null) {
      return;
    }

    sn = dataBean.getSn();

    // Only statuses 20 and 19 render anything; any other status leaves the fee rows untouched and
    // payFee unset.
    status = dataBean.getStatus();

    // 订单已经被违约取消
    if (status == 20) {
      // Status 20 shows one row carrying the whole order fee; if OrderPayBO is missing, orderFee
      // and payFee are left unset.
      if(dataBean.getOrderPayBO() != null) {
        orderFee = dataBean.getOrderPayBO().getOrderFee();
        payFee = orderFee;
        tvOrderFee.setText(payFee);
      }
      emptyView.setVisibility(View.VISIBLE);
      emptyView.setLeftText("违约费");
      emptyView.setRightText(String.format(Locale.getDefault(), "¥%s", orderFee));
    } else if (status == 19) {
      // Status 19 needs the per-item breakdown; without it the method returns before orderFee and
      // payFee are set.
      if (dataBean.getOrderPayBO() == null || dataBean.getOrderPayBO().getOrderPayDetailBO() == null) {
        return;
      }

      CommonOrderDetailData.DatasBean.OrderPayBOBean.OrderPayDetailBOBean orderPayDetailBOBean = dataBean.getOrderPayBO().getOrderPayDetailBO();

      String mileageFee = orderPayDetailBOBean.getMileageFee();

      // Each item row is shown only for a non-empty amount that does not start with "0.00": "0.00"
      // and "0.005" stay hidden, while "12.50" shows as ￥12.50 with the mileage in the left label.
      if (!TextUtils.isEmpty(mileageFee) && !mileageFee.startsWith("0.00") && status != 20) {
        mileageView.setVisibility(View.VISIBLE);

        mileageView.setRightText(String.format(Locale.getDefault(), "￥%s", mileageFee));
        mileageView.setLeftText(String.format(Locale.getDefault(), "里程(%s公里)", orderPayDetailBOBean.getMileage()));
      }

      String durationFee = orderPayDetailBOBean.getDurationFee();
      if (!TextUtils.isEmpty(durationFee) && !durationFee.startsWith("0.00") && status != 20) {
        durationFeeView.setVisibility(View.VISIBLE);
        durationFeeView.setRightText(String.format(Locale.getDefault(), "￥%s", durationFee));
        durationFeeView.setLeftText(String.format(Locale.getDefault(), "时长费(%s分钟)",
                orderPayDetailBOBean.getDuration()));
      }

      String highwayFee = orderPayDetailBOBean.getHighwayFee();
      if (!TextUtils.isEmpty(highwayFee) && !highwayFee.startsWith("0.00") && status != 20) {
        highSpeedChargeView.setVisibility(View.VISIBLE);
        highSpeedChargeView.setRightText(String.format(Locale.getDefault(), "￥%s", highwayFee));
        highSpeedChargeView.setLeftText("高速费");
      }

      String otherFee = orderPayDetailBOBean.getOtherFee();
      if (!TextUtils.isEmpty(otherFee) && !otherFee.startsWith("0.00") && status != 20) {
        otherView.setVisibility(View.VISIBLE);
        otherView.setRightText(String.format(Locale.getDefault(), "￥%s", otherFee));
      }

      String startFare = orderPayDetailBOBean.getStartingFare();
      if (!TextUtils.isEmpty(startFare) && !startFare.startsWith("0.00") && status != 20) {
        startFeeView.setVisibility(View.VISIBLE);
        startFeeView.setLeftText("起步价");
        startFeeView.setRightText(String.format(Locale.getDefault(), "¥%s", startFare));
      }

      String longFee = orderPayDetailBOBean.getLongFee();
      if (!TextUtils.isEmpty(longFee) && !longFee.startsWith("0.00") && status != 20) {
        longFareView.setVisibility(View.VISIBLE);
        longFareView.setLeftText("远途费");
        longFareView.setRightText(String.format(Locale.getDefault(), "¥%s", longFee));
      }

      String waitTimeFee = orderPayDetailBOBean.getWaitTimeFee();
      if (!TextUtils.isEmpty(waitTimeFee) && !waitTimeFee.startsWith("0.00") && status != 20) {
        waitFareView.setVisibility(View.VISIBLE);
        waitFareView.setLeftText("等待费");
        waitFareView.setRightText(String.format(Locale.getDefault(), "¥%s", waitTimeFee));
      }

      String parkingFee = orderPayDetailBOBean.getParkingFee();
      if (!TextUtils.isEmpty(parkingFee) && !parkingFee.startsWith("0.00") && status != 20) {
        parkIngFareView.setVisibility(View.VISIBLE);
        parkIngFareView.setLeftText("停车费");
        parkIngFareView.setRightText(String.format(Locale.getDefault(), "¥%s", parkingFee));
      }

      if (status == 20) {
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setLeftText("违约费");
        emptyView.setRightText(String.format(Locale.getDefault(), "¥%s", parkingFee));
      }
      // The displayed and payable amount starts as the full order fee; selectDeduction may later
      // replace payFee with afterPrice.
      orderFee = dataBean.getOrderPayBO().getOrderFee();
      payFee = orderFee;
      tvOrderFee.setText(payFee);
    }
  }

  /**
   * 初始P层
   */
  private void initPresenter() {
    // Each presenter gets this activity as its view and is unbound again in destroy().
    uDouPayPresenter = new UDouPayPresenter(this);
    aliPayPresenter = new AliPayPresenter(this);
    getUDouAccountPresenter = new GetUDouAccountPresenter(this);
    orderDetailPresenter = new OrderDetailPresenter(this);
  }

  /**
   * 初始化监听
   */
  private void initListener() {
    titleView.setOnLeftTitleClickListener(this);

    // A tap toggles this row based on getPayStatus(), where 0 is the value pay() treats as chosen,
    // and always unselects the other row.
    zfbPayView.setOnSelectPayWayListener(() -> {
      if (zfbPayView.getPayStatus() == 0) {
        zfbPayView.unSelectPay();
      } else {
        zfbPayView.selectPay();
      }
      wxPayView.unSelectPay();
    });

    wxPayView.setOnSelectPayWayListener(() -> {
      if (wxPayView.getPayStatus() == 0) {
        wxPayView.unSelectPay();
      } else {
        wxPayView.selectPay();
      }
      zfbPayView.unSelectPay();
    });
  }

  @Override
  public void onLeftTitleClickListener() {
    finish();
  }

  /**
   * 支付
   */
  @OnClick( R.id.activity_pay_fare_pay_btn )
  public void pay() {

    // With deduction on and afterPrice written as "0", "0.0" or "0.00", only the U豆 payment
    // request is sent; any other afterPrice falls through to the chosen payment app, with payFee
    // already set to afterPrice by selectDeduction.
    if (isSelectDeduction) {

      if (!TextUtils.isEmpty(afterPrice) && (afterPrice.equals("0") || afterPrice.equals("0.0") || afterPrice.equals("0.00"))) {
        Map<String, Object> map = new HashMap<>();
        map.put("uxdCount", availableBean);
        map.put("orderId", orderId);
        // useType follows the order status: 19 sends "2", 20 sends "3", and any other status omits
        // the key.
        if(status == 19) {
          map.put("useType", "2");
        } else if(status == 20) {
          map.put("useType", "3");
        }
        map.put("sourceType", "2");
        requestUDouPayFee(map);
      } else {
        // Both checks run on their own; each row reporting status 0 triggers an order request,
        // with payType set just before so aliPay() and toAliPay() route to the matching app.
        if (zfbPayView.getPayStatus() == 0) {
          // 支付宝支付
          payType = 1;
          aliPay();
        }

        if (wxPayView.getPayStatus() == 0) {
          // 微信支付
          payType = 2;
          aliPay();
        }
      }
    } else {
      // Without deduction the same checks run, and payFee holds the full order fee, as set by
      // showData or by switching deduction off.
      if (zfbPayView.getPayStatus() == 0) {
        // 支付宝支付
        payType = 1;
        aliPay();
      }

      if (wxPayView.getPayStatus() == 0) {
        // 微信支付
        payType = 2;
        aliPay();
      }
    }
  }

  /**
   * 下单支付（支付宝或微信）
   */
  public void aliPay() {
    // Builds the payment order for either app: payType selects the app, amount is payFee, and
    // uxdCount carries the U豆 chosen in selectDeduction, 0 when deduction is off.
    Map<String, Object> map = new HashMap<>();
    map.put("sn", sn);
    map.put("amount", payFee);
    map.put("description", "支付打车费用");
    map.put("payType", payType);
    map.put("orderId", orderId);
    map.put("userid", LoginTask.getUserInfo2().userid);
    map.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
    map.put("uxdCount", uxdCount);
    map.put("discounts", "0");
    // Same status-to-useType mapping as the U豆 payment request in pay().
    if(status == 19) {
      map.put("useType", "2");
    } else if(status == 20) {
      map.put("useType", "3");
    }
    requestAliPay(map);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    destroy();
  }

  @Override
  public void destroy() {
    if (orderDetailPresenter != null) {
      orderDetailPresenter.unBindView();
    }

    if (getUDouAccountPresenter != null) {
      getUDouAccountPresenter.unBindView();
    }

    if (uDouPayPresenter != null) {
      uDouPayPresenter.unBindView();
    }

    if (aliPayPresenter != null) {
      aliPayPresenter.unBindView();
    }
  }

  @Override
  public void requestOrderDetail(Map<String, Object> map) {
    // The loading dialog opened here stays up through the U豆 account request, because the success
    // path of dealOrderDetailData never dismisses it; responseUDouAccountData or
    // responseUDouAccountFail does.
    if(orderDetailPresenter != null) {
      showLoadDialog();
      orderDetailPresenter.requestOrderDetail(map);
    }
  }

  @Override
  public void responseOrderDetailData(CommonOrderDetailData data) {
    dealOrderDetailData(data);
  }

  /**
   * 处理数据
   * @param data 数据
   */
  private void dealOrderDetailData(CommonOrderDetailData data) {
    if(data == null) {
      dismissDialog();
      ToastUtil.showToast("获取订单详情数据异常");
      return;
    }

    // "0000" is the success code checked on every response in this activity; any other code shows
    // the server message.
    if(!"0000".equals(data.getCode())) {
      dismissDialog();
      ToastUtil.showToast(data.getMsg());
      return;
    }

    dataBean = data.getDatas();
    if(dataBean == null) {
      dismissDialog();
      ToastUtil.showToast("获取订单详情数据异常");
      return;
    }

    // showData must run first because requestUDouAccount reads dataBean's order fee for its price
    // field.
    showData();

    requestUDouAccount();
  }

  @Override
  public void responseOrderDetailFail() {
    ToastUtil.showToast("获取订单详情数据失败");
    dismissDialog();
  }

  @Override
  public void requestUDouAccount(Map<String, Object> map) {
    // No dialog is opened here; the one from the detail request is still showing.
    if(getUDouAccountPresenter != null) {
      getUDouAccountPresenter.requestUDouAccount(map);
    }
  }

  @Override
  public void responseUDouAccountData(UDouPayData data) {
    // Closes the dialog left open by the order-detail request before the account data is
    // processed.
    dismissDialog();
    dealUDouPayData(data);
  }

  /**
   * 处理U豆账户数据
   * @param data 数据
   */
  private void dealUDouPayData(UDouPayData data) {
    if(data == null) {
      ToastUtil.showToast("获取扣豆数据失败");
      return;
    }

    if(!"0000".equals(data.getCode())) {
      ToastUtil.showToast(data.getMsg());
      return;
    }

    // This local dataBean shadows the order-detail field of the same name; only its afterPrice,
    // availableBean and total are read.
    UDouPayData.DatasBean dataBean = data.getDatas();
    if(dataBean == null) {
      ToastUtil.showToast("获取扣豆数据失败");
      return;
    }

    // afterPrice is compared as text in pay() and selectDeduction, where "0", "0.0" and "0.00"
    // mean the U豆 cover the whole fare.
    afterPrice = dataBean.getAfterPrice();
    availableBean = dataBean.getAvailableBean();

    // Both slots show availableBean, so 15 available reads 可用15豆抵用15元.
    tvRule.setText(String.format(Locale.getDefault(), "可用%s豆抵用%s元",
            availableBean, availableBean));

    tvTotalAmount.setText(String.format(Locale.getDefault(), "账户共%sU豆", dataBean.getTotalBean()));
  }

  @Override
  public void responseUDouAccountFail() {
    dismissDialog();
    ToastUtil.showToast("获取扣豆失败");
  }

  @Override
  public void requestAliPay(Map<String, Object> map) {
    // The dialog opened here is closed by toAliPay or responseAliPayFail.
    if(aliPayPresenter != null) {
      showLoadDialog();
      aliPayPresenter.requestAliPay(map);
    }
  }

  @Override
  public void responseAliPayData(AliPayData data) {
    toAliPay(data);
  }

  /**
   * 去支付
   */
  private void toAliPay(AliPayData data) {
    // Dismissing first clears the dialog on every exit path below.
    dismissDialog();
    if(data == null) {
      ToastUtil.showToast("数据异常");
      return;
    }

    if(!"0000".equals(data.getCode())) {
      ToastUtil.showToast(data.getMsg());
      return;
    }

    if(mPayTask != null) {
      // The result listener is registered before payment starts; a status equal to
      // aliPaySuccessCode counts as success and anything else shows a failure toast.
      mPayTask.setmOnPayResultListener(result -> {
        String mStatus = result.getResultStatus();
        LoggUtil.e("支付宝支付-结果--->" + mStatus);
        if (aliPaySuccessCode.equals(mStatus)) {
          // 支付成功
          EventBus.getDefault().post(new Event(30000), "paySuccess");
          // Finishing is deferred 200 ms, after the paySuccess event has been posted.
          handler.postDelayed(this::finish, 200);
        } else {
          // 支付失败
          ToastUtil.showToast("支付失败");
        }
      });
      // payType picks the PayTask method; a value other than 1 or 2 starts no payment and leaves
      // the listener unused.
      if(payType == 1) {
        // 支付宝支付
        mPayTask.payByAliPay(data.getDatas());
      } else if (payType == 2) {
        // 微信
        mPayTask.payByWeChat(data.getDatas());
      }
    }
  }

  @Override
  public void responseAliPayFail() {
    dismissDialog();
    ToastUtil.showToast("支付失败");
  }

  /**
   * 微信支付结果监听
   * @param event 事件
   */
  @Subscriber( tag = "wxpay_result" )
  private void updateWxChatPayResult(Event event) {
    // Only events with code 1 are handled; their data is cast to BaseResp, and ERR_OK gets the
    // same success event and delayed finish as the other routes.
    if(event.getCode() == 1) {
      BaseResp resp = (BaseResp) event.getData();
      if(resp.errCode == BaseResp.ErrCode.ERR_OK) {
        // 支付成功
        EventBus.getDefault().post(new Event(30000), "paySuccess");
        handler.postDelayed(() -> {
          finish();
        }, 200);
      } else {
        // 微信支付失败
        ToastUtil.showToast("微信支付失败");
      }
    }
  }

  /**
   * 微信支付失败
   * @param event 支付事件
   */
  @Subscriber( tag = "wxpay_pay_fail" )
  private void wxPayFail(Event event) {
    // Any event on this tag is treated as a failure, whatever it contains.
    ToastUtil.showToast("微信支付失败");
  }

  /**
   * 选中扣款
   */
  @OnClick( R.id.activity_pay_fare_ll_help )
  public void selectDeduction() {
    // The icon is swapped according to the old state before the flag flips.
    if (isSelectDeduction) {
      ivSelect.setImageResource(R.drawable.unselect_icon);
    } else {
      ivSelect.setImageResource(R.drawable.select_icon);
    }
    isSelectDeduction = !isSelectDeduction;
    if (isSelectDeduction) {
      // Turning deduction on commits all available U豆; for example, with orderFee "30.00",
      // afterPrice "18.00" and 12 available, payFee becomes "18.00" and uxdCount 12.
      uxdCount = availableBean;
      // 是否不用去支付
      if (!TextUtils.isEmpty(afterPrice) && (afterPrice.equals("0") || afterPrice.equals("0.0") || afterPrice.equals("0.00"))) {
        // A zero afterPrice hides the payment rows and leaves payFee as it was, since pay() then
        // sends only the U豆 request.
        llSelectPayWay.setVisibility(View.GONE);
      } else {
        payFee = afterPrice;
        llSelectPayWay.setVisibility(View.VISIBLE);
      }
    } else {
      // Turning deduction off restores the full fare and sends zero U豆 in the next payment order.
      llSelectPayWay.setVisibility(View.VISIBLE);
      uxdCount = 0;
      payFee = orderFee;
    }
    tvOrderFee.setText(payFee);
  }

  @Override
  public void requestUDouPayFee(Map<String, Object> map) {
    if(uDouPayPresenter != null) {
      // The dialog opened here is closed by dealUDouPayFeeData or responseUDouPayFeeFail.
      showLoadDialog();
      uDouPayPresenter.requestUDouPayFee(map);
    }
  }

  @Override
  public void responseUDouPayFeeData(UDouPayFeeResultData data) {
    dealUDouPayFeeData(data);
  }

  /**
   * 处理U豆支付数据
   * @param data 数据
   */
  private void dealUDouPayFeeData(UDouPayFeeResultData data) {
    dismissDialog();
    if(data == null) {
      ToastUtil.showToast("U豆支付数据异常");
      return;
    }

    // Success needs both the "0000" code and a true datas flag; failing either shows the server
    // message.
    if(!"0000".equals(data.getCode()) || !data.isDatas()) {
      ToastUtil.showToast(data.getMsg());
      return;
    }

    ToastUtil.showToast("支付成功");

    // Finishes the same way as the app payments: a paySuccess event with code 30000, then finish
    // after 200 ms.
    EventBus.getDefault().post(new Event(30000), "paySuccess");
    handler.postDelayed(this::finish, 200);
  }

  @Override
  public void responseUDouPayFeeFail() {
    dismissDialog();
    ToastUtil.showToast("U豆支付失败");
  }
}
