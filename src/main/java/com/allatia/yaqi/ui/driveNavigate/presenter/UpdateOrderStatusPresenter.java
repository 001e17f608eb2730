/*
 * Links DriverNavigateActivity to UpdateOrderStatusEngine. The activity calls requestOrderStatus,
 * the engine performs the request, and then the engine calls one of the two response methods.
 * Those methods hand the result to the activity on its UI thread. The activity is held only
 * weakly, and once unBindView runs, any results that arrive later are discarded.
 */
package com.allatia.yaqi.ui.driveNavigate.presenter;

import com.allatia.yaqi.ui.driveNavigate.DriverNavigateActivity;
import com.allatia.yaqi.ui.driveNavigate.contract.UpdateOrderStatusContract;
import com.allatia.yaqi.ui.driveNavigate.engine.UpdateOrderStatusEngine;
import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UpdateOrderStatusPresenter implements UpdateOrderStatusContract.PV{

    /**
     * Weak so that a pending request does not keep a closed activity reachable; it is set to null
     * by unBindView, and both response methods check for that.
     */
    private WeakReference<DriverNavigateActivity> vWeakReference;

    private UpdateOrderStatusEngine model;

    public UpdateOrderStatusPresenter(DriverNavigateActivity view){
        vWeakReference = new WeakReference<>(view);
        // The engine stores this presenter and calls back into it when the request completes.
        model = new UpdateOrderStatusEngine(this);
    }

    /**
     * Call when the activity goes away; after this, responses return early. System.gc only
     * suggests a collection and guarantees nothing.
     */
    public void unBindView(){
        if(this.vWeakReference!=null){
            this.vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestOrderStatus(Map<String, Object> params) {
        if(model!=null){
            model.requestOrderStatus(params);
        }
    }

    @Override
    public void responseOrderStatusData(UpdateOrderStatusData orderData) {
        if(vWeakReference==null){
            return;
        }
        DriverNavigateActivity view = vWeakReference.get();
        // A collected or finishing activity gets no callback, so a reply that arrives after the
        // screen closes is dropped silently.
        if(view==null||view.isFinishing()){
            return;
        }
        // runOnUiThread runs the call at once when already on the UI thread; otherwise it queues
        // the call there, so the activity can safely touch its views.
        view.runOnUiThread(()->view.responseOrderStatusData(orderData));
    }

    @Override
    public void responseOrderStatusFail() {
        if(vWeakReference==null){
            return;
        }
        DriverNavigateActivity view = vWeakReference.get();
        if(view==null||view.isFinishing()){
            return;
        }
        // Same guards and UI-thread hop as the success path, with no error details passed on.
        view.runOnUiThread(view::responseOrderStatusFail);
    }
}
