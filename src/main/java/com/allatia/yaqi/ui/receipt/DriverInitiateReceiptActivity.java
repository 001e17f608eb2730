/*
 * Screen where a driver starts collecting payment for an order. On start it reads the orderId
 * extra, creates the detail and status presenters, and requests the order detail; a reply that
 * passes every check stores the order fee and shows it as the price. Pressing the button sends the
 * fees from AdditionalFeeLayout, together with the logged-in user's details, to the status
 * presenter. A successful reply updates driver state, posts an event and opens the passenger pay
 * screen. The button does nothing useful until the fee has loaded.
 */
package com.allatia.yaqi.ui.receipt;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.store.bean.Event;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;
import com.allatia.yaqi.ui.driverOrder.widget.AdditionalFeeLayout;
import com.allatia.yaqi.ui.receipt.contract.OrderDetailContract;
import com.allatia.yaqi.ui.receipt.contract.UpdateOrderStatusContract;
import com.allatia.yaqi.ui.receipt.presenter.OrderDetailPresenter;
import com.allatia.yaqi.ui.receipt.presenter.UpdateOrderStatusPresenter;
import com.allatia.yaqi.ui.spassengerPay.SpecialPassengerPayActivity;
import com.allatia.yaqi.uiadapter.view.KdButton;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.DriverListenerOrderStatusUtils;
import com.allatia.yaqi.utils.UpdateDriverLocationUtil;
import com.allatia.yaqi.utils.user.LoginTask;
import com.allatia.yaqi.widget.TitleView;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 描述:司机发起收款界面
 */
