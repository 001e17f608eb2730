package com.allatia.yaqi.ui.driverOrder.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.driverOrder.DriverOrderActivity;
import com.allatia.yaqi.ui.driverOrder.contract.CancelOrderByDriverContract;
import com.allatia.yaqi.ui.driverOrder.engine.CancelOrderByDriverEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Connects DriverOrderActivity and CancelOrderByDriverEngine for cancelling an order. It holds the
 * activity weakly so a pending request does not keep a closed screen alive.
 */
public class CancelOrderByDriverPresenter implements CancelOrderByDriverContract.PV{
    private WeakReference<DriverOrderActivity> vWeakReference;
    private CancelOrderByDriverEngine model;

    public CancelOrderByDriverPresenter(DriverOrderActivity cancelOrderActivity) {
        vWeakReference=new WeakReference<>(cancelOrderActivity);
        model=new CancelOrderByDriverEngine(this);
    }

    /**
     * Call this when the activity goes away. After it, every response is ignored, but requests
     * still go out because the engine is kept.
     */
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
        // This is null after unBindView, so late responses end here.
        if (vWeakReference==null){
            return;
        }
        final DriverOrderActivity cancelOrderActivity = vWeakReference.get();
        // Only an activity that has already been collected is skipped; one that is finishing still
        // receives the result.
        if (cancelOrderActivity!=null){
            // Engine callbacks may arrive off the UI thread, and the activity's handler updates
            // views.
            cancelOrderActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cancelOrderActivity.responseCancelOrderByDriverData(baseBean);
                }
            });
        }
    }

    @Override
    public void responseCancelOrderByDriverFail() {
        if (vWeakReference==null){
            return;
        }
        final DriverOrderActivity cancelOrderActivity = vWeakReference.get();
        if (cancelOrderActivity!=null){
            cancelOrderActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cancelOrderActivity.responseCancelOrderByDriverFail();
                }
            });
        }
    }
}
