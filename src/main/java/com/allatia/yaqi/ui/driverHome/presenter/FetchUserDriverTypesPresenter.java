/*
 * Fetches the user's driver types for DriverHomeFragment, using the contract, engine and
 * DriverTypeData from the mine package. requestUserDriverTypes hands the map to a
 * FetchUserDriverTypesEngine built with this presenter as its callback. The result, or a
 * detail-free failure, comes back through the two response methods, which post to the fragment on
 * the activity's UI thread while it is still bound. unBindView clears the weak reference, muting
 * later callbacks.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.mine.bean.DriverTypeData;
import com.allatia.yaqi.ui.mine.contract.FetchUserDriverTypesContract;
import com.allatia.yaqi.ui.mine.engine.FetchUserDriverTypesEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FetchUserDriverTypesPresenter implements FetchUserDriverTypesContract.PV {
    /**
     * Weak, so this presenter does not keep the fragment alive; it is null after unBindView.
     */
    private WeakReference<DriverHomeFragment> vWeakReference;
    private FetchUserDriverTypesEngine model;

    public FetchUserDriverTypesPresenter(DriverHomeFragment driverHomeFragment){
        this.vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new FetchUserDriverTypesEngine(this);
    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestUserDriverTypes(Map<String, Object> map) {
        if(model != null){
            model.requestUserDriverTypes(map);
        }
    }

    @Override
    public void responseUserDriverTypesData(DriverTypeData data) {
        // Guards against a reply that arrives after unBindView has nulled the reference.
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseUserDriverTypesData(data);
            });
        }
    }

    @Override
    public void responseUserDriverTypesFail() {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // The failure reaches the fragment only if the fragment and its activity are still
        // present.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseUserDriverTypesFail();
            });
        }
    }
}
