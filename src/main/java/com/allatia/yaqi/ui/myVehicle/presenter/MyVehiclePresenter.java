/*
 * Sits between the activity and MyVehicleEngine: requests go down to the engine, and its success
 * or failure callbacks are posted onto the activity's UI thread with runOnUiThread. The activity
 * is held only through a weak reference, so a pending request does not keep it reachable, and
 * unBindView drops that reference so later results are discarded.
 */
package com.allatia.yaqi.ui.myVehicle.presenter;

import com.allatia.yaqi.ui.myVehicle.MyVehicleActivity;
import com.allatia.yaqi.ui.myVehicle.bean.MyVehicleData;
import com.allatia.yaqi.ui.myVehicle.contract.MyVehicleContract;
import com.allatia.yaqi.ui.myVehicle.engine.MyVehicleEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MyVehiclePresenter implements MyVehicleContract.PV
{
    private WeakReference<MyVehicleActivity>  vWeakReference;
    private MyVehicleEngine model;

    public MyVehiclePresenter(MyVehicleActivity activity) {
        this.vWeakReference = new WeakReference<>(activity);
            this.model = new MyVehicleEngine(this);
    }

    /**
     * After this both response methods return early; a second call does nothing because of the
     * null check.
     */
    public void unBindView()
    {
        if(null != vWeakReference)
        {
            this.vWeakReference.clear();
            this.vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestMyVehicle(Map<String, Object> paramsMap) {
        if(null != model)
        {
            model.requestMyVehicle(paramsMap);
        }
    }

    @Override
    public void responseMyVehicleData(final MyVehicleData myVehicleData) {
        if(null == vWeakReference)
            return;
        final MyVehicleActivity vActivity = vWeakReference.get();
        // get() returns null once the activity has been collected, in which case the result is
        // dropped.
        if(null != vActivity)
        {
            vActivity.runOnUiThread(()->{
                vActivity.responseMyVehicleData(myVehicleData);
            });
        }
    }

    @Override
    public void responseMyVehicleFail() {
        if(null == vWeakReference)
        {
            return;
        }
        MyVehicleActivity vActivity = vWeakReference.get();
        if(null != vActivity)
        {
            vActivity.runOnUiThread(()->{
                vActivity.responseMyVehicleFail();
            });
        }
    }
}
