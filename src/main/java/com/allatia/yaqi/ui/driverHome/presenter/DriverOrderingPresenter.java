/*
 * Passes the driver's listening-for-orders request from DriverHomeFragment to a
 * DriverOrderingEngine and carries the reply back. The engine is built with this presenter as its
 * contract callback. Its answer therefore lands in responseDriverOrderingData, which re-posts it
 * onto the activity's UI thread before calling the fragment. The fragment is reached only through
 * a WeakReference, and unBindView cuts that link so any later reply is dropped.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.DriverOrderingData;
import com.allatia.yaqi.ui.driverHome.contract.DriverOrderingContract;
import com.allatia.yaqi.ui.driverHome.engine.DriverOrderingEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 听单中状态接口
 */
public class DriverOrderingPresenter implements DriverOrderingContract.PV{
    private WeakReference<DriverHomeFragment> vWeakReference;
    private DriverOrderingEngine model;

    public DriverOrderingPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new DriverOrderingEngine(this);
    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;

            System.gc();
        }
    }

    @Override
    public void requestDriverOrdering(Map<String, Object> map) {
        if(model != null){
            model.requestDriverOrdering(map);
        }
    }

    @Override
    public void responseDriverOrderingData(DriverOrderingData data) {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // Delivery also requires that the fragment is not detached. Without an activity there is
        // no runOnUiThread to post through.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null && !driverHomeFragment.isDetached()){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseDriverOrderingData(data);
            });
        }
    }
}
