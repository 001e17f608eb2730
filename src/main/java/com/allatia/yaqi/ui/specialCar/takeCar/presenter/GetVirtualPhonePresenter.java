/*
 * Requests a virtual phone number through GetVirtualPhoneEngine for TakeCarActivity and passes the
 * resulting data or failure back to that activity. Results are forwarded only while the weak
 * reference is still bound and its activity not yet collected. Delivery always goes through
 * runOnUiThread, so view updates happen on the UI thread.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.presenter;

import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.GetVirtualPhoneContract;
import com.allatia.yaqi.ui.specialCar.takeCar.engine.GetVirtualPhoneEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class GetVirtualPhonePresenter implements GetVirtualPhoneContract.PV {
    private GetVirtualPhoneEngine model;
    private WeakReference<TakeCarActivity> vWeakReference;

    public GetVirtualPhonePresenter(TakeCarActivity uiActivity){
        vWeakReference = new WeakReference<>(uiActivity);
        model = new GetVirtualPhoneEngine(this);
    }

    public void unBindView() {
        if(vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestVirtualPhone(Map<String, Object> params) {
        if(model != null) {
            model.requestVirtualPhone(params);
        }
    }

    /**
     * The data object is handed on unchanged and is not checked here, so a null from the engine
     * reaches the activity as null.
     */
    @Override
    public void responseVirtualPhoneData(VirtualPhoneData data) {
        if(vWeakReference == null) {
            return;
        }

        TakeCarActivity uiActivity = vWeakReference.get();
        if(uiActivity != null) {
            uiActivity.runOnUiThread(() -> uiActivity.responseVirtualPhoneData(data));
        }
    }

    @Override
    public void responseVirtualPhoneFail() {
        if(vWeakReference == null) {
            return;
        }

        TakeCarActivity uiActivity = vWeakReference.get();
        if(uiActivity != null) {
            uiActivity.runOnUiThread(uiActivity::responseVirtualPhoneFail);
        }
    }
}
