/*
 * Connects HomeActivity with FindDriverInfoEngine to look up driver information.
 * requestFindDriverInfo forwards the parameter map to the engine. responseFindDriverInfoData
 * returns the FindDriverInfoData to the activity on the main thread. The weakly held activity can
 * be detached with unBindView, and after that results are discarded.
 */
package com.allatia.yaqi.ui.home.presenter;

import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.home.bean.FindDriverInfoData;
import com.allatia.yaqi.ui.home.contract.FindDriverInfoContract;
import com.allatia.yaqi.ui.home.engine.FindDriverInfoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FindDriverInfoPresenter implements FindDriverInfoContract.PV{
    private FindDriverInfoEngine model;
    /**
     * Weak, so the lookup cannot keep the activity alive; cleared and nulled by unBindView.
     */
    private WeakReference<HomeActivity> vWeakReference;

    public FindDriverInfoPresenter(HomeActivity vActivity){
        vWeakReference=new WeakReference<>(vActivity);
        model=new FindDriverInfoEngine(this);
    }

    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestFindDriverInfo(Map<String, Object> params) {
        if(model!=null){
            model.requestFindDriverInfo(params);
        }
    }

    @Override
    public void responseFindDriverInfoData(FindDriverInfoData findDriverInfoData) {
        // After unBindView there is no view to notify, so the result is dropped.
        if(vWeakReference==null){
            return;
        }
        HomeActivity vActivity=vWeakReference.get();
        // Skips delivery when the activity is gone or finishing. runOnUiThread means the activity
        // handles the data on its UI thread, whichever thread calls this method.
        if(vActivity!=null && !vActivity.isFinishing()){
            vActivity.runOnUiThread(()->{
                vActivity.responseFindDriverInfoData(findDriverInfoData);
            });
        }
    }
}
