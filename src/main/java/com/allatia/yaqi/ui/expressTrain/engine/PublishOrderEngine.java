/*
 * Sends order-publishing parameters through RequestManager and passes the outcome to the owning
 * PublishOrderPresenter. Success passes the response as an unparsed String. Failure discards the
 * exception and only signals failure.
 */
package com.allatia.yaqi.ui.expressTrain.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.expressTrain.contract.PublishOrderContract;
import com.allatia.yaqi.ui.expressTrain.presenter.PublishOrderPresenter;

import java.util.Map;

/***
 * 乘客端-发布订单
 */
public class PublishOrderEngine implements PublishOrderContract.M{

    private PublishOrderPresenter presenter;

    public PublishOrderEngine(PublishOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestPublishOrder(Map<String, Object> params) {

        // The result type is String, so any parsing of the published order is left to the fragment
        // that receives it.
        RequestManager.passengerPublishOrder(true, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                if(presenter != null){
                    presenter.responsePublishOrderData(result);
                }
            }

            @Override
            public void onFail(Exception error) {
                // The error detail is not forwarded, so the view cannot tell one failure cause
                // from another.
                if(presenter != null){
                    presenter.responsePublishOrderFail();
                }
            }
        });
    }
}
