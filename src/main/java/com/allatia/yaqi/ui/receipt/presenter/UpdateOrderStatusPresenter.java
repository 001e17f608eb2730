/*
 * Mediates between DriverInitiateReceiptActivity and UpdateOrderStatusEngine for order-status
 * updates. requestOrderStatus hands the parameter map to the engine, whose callback returns
 * through responseOrderStatusData or responseOrderStatusFail. Both forward to the activity only if
 * it is still referenced and not finishing, and both post the call with runOnUiThread so the
 * activity handles it on the main thread. unBindView clears the weak reference, after which late
 * replies are dropped.
 */
package com.allatia.yaqi.ui.receipt.presenter;

import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;
import com.allatia.yaqi.ui.receipt.DriverInitiateReceiptActivity;
import com.allatia.yaqi.ui.receipt.contract.UpdateOrderStatusContract;
import com.allatia.yaqi.ui.receipt.engine.UpdateOrderStatusEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UpdateOrderStatusPresenter implements UpdateOrderStatusContract.PV {

    private WeakReference<DriverInitiateReceiptActivity> vWeakReference;
    private UpdateOrderStatusEngine model;

    public UpdateOrderStatusPresenter(DriverInitiateReceiptActivity activity) {
        vWeakReference = new WeakReference<>(activity);
        model = new UpdateOrderStatusEngine(this);
    }

    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestOrderStatus(Map<String, Object> map) {
        if (model != null) {
            model.requestOrderStatus(map);
        }
    }

    @Override
    public void responseOrderStatusData(UpdateOrderStatusData data) {

        // Set to null by unBindView; a reply arriving after that point is discarded here.
        if (vWeakReference == null) {
            return;
        }
        DriverInitiateReceiptActivity receiptActivity = vWeakReference.get();
        if (receiptActivity != null && !receiptActivity.isFinishing()) {
            // The lambda captures receiptActivity strongly, so the activity stays reachable until
            // the posted call has run.
            receiptActivity.runOnUiThread(() -> receiptActivity.responseOrderStatusData(data));
        }
    }

    @Override
    public void responseOrderStatusFail() {
        if (vWeakReference == null) {
            return;
        }
        DriverInitiateReceiptActivity receiptActivity = vWeakReference.get();
        if (receiptActivity != null && !receiptActivity.isFinishing()) {
            // Same checks as the success path; the method reference is posted rather than called
            // so that the failure is also handled on the main thread.
            receiptActivity.runOnUiThread(receiptActivity::responseOrderStatusFail);
        }
    }
}
