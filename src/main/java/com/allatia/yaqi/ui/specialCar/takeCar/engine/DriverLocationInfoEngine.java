/*
 * Requests the driver's current location through RequestManager and passes each successful result
 * to the presenter. On failure nothing is forwarded, so the presenter hears only about successes
 * and keeps whatever location it last received.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.specialCar.takeCar.bean.DriverLocationData;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.DriverLocationInfoContract;
import com.allatia.yaqi.ui.specialCar.takeCar.presenter.DriverLocationInfoPresenter;

import java.util.Map;

public class DriverLocationInfoEngine implements DriverLocationInfoContract.M {

    /**
     * Callback target, set once in the constructor.
     */
    private DriverLocationInfoPresenter presenter;

    public DriverLocationInfoEngine(DriverLocationInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestDriverLocationInfo(Map<String, Object> params) {
        RequestManager.driverLocationInformation(true, params, new RequestCallBack<DriverLocationData>() {
            @Override
            public void onSuccess(DriverLocationData driverLocationData) {
                // The null check lets the engine run without a presenter, in which case the result
                // is dropped.
                if (presenter != null) {
                    presenter.responseDriverLocationInfoData(driverLocationData);
                }
            }

            // No presenter call on failure, so a failed request shows up only as a missing update.
            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
