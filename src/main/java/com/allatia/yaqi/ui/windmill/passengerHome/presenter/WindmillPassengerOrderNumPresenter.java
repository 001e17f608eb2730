/*
 * Mediates between HomeFragment and the order-count engine. Requests go to the engine the
 * presenter creates, and results come back through responseWindmillPassengerOrderNumData, which
 * posts them to the fragment on the UI thread. The fragment is held only weakly, and unBindView
 * drops that reference so later results are ignored.
 */
package com.allatia.yaqi.ui.windmill.passengerHome.presenter;

import com.allatia.yaqi.ui.passengerHome.HomeFragment;
import com.allatia.yaqi.ui.windmill.passengerHome.bean.PassengerOrderNumData;
import com.allatia.yaqi.ui.windmill.passengerHome.contract.WindmillPassengerOrderNumContract;
import com.allatia.yaqi.ui.windmill.passengerHome.engine.WindmillPassengerOrderNumEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class WindmillPassengerOrderNumPresenter implements WindmillPassengerOrderNumContract.PV {
    /**
     * Held weakly so that a pending request does not by itself keep the fragment reachable.
     */
    private WeakReference<HomeFragment> vWeakReference;
    private WindmillPassengerOrderNumEngine model;
    public WindmillPassengerOrderNumPresenter(HomeFragment v) {
        this.vWeakReference = new WeakReference<>(v);
        model = new WindmillPassengerOrderNumEngine(this);
    }

    public void unBindView() {
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestWindmillPassengerOrderNum(Map<String, Object> params) {
        if(model!=null){
            model.requestWindmillPassengerOrderNum(params);
        }
    }

    @Override
    public void responseWindmillPassengerOrderNumData(PassengerOrderNumData data) {
        // This is null after unBindView, so a response arriving late is discarded here.
        if(vWeakReference == null)return;
        HomeFragment v = vWeakReference.get();
        // Results are discarded if the fragment was collected, is detached or has no activity,
        // because posting to the UI thread needs that activity.
        if (v == null || v.isDetached() || v.getActivity()==null)return;
        v.getActivity().runOnUiThread(() ->
                v.responseWindmillPassengerOrderNumData(data));
    }
}
