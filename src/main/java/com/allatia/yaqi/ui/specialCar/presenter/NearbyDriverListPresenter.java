/*
 * Connects SpecialCarFragment to NearbyDriverListEngine: the request goes down to the engine, and
 * the engine's callback returns either the driver list or a failure, each posted to the fragment
 * on its activity's UI thread. A weak reference holds the fragment, and unBindView clears it so
 * that later responses go nowhere.
 */
package com.allatia.yaqi.ui.specialCar.presenter;

import com.allatia.yaqi.ui.specialCar.SpecialCarFragment;
import com.allatia.yaqi.ui.specialCar.bean.NearlyDriverListData;
import com.allatia.yaqi.ui.specialCar.contract.NearbyDriverListContract;
import com.allatia.yaqi.ui.specialCar.engine.NearbyDriverListEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class NearbyDriverListPresenter implements NearbyDriverListContract.PV {
    /**
     * Weak, so a pending driver-list request does not keep the fragment alive; unBindView nulls it
     * and each response method checks that first.
     */
    private WeakReference<SpecialCarFragment> vWeakReference;
    private NearbyDriverListEngine model;
    public NearbyDriverListPresenter(SpecialCarFragment v){
        vWeakReference = new WeakReference<>(v);
        model = new NearbyDriverListEngine(this);
    }
    /**
     * Requests can still be sent afterwards because model is untouched, but their results end at
     * the null checks. System.gc() only suggests a collection.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestNearbyDriverList(Map<String, Object> params) {
        // model is set once in the constructor and never nulled, so this check passes after
        // construction.
        if(model!=null) {
            model.requestNearbyDriverList(params);
        }
    }

    @Override
    public void responseNearbyDriverListData(NearlyDriverListData nearlyDriverListData) {
        if(vWeakReference == null){
            return;
        }
        // Null when the fragment has been collected or the reference cleared, and the list is then
        // dropped.
        SpecialCarFragment ui = vWeakReference.get();
        // Delivery needs a live fragment and a non-null activity to post through.
        if(ui!=null && ui.getActivity() != null){
            // runOnUiThread runs at once on the UI thread and queues otherwise; the Runnable
            // captures ui and the list strongly until it runs.
            ui.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ui.responseNearbyDriverListData(nearlyDriverListData);
                }
            });
        }
    }

    @Override
    public void responseNearbyDriverListFail() {
        if(vWeakReference == null){
            return;
        }
        // Same checks as the data path, so a failure after unbind or with no activity reaches no
        // one.
        SpecialCarFragment ui = vWeakReference.get();
        if(ui!=null && ui.getActivity() != null){
            ui.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ui.responseNearbyDriverListFail();
                }
            });
        }
    }
}
