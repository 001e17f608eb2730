/*
 * Runs the close-listen-order request for DriverHomeFragment. requestCloseListenOrder forwards
 * params to a CloseListenOrderEngine, which calls back with either a BaseBean reply or a failure.
 * A reply reaches the fragment on its activity's UI thread, and only while the weakly held
 * fragment is still alive, has an activity and has not been unbound.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.contract.CloseListenOrderContract;
import com.allatia.yaqi.ui.driverHome.engine.CloseListenOrderEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CloseListenOrderPresenter implements CloseListenOrderContract.PV {

    private WeakReference<DriverHomeFragment> vWeakReference;
    private CloseListenOrderEngine model;

    public CloseListenOrderPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new CloseListenOrderEngine(this);
    }

    /**
     * Setting the field to null after clear() lets both response methods return early at their
     * first check.
     */
    public void unBindView(){
        if (vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestCloseListenOrder(Map<String, Object> params) {
        if (model != null){
            model.requestCloseListenOrder(params);
        }
    }

    @Override
    public void responseCloseListenOrderData(final BaseBean data) {
        // There are two separate checks here. A null reference means unBindView has run, while a
        // null get() means the fragment has already been collected.
        if (vWeakReference == null) return;
        final DriverHomeFragment fragment = vWeakReference.get();
        if (fragment != null && fragment.getActivity() != null){
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.responseCloseListenOrderData(data);
                }
            });
        }
    }

    @Override
    public void responseCloseListenOrderFail() {
        if (vWeakReference == null) return;
        final DriverHomeFragment fragment = vWeakReference.get();
        // A fragment with no activity gets no call, so in that case the failure is not reported to
        // it.
        if (fragment != null && fragment.getActivity() != null){
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.responseCloseListenOrderFail();
                }
            });
        }
    }
}
