/*
 * Loads order details for the fare-payment activity. requestOrderDetail passes its map to an
 * OrderDetailEngine built with this presenter. responseOrderDetailData and responseOrderDetailFail
 * relay the outcome to the activity on its UI thread. The activity is held weakly and can be cut
 * off by unBindView. After that, or after the activity is collected, responses do nothing, while
 * the engine itself stays in place for further requests.
 */
package com.allatia.yaqi.ui.payFare.presenter;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.ui.payFare.PayFareActivity;
import com.allatia.yaqi.ui.payFare.contract.OrderDetailContract;
import com.allatia.yaqi.ui.payFare.engine.OrderDetailEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OrderDetailPresenter implements OrderDetailContract.PV {

    private WeakReference<PayFareActivity> vWeakReference;
    private OrderDetailEngine model;

    public OrderDetailPresenter(PayFareActivity vPayFareActivity) {
        vWeakReference = new WeakReference<>(vPayFareActivity);
        model = new OrderDetailEngine(this);
    }

    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestOrderDetail(Map<String, Object> pRequest) {
        if (model != null) {
            model.requestOrderDetail(pRequest);
        }
    }

    @Override
    public void responseOrderDetailData(final CommonOrderDetailData pCommonOrderDetailData) {
        // A null reference means unBindView has already run, so there is no view to update.
        if (vWeakReference == null) {
            return;
        }
        final PayFareActivity vPayFareActivity = vWeakReference.get();
        if (vPayFareActivity != null) {
            // Posting to the UI thread lets the activity touch its views no matter which thread
            // delivered the data.
            vPayFareActivity.runOnUiThread(() -> vPayFareActivity.responseOrderDetailData(pCommonOrderDetailData));
        }
    }

    @Override
    public void responseOrderDetailFail() {
        if (vWeakReference == null) {
            return;
        }
        final PayFareActivity vPayFareActivity = vWeakReference.get();
        if (vPayFareActivity != null) {
            vPayFareActivity.runOnUiThread(() -> vPayFareActivity.responseOrderDetailFail());
        }
    }

}
