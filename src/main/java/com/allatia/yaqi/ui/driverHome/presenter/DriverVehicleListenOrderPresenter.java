/*
 * Connects DriverHomeFragment to a DriverVehicleListenOrderEngine for the vehicle listen-order
 * request. The engine is constructed with this presenter as its callback. A
 * DriverListenerOrderData result goes to responseDriverVehicleListenOrderData, and a failure,
 * which carries no details, goes to responseDriverVehicleListenOrderFail. Each callback checks
 * that a view is still bound and that its activity exists, then runs the fragment's handler via
 * runOnUiThread.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.DriverListenerOrderData;
import com.allatia.yaqi.ui.driverHome.contract.DriverVehicleListenOrderContract;
import com.allatia.yaqi.ui.driverHome.engine.DriverVehicleListenOrderEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 听一口单接口
 */
public class DriverVehicleListenOrderPresenter implements DriverVehicleListenOrderContract.PV{
    /**
     * unBindView clears this field and sets it to null, and both response methods test it first.
     */
    private WeakReference<DriverHomeFragment> vWeakReference;
    private DriverVehicleListenOrderEngine model;

    public DriverVehicleListenOrderPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new DriverVehicleListenOrderEngine(this);
    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;

            System.gc();
        }
    }

    @Override
    public void requestDriverVehicleListenOrder(Map<String, Object> map) {
        if(model != null){
            model.requestDriverVehicleListenOrder(map);
        }
    }

    @Override
    public void responseDriverVehicleListenOrderData(DriverListenerOrderData data) {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // The fragment is read into a final local, so the lambda posts to the exact instance that
        // passed these checks.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseDriverVehicleListenOrderData(data);
            });
        }
    }

    @Override
    public void responseDriverVehicleListenOrderFail() {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // These are the same guards as the success path; without an activity the failure is simply
        // not reported.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseDriverVehicleListenOrderFail();
            });
        }
    }
}
