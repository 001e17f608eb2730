/*
 * Publishes a driver trip through RequestManager.driverPublishTravel with the caller's map and a
 * true flag. Both outcomes reach the presenter, and the failure path passes the Exception itself
 * to responseDriverPublishTravelFail, so the presenter can inspect the cause.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.bean.DriverPublishTravelData;
import com.allatia.yaqi.ui.driverHome.contract.DriverPublishTravelContract;
import com.allatia.yaqi.ui.driverHome.presenter.DriverPublishTravelPresenter;

import java.util.Map;

public class DriverPublishTravelEngine implements DriverPublishTravelContract.M {
    private DriverPublishTravelPresenter presenter;
    public DriverPublishTravelEngine(DriverPublishTravelPresenter driverPublishTravelPresenter){
        this.presenter = driverPublishTravelPresenter;
    }


    @Override
    public void requestDriverPublishTravel(Map<String, Object> objectMap) {
        RequestManager.driverPublishTravel(true, objectMap, new RequestCallBack<DriverPublishTravelData>() {
            @Override
            public void onSuccess(DriverPublishTravelData publishTravelData) {
                // The presenter is set only in the constructor; a null one makes both callbacks
                // no-ops.
                if (presenter!=null){
                    presenter.responseDriverPublishTravel(publishTravelData);
                }
            }

            @Override
            public void onFail(Exception error) {
                if (presenter!=null){
                    presenter.responseDriverPublishTravelFail(error);
                }
            }
        });
    }
}
