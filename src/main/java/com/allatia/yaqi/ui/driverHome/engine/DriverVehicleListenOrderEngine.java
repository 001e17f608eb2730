/*
 * Fetches the listen-order data for the driver's vehicle and passes the parsed
 * DriverListenerOrderData to the presenter that owns this engine. The presenter creates the engine
 * with itself, calls requestDriverVehicleListenOrder, and later gets either a success or a failure
 * callback from the RequestManager request.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.bean.DriverListenerOrderData;
import com.allatia.yaqi.ui.driverHome.contract.DriverVehicleListenOrderContract;
import com.allatia.yaqi.ui.driverHome.presenter.DriverVehicleListenOrderPresenter;

import java.util.Map;

public class DriverVehicleListenOrderEngine implements DriverVehicleListenOrderContract.M {

    private DriverVehicleListenOrderPresenter presenter;
    public DriverVehicleListenOrderEngine(DriverVehicleListenOrderPresenter driverVehicleListenOrderPresenter){
        this.presenter = driverVehicleListenOrderPresenter;
    }

    @Override
    public void requestDriverVehicleListenOrder(Map<String, Object> params) {
        // Params go to RequestManager as given. No keys are added or checked here, so the caller
        // must supply everything the request needs.
        RequestManager.getDriverVehicleListenOrder(true, params, new RequestCallBack<DriverListenerOrderData>() {
            @Override
            public void onSuccess(DriverListenerOrderData data) {
                if (presenter != null){
                    presenter.responseDriverVehicleListenOrderData(data);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter != null){
                    presenter.responseDriverVehicleListenOrderFail();
                }
            }
        });
    }
}
