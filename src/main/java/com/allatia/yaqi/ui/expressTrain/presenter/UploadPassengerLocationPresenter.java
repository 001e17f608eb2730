/*
 * Connects ExpressTrainFragment to UploadPassengerLocationEngine. uploadPassengerLocation forwards
 * the parameters to the engine, whose callbacks come back through responsePassengerLocationData or
 * responsePassengerLocationFail. Each callback is delivered to the fragment on its activity's UI
 * thread, but only while the weak reference still holds an attached fragment with an activity.
 * After unBindView, every later result is dropped.
 */
package com.allatia.yaqi.ui.expressTrain.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.expressTrain.ExpressTrainFragment;
import com.allatia.yaqi.ui.expressTrain.contract.UploadPassengerLocationContract;
import com.allatia.yaqi.ui.expressTrain.engine.UploadPassengerLocationEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/***
 * 上传乘客定位
 */
public class UploadPassengerLocationPresenter implements UploadPassengerLocationContract.PV{

    /**
     * A weak reference lets the fragment be collected even while an upload is pending. unBindView
     * sets it to null.
     */
    private WeakReference<ExpressTrainFragment> vWeakReference;
    private UploadPassengerLocationEngine model;

    public UploadPassengerLocationPresenter(ExpressTrainFragment v) {
        vWeakReference = new WeakReference<>(v);
        model = new UploadPassengerLocationEngine(this);
    }

    /**
     * Call this when the fragment is torn down. Callbacks that arrive afterwards then return at
     * the null check.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void uploadPassengerLocation(Map<String, Object> params) {
        // The model is set in the constructor, so this guard only matters if it is later cleared.
        if (model != null) {
            model.uploadPassengerLocation(params);
        }
    }

    @Override
    public void responsePassengerLocationData(BaseBean result) {
        if (vWeakReference == null) {
            return;
        }
        ExpressTrainFragment v = vWeakReference.get();
        // Delivery needs the fragment's activity for runOnUiThread, and a detached fragment is
        // skipped.
        if (v != null && v.getActivity() != null && !v.isDetached()) {
            v.getActivity().runOnUiThread(()->{
                v.responsePassengerLocationData(result);
            });
        }
    }

    @Override
    public void responsePassengerLocationFail() {
        if (vWeakReference == null) {
            return;
        }
        ExpressTrainFragment v = vWeakReference.get();
        if (v != null && v.getActivity() != null && !v.isDetached()) {
            // A failure is delivered the same way, with no error detail.
            v.getActivity().runOnUiThread(v::responsePassengerLocationFail);
        }
    }
}
