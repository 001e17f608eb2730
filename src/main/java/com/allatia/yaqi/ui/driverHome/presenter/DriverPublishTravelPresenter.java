/*
 * Sends the driver's publish-travel parameters from DriverHomeFragment to a
 * DriverPublishTravelEngine and hands the outcome back. The engine receives this presenter as its
 * callback, so a success arrives in responseDriverPublishTravel and an error in
 * responseDriverPublishTravelFail. Each is re-posted to the activity's UI thread before the
 * fragment sees it. The fragment sits behind a WeakReference that unBindView clears and nulls.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.DriverPublishTravelData;
import com.allatia.yaqi.ui.driverHome.contract.DriverPublishTravelContract;
import com.allatia.yaqi.ui.driverHome.engine.DriverPublishTravelEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DriverPublishTravelPresenter implements DriverPublishTravelContract.PV{
    private WeakReference<DriverHomeFragment> vWeakReference;
    private DriverPublishTravelEngine model;

    public DriverPublishTravelPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new DriverPublishTravelEngine(this);
    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;

            System.gc();
        }
    }

    @Override
    public void requestDriverPublishTravel(Map<String, Object> publishTravelParams) {
        if(model != null){
            model.requestDriverPublishTravel(publishTravelParams);
        }
    }

    @Override
    public void responseDriverPublishTravel(DriverPublishTravelData data) {
        // After unBindView this field is null, so a late reply stops here instead of reaching a
        // released fragment.
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // Only a live fragment with a non-null activity is needed here, because the activity
        // supplies runOnUiThread.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseDriverPublishTravel(data);
            });
        }
    }

    @Override
    public void responseDriverPublishTravelFail(Exception e) {
        if(vWeakReference == null){
            return;
        }

        final DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // The exception is passed on unchanged, under the same guards as the success path.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseDriverPublishTravelFail(e);
            });
        }
    }
}
