/*
 * Relays order detail requests from DriverOrderActivity to OrderDetailEngine and posts the
 * returned CommonOrderDetailData back onto the activity's UI thread. Only a success path exists
 * here. The activity is held weakly, and unBindView cuts it off so later replies are dropped.
 */
package com.allatia.yaqi.ui.driverOrder.presenter;

import com.allatia.yaqi.bean.CommonOrderDetailData;
import com.allatia.yaqi.ui.driverOrder.DriverOrderActivity;
import com.allatia.yaqi.ui.driverOrder.contract.OrderDetailContract;
import com.allatia.yaqi.ui.driverOrder.engine.OrderDetailEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OrderDetailPresenter implements OrderDetailContract.PV{
    private WeakReference<DriverOrderActivity> vWeakReference;
    private OrderDetailEngine model;

    public OrderDetailPresenter(DriverOrderActivity driverOrderActivity) {
        vWeakReference=new WeakReference<>(driverOrderActivity);
        model=new OrderDetailEngine(this);
    }

    public void unBindView() {
        if (vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestOrderDetail(Map<String, Object> params) {
        // model is set in the constructor and never cleared, so this check only matters if
        // construction changes.
        if (model!=null){
            model.requestOrderDetail(params);
        }
    }

    @Override
    public void responseOrderDetailData(CommonOrderDetailData commonOrderDetailData) {
        if (vWeakReference==null){
            return;
        }
        final DriverOrderActivity driverOrderActivity = vWeakReference.get();
        // There is no isFinishing check, so a finishing activity that has not been collected still
        // gets the detail data.
        if (driverOrderActivity!=null){
            driverOrderActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    driverOrderActivity.responseOrderDetailData(commonOrderDetailData);
                }
            });
        }
    }

}
