/*
 * Sits between WelfareCenterActivity and WelfareCenterEngine: requests go straight to the engine,
 * and results come back through responseData, which hands them to the activity on its UI thread.
 * The activity is held only weakly, and once unBindView has run, further results are dropped.
 */
package com.allatia.yaqi.ui.welfarecenter.presenter;

import com.allatia.yaqi.bean.ActivityListBean;
import com.allatia.yaqi.ui.welfarecenter.WelfareCenterActivity;
import com.allatia.yaqi.ui.welfarecenter.contract.WelfareCenterContract;
import com.allatia.yaqi.ui.welfarecenter.engine.WelfareCenterEngine;

import java.lang.ref.WeakReference;

public class WelfareCenterPresenter implements WelfareCenterContract.PV{
    private WeakReference<WelfareCenterActivity> vWeakReference;
    private WelfareCenterEngine model;
    public WelfareCenterPresenter(WelfareCenterActivity activity) {
        vWeakReference=new WeakReference<>(activity);
        model=new WelfareCenterEngine(this);
    }

    @Override
    public void requestWelfareCenter(int pageNum,String pageSize) {
        if(model!=null){
            model.requestWelfareCenter(pageNum,pageSize);
        }
    }

    @Override
    public void responseData(boolean result, ActivityListBean activityListBean) {
        // The reference is null after unBindView, so a result that arrives late is discarded here.
        if(null==vWeakReference){
            return;
        }
        WelfareCenterActivity view=vWeakReference.get();
        if(view!=null){
            // runOnUiThread makes the view update run on the main thread, whichever thread
            // delivered the result.
            view.runOnUiThread(() -> view.responseData(result, activityListBean));
        }
    }

    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }
}
