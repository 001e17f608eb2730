/*
 * Passes order status updates from DriverOrderActivity to UpdateOrderStatusEngine and routes the
 * reply or failure back to the activity on its UI thread. The activity is weakly referenced and
 * unBindView drops it. Both response paths return without effect once the activity is unbound,
 * collected or finishing.
 */
package com.allatia.yaqi.ui.driverOrder.presenter;

import com.allatia.yaqi.ui.driverOrder.DriverOrderActivity;
import com.allatia.yaqi.ui.driverOrder.bean.UpdateOrderStatusData;
import com.allatia.yaqi.ui.driverOrder.contract.UpdateOrderStatusContract;
import com.allatia.yaqi.ui.driverOrder.engine.UpdateOrderStatusEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UpdateOrderStatusPresenter implements UpdateOrderStatusContract.PV{
    private WeakReference<DriverOrderActivity> vWeakReference;
    private UpdateOrderStatusEngine model;

    public UpdateOrderStatusPresenter(DriverOrderActivity driverOrderActivity) {
        vWeakReference=new WeakReference<>(driverOrderActivity);
        model=new UpdateOrderStatusEngine(this);
    }

    public void unBindView() {
        if (vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestOrderStatus(Map<String, Object> params) {
        if (model!=null){
            model.requestOrderStatus(params);
        }
    }

    @Override
    public void responseOrderStatusData(UpdateOrderStatusData updateOrderStatusData) {
        if (vWeakReference==null){
            return;
        }
        final DriverOrderActivity driverOrderActivity = vWeakReference.get();
        // Both the data path and the fail path require a live, non-finishing activity before
        // anything is posted.
        if (driverOrderActivity!=null&&!driverOrderActivity.isFinishing()){
            driverOrderActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    driverOrderActivity.responseOrderStatusData(updateOrderStatusData);
                }
            });
        }
    }

    @Override
    public void responseOrderStatusFail() {
        if (vWeakReference==null){
            return;
        }
        final DriverOrderActivity driverOrderActivity = vWeakReference.get();
        if (driverOrderActivity!=null&&!driverOrderActivity.isFinishing()){
            // The method reference is bound to this activity instance when it is evaluated, before
            // posting, and behaves like the anonymous Runnables used elsewhere.
            driverOrderActivity.runOnUiThread(driverOrderActivity::responseOrderStatusFail);
        }
    }
}
