/*
 * Routes the sponsor-order list request from DriverHomeFragment to a DriverSponsorOrderEngine that
 * is created with this presenter as its callback. Results return through
 * responseDriverSponsorOrderData and errors through responseDriverSponsorOrderFail. Both check
 * that the view is still bound, then post the call onto the activity's UI thread. unBindView
 * releases the weakly held fragment, which turns later replies into no-ops.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.DriverSponsorOrderData;
import com.allatia.yaqi.ui.driverHome.contract.DriverSponsorOrderContract;
import com.allatia.yaqi.ui.driverHome.engine.DriverSponsorOrderEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 发起拼单列表接口
 */
public class DriverSponsorOrderPresenter implements DriverSponsorOrderContract.PV{
    /**
     * Held weakly so that a pending engine request does not stop the fragment from being
     * collected. unBindView sets it to null.
     */
    private WeakReference<DriverHomeFragment> vWeakReference;
    private DriverSponsorOrderEngine model;

    public DriverSponsorOrderPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new DriverSponsorOrderEngine(this);
    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;

            System.gc();
        }
    }

    @Override
    public void requestDriverSponsorOrder(Map<String, Object> map) {
        if(model != null){
            model.requestDriverSponsorOrder(map);
        }
    }

    @Override
    public void responseDriverSponsorOrderData(DriverSponsorOrderData data) {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseDriverSponsorOrderData(data);
            });
        }
    }

    @Override
    public void responseDriverSponsorOrderFail(Exception e) {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // The lambda captures the local fragment and the exception, so both stay reachable until
        // the posted call runs.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseDriverSponsorOrderFail(e);
            });
        }
    }
}
