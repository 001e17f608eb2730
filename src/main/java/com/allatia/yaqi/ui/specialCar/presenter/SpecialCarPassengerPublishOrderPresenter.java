/*
 * Connects SpecialCarFragment to SpecialCarPassengerPublishOrderEngine: an order request goes
 * down, and the engine's callback returns either the raw JSON string or a failure, each posted to
 * the fragment on its activity's UI thread. The fragment is held weakly, and unBindView ends
 * delivery of any response that comes later.
 */
package com.allatia.yaqi.ui.specialCar.presenter;

import com.allatia.yaqi.ui.specialCar.SpecialCarFragment;
import com.allatia.yaqi.ui.specialCar.contract.SpecialCarPassengerPublishOrderContract;
import com.allatia.yaqi.ui.specialCar.engine.SpecialCarPassengerPublishOrderEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SpecialCarPassengerPublishOrderPresenter implements SpecialCarPassengerPublishOrderContract.PV{
    /**
     * Weak so a pending publish does not pin the fragment; null after unBindView, and both
     * response methods check that first.
     */
    private WeakReference<SpecialCarFragment> vWeakReference;
    private SpecialCarPassengerPublishOrderEngine model;

    public SpecialCarPassengerPublishOrderPresenter(SpecialCarFragment v){
        vWeakReference = new WeakReference<>(v);
        model = new SpecialCarPassengerPublishOrderEngine(this);
    }
    /**
     * model survives this call, so an order can still be published, but its result stops at the
     * null checks. System.gc() is only a request to the JVM.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestSpecialCarPassengerPublishOrder(Map<String, Object> params) {
        // model is assigned in the constructor and never cleared.
        if(model!=null) {
            model.requestSpecialCarPassengerPublishOrder(params);
        }
    }

    @Override
    public void responseSpecialCarPassengerPublishOrderData(String json) {
        if(vWeakReference == null){
            return;
        }
        // A collected or cleared fragment gives null, and the reply is then dropped.
        SpecialCarFragment ui = vWeakReference.get();
        // Delivery requires a live fragment and an activity; detachment is not tested here.
        if(ui!=null && ui.getActivity() != null){
            // json is handed over unparsed; parsing is left to the fragment. The Runnable holds ui
            // and json strongly until it runs on the UI thread.
            ui.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ui.responseSpecialCarPassengerPublishOrderData(json);
                }
            });
        }
    }

    @Override
    public void responseSpecialCarPassengerPublishOrderFail() {
        if(vWeakReference == null){
            return;
        }
        // Mirrors the data path: a failure is delivered only if the fragment and its activity
        // still exist.
        SpecialCarFragment ui = vWeakReference.get();
        if(ui!=null && ui.getActivity() != null){
            ui.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ui.responseSpecialCarPassengerPublishOrderFail();
                }
            });
        }
    }
}
