/*
 * Sits between VehicleAuthInfoActivity and DriverVehicleAuthInfoEngine. Requests go from the
 * activity through this class to the engine, and results come back through the two response
 * methods, which hand them to the activity on its UI thread. The activity is held only weakly, and
 * once unBindView drops it, responses are ignored.
 */
package com.allatia.yaqi.ui.vehicleAuthInfo.presenter;

import com.allatia.yaqi.bean.ActivityListBean;
import com.allatia.yaqi.ui.vehicleAuthInfo.VehicleAuthInfoActivity;
import com.allatia.yaqi.ui.vehicleAuthInfo.contract.DriverVehicleAuthInfoContract;
import com.allatia.yaqi.ui.vehicleAuthInfo.engine.DriverVehicleAuthInfoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DriverVehicleAuthInfoPresenter implements DriverVehicleAuthInfoContract.PV{

    /**
     * Weak so that a pending request does not keep a closed activity in memory. It is null after
     * unBindView.
     */
    private WeakReference<VehicleAuthInfoActivity> vWeakReference;
    private DriverVehicleAuthInfoEngine model;

    public DriverVehicleAuthInfoPresenter(VehicleAuthInfoActivity view) {
        this.vWeakReference = new WeakReference<VehicleAuthInfoActivity>(view);
        model = new DriverVehicleAuthInfoEngine(this);
    }

    public void unBindView(){
        if (vWeakReference != null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestDriverVehicleAuthInfo(Map<String, Object> params) {
        if (model != null){
            model.requestDriverVehicleAuthInfo(params);
        }
    }

    @Override
    public void responseDriverVehicleAuthInfoData(ActivityListBean bean) {
        if (vWeakReference == null){
            return;
        }
        final VehicleAuthInfoActivity v = vWeakReference.get();
        if (v != null){
            // runOnUiThread lets the engine report from a background thread, since the activity
            // may touch its views only on the main thread.
            v.runOnUiThread(() -> v.responseDriverVehicleAuthInfoData(bean));
        }
    }

    @Override
    public void responseDriverVehicleAuthInfoFail() {
        if (vWeakReference == null){
            return;
        }
        final VehicleAuthInfoActivity v = vWeakReference.get();
        if (v != null){
            v.runOnUiThread(() -> v.responseDriverVehicleAuthInfoFail());
        }
    }
}
