/*
 * Runs the changWindmillDriver request for DriverHomeFragment and brings its success or failure
 * back to the fragment. The presenter builds a ChangWindmillDriverEngine with itself and forwards
 * params to it. The engine answers with responseChangWindmillDriverData or
 * responseChangWindmillDriverFail. The fragment is held weakly, and unBindView clears that
 * reference.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.contract.ChangWindmillDriverContract;
import com.allatia.yaqi.ui.driverHome.engine.ChangWindmillDriverEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ChangWindmillDriverPresenter implements ChangWindmillDriverContract.PV {


    private WeakReference<DriverHomeFragment> vWeakReference;
    private ChangWindmillDriverEngine model;

    public ChangWindmillDriverPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new ChangWindmillDriverEngine(this);
    }

    /**
     * Clears and nulls the weak reference, then requests a garbage collection. Both response
     * methods check for null first, so after this call they do nothing.
     */
    public void unBindView(){
        if (vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void changWindmillDriver(Map<String, Object> params) {
        if (model != null){
            model.changWindmillDriver(params);
        }
    }

    @Override
    public void responseChangWindmillDriverData(final BaseBean data) {
        if (vWeakReference == null) return;
        final DriverHomeFragment fragment = vWeakReference.get();
        // Delivery needs the fragment to be still reachable and attached to an activity, because
        // runOnUiThread is called on that activity.
        if (fragment != null && fragment.getActivity() != null){
            fragment.getActivity().runOnUiThread(() -> fragment.responseChangWindmillDriverData(data));
        }
    }

    @Override
    public void responseChangWindmillDriverFail() {
        if (vWeakReference == null) return;
        final DriverHomeFragment fragment = vWeakReference.get();
        if (fragment != null && fragment.getActivity() != null){
            fragment.getActivity().runOnUiThread(() -> fragment.responseChangWindmillDriverFail());
        }
    }
}
