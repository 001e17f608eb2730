/*
 * Sends the order-list network request through RequestManager and routes the outcome back to the
 * presenter that created this engine. On success the presenter gets the data; on error it gets a
 * failure signal without the exception.
 */
package com.allatia.yaqi.ui.taxiOrderList.engine;

import com.allatia.yaqi.bean.OrderListData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.taxiOrderList.contract.OrderListContract;
import com.allatia.yaqi.ui.taxiOrderList.presenter.OrderListPresenter;

import java.util.Map;

public class OrderListEngine implements OrderListContract.M {

    private OrderListPresenter presenter;
    public OrderListEngine(OrderListPresenter presenter){
        this.presenter = presenter;
    }


    @Override
    public void requestOrderList(Map<String, Object> map) {
        // The map is passed through unchanged as the request parameters, and the true flag is
        // handed to RequestManager as given.
        RequestManager.getOrderList(true, map, new RequestCallBack<OrderListData>() {
            @Override
            public void onSuccess(OrderListData data) {
                // The field is set once in the constructor and never cleared here, so these checks
                // only matter if the presenter was passed in as null.
                if(presenter != null){
                    presenter.responseOrderListData(data);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(presenter != null){
                    presenter.responseOrderListFail();
                }
            }
        });
    }
}
