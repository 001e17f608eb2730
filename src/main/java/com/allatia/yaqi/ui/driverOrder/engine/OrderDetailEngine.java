/*
 * Fetches an order's details through RequestManager.getOrderDetail and delivers the resulting
 * CommonOrderDetailData to OrderDetailPresenter. The presenter creates this engine with itself as
 * argument. On success it calls back into the presenter.
 */
package com.allatia.yaqi.ui.driverOrder.engine;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverOrder.contract.OrderDetailContract;
import com.allatia.yaqi.ui.driverOrder.presenter.OrderDetailPresenter;

import java.util.Map;

public class OrderDetailEngine implements OrderDetailContract.M {
    private OrderDetailPresenter presenter;
    public OrderDetailEngine(OrderDetailPresenter presenter) {
        this.presenter=presenter;
    }


    @Override
    public void requestOrderDetail(Map<String, Object> params) {
        RequestManager.getOrderDetail(true, params, new RequestCallBack<CommonOrderDetailData>() {
            @Override
            public void onSuccess(CommonOrderDetailData bean) {
                if (presenter!=null){
                    presenter.responseOrderDetailData(bean);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
