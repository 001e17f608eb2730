/*
 * Sends an order-detail request through RequestManager and routes the asynchronous outcome back to
 * the presenter that created it. Success passes the parsed CommonOrderDetailData to
 * responseOrderDetailData; failure calls responseOrderDetailFail and does not pass on the
 * exception.
 */
package com.allatia.yaqi.ui.receipt.engine;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.receipt.contract.OrderDetailContract;
import com.allatia.yaqi.ui.receipt.presenter.OrderDetailPresenter;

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
            public void onSuccess(CommonOrderDetailData commonOrderDetailData) {
                // presenter is assigned only in the constructor, so this check only matters if
                // null was passed in.
                if (presenter != null) {
                    presenter.responseOrderDetailData(commonOrderDetailData);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter != null) {
                    presenter.responseOrderDetailFail();
                }
            }
        });
    }
}
