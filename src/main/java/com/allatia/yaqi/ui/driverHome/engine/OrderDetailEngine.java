/*
 * Requests one order's details through RequestManager and passes the CommonOrderDetailData to the
 * OrderDetailPresenter that built this engine. Only success is reported: the failure callback
 * below does nothing, so the presenter gets no reply when the request fails.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.contract.OrderDetailContract;
import com.allatia.yaqi.ui.driverHome.presenter.OrderDetailPresenter;

import java.util.Map;

public class OrderDetailEngine implements OrderDetailContract.M{

    private OrderDetailPresenter presenter;

    public OrderDetailEngine(OrderDetailPresenter orderDetailPresenter){
        this.presenter = orderDetailPresenter;
    }

    @Override
    public void requestOrderDetail(Map<String, Object> params) {
        // Which order is fetched depends on the entries the caller puts in params.
        RequestManager.getOrderDetail(true, params, new RequestCallBack<CommonOrderDetailData>() {
            @Override
            public void onSuccess(CommonOrderDetailData data) {
                if (presenter != null){
                    presenter.responseOrderDetailData(data);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
