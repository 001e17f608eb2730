/*
 * Connects ExpressTrainFragment to PublishOrderEngine. requestPublishOrder forwards the parameters
 * to the engine, and the engine reports back through responsePublishOrderData or
 * responsePublishOrderFail. Those calls are passed to the fragment on the UI thread only while it
 * is still bound, reachable, attached to an activity and not detached. Once unBindView has run,
 * results are ignored.
 */
package com.allatia.yaqi.ui.expressTrain.presenter;

import com.allatia.yaqi.ui.expressTrain.ExpressTrainFragment;
import com.allatia.yaqi.ui.expressTrain.contract.PublishOrderContract;
import com.allatia.yaqi.ui.expressTrain.engine.PublishOrderEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/***
 * 乘客端发布订单
 */
public class PublishOrderPresenter implements PublishOrderContract.PV{

    /**
     * A weak reference, so the presenter and the engine's pending callback do not hold the
     * fragment in memory. It is null after unBindView.
     */
    private WeakReference<ExpressTrainFragment> vWeakReference;
    private PublishOrderEngine model;

    public PublishOrderPresenter(ExpressTrainFragment v) {
        vWeakReference = new WeakReference<>(v);
        model = new PublishOrderEngine(this);
    }

    /**
     * Clears and drops the reference so that later callbacks return early at the null check.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestPublishOrder(Map<String, Object> params) {
        if (model != null) {
            model.requestPublishOrder(params);
        }
    }

    @Override
    public void responsePublishOrderData(String result) {
        if (vWeakReference == null) {
            return;
        }
        ExpressTrainFragment v = vWeakReference.get();
        // This check fails if the fragment was collected, has no activity, or is detached, and
        // then the result is lost without notice.
        if (v != null && v.getActivity() != null && !v.isDetached()) {
            v.getActivity().runOnUiThread(()->{
                v.responsePublishOrderData(result);
            });
        }
    }

    @Override
    public void responsePublishOrderFail() {
        if (vWeakReference == null) {
            return;
        }
        ExpressTrainFragment v = vWeakReference.get();
        if (v != null && v.getActivity() != null && !v.isDetached()) {
            // A failure is delivered under the same conditions and on the UI thread.
            v.getActivity().runOnUiThread(v::responsePublishOrderFail);
        }
    }
}
