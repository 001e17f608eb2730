/*
 * Sends the passenger order-count request through RequestManager.getMemberOrderList. On success it
 * hands the PassengerOrderNumData back to the presenter that created this engine, which then
 * delivers it to the view.
 */
package com.allatia.yaqi.ui.windmill.passengerHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.windmill.passengerHome.bean.PassengerOrderNumData;
import com.allatia.yaqi.ui.windmill.passengerHome.contract.WindmillPassengerOrderNumContract;
import com.allatia.yaqi.ui.windmill.passengerHome.presenter.WindmillPassengerOrderNumPresenter;

import java.util.Map;

public class WindmillPassengerOrderNumEngine implements WindmillPassengerOrderNumContract.M {
    private WindmillPassengerOrderNumPresenter presenter;
    public WindmillPassengerOrderNumEngine(WindmillPassengerOrderNumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestWindmillPassengerOrderNum(Map<String, Object> params) {
        // The params map goes to RequestManager as given, and the success and failure results
        // arrive on the callback below.
        RequestManager.getMemberOrderList(true, params, new RequestCallBack<PassengerOrderNumData>() {
            @Override
            public void onSuccess(PassengerOrderNumData data) {
                // With a null presenter the result is dropped instead of throwing.
                if(presenter!=null){
                    presenter.responseWindmillPassengerOrderNumData(data);
                }
            }

            @Override
            public void onFail(Exception excetpion){

            }
        });
    }
}
