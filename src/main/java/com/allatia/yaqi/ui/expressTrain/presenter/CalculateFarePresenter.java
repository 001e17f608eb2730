/*
 * Connects ExpressTrainFragment to CalculateFareEngine, which it builds in its constructor.
 * calculateFare forwards the parameters to the engine, and the engine later calls
 * responseCalculateFareData or responseCalculateFareFail. Each callback reaches the fragment on
 * its activity's UI thread, but only while the view is still bound, not collected, attached to an
 * activity and not detached. After unBindView, results are silently dropped.
 */
package com.allatia.yaqi.ui.expressTrain.presenter;

import com.allatia.yaqi.bean.CalculateFareData;
import com.allatia.yaqi.ui.expressTrain.ExpressTrainFragment;
import com.allatia.yaqi.ui.expressTrain.contract.CalculateFareContract;
import com.allatia.yaqi.ui.expressTrain.engine.CalculateFareEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/***
 * 计算费用
 */
public class CalculateFarePresenter implements CalculateFareContract.PV {

    /**
     * Held weakly so that a pending request does not keep the fragment alive. unBindView sets it
     * to null, and each callback checks that first.
     */
    private WeakReference<ExpressTrainFragment> vWeakReference;
    private CalculateFareEngine model;

    public CalculateFarePresenter(ExpressTrainFragment v) {
        vWeakReference = new WeakReference<>(v);
        model = new CalculateFareEngine(this);
    }

    /**
     * Call this when the fragment goes away. A request still in flight then finds no view and does
     * nothing.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void calculateFare(Map<String, Object> params) {
        if (model != null) {
            model.calculateFare(params);
        }
    }

    @Override
    public void responseCalculateFareData(CalculateFareData result) {
        if (vWeakReference == null) {
            return;
        }
        ExpressTrainFragment v = vWeakReference.get();
        // getActivity() must be non-null for runOnUiThread, and a detached fragment should not
        // receive the update.
        if (v != null && v.getActivity() != null && !v.isDetached()) {
            v.getActivity().runOnUiThread(()->{
                v.responseCalculateFareData(result);
            });
        }
    }

    @Override
    public void responseCalculateFareFail() {
        if (vWeakReference == null) {
            return;
        }
        ExpressTrainFragment v = vWeakReference.get();
        if (v != null && v.getActivity() != null && !v.isDetached()) {
            // The failure callback is moved to the UI thread in the same way as the success path.
            v.getActivity().runOnUiThread(v::responseCalculateFareFail);
        }
    }
}
