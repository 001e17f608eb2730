/*
 * Sends the order-status update through RequestManager and reports the outcome to the presenter
 * that created this engine. On success the returned data goes to the presenter's data method. On
 * failure only the fail method is called, and the exception is dropped.
 */
package com.allatia.yaqi.ui.driveNavigate.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driveNavigate.contract.UpdateOrderStatusContract;
import com.allatia.yaqi.ui.driveNavigate.presenter.UpdateOrderStatusPresenter;
import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;

import java.util.Map;

public class UpdateOrderStatusEngine implements UpdateOrderStatusContract.M {

    private UpdateOrderStatusPresenter presenter;

    public UpdateOrderStatusEngine(UpdateOrderStatusPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestOrderStatus(Map<String, Object> params) {
        // The leading true and the params map are passed to RequestManager unchanged; this class
        // neither reads nor checks either one.
        RequestManager.updateOrderStatus( true, params, new RequestCallBack<UpdateOrderStatusData>() {
            @Override
            public void onSuccess(UpdateOrderStatusData data) {
                // The presenter is set only in the constructor, so this check matters only if null
                // was passed there.
                if(presenter!=null) {
                    presenter.responseOrderStatusData(data);
                }
            }

            @Override
            public void onFail(Exception error) {
                // The presenter is told that the request failed, not why.
                if(presenter!=null) {
                    presenter.responseOrderStatusFail();
                }
            }
        });
    }
}
