/*
 * Publishes a passenger order through RequestManager and returns the outcome to
 * SpecialCarPassengerPublishOrderPresenter, which builds this engine with itself. Unlike the other
 * engines, the callback is typed to String, so the reply arrives unparsed and is handed on as raw
 * JSON; a failure becomes a call with no detail.
 */
package com.allatia.yaqi.ui.specialCar.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.specialCar.contract.SpecialCarPassengerPublishOrderContract;
import com.allatia.yaqi.ui.specialCar.presenter.SpecialCarPassengerPublishOrderPresenter;

import java.util.Map;

public class SpecialCarPassengerPublishOrderEngine implements SpecialCarPassengerPublishOrderContract.M{

    /**
     * Set once from the constructor; the presenter holds this engine in return.
     */
    private SpecialCarPassengerPublishOrderPresenter presenter;

    public SpecialCarPassengerPublishOrderEngine(SpecialCarPassengerPublishOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestSpecialCarPassengerPublishOrder(Map<String, Object> params) {
        // RequestCallBack<String> means no bean parsing happens at this layer; the anonymous
        // callback also keeps this engine and its presenter reachable while it is held.
        RequestManager.passengerPublishOrder(true, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                // result goes to the presenter as the whole JSON reply with no null or empty check.
                if(presenter!=null){
                    presenter.responseSpecialCarPassengerPublishOrderData(result);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(presenter!=null){
                    // The exception stops here; the presenter only learns that publishing failed.
                    presenter.responseSpecialCarPassengerPublishOrderFail();
                }
            }
        });
    }
}
