/*
 * Requests the driver's location through DriverLocationInfoEngine for TakeCarActivity and delivers
 * each result to the activity on its UI thread. The activity is reached through a weak reference
 * that unBindView clears and nulls, so results that arrive after unbinding or after the activity
 * is collected are dropped. This presenter handles no failure callback, only data.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.presenter;

import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.bean.DriverLocationData;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.DriverLocationInfoContract;
import com.allatia.yaqi.ui.specialCar.takeCar.engine.DriverLocationInfoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DriverLocationInfoPresenter implements DriverLocationInfoContract.PV {
    private DriverLocationInfoEngine model;
    private WeakReference<TakeCarActivity> vWeakReference;

    public DriverLocationInfoPresenter(TakeCarActivity uiActivity){
        vWeakReference = new WeakReference<>(uiActivity);
        model = new DriverLocationInfoEngine(this);
    }

    public void unBindView() {
        if(vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestDriverLocationInfo(Map<String, Object> params) {
        if(model != null) {
            model.requestDriverLocationInfo(params);
        }
    }

    @Override
    public void responseDriverLocationInfoData(DriverLocationData driverLocationData) {
        if(vWeakReference == null) {
            return;
        }

        TakeCarActivity uiActivity = vWeakReference.get();
        if(uiActivity != null) {
            uiActivity.runOnUiThread(() -> uiActivity.responseDriverLocationInfoData(driverLocationData));
        }
    }
}
