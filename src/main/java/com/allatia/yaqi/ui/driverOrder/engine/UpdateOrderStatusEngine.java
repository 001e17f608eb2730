/*
 * Sends an order status update through RequestManager.updateOrderStatus and reports the reply to
 * UpdateOrderStatusPresenter, either as UpdateOrderStatusData or as a bare failure. The presenter
 * constructs this engine and passes itself in. Nothing here tracks pending calls, so overlapping
 * requests each produce their own callback independently.
 */
package com.allatia.yaqi.ui.driverOrder.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;
import com.allatia.yaqi.ui.driverOrder.contract.UpdateOrderStatusContract;
import com.allatia.yaqi.ui.driverOrder.presenter.UpdateOrderStatusPresenter;

import java.util.Map;

public class UpdateOrderStatusEngine implements UpdateOrderStatusContract.M {
    private UpdateOrderStatusPresenter presenter;
    public UpdateOrderStatusEngine(UpdateOrderStatusPresenter updateOrderStatusPresenter) {
        this.presenter=updateOrderStatusPresenter;
    }


    @Override
    public void requestOrderStatus(Map<String, Object> params) {
        RequestManager.updateOrderStatus(true, params, new RequestCallBack<UpdateOrderStatusData>() {
            @Override
            public void onSuccess(UpdateOrderStatusData bean) {
                if (presenter!=null){
                    presenter.responseOrderStatusData(bean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(presenter!=null){
                    presenter.responseOrderStatusFail();
                }
            }
        });
    }
}
