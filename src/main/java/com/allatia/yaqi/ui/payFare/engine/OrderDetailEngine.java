/*
 * Requests the order details by passing the caller's map to RequestManager.getOrderDetail and
 * forwarding the result to the presenter held since construction. A successful response is handed
 * over as CommonOrderDetailData. A failure becomes a call with no arguments, and the exception is
 * dropped. Each callback checks the presenter for null, so a missing presenter makes both outcomes
 * disappear silently.
 */
package com.allatia.yaqi.ui.payFare.engine;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.payFare.contract.OrderDetailContract;
import com.allatia.yaqi.ui.payFare.presenter.OrderDetailPresenter;

import java.util.Map;

public class OrderDetailEngine implements OrderDetailContract.M {

    private OrderDetailPresenter presenter;

    public OrderDetailEngine(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestOrderDetail(Map<String, Object> map) {
        RequestManager.getOrderDetail(true, map, new RequestCallBack<CommonOrderDetailData>() {
            @Override
            public void onSuccess(CommonOrderDetailData orderDetailData) {
                if(presenter!=null){
                    presenter.responseOrderDetailData(orderDetailData);
                }
            }

            @Override
            public void onFail(Exception ex) {
                if(presenter!=null){
                    presenter.responseOrderDetailFail();
                }
            }
        });
    }
}
