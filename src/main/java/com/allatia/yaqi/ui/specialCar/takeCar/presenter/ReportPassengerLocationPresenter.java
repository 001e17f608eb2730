/*
 * Sends the passenger's location to ReportPassengerLocationEngine for TakeCarActivity as a one-way
 * report. The engine is given no reference to this presenter, so nothing here receives a result or
 * failure. The activity reference is only cleared, never read.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.presenter;

import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.ReportPassengerLocationContract;
import com.allatia.yaqi.ui.specialCar.takeCar.engine.ReportPassengerLocationEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ReportPassengerLocationPresenter implements ReportPassengerLocationContract.PV {
    private ReportPassengerLocationEngine model;
    private WeakReference<TakeCarActivity> vWeakReference;

    public ReportPassengerLocationPresenter(TakeCarActivity uiActivity){
        vWeakReference = new WeakReference<>(uiActivity);
        model = new ReportPassengerLocationEngine();
    }

    public void unBindView() {
        if(vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void reportPassengerLocation(Map<String, Object> params) {
        if(model != null) {
            model.reportPassengerLocation(params);
        }
    }
}
