/*
 * Screen opened from a push message that decides where to send the user. It reads the pushMsg
 * extra, parses it into DriverPushOrderData and either closes at once, for cancelled push
 * statuses, or asks OrderDetailPresenter for the order detail by member order id. When the detail
 * arrives, its status and the current DriverRoleUtil type pick the activity to open, with the
 * orderId in a Bundle, or else the screen just finishes. The delayed finishes use the Handler
 * field.
 */
package com.allatia.yaqi.ui.push;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.bean.DriverPushOrderData;
import com.allatia.yaqi.cache.DriverRoleUtil;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.driverOrder.DriverOrderActivity;
import com.allatia.yaqi.ui.payFare.PayFareActivity;
import com.allatia.yaqi.ui.push.contract.OrderDetailContract;
import com.allatia.yaqi.ui.push.presenter.OrderDetailPresenter;
import com.allatia.yaqi.ui.receipt.DriverInitiateReceiptActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.ui.tripRecord.OrdersActivity;
import com.allatia.yaqi.utils.FastJsonUtil;
import com.allatia.yaqi.utils.LoggUtil;

import java.util.HashMap;
import java.util.Map;

public class PushActivity extends BaseActivity implements OrderDetailContract.PV{
    private OrderDetailPresenter orderDetailPresenter;
    /**
     * Created with the activity, so its posts run on the main thread; used only to delay finish by
     * 1000 ms after a toast.
     */
    private Handler handler = new Handler();
    private String pushMsg;
    @Override
    protected int getLayout() {
        return R.layout.activity_push;
    }
    @Override
    protected void initEventAndData() {
        // Order matters: pushMsg must be read and the presenter created before requestData uses
        // both.
        getExtraVaule();
        initPresenter();
        requestData();
    }
    private void getExtraVaule() {
        Intent intent = getIntent();
        if(null!= intent){
            pushMsg = intent.getStringExtra("pushMsg");
            LoggUtil.e("推送activity的json--->" + pushMsg);
        }else{
            finish();
        }
    }
    private void requestData() {
        // An empty or missing extra, an unparsable message, or a message without extra all end in
        // finish without any network call.
        if (!TextUtils.isEmpty(pushMsg)){
            DriverPushOrderData driverPushOrderData = FastJsonUtil.jsonString2Bean(pushMsg,DriverPushOrderData.class);
            if (null != driverPushOrderData && null != driverPushOrderData.getExtra()){
                String status = driverPushOrderData.getExtra().getStatus();
                // These push status strings are handled as cancelled, as the toast says. For
                // example, "421" shows the toast and finishes 1000 ms later, while any other
                // value, null included, goes on to fetch the detail.
                if ("320".equals(status) || "420".equals(status) || "321".equals(status) || "421".equals(status) || "322".equals(status) || "422".equals(status) || "323".equals(status) || "423".equals(status)){
                    ToastUtil.showToast("订单已取消");
                    handler.postDelayed(this::finish,1000);
                }else{
                    Map<String, Object> map = new HashMap<>();
                    // The detail lookup is keyed by the member order id from the push, not by a
                    // status check.
                    map.put("orderId",driverPushOrderData.getExtra().getMemberOrderId());
                    requestOrderDetail(map);
                }
            }else{
                finish();
            }
        }else{
            finish();
        }
    }

    private void initPresenter() {
        orderDetailPresenter = new OrderDetailPresenter(this);
    }

    @Override
    public void requestOrderDetail(Map<String, Object> map) {
        if (null != orderDetailPresenter){
            orderDetailPresenter.requestOrderDetail(map);
        }
    }

    @Override
    public void responseOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
        dealOrderDetail(commonOrderDetailData);
    }
    private void dealOrderDetail(CommonOrderDetailData commonOrderDetailData) {
        // A missing body or datas gives the generic failure toast even if a code and message came
        // back.
        if (null == commonOrderDetailData || null == commonOrderDetailData.getDatas()){
            ToastUtil.showToast("获取订单失败");
            handler.postDelayed(this::finish,1000);
            return;
        }
        // Any code other than "0000" shows the server's message and closes after the delay.
        if (!"0000".equals(commonOrderDetailData.getCode())){
            ToastUtil.showToast(commonOrderDetailData.getMsg());
            handler.postDelayed(this::finish,1000);
            return;
        }
        //已取消状态值为2到6
        int status = commonOrderDetailData.getDatas().getStatus();
        if (status >= 2 && status <= 6){    //已取消
            ToastUtil.showToast("订单已取消");
            finish();
        } else if(status == 20 || status == 21 || status == 24){
            turnAndFinish(OrdersActivity.class);
        } else {   //能继续进行下面的操作
            // Routing now depends on role type. Worked case: type 1 or 2 with status 19 opens
            // DriverInitiateReceiptActivity, while the same status with type 0 opens
            // PayFareActivity. Type 1 with status 18 matches no branch and just finishes.
            if (DriverRoleUtil.getInstance().getType() == 1 || DriverRoleUtil.getInstance().getType() == 2){
                // For status 9, 12 or 15 the target differs by role: DriverOrderActivity here,
                // TakeCarActivity for type 0.
                if (status == 9 || status == 12 || status == 15){   //我的订单
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",commonOrderDetailData.getDatas().getOrderId());
                    turnAndFinish(DriverOrderActivity.class, bundle);
                }else if (status == 19){  //发起收款
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",commonOrderDetailData.getDatas().getOrderId());
                    turnAndFinish(DriverInitiateReceiptActivity.class,bundle);
                }else{
                    finish();
                }
            } else if (DriverRoleUtil.getInstance().getType() == 3){
                ToastUtil.showToast("目前是顺风车角色,能查看");
                finish();
            } else if (DriverRoleUtil.getInstance().getType() == 0){
                if (status == 9 || status == 12 || status == 15){
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",commonOrderDetailData.getDatas().getOrderId());
                    turnAndFinish(TakeCarActivity.class, bundle);
                }else if (status == 18 || status == 19){ //支付车费
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",commonOrderDetailData.getDatas().getOrderId());
                    turnAndFinish(PayFareActivity.class,bundle);
                }else{
                    finish();
                }
            }else{
                finish();
            }
        }
    }
    @Override
    public void responseOrderDetailFail() {
        ToastUtil.showToast("订单详情获取失败");
        // On a failed request the toast stays visible for 1000 ms before the screen closes.
        handler.postDelayed(this::finish,1000);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the presenter so responses arriving after destruction are not delivered to this
        // activity.
        if (null != orderDetailPresenter){
            orderDetailPresenter.unBindView();
        }
    }
}
