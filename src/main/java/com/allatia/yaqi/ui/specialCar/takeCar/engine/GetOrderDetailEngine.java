/*
 * Fetches a passenger order's details through RequestManager and reports the outcome to the
 * presenter asynchronously. Success hands over the CommonOrderDetailData, and failure triggers a
 * no-argument callback without the exception. Both paths skip delivery when the presenter is null.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.engine;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.GetOrderDetailContract;
import com.allatia.yaqi.ui.specialCar.takeCar.presenter.GetOrderDetailPresenter;

import java.util.Map;

public class GetOrderDetailEngine implements GetOrderDetailContract.M {

    /**
     * Receives the order-detail callbacks. It is fixed at construction.
     */
    private GetOrderDetailPresenter presenter;

    public GetOrderDetailEngine(GetOrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestPassengerOrderDetail(Map<String, Object> params) {
        // The params are forwarded unchanged, and the callback runs after the request completes
        // rather than within this call.
        RequestManager.getOrderDetail(true, params, new RequestCallBack<CommonOrderDetailData>() {
            @Override
            public void onSuccess(CommonOrderDetailData commonOrderDetailData) {
                if (presenter != null) {
                    presenter.responsePassengerOrderDetailData(commonOrderDetailData);
                }
            }

            @Override
            public void onFail(Exception e) {
                // Only the fact of failure reaches the presenter, not its cause.
                if (presenter != null) {
                    presenter.responsePassengerOrderDetailFail();
                }
            }
        });
    }
}
