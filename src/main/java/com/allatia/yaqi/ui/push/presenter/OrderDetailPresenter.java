/*
 * Sits between the push screen and OrderDetailEngine. Requests go from the activity through this
 * presenter to the engine, and the engine's success or failure comes back here and is forwarded to
 * the activity. The activity is held only weakly, so responses are silently dropped after
 * unBindView runs or once the activity is collected or finishing.
 */
package com.allatia.yaqi.ui.push.presenter;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.ui.push.PushActivity;
import com.allatia.yaqi.ui.push.contract.OrderDetailContract;
import com.allatia.yaqi.ui.push.engine.OrderDetailEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OrderDetailPresenter implements OrderDetailContract.PV {

    /**
     * Held weakly so that a pending request does not keep a closed activity alive; it is null
     * after unBindView.
     */
    private WeakReference<PushActivity> vWeakReference;
    private OrderDetailEngine model;

    public OrderDetailPresenter(PushActivity v) {

        vWeakReference = new WeakReference<>(v);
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
    public void requestOrderDetail(Map<String, Object> params) {

        if (model != null) {

            model.requestOrderDetail(params);
        }
    }

    @Override
    public void responseOrderDetailData(final CommonOrderDetailData data) {

        if (vWeakReference == null)
            return;

        final PushActivity pushActivity = vWeakReference.get();
        // Skips delivery when the activity is gone or finishing, so a screen that is closing is
        // not updated.
        if (pushActivity != null && !pushActivity.isFinishing()) {

            // Posted to the UI thread so that the view is touched there, whatever thread the
            // network callback runs on.
            pushActivity.runOnUiThread(() -> pushActivity.responseOrderDetailData(data));
        }
    }

    @Override
    public void responseOrderDetailFail() {

        if (vWeakReference == null)
            return;

        final PushActivity pushActivity = vWeakReference.get();
        if (pushActivity != null && !pushActivity.isFinishing()) {

            pushActivity.runOnUiThread(() -> pushActivity.responseOrderDetailFail());
        }
    }
}
