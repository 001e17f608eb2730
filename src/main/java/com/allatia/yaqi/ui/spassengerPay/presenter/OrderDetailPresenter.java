/*
 * Relays order detail requests from SpecialPassengerPayActivity to OrderDetailEngine and passes
 * the results back to the activity on its UI thread. The activity is held weakly, and once
 * unBindView has run, responses are dropped.
 */
package com.allatia.yaqi.ui.spassengerPay.presenter;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.ui.spassengerPay.SpecialPassengerPayActivity;
import com.allatia.yaqi.ui.spassengerPay.contract.OrderDetailContract;
import com.allatia.yaqi.ui.spassengerPay.engine.OrderDetailEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OrderDetailPresenter implements OrderDetailContract.PV {
    private WeakReference<SpecialPassengerPayActivity> vWeakReference;
    private OrderDetailEngine model;

    public OrderDetailPresenter(SpecialPassengerPayActivity vi) {
        vWeakReference = new WeakReference<>(vi);
        model = new OrderDetailEngine(this);
    }

    /**
     * Requests can still be sent after this because the engine is kept, but their responses are
     * ignored once the reference is null.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    public void requestOrderDetail(Map<String,Object>map) {
        if (model != null) {
            model.requestOrderDetail(map);
        }
    }

    @Override
    public void responseOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
        if (vWeakReference == null) {
            return;
        }
        final SpecialPassengerPayActivity vi = vWeakReference.get();
        // There is no isFinishing check here, unlike the virtual phone presenter, so an activity
        // that is finishing but still reachable still receives the data.
        if (vi != null) {
            vi.runOnUiThread(() -> vi.responseOrderDetailData(commonOrderDetailData));
        }
    }

    @Override
    public void responseOrderDetailFail() {
        if (vWeakReference == null) {
            return;
        }
        final SpecialPassengerPayActivity vi = vWeakReference.get();
        if (vi != null) {
            vi.runOnUiThread(() -> vi.responseOrderDetailFail());
        }
    }
}
