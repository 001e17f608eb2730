/*
 * Connects DriverOrderActivity to CancelOrderByDriverEngine for cancelling an order. The activity
 * calls requestCancelOrderByDriver, the engine performs the network call, and its callback lands
 * here to be posted onto the activity's UI thread. The activity is held only through a weak
 * reference, so a pending request does not keep it alive. After unBindView, any later reply is
 * dropped silently.
 */
package com.allatia.yaqi.ui.driverOrder.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.driverOrder.DriverOrderActivity;
import com.allatia.yaqi.ui.driverOrder.contract.CancelOrderByDriverContract;
import com.allatia.yaqi.ui.driverOrder.engine.CancelOrderByDriverEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CancelOrderByDriverPresenter implements CancelOrderByDriverContract.PV{
    /**
     * This becomes null after unBindView, and every response method checks for that first.
     */
    private WeakReference<DriverOrderActivity> vWeakReference;
    private CancelOrderByDriverEngine model;

    public CancelOrderByDriverPresenter(DriverOrderActivity driverOrderActivity) {
        vWeakReference=new WeakReference<>(driverOrderActivity);
        model=new CancelOrderByDriverEngine(this);
    }

    public void unBindView() {
        if (vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestCancelOrderByDriver(Map<String, Object> params) {
        if (model!=null){
            model.requestCancelOrderByDriver(params);
        }
    }

    @Override
    public void responseCancelOrderByDriverData(BaseBean baseBean) {
        if (vWeakReference==null){
            return;
        }
        // get() returns null once the activity has been collected, in which case the result is
        // discarded.
        final DriverOrderActivity driverOrderActivity = vWeakReference.get();
        if (driverOrderActivity!=null){
            // runOnUiThread runs the block at once when already on the UI thread and otherwise
            // posts it, so the activity can touch its views. There is no isFinishing check here,
            // so a finishing activity that has not yet been collected still receives the callback.
            driverOrderActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    driverOrderActivity.responseCancelOrderByDriverData(baseBean);
                }
            });
        }
    }

    @Override
    public void responseCancelOrderByDriverFail() {
        if (vWeakReference==null){
            return;
        }
        final DriverOrderActivity driverOrderActivity = vWeakReference.get();
        if (driverOrderActivity!=null){
            driverOrderActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    driverOrderActivity.responseCancelOrderByDriverFail();
                }
            });
        }
    }
}
