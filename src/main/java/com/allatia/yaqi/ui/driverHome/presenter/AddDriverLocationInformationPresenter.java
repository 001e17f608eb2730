/*
 * Connects DriverHomeFragment to AddDriverLocationInformationEngine for the driver-location
 * request. The presenter holds the fragment only weakly. It creates its engine in the constructor
 * and passes itself in, so the engine can call back. requestDriverLocationInfo only forwards
 * params to the engine.
 */
package com.allatia.yaqi.ui.driverHome.presenter;

import com.allatia.yaqi.ui.driverHome.DriverHomeFragment;
import com.allatia.yaqi.ui.driverHome.contract.AddDriverLocationInformationContract;
import com.allatia.yaqi.ui.driverHome.engine.AddDriverLocationInformationEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AddDriverLocationInformationPresenter implements AddDriverLocationInformationContract.PV {


    private WeakReference<DriverHomeFragment> vWeakReference;
    private AddDriverLocationInformationEngine model;

    public AddDriverLocationInformationPresenter(DriverHomeFragment driverHomeFragment){
        vWeakReference = new WeakReference<>(driverHomeFragment);
        model = new AddDriverLocationInformationEngine(this);
    }



    /**
     * Drops the fragment reference and then asks the VM to run garbage collection. Calling it a
     * second time is harmless, because the second call finds the reference already null.
     */
    public void unBindView(){
        if (vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }


    @Override
    public void requestDriverLocationInfo(Map<String, Object> params) {
        if (model != null){
            model.requestDriverLocationInfo(params);
        }
    }
}
