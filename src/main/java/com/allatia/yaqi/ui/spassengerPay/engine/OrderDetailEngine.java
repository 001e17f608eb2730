/*
 * Sends the order detail request through RequestManager and hands the result to
 * OrderDetailPresenter. On failure the exception is dropped, so the presenter only learns that the
 * request failed, not why.
 */
package com.allatia.yaqi.ui.spassengerPay.engine;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.spassengerPay.contract.OrderDetailContract;
import com.allatia.yaqi.ui.spassengerPay.presenter.OrderDetailPresenter;

import java.util.Map;

public class OrderDetailEngine implements OrderDetailContract.M{
    private OrderDetailPresenter presenter;

    public OrderDetailEngine(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestOrderDetail(Map<String, Object> map) {
        // Does not wait for the response; the callback below reports to the presenter given at
        // construction when the response or error arrives.
        RequestManager.getOrderDetail(true, map, new RequestCallBack<CommonOrderDetailData>() {
            @Override
            public void onSuccess(CommonOrderDetailData commonOrderDetailData) {
                if (presenter != null) {
                    presenter.responseOrderDetailData(commonOrderDetailData);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(presenter!=null){
                    presenter.responseOrderDetailFail();
                }
            }
        });
    }


}
