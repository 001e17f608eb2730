/*
 * Model side of the driver vehicle authentication contract. The presenter creates it and passes
 * itself in, so the engine can report back through the presenter's response methods.
 */
package com.allatia.yaqi.ui.vehicleAuthInfo.engine;

import com.allatia.yaqi.ui.vehicleAuthInfo.contract.DriverVehicleAuthInfoContract;
import com.allatia.yaqi.ui.vehicleAuthInfo.presenter.DriverVehicleAuthInfoPresenter;

import java.util.Map;

public class DriverVehicleAuthInfoEngine implements DriverVehicleAuthInfoContract.M{

    private DriverVehicleAuthInfoPresenter presenter;

    public DriverVehicleAuthInfoEngine(DriverVehicleAuthInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestDriverVehicleAuthInfo(Map<String, Object> params) {

    }
}
