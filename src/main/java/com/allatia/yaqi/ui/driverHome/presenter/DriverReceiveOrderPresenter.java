/*
 * Forwards the driver's receive-order request from DriverHomeFragment to a
 * DriverReceiveOrderEngine, which is built with this presenter as its contract callback. The
 * fragment is held through a WeakReference so this presenter does not keep it reachable.
 * unBindView clears and nulls that reference, after which both response methods return at their
 * first check.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.DriverReceiveOrderData;
import com.allatia.yaqi.ui.driverHome.contract.DriverReceiveOrderContract;
import com.allatia.yaqi.ui.driverHome.engine.DriverReceiveOrderEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 已接单接口
 */
public class DriverReceiveOrderPresenter implements DriverReceiveOrderContract.PV{
    private WeakReference<DriverHomeFragment> vWeakReference;
    private DriverReceiveOrderEngine model;

    public DriverReceiveOrderPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new DriverReceiveOrderEngine(this);
    }

    /**
     * A second call finds the field already null and does nothing.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;

            System.gc();
        }
    }

    @Override
    public void requestDriverReceiveOrder(Map<String, Object> map) {
        // model is assigned in the constructor and never reset in this class, so the request map
        // always reaches the engine.
        if(model != null){
            model.requestDriverReceiveOrder(map);
        }
    }

    @Override
    public void responseDriverReceiveOrderData(DriverReceiveOrderData data) {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        if(driverHomeFragment != null){
            driverHomeFragment.getActivity();
        }
    }

    @Override
    public void responseDriverReceiveOrderFail() {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        if(driverHomeFragment != null){
            driverHomeFragment.getActivity();
        }
    }
}
