/*
 * Mediates between DriverOrderActivity and GetVirtualPhoneEngine when a virtual phone number is
 * requested. The activity calls requestVirtualPhone, and the engine calls back with either data or
 * an exception. This class forwards either one to the activity on its UI thread. The activity is
 * reached through a weak reference that unBindView clears, after which replies are ignored.
 */
package com.allatia.yaqi.ui.driverOrder.presenter;

import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.ui.driverOrder.DriverOrderActivity;
import com.allatia.yaqi.ui.driverOrder.contract.GetVirtualPhoneContract;
import com.allatia.yaqi.ui.driverOrder.engine.GetVirtualPhoneEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class GetVirtualPhonePresenter implements GetVirtualPhoneContract.PV{
    private WeakReference<DriverOrderActivity> vWeakReference;
    private GetVirtualPhoneEngine model;

    public GetVirtualPhonePresenter(DriverOrderActivity driverOrderActivity) {
        vWeakReference=new WeakReference<>(driverOrderActivity);
        model=new GetVirtualPhoneEngine(this);
    }

    /**
     * Call this when the activity is being torn down. The engine and its network callback stay
     * alive, but their later responses find a null reference and return early.
     */
    public void unBindView() {
        if (vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestVirtualPhone(Map<String, Object> params) {
        if (model!=null){
            model.requestVirtualPhone(params);
        }
    }

    @Override
    public void responseVirtualPhoneData(VirtualPhoneData virtualPhoneData) {
        if (vWeakReference==null){
            return;
        }
        final DriverOrderActivity driverOrderActivity = vWeakReference.get();
        // Delivery is skipped while the activity is finishing, so a reply arriving during shutdown
        // does not update a screen that is going away.
        if (driverOrderActivity!=null&&!driverOrderActivity.isFinishing()){
            driverOrderActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    driverOrderActivity.responseVirtualPhoneData(virtualPhoneData);
                }
            });
        }
    }

    @Override
    public void responseVirtualPhoneFail(Exception e) {
        if (vWeakReference==null){
            return;
        }
        final DriverOrderActivity driverOrderActivity = vWeakReference.get();
        // The same guard applies to failures, and the exception object is passed through
        // unchanged.
        if (driverOrderActivity!=null&&!driverOrderActivity.isFinishing()){
            driverOrderActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    driverOrderActivity.responseVirtualPhoneFail(e);
                }
            });
        }
    }

}
