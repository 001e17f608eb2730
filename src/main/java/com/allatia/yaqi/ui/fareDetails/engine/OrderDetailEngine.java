/*
 * Forwards an order-detail request to RequestManager and routes its asynchronous result back to
 * the owning OrderDetailPresenter, either as the parsed CommonOrderDetailData or as a bare failure
 * signal.
 */
package com.allatia.yaqi.ui.fareDetails.engine;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.fareDetails.contract.OrderDetailContract;
import com.allatia.yaqi.ui.fareDetails.presenter.OrderDetailPresenter;

import java.util.Map;

public class OrderDetailEngine implements OrderDetailContract.M {
    private OrderDetailPresenter presenter;

    public OrderDetailEngine(OrderDetailPresenter p) {
        this.presenter = p;
    }

    @Override
    public void requestOrderDetail(Map<String, Object> map) {

        // The exception passed to onFail is dropped, so the presenter only learns that the request
        // failed. Either result is discarded if the presenter reference is null.
        RequestManager.getOrderDetail(true, map,
                new RequestCallBack<CommonOrderDetailData>() {
                    @Override
                    public void onSuccess(CommonOrderDetailData data) {
                        if (presenter != null)
                            presenter.responseOrderDetailData(data);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (presenter != null)
                            presenter.responseOrderDetailFail();
                    }
                });
    }
}
