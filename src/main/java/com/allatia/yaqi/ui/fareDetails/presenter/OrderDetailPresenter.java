/*
 * Sits between FareDetailsActivity and OrderDetailEngine. Requests go from the activity through
 * this presenter to the engine, and the engine's callbacks come back here and are handed to the
 * activity on its UI thread. The activity is held only weakly, and responses are dropped once it
 * is collected, finishing or unbound.
 */
package com.allatia.yaqi.ui.fareDetails.presenter;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.ui.fareDetails.FareDetailsActivity;
import com.allatia.yaqi.ui.fareDetails.contract.OrderDetailContract;
import com.allatia.yaqi.ui.fareDetails.engine.OrderDetailEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OrderDetailPresenter implements OrderDetailContract.PV {
    private OrderDetailEngine model;
    private WeakReference<FareDetailsActivity> vWeakReference;


    public OrderDetailPresenter(FareDetailsActivity view) {
        vWeakReference = new WeakReference<>(view);
        model = new OrderDetailEngine(this);
    }

    /**
     * After this call vWeakReference is null, so every later response returns early. Calling it
     * twice does nothing more because of the null check.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestOrderDetail(Map<String, Object> map) {
        if (model != null)
            model.requestOrderDetail(map);
    }

    @Override
    public void responseOrderDetailData(CommonOrderDetailData data) {
        if (vWeakReference == null) return;

        FareDetailsActivity view = vWeakReference.get();

        if (view == null || view.isFinishing()) return;

        view.runOnUiThread(() -> view.responseOrderDetailData(data));
    }

    @Override
    public void responseOrderDetailFail() {

        if (vWeakReference == null) return;

        FareDetailsActivity view = vWeakReference.get();

        if (view == null || view.isFinishing()) return;

        view.runOnUiThread(() -> view.responseOrderDetailFail());
    }
}
