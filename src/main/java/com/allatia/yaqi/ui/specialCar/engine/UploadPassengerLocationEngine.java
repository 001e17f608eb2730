/*
 * Uploads the passenger's location through RequestManager and relays the outcome to
 * UploadPassengerLocationPresenter, which builds this engine with itself. The BaseBean reply goes
 * to the data method as received, and any exception becomes a failure call with no detail.
 */
package com.allatia.yaqi.ui.specialCar.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.specialCar.contract.UploadPassengerLocationContract;
import com.allatia.yaqi.ui.specialCar.presenter.UploadPassengerLocationPresenter;

import java.util.Map;

public class UploadPassengerLocationEngine implements UploadPassengerLocationContract.M{

    /**
     * Set once in the constructor; the presenter holds this engine in turn.
     */
    private UploadPassengerLocationPresenter presenter;

    public UploadPassengerLocationEngine(UploadPassengerLocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void uploadPassengerLocation(Map<String, Object> map) {
        // Through the enclosing engine, the anonymous callback keeps the presenter reachable while
        // the callback is held.
        RequestManager.addMemberLocationInformation(true, map, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                if(presenter!=null){
                    presenter.responsePassengerLocationData(result);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(presenter!=null){
                    // The exception is discarded here; only the fact of failure is passed on.
                    presenter.responsePassengerLocationFail();
                }
            }
        });
    }
}
