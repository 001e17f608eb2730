/*
 * Requests location nodes through a GetLbsnodesEngine on behalf of DriverHomeFragment and delivers
 * the resulting LbsLocationData back to it. The engine is created with this presenter as its
 * callback, and responseGetLbsnodesData posts the data onto the activity's UI thread. unBindView
 * releases the weakly held fragment, so later replies stop at the null check.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.bean.LbsLocationData;
import com.allatia.yaqi.ui.driverHome.contract.GetLbsnodesContract;
import com.allatia.yaqi.ui.driverHome.engine.GetLbsnodesEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 获取司机分布接口
 */
public class GetLbsnodesPresenter implements GetLbsnodesContract.PV{
    private WeakReference<DriverHomeFragment> vWeakReference;
    private GetLbsnodesEngine model;

    public GetLbsnodesPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new GetLbsnodesEngine(this);
    }

    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;

            System.gc();
        }
    }

    @Override
    public void requestLbsnodesContract(Map<String, Object> map) {
        if(model != null){
            model.requestLbsnodesContract(map);
        }
    }

    @Override
    public void responseGetLbsnodesData(LbsLocationData data) {
        if(vWeakReference == null){
            return;
        }

        // This local is not declared final, but the lambda can still capture it because it is
        // never reassigned.
        DriverHomeFragment driverHomeFragment = vWeakReference.get();
        // A detached fragment is skipped, as well as one with no activity.
        if(driverHomeFragment != null && driverHomeFragment.getActivity() != null && !driverHomeFragment.isDetached()){
            driverHomeFragment.getActivity().runOnUiThread(() -> {
                driverHomeFragment.responseGetLbsnodesData(data);
            });
        }
    }
}
