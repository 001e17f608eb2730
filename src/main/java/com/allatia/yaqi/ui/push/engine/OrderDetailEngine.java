/*
 * Model side of the push order-detail flow. It forwards the request parameters to RequestManager
 * and routes the asynchronous result back to the presenter that created it, calling one of the
 * presenter's two response methods for each callback.
 */
package com.allatia.yaqi.ui.push.engine;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.push.contract.OrderDetailContract;
import com.allatia.yaqi.ui.push.presenter.OrderDetailPresenter;

import java.util.Map;

public class OrderDetailEngine implements OrderDetailContract.M {

    /**
     * Strong link back to the owning presenter, which is the only route by which results reach the
     * view.
     */
    private OrderDetailPresenter presenter;

    public OrderDetailEngine(OrderDetailPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void requestOrderDetail(Map<String, Object> params) {

        RequestManager.getOrderDetail(true, params, new RequestCallBack<CommonOrderDetailData>() {

            @Override
            public void onSuccess(CommonOrderDetailData data) {

                // If the presenter is missing, the result is dropped here instead of throwing
                // inside the network callback.
                if (presenter != null) {

                    presenter.responseOrderDetailData(data);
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
