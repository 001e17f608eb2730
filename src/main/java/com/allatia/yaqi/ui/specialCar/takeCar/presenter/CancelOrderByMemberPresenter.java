/*
 * Forwards a member's order-cancel request from TakeCarActivity to CancelOrderByMemberEngine and
 * relays the engine's success or failure result back to the activity. The activity is held only
 * through a weak reference, so this presenter does not keep it alive. Each callback is reposted
 * with runOnUiThread, so the activity is updated on its UI thread whichever thread the engine
 * answers on. After unBindView drops the reference, results are discarded.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.presenter;

import com.allatia.yaqi.ui.specialCar.takeCar.TakeCarActivity;
import com.allatia.yaqi.ui.specialCar.takeCar.bean.CancelOrderResultData;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.CancelOrderByMemberContract;
import com.allatia.yaqi.ui.specialCar.takeCar.engine.CancelOrderByMemberEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CancelOrderByMemberPresenter implements CancelOrderByMemberContract.PV {
    private CancelOrderByMemberEngine model;
    /**
     * Set to null by unBindView. Both response methods treat a null reference and a collected
     * activity the same way, by doing nothing.
     */
    private WeakReference<TakeCarActivity> vWeakReference;

    public CancelOrderByMemberPresenter(TakeCarActivity uiActivity){
        vWeakReference = new WeakReference<>(uiActivity);
        model = new CancelOrderByMemberEngine(this);
    }

    public void unBindView() {
        if(vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestCancelOrderByMember(Map<String, Object> params) {
        if(model != null) {
            model.requestCancelOrderByMember(params);
        }
    }

    @Override
    public void responseCancelOrderByMemberData(CancelOrderResultData resultData) {
        if(vWeakReference == null) {
            return;
        }

        TakeCarActivity uiActivity = vWeakReference.get();
        if(uiActivity != null) {
            uiActivity.runOnUiThread(() -> uiActivity.responseCancelOrderByMemberData(resultData));
        }
    }

    @Override
    public void responseCancelOrderByMemberFail() {
        if(vWeakReference == null) {
            return;
        }

        TakeCarActivity uiActivity = vWeakReference.get();
        if(uiActivity != null) {
            uiActivity.runOnUiThread(uiActivity::responseCancelOrderByMemberFail);
        }
    }
}