public class DriverInitiateReceiptActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener
        , OrderDetailContract.PV, UpdateOrderStatusContract.PV {

    @BindView(R.id.activity_driver_initialte_receipt_btn_initiate_receipt)
    KdButton btnInitiateReceipt;
    @BindView(R.id.activity_driver_initialte_receipt_title_view)
    TitleView titleView;
    @BindView(R.id.activity_driver_initialte_receipt_additional_fee_layout)
    AdditionalFeeLayout additionalFeeLayout;
    @BindView(R.id.activity_driver_initialte_receipt_tv_price)
    KdTextView tvPrice;

    /**
     * Read from the intent extras; it stays null when the activity starts without extras, and null
     * is then sent in both requests.
     */
    private String orderId;
    private OrderDetailPresenter orderDetailPresenter;
    private UpdateOrderStatusPresenter updateOrderStatusPresenter;
    /**
     * Set only when an order-detail reply passes every check; while it is null or empty, the
     * receipt button only shows a toast.
     */
    private String orderFee;

    @Override
    protected int getLayout() {

        return R.layout.activity_driver_initialte_receipt;
    }

    @Override
    protected void initEventAndData() {

        // Order matters: orderId and both presenters must exist before requestOrderDetail builds
        // its parameters, or the presenter null check would skip the request.
        getExtraValue();
        initPresenter();
        initListener();

        requestOrderDetail();
    }

    public void requestOrderDetail() {

        Map<String, Object> params = new HashMap<>();

        params.put("orderId", orderId);

        // Maps the driver role to orderType: type 1 sends 0, type 2 sends 2, and any other type
        // leaves orderType out of the map.
        if (DriverRoleUtil.getInstance().getType() == 1) {

            params.put("orderType", 0);

        } else if (DriverRoleUtil.getInstance().getType() == 2)

            params.put("orderType", 2);

        params.put("driverId", LoginTask.getUserInfo2().personid);

        requestOrderDetail(params);
    }

    /**
     * 得到附件的值
     */
    private void getExtraValue() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            orderId = bundle.getString("orderId");
        }
    }

    /**
     * 初始化Presenter层
     */
    private void initPresenter() {

        updateOrderStatusPresenter = new UpdateOrderStatusPresenter(this);
        orderDetailPresenter = new OrderDetailPresenter(this);
    }

    /**
     * 初始化相关监听事件
     */
    private void initListener() {

        titleView.setOnLeftTitleClickListener(this);
    }

    @Override
    public void onLeftTitleClickListener() {

        finish();
    }

    @OnClick(R.id.activity_driver_initialte_receipt_btn_initiate_receipt)
    public void initiateReceipt() {

        // Blocks the request until a detail reply has supplied a fee, for example when the button
        // is pressed before the reply arrives or after a failed reply.
        if (TextUtils.isEmpty(orderFee)) {

            ToastUtil.showToast("获取车费异常");
            return;
        }

        // The three fees are sent as the strings the layout returns, with no conversion.
        String highSpeedChargeFee = additionalFeeLayout.getHighSpeedChargeFee();
        String parkingFee = additionalFeeLayout.getParkingFee();
        String otherFee = additionalFeeLayout.getOtherFee();

        Map<String, Object> params = new HashMap<>();
        params.put("highwayFee", highSpeedChargeFee);
        params.put("parkingFee", parkingFee);
        params.put("otherFee", otherFee);
        params.put("name", LoginTask.getUserInfo2().getUsername());
        params.put("orderId", orderId);
        params.put("personId", LoginTask.getUserInfo2().personid);
        params.put("phone", LoginTask.getUserInfo2().mobile);
        params.put("tenantid", LoginTask.getUserInfo2().lasttenantid);
        params.put("scene", 4);

        requestOrderStatus(params);
    }

    @Override
    public void requestOrderDetail(Map<String, Object> params) {

        if (orderDetailPresenter != null) {

            // The loading dialog is shown only when a request is actually sent; both response
            // paths dismiss it.
            showLoadDialog();

            orderDetailPresenter.requestOrderDetail(params);
        }
    }

    @Override
    public void responseOrderDetailData(CommonOrderDetailData commonOrderDetailData) {

        // Dismissed before parsing so that the dialog closes on every outcome, including the early
        // returns in dealOrderDetailData.
        dismissDialog();

        dealOrderDetailData(commonOrderDetailData);
    }

    private void dealOrderDetailData(CommonOrderDetailData data) {

        if (data == null) {

            ToastUtil.showToast("数据异常");
            return;
        }

        // Any code other than "0000" shows the server's msg. A null reply, datas or orderPayBO
        // shows a generic toast instead. In all these cases orderFee keeps its previous value.
        if (!"0000".equals(data.getCode())) {

            ToastUtil.showToast(data.getMsg());
            return;
        }

        CommonOrderDetailData.DatasBean datasBean = data.getDatas();
        if (datasBean == null) {

            ToastUtil.showToast("数据异常");
            return;
        }

        CommonOrderDetailData.DatasBean.OrderPayBOBean orderPayBO = datasBean.getOrderPayBO();
        if (orderPayBO == null) {

            ToastUtil.showToast("数据异常");
            return;
        }

        orderFee = orderPayBO.getOrderFee();
        // For example, an orderFee of "25.50" is shown as ¥25.50; the value is not reformatted.
        tvPrice.setText(String.format("¥%s", orderFee));
    }

    @Override
    public void responseOrderDetailFail() {

        dismissDialog();

        ToastUtil.showToast("获取订单信息失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinding makes later detail replies be dropped instead of reaching this destroyed
        // activity.
        if (orderDetailPresenter != null) {

            orderDetailPresenter.unBindView();
        }
    }

    @Override
    public void requestOrderStatus(Map<String, Object> params) {

        if (updateOrderStatusPresenter != null) {

            showLoadDialog();

            updateOrderStatusPresenter.requestOrderStatus(params);
        }
    }

    @Override
    public void responseOrderStatusData(UpdateOrderStatusData data) {

        dismissDialog();

        if (data == null) {

            ToastUtil.showToast("数据异常");
            return;
        }

        // Success needs both the "0000" code and a true datas flag; otherwise the server message
        // is shown and the user stays on this screen.
        if ("0000".equals(data.getCode()) && data.isDatas()) {

            // Before leaving, the receive-order status is set to false, the location utility's
            // type and status are both set to "1", and Event 1008 is posted under the
            // "updateStatusToList" tag.
            DriverListenerOrderStatusUtils.getInstance().setReceiveOrderStatus(false);

            //跳转到订单支付界面
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);

            UpdateDriverLocationUtil.getInstance().updateType("1");
            UpdateDriverLocationUtil.getInstance().updateDriverStatus("1");

            EventBus.getDefault().post(new Event(1008), "updateStatusToList");

            // The bundle carries orderId on to SpecialPassengerPayActivity.
            turnAndFinish(SpecialPassengerPayActivity.class, bundle);

        } else
            ToastUtil.showToast(data.getMsg());
    }

    @Override
    public void responseOrderStatusFail() {

        dismissDialog();

        ToastUtil.showToast("获取订单详情失败");
    }
}
