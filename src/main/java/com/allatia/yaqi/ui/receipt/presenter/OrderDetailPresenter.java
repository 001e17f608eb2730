/*
 * Connects DriverInitiateReceiptActivity to OrderDetailEngine. The activity calls
 * requestOrderDetail, the engine's callback re-enters through responseOrderDetailData or
 * responseOrderDetailFail, and these forward to the activity only while it is still bound and not
 * finishing. The activity is held through a WeakReference, so a pending request does not keep it
 * in memory, and unBindView drops that reference so any later response is ignored.
 */
package com.allatia.yaqi.ui.receipt.presenter;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.ui.receipt.DriverInitiateReceiptActivity;
import com.allatia.yaqi.ui.receipt.contract.OrderDetailContract;
import com.allatia.yaqi.ui.receipt.engine.OrderDetailEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OrderDetailPresenter implements OrderDetailContract.PV {

    private WeakReference<DriverInitiateReceiptActivity> vWeakReference;
    private OrderDetailEngine model;

    /**
     * The engine is created with this presenter as its callback target, so every response comes
     * back through this object.
     */
    public OrderDetailPresenter(DriverInitiateReceiptActivity driverInitiateReceiptActivity) {
        vWeakReference = new WeakReference<>(driverInitiateReceiptActivity);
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
    public void requestOrderDetail(Map<String, Object> map) {
        if (model != null) {
            model.requestOrderDetail(map);
        }
    }

    @Override
    public void responseOrderDetailData(CommonOrderDetailData data) {
        // Null after unBindView, for example when the activity was destroyed before the network
        // answered.
        if (vWeakReference == null) {
            return;
        }
        DriverInitiateReceiptActivity receiptActivity = vWeakReference.get();
        // get() yields null once the activity has been collected, and isFinishing skips one that
        // is closing; the call runs on the callback's thread, with no switch to the UI thread.
        if (receiptActivity != null && !receiptActivity.isFinishing()) {
            receiptActivity.responseOrderDetailData(data);
        }
    }

    @Override
    public void responseOrderDetailFail() {
        if (vWeakReference == null) {
            return;
        }
        DriverInitiateReceiptActivity receiptActivity = vWeakReference.get();
        if (receiptActivity != null && !receiptActivity.isFinishing()) {
            receiptActivity.responseOrderDetailFail();
        }
    }
}
