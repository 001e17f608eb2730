/*
 * Drives the pay-request step for the fare-payment activity. requestAliPay passes the request map
 * to an AliPayEngine that is built with this presenter. The two response methods hand a result or
 * a failure to the activity on its UI thread. The activity is held only weakly, so the presenter
 * does not keep it alive. Once unBindView has run, or the activity has been collected, responses
 * are dropped, while requests still reach the engine.
 */
package com.allatia.yaqi.ui.payFare.presenter;

import com.allatia.yaqi.ui.payFare.PayFareActivity;
import com.allatia.yaqi.ui.payFare.bean.AliPayData;
import com.allatia.yaqi.ui.payFare.contract.AliPayContract;
import com.allatia.yaqi.ui.payFare.engine.AliPayEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AliPayPresenter implements AliPayContract.PV {

    /**
     * Becomes null after unBindView, so each response method checks it before calling get().
     */
    private WeakReference<PayFareActivity> vWeakReference;
    private AliPayEngine model;

    public AliPayPresenter(PayFareActivity vPayFareActivity) {
        vWeakReference = new WeakReference<>(vPayFareActivity);
        model = new AliPayEngine(this);
    }

    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestAliPay(Map<String, Object> pRequest) {
        if (model != null) {
            model.requestAliPay(pRequest);
        }
    }

    @Override
    public void responseAliPayData(final AliPayData pAliPayData) {
        if (vWeakReference == null) {
            return;
        }
        final PayFareActivity vPayFareActivity = vWeakReference.get();
        if (vPayFareActivity != null) {
            // Because the activity's method is posted through runOnUiThread, this response may be
            // called from any thread.
            vPayFareActivity.runOnUiThread(() -> vPayFareActivity.responseAliPayData(pAliPayData));
        }
    }

    @Override
    public void responseAliPayFail() {
        if (vWeakReference == null) {
            return;
        }
        final PayFareActivity vPayFareActivity = vWeakReference.get();
        if (vPayFareActivity != null) {
            vPayFareActivity.runOnUiThread(() -> vPayFareActivity.responseAliPayFail());
        }
    }
}
