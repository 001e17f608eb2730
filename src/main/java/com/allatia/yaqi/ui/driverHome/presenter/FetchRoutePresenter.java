/*
 * Asks a FetchRouteEngine for route information on behalf of DriverHomeFragment and returns the
 * CommonRouteData through responseRouteData. That method switches to the activity's UI thread
 * before calling the fragment. The engine gets this presenter as its callback, and the fragment is
 * only weakly held.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.CommonRouteData;
import com.allatia.yaqi.ui.driverHome.contract.FetchRouteContract;
import com.allatia.yaqi.ui.driverHome.engine.FetchRouteEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FetchRoutePresenter implements FetchRouteContract.PV {
    private WeakReference<DriverHomeFragment> vWeakReference;
    private FetchRouteEngine model;

    public FetchRoutePresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new FetchRouteEngine(this);
    }

    /**
     * Call this when the fragment goes away. Afterwards responseRouteData returns at its null
     * check and nothing is posted.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;

            System.gc();
        }
    }
    @Override
    public void requestRouteInfo(Map<String,Object> params) {
        if(model != null){
            model.requestRouteInfo(params);
        }
    }

    @Override
    public void responseRouteData(CommonRouteData data) {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // Without an activity there is no UI thread handle, so the data is dropped.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseRouteData(data);
            });
        }
    }
}
