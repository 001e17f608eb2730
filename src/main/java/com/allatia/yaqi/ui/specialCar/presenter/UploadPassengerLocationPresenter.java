/*
 * Connects SpecialCarFragment to UploadPassengerLocationEngine: the upload parameters go down to
 * the engine, and the callback returns either the BaseBean reply or a failure, each posted to the
 * fragment on its activity's UI thread. The fragment is held through a weak reference, and
 * unBindView stops any later result from reaching it.
 */
package com.allatia.yaqi.ui.specialCar.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.specialCar.SpecialCarFragment;
import com.allatia.yaqi.ui.specialCar.contract.UploadPassengerLocationContract;
import com.allatia.yaqi.ui.specialCar.engine.UploadPassengerLocationEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 上传乘客位置Presenter
 */
public class UploadPassengerLocationPresenter implements UploadPassengerLocationContract.PV{

    /**
     * Weak so an upload in flight does not keep the fragment alive; unBindView sets it to null,
     * and both response methods check that first.
     */
    private WeakReference<SpecialCarFragment> vWeakReference;
    private UploadPassengerLocationEngine model;

    public UploadPassengerLocationPresenter(SpecialCarFragment v){
        vWeakReference = new WeakReference<>(v);
        model = new UploadPassengerLocationEngine(this);
    }
    /**
     * Uploads can still be sent afterwards since model is kept, but their answers end at the null
     * checks. System.gc() only suggests a collection.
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
        // model is set in the constructor and never cleared.
        if(model!=null) {
            model.uploadPassengerLocation(params);
        }
    }

    @Override
    public void responsePassengerLocationData(BaseBean baseBean) {
        if(vWeakReference == null){
            return;
        }
        // Null once the fragment is collected or the reference cleared, and the reply is then
        // dropped.
        SpecialCarFragment ui = vWeakReference.get();
        // Needs a live fragment and a non-null activity; a fragment without an activity gets
        // nothing.
        if(ui!=null && ui.getActivity() != null){
            // runOnUiThread keeps the fragment call on the UI thread; the Runnable captures ui and
            // baseBean strongly until it runs.
            ui.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ui.responsePassengerLocationData(baseBean);
                }
            });
        }
    }

    @Override
    public void responsePassengerLocationFail() {
        if(vWeakReference == null){
            return;
        }
        // Same gating as the data path, so a failure after unbind is dropped silently.
        SpecialCarFragment ui = vWeakReference.get();
        if(ui!=null && ui.getActivity() != null){
            ui.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ui.responsePassengerLocationFail();
                }
            });
        }
    }
}
