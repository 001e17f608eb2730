/*
 * Fetches a passenger order's details through GetOrderDetailEngine for TakeCarActivity and routes
 * either the detail data or a failure signal back to it. The engine is given this presenter as its
 * callback target, so requests go out via requestPassengerOrderDetail and answers come back
 * through the two response methods. The activity is held weakly and every delivery runs on its UI
 * thread; after unBindView nothing more is delivered.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.presenter;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.GetOrderDetailContract;
import com.allatia.yaqi.ui.specialCar.takeCar.engine.GetOrderDetailEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class GetOrderDetailPresenter implements GetOrderDetailContract.PV {
    private GetOrderDetailEngine model;
    private WeakReference<TakeCarActivity> vWeakReference;

    public GetOrderDetailPresenter(TakeCarActivity uiActivity){
        vWeakReference = new WeakReference<>(uiActivity);
        model = new GetOrderDetailEngine(this);
    }

    /**
     * Clears and nulls the reference, then requests a garbage collection. The engine stays alive
     * and may still call back, which the null checks below absorb.
     */
    public void unBindView() {
        if(vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestPassengerOrderDetail(Map<String, Object> params) {
        if(model != null) {
            model.requestPassengerOrderDetail(params);
        }
    }


    @Override
    public void responsePassengerOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
        if(vWeakReference == null) {
            return;
        }

        TakeCarActivity uiActivity = vWeakReference.get();
        if(uiActivity != null) {
            uiActivity.runOnUiThread(() -> uiActivity.responsePassengerOrderDetailData(commonOrderDetailData));
        }
    }

    @Override
    public void responsePassengerOrderDetailFail() {
        if(vWeakReference == null) {
            return;
        }

        TakeCarActivity uiActivity = vWeakReference.get();
        if(uiActivity != null) {
            uiActivity.runOnUiThread(uiActivity::responsePassengerOrderDetailFail);
        }
    }
}
