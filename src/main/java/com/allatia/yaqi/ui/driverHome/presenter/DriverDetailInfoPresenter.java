/*
 * Loads detailed driver information for DriverHomeFragment. requestDriverDetailInfo forwards
 * params to a DriverDetailInfoEngine, and responseDriverDetailInfoData posts the returned
 * DriverDetailInfoData to the fragment on the UI thread. The fragment is held weakly so that an
 * outstanding request does not retain it, and unBindView drops the reference.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.DriverDetailInfoData;
import com.allatia.yaqi.ui.driverHome.contract.DriverDetailInfoContract;
import com.allatia.yaqi.ui.driverHome.engine.DriverDetailInfoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DriverDetailInfoPresenter implements DriverDetailInfoContract.PV {

    private WeakReference<DriverHomeFragment> vWeakReference;
    private DriverDetailInfoEngine model;

    public DriverDetailInfoPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new DriverDetailInfoEngine(this);
    }

    /**
     * After this call the reference is null and responseDriverDetailInfoData returns at once, so
     * any reply that arrives later is ignored.
     */
    public void unBindView(){
        if (vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestDriverDetailInfo(Map<String, Object> params) {
        if (model != null){
            model.requestDriverDetailInfo(params);
        }
    }

    @Override
    public void responseDriverDetailInfoData(final DriverDetailInfoData data) {
        if (vWeakReference == null) return;
        final DriverHomeFragment fragment = vWeakReference.get();
        // The activity check is needed because runOnUiThread is called on the fragment's activity.
        if (fragment != null && fragment.getActivity() != null){
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fragment.responseDriverDetailInfoData(data);
                }
            });
        }
    }
}
