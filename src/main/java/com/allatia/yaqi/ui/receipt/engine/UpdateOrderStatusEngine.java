/*
 * Sends an order-status update through RequestManager and hands the asynchronous reply to the
 * owning presenter. A successful UpdateOrderStatusData goes to responseOrderStatusData; any
 * failure goes to responseOrderStatusFail without its exception. The engine does no parsing or
 * checks of its own, so any handling of the reply's content happens further on.
 */
package com.allatia.yaqi.ui.receipt.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;
import com.allatia.yaqi.ui.receipt.contract.UpdateOrderStatusContract;
import com.allatia.yaqi.ui.receipt.presenter.UpdateOrderStatusPresenter;

import java.util.Map;

public class UpdateOrderStatusEngine implements UpdateOrderStatusContract.M {

    private UpdateOrderStatusPresenter presenter;

    public UpdateOrderStatusEngine(UpdateOrderStatusPresenter updateOrderStatusPresenter) {
        this.presenter = updateOrderStatusPresenter;
    }

    @Override
    public void requestOrderStatus(Map<String, Object> map) {
        RequestManager.updateOrderStatus(true, map, new RequestCallBack<UpdateOrderStatusData>() {
            @Override
            public void onSuccess(UpdateOrderStatusData orderStatusData) {
                // Guards only against a null presenter given to the constructor; nothing in this
                // class clears it.
                if (presenter != null) {
                    presenter.responseOrderStatusData(orderStatusData);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter != null) {
                    presenter.responseOrderStatusFail();
                }
            }
        });
    }
}
