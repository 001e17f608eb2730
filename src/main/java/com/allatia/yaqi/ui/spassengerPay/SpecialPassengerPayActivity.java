/*
 * Shows the fare breakdown of one order, named by the orderId extra, and lets the user call
 * through a number returned by a virtual-phone request. On start, initEventAndData reads the
 * extra, sizes the detail layout, creates both presenters, wires the listeners and requests the
 * order detail behind a loading dialog. The detail response fills in the total price, the order
 * detail layout and each fee row whose value is not zero. A call tap in the detail layout requests
 * a number that pairs driver and passenger, and a valid reply dials it; both presenters are
 * unbound in onDestroy.
 */
package com.allatia.yaqi.ui.spassengerPay;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.allatia.yaqi.R;
import com.allatia.yaqi.base.BaseActivity;
import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.store.util.ToastUtil;
import com.allatia.yaqi.ui.driverOrder.widget.SpecialCarDriverOrderDetailLayout;
import com.allatia.yaqi.ui.spassengerPay.contract.GetVirtualPhoneContract;
import com.allatia.yaqi.ui.spassengerPay.contract.OrderDetailContract;
import com.allatia.yaqi.ui.spassengerPay.presenter.GetVirtualPhonePresenter;
import com.allatia.yaqi.ui.spassengerPay.presenter.OrderDetailPresenter;
import com.allatia.yaqi.uiadapter.view.KdTextView;
import com.allatia.yaqi.utils.CallPhoneUtils;
import com.allatia.yaqi.widget.MineItemView;
import com.allatia.yaqi.widget.TitleView;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpecialPassengerPayActivity extends BaseActivity implements TitleView.OnLeftTitleClickListener,
        SpecialCarDriverOrderDetailLayout.OnCallPhoneListener, OrderDetailContract.PV, GetVirtualPhoneContract.PV {
    @BindView(R.id.activity_special_passenger_pay_title_view)
    TitleView titleView;
    @BindView(R.id.activity_special_passenger_pay_tv_price)
    KdTextView tvPrice;
    @BindView(R.id.activity_special_passenger_pay_rl_detail)
    SpecialCarDriverOrderDetailLayout specialCarDriverOrderDetailLayout;
    @BindView(R.id.activity_special_passenger_pay_mileage)
    MineItemView mileageView;
    @BindView(R.id.activity_special_passenger_pay_duration)
    MineItemView durationView;
    @BindView(R.id.activity_special_passenger_pay_high_speed_fee)
    MineItemView highSpeedFeeView;
    @BindView(R.id.activity_special_passenger_pay_other_fee)
    MineItemView otherFeeView;
    @BindView(R.id.activity_special_passenger_pay_start_fare)
    MineItemView startFareView;
    @BindView(R.id.activity_special_passenger_pay_long_fare)
    MineItemView longFareView;
    @BindView(R.id.activity_special_passenger_pay_wait_fare)
    MineItemView waitFareView;
    @BindView(R.id.activity_special_passenger_pay_parking_fare)
    MineItemView parkingFareView;

    /**
     * This is null when the intent has no extras, and it is still sent as the "orderId" value in
     * that case.
     */
    private String orderId;
    private GetVirtualPhonePresenter getVirtualPhonePresenter;
    private OrderDetailPresenter orderDetailPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_special_passenger_pay;
    }

    @Override
    protected void initEventAndData() {
        getExtraValue();
        initView();
        initPresenter();
        initListener();
        // The presenters must exist before this runs. requestOrderDetail silently skips when
        // orderDetailPresenter is null, so moving initPresenter after this line would leave the
        // screen empty with no dialog.
        requestData();
    }

    private void getExtraValue() {
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            orderId = bundle.getString("orderId");
        }
    }

    private void requestData() {
        Map<String,Object> map = new HashMap<>();
        map.put("orderId",orderId);
        requestOrderDetail(map);
    }

    private void initPresenter(){
        getVirtualPhonePresenter = new GetVirtualPhonePresenter(this);
        orderDetailPresenter = new OrderDetailPresenter(this);
    }

    private void initView() {
        specialCarDriverOrderDetailLayout.setSize();
    }

    private void initListener() {
        titleView.setOnLeftTitleClickListener(this);
        specialCarDriverOrderDetailLayout.setOnCallPhoneListener(this);
    }

    /**
     * 返回键
     */
    @Override
    public void onLeftTitleClickListener() {
        finish();
    }

    /**
     * 拨打电话Listener
     *
     * @param passengerPhone
     * @param driverPhone
     * @param orderId
     */
    @Override
    public void onCallPhoneListener(String passengerPhone, String driverPhone, String orderId) {
        // The driver's number goes in as phoneNoA and the passenger's as phoneNoB, with recording
        // off. The orderId here is the parameter from the layout, which shadows the field.
        Map<String,Object> objectMap = new HashMap<>();
        objectMap.put("customerOrderNo",orderId);
        objectMap.put("phoneNoA",driverPhone);
        objectMap.put("phoneNoB",passengerPhone);
        objectMap.put("recordingEnabled",false);
        requestVirtualPhone(objectMap);
    }

    @Override
    public void requestOrderDetail(Map<String, Object> map) {
        if(orderDetailPresenter!=null){
            // The dialog is shown only when a request is actually sent. Each showing is matched by
            // dismissDialog in either responseOrderDetailData or responseOrderDetailFail.
            showLoadDialog();
            orderDetailPresenter.requestOrderDetail(map);
        }
    }

    @Override
    public void responseOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
        dismissDialog();
        dealOrderDetailData(commonOrderDetailData);
    }

    /**
     * Validation runs in three steps: the response is non-null, its code is "0000", and datas is
     * non-null. The first failure shows a toast and returns before any view is touched.
     */
    private void dealOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
        if(commonOrderDetailData==null){
            ToastUtil.showToast("数据异常");
            return;
        }
        String code = commonOrderDetailData.getCode();
        if(!"0000".equals(code)){
            ToastUtil.showToast(commonOrderDetailData.getMsg());
            return;
        }

        CommonOrderDetailData.DatasBean datasBean = commonOrderDetailData.getDatas();
        if(datasBean==null){
            ToastUtil.showToast("数据异常");
            return;
        }

        if(datasBean.getOrderPayBO()!=null){
            // The order fee is formatted with a yuan sign, so an orderFee of 35.00 shows as
            // "¥35.00". This only happens when orderPayBO is present.
            tvPrice.setText(String.format(Locale.getDefault(),"¥%s",datasBean.getOrderPayBO().getOrderFee()));
        }

        // The detail layout gets datas even when the pay object is missing.
        if(specialCarDriverOrderDetailLayout!=null) specialCarDriverOrderDetailLayout.setData(datasBean);

        // Fee rows are only processed when both the pay object and its detail object exist.
        // Otherwise every row stays as the layout left it.
        if(datasBean.getOrderPayBO()!=null&&datasBean.getOrderPayBO().getOrderPayDetailBO()!=null){
            CommonOrderDetailData.DatasBean.OrderPayBOBean.OrderPayDetailBOBean orderPayDetailBOBean =
                    datasBean.getOrderPayBO().getOrderPayDetailBO();

            String mileageFee = orderPayDetailBOBean.getMileageFee();
            // A row is shown only for a non-empty fee whose text does not start with "0.00". So
            // "0.00" is skipped, while "12.50" with mileage 8.3 shows "¥12.50" next to
            // "里程(8.3)公里". This method only ever makes rows visible and never hides them.
            if(!TextUtils.isEmpty(mileageFee)&&!mileageFee.startsWith("0.00")){
                mileageView.setVisibility(View.VISIBLE);
                mileageView.setRightText(String.format(Locale.getDefault(),"¥%s",mileageFee));
                mileageView.setLeftText(String.format(Locale.getDefault(),"里程(%s)公里",orderPayDetailBOBean.getMileage()));
            }

            String durationFee = orderPayDetailBOBean.getDurationFee();
            if(!TextUtils.isEmpty(durationFee)&&!durationFee.startsWith("0.00")){
                durationView.setVisibility(View.VISIBLE);
                durationView.setRightText(String.format(Locale.getDefault(),"¥%s",durationFee));
                // %d needs getDuration to yield an integer type; for example, 25 gives
                // "时长费(25)分钟". Any other type fails at runtime with
                // IllegalFormatConversionException.
                durationView.setLeftText(String.format(Locale.getDefault(),"时长费(%d)分钟",orderPayDetailBOBean.getDuration()));
            }

            // The remaining rows apply the same zero test but use fixed labels instead of a
            // quantity.
            String highwayFee = orderPayDetailBOBean.getHighwayFee();
            if(!TextUtils.isEmpty(highwayFee)&&!highwayFee.startsWith("0.00")){
                highSpeedFeeView.setVisibility(View.VISIBLE);
                highSpeedFeeView.setRightText(String.format(Locale.getDefault(),"¥%s",highwayFee));
                highSpeedFeeView.setLeftText("高速费");
            }

            String otherFee = orderPayDetailBOBean.getOtherFee();
            if(!TextUtils.isEmpty(otherFee)&&!otherFee.startsWith("0.00")){
                otherFeeView.setVisibility(View.VISIBLE);
                otherFeeView.setRightText(String.format(Locale.getDefault(),"¥%s",otherFee));
                otherFeeView.setLeftText("其他");
            }

            String startingFare = orderPayDetailBOBean.getStartingFare();
            if(!TextUtils.isEmpty(startingFare)&&!startingFare.startsWith("0.00")){
                startFareView.setVisibility(View.VISIBLE);
                startFareView.setRightText(String.format(Locale.getDefault(),"¥%s",startingFare));
                startFareView.setLeftText("起步价");
            }

            String longFee = orderPayDetailBOBean.getLongFee();
            if(!TextUtils.isEmpty(longFee)&&!longFee.startsWith("0.00")){
                longFareView.setVisibility(View.VISIBLE);
                longFareView.setRightText(String.format(Locale.getDefault(),"¥%s",longFee));
                longFareView.setLeftText("远途费");
            }

            String waitTimeFee = orderPayDetailBOBean.getWaitTimeFee();
            if(!TextUtils.isEmpty(waitTimeFee)&&!waitTimeFee.startsWith("0.00")){
                waitFareView.setVisibility(View.VISIBLE);
                waitFareView.setRightText(String.format(Locale.getDefault(),"¥%s",waitTimeFee));
                waitFareView.setLeftText("等待费");
            }

            String parkingFee = orderPayDetailBOBean.getParkingFee();
            if(!TextUtils.isEmpty(parkingFee)&&!parkingFee.startsWith("0.00")){
                parkingFareView.setVisibility(View.VISIBLE);
                parkingFareView.setRightText(String.format(Locale.getDefault(),"¥%s",parkingFee));
                parkingFareView.setLeftText("停车费");
            }
        }
    }

    @Override
    public void responseOrderDetailFail() {
        // This closes the dialog opened in requestOrderDetail, so a failed load does not leave it
        // on screen.
        dismissDialog();
        ToastUtil.showToast("获取数据失败");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover a destroy that happens before initPresenter has run.
        if(orderDetailPresenter!=null) orderDetailPresenter.unBindView();
        if(getVirtualPhonePresenter!=null) getVirtualPhonePresenter.unBindView();
    }

    @Override
    public void requestVirtualPhone(Map<String, Object> map) {
        if(getVirtualPhonePresenter!=null){
            // No loading dialog is shown here, and neither virtual-phone response touches one.
            getVirtualPhonePresenter.requestVirtualPhone(map);
        }
    }

    @Override
    public void responseVirtualPhoneData(VirtualPhoneData virtualPhoneData) {
        dealVirtualPhoneData(virtualPhoneData);
    }

    /**
     * The same three checks as for the order detail apply here, plus a non-empty secretNo. Only
     * when all pass is that number dialed.
     */
    private void dealVirtualPhoneData(VirtualPhoneData virtualPhoneData) {
        if(virtualPhoneData==null){
            ToastUtil.showToast("获取手机号失败");
            return;
        }

        String code = virtualPhoneData.getCode();
        if(!"0000".equals(code)){
            ToastUtil.showToast(virtualPhoneData.getMsg());
            return;
        }

        VirtualPhoneData.DatasBean datasBean = virtualPhoneData.getDatas();
        if(datasBean==null){
            ToastUtil.showToast("获取手机号失败");
            return;
        }

        String secretNo = datasBean.getSecretNo();
        if(TextUtils.isEmpty(secretNo)){
            ToastUtil.showToast("手机号不能为空");
            return;
        }

        //拨打电话
        CallPhoneUtils.callPhone(this,secretNo);
    }

    @Override
    public void responseVirtualPhoneFail(Exception e) {
        ToastUtil.showToast("获取手机号失败");
    }
}
