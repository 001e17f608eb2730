/*
 * Forwards account requests from the fare-payment activity to a GetUDouAccountEngine that is given
 * this presenter. The engine's success or failure reaches the activity through the two response
 * methods, which post to its UI thread. The activity is held by a weak reference, so this
 * presenter does not stop it from being collected. After unBindView, or once the activity is gone,
 * responses are ignored, but requestUDouAccount still reaches the engine.
 */
package com.allatia.yaqi.ui.payFare.presenter;

import com.allatia.yaqi.ui.payFare.PayFareActivity;
import com.allatia.yaqi.ui.payFare.bean.UDouPayData;
import com.allatia.yaqi.ui.payFare.contract.GetUDouAccountContract;
import com.allatia.yaqi.ui.payFare.engine.GetUDouAccountEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class GetUDouAccountPresenter implements GetUDouAccountContract.PV {

    private WeakReference<PayFareActivity> vWeakReference;
    private GetUDouAccountEngine model;

    public GetUDouAccountPresenter(PayFareActivity vPayFareActivity) {
        vWeakReference = new WeakReference<>(vPayFareActivity);
        model = new GetUDouAccountEngine(this);
    }

    /**
     * Clearing and nulling the reference disconnects the view; any later response returns at the
     * null check.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestUDouAccount(Map<String, Object> pRequest) {
        if (model != null) {
            model.requestUDouAccount(pRequest);
        }
    }

    @Override
    public void responseUDouAccountData(final UDouPayData pUDouPayData) {
        if (vWeakReference == null) {
            return;
        }
        final PayFareActivity vPayFareActivity = vWeakReference.get();
        // get() can return null once the activity has been collected, and then the data is
        // dropped.
        if (vPayFareActivity != null) {
            vPayFareActivity.runOnUiThread(() -> vPayFareActivity.responseUDouAccountData(pUDouPayData));
        }
    }

    @Override
    public void responseUDouAccountFail() {
        if (vWeakReference == null) {
            return;
        }
        final PayFareActivity vPayFareActivity = vWeakReference.get();
        if (vPayFareActivity != null) {
            vPayFareActivity.runOnUiThread(() -> vPayFareActivity.responseUDouAccountFail());
        }
    }
}
