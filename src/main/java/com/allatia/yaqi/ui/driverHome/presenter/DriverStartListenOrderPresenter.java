/*
 * Starts order listening for the driver. DriverHomeFragment calls requestDriverStartListenOrder,
 * and the map goes to a DriverStartListenOrderEngine built with this presenter as its callback.
 * The reply comes back either as a plain BaseBean or as a bare failure signal. Both callbacks
 * re-post onto the activity's UI thread before reaching the fragment, and both stop early once
 * unBindView has nulled the weak fragment reference.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.driverHome.contract.DriverStartListenOrderContract;
import com.allatia.yaqi.ui.driverHome.engine.DriverStartListenOrderEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 发起听单接口
 */
public class DriverStartListenOrderPresenter implements DriverStartListenOrderContract.PV{
    private WeakReference<DriverHomeFragment> vWeakReference;
    private DriverStartListenOrderEngine model;

    public DriverStartListenOrderPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new DriverStartListenOrderEngine(this);
    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;

            System.gc();
        }
    }

    @Override
    public void requestDriverStartListenOrder(Map<String, Object> map) {
        if(model != null){
            // The map is handed over as is; this presenter adds nothing to it.
            model.requestDriverStartListenOrder(map);
        }
    }

    @Override
    public void responseDriverStartListenOrderData(BaseBean data) {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // A fragment without an activity is skipped, since there is nowhere to post the call.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseDriverStartListenOrderData(data);
            });
        }
    }

    @Override
    public void responseDriverStartListenOrderContractFail() {
        // The failure carries no exception or message, so the fragment learns only that the
        // request failed.
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseDriverStartListenOrderContractFail();
            });
        }
    }
}
