/*
 * Relays the fee-payment step for the fare-payment activity. requestUDouPayFee hands the request
 * map to a UDouPayEngine constructed with this presenter. The response methods pass the result or
 * a failure to the activity on its UI thread. The activity is referenced weakly so that the
 * presenter does not keep it alive. unBindView cuts that link, after which responses are silently
 * dropped.
 */
package com.allatia.yaqi.ui.payFare.presenter;

import com.allatia.yaqi.ui.payFare.PayFareActivity;
import com.allatia.yaqi.ui.payFare.bean.UDouPayFeeResultData;
import com.allatia.yaqi.ui.payFare.contract.UDouPayContract;
import com.allatia.yaqi.ui.payFare.engine.UDouPayEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UDouPayPresenter implements UDouPayContract.PV {

    private WeakReference<PayFareActivity> vWeakReference;
    private UDouPayEngine model;

    public UDouPayPresenter(PayFareActivity vPayFareActivity) {
        vWeakReference = new WeakReference<>(vPayFareActivity);
        model = new UDouPayEngine(this);
    }

    /**
     * The reference is set to null after clearing, which is the state the response methods test
     * for.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestUDouPayFee(Map<String, Object> pRequest) {
        if (model != null) {
            model.requestUDouPayFee(pRequest);
        }
    }

    @Override
    public void responseUDouPayFeeData(final UDouPayFeeResultData pUDouPayFeeResultData) {
        if (vWeakReference == null) {
            return;
        }
        final PayFareActivity vPayFareActivity = vWeakReference.get();
        if (vPayFareActivity != null) {
            // The payload is captured as final so the posted lambda can pass it to the activity
            // later on the UI thread.
            vPayFareActivity.runOnUiThread(() -> vPayFareActivity.responseUDouPayFeeData(pUDouPayFeeResultData));
        }
    }

    @Override
    public void responseUDouPayFeeFail() {
        if (vWeakReference == null) {
            return;
        }
        final PayFareActivity vPayFareActivity = vWeakReference.get();
        if (vPayFareActivity != null) {
            vPayFareActivity.runOnUiThread(() -> vPayFareActivity.responseUDouPayFeeFail());
        }
    }
}
