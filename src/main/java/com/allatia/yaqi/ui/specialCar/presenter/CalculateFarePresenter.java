/*
 * Connects SpecialCarFragment to CalculateFareEngine: calculateFare passes the parameters down,
 * and the engine's callback answers with either the fare data or a failure, each posted to the
 * fragment on its activity's UI thread. The fragment is held weakly, and once unBindView runs,
 * both response paths return without doing anything.
 */
package com.allatia.yaqi.ui.specialCar.presenter;

import com.allatia.yaqi.bean.CalculateFareData;
import com.allatia.yaqi.ui.specialCar.SpecialCarFragment;
import com.allatia.yaqi.ui.specialCar.contract.CalculateFareContract;
import com.allatia.yaqi.ui.specialCar.engine.CalculateFareEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 特快计价presenter
 */
public class CalculateFarePresenter implements CalculateFareContract.PV {
    /**
     * Weak so the fragment can be collected while a fare request is pending; null after
     * unBindView.
     */
    private WeakReference<SpecialCarFragment> vWeakReference;
    private CalculateFareEngine model;
    public CalculateFarePresenter(SpecialCarFragment v){
        vWeakReference = new WeakReference<>(v);
        model = new CalculateFareEngine(this);
    }

    /**
     * The engine is kept, so fare requests still go out, but their answers stop at the null checks
     * below. System.gc() is only a hint to the JVM.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void calculateFare(Map<String, Object> params) {
        // model is assigned in the constructor and never cleared, so this holds after
        // construction.
        if(model!=null) {
            model.calculateFare(params);
        }
    }

    @Override
    public void responseCalculateFareData(CalculateFareData calculateFareData) {
        if(vWeakReference == null){
            return;
        }
        // A collected or cleared fragment yields null, and the fare is then dropped.
        SpecialCarFragment ui = vWeakReference.get();
        // Only two conditions gate delivery here: a live fragment and a non-null activity.
        // Detachment is not checked.
        if(ui!=null && ui.getActivity() != null){
            // Posting ensures the fragment's method runs on the UI thread whatever thread the
            // callback arrived on; ui and calculateFareData are captured strongly until then.
            ui.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ui.responseCalculateFareData(calculateFareData);
                }
            });
        }
    }

    @Override
    public void responseCalculateFareFail() {
        if(vWeakReference == null){
            return;
        }
        // Same gating as the success path, so a failure after unbind or after the activity is gone
        // is dropped silently.
        SpecialCarFragment ui = vWeakReference.get();
        if(ui!=null && ui.getActivity() != null){
            ui.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ui.responseCalculateFareFail();
                }
            });
        }
    }
}
