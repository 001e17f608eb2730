/*
 * Connects SpecialCarFragment to AroundDriverLocationsListEngine: a request goes down to the
 * engine, the engine's callback calls back into the response method, and the result is posted to
 * the fragment on its activity's UI thread. The fragment is held only weakly, and unBindView cuts
 * that link, so responses that arrive later are dropped.
 */
package com.allatia.yaqi.ui.specialCar.presenter;

import com.allatia.yaqi.ui.specialCar.SpecialCarFragment;
import com.allatia.yaqi.ui.specialCar.bean.AroundDriverData;
import com.allatia.yaqi.ui.specialCar.contract.AroundDriverLocationsListContract;
import com.allatia.yaqi.ui.specialCar.engine.AroundDriverLocationsListEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AroundDriverLocationsListPresenter implements AroundDriverLocationsListContract.PV{
    /**
     * Weak, so this presenter never keeps the fragment alive; unBindView sets it to null, and the
     * response method checks that first.
     */
    private WeakReference<SpecialCarFragment> vWeakReference;
    private AroundDriverLocationsListEngine model;
    public AroundDriverLocationsListPresenter(SpecialCarFragment v){
        vWeakReference = new WeakReference<>(v);
        model = new AroundDriverLocationsListEngine(this);
    }
    /**
     * The engine stays live afterwards, so requests still go out, but their responses return at
     * the null check. System.gc() only asks the JVM to collect; it does not force it.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestAroundDriverLocationsList(Map<String, Object> params) {
        // model is set in the constructor and never cleared, so after construction this check
        // always passes.
        if(model!=null) {
            model.requestAroundDriverLocationsList(params);
        }
    }

    @Override
    public void responseAroundDriverLocationsListData(AroundDriverData aroundDriverData) {
        if(vWeakReference == null){
            return;
        }
        // get() yields null once the fragment has been collected or the reference cleared, and the
        // result is then dropped.
        SpecialCarFragment ui = vWeakReference.get();
        // Besides being alive, the fragment needs an activity to post through and must not be
        // detached; if any of the three checks fails, the data is discarded.
        if(ui!=null && ui.getActivity() != null && !ui.isDetached()){
            // runOnUiThread runs the task at once when already on the UI thread and queues it
            // otherwise; the Runnable holds ui strongly until it runs.
            ui.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ui.responseAroundDriverLocationsListData(aroundDriverData);
                }
            });
        }
    }
}
