/*
 * Connects HomeActivity with FindMemberInfoEngine to look up member information.
 * requestFindMemberInfo sends the parameter map to the engine. responseFindMemberInfoData passes
 * the FindMemberInfoData back to the activity on its main thread. The activity is weakly held, and
 * calling unBindView stops any further delivery.
 */
package com.allatia.yaqi.ui.home.presenter;

import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.home.bean.FindMemberInfoData;
import com.allatia.yaqi.ui.home.contract.FindMemberInfoContract;
import com.allatia.yaqi.ui.home.engine.FindMemberInfoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class FindMemberInfoPresenter implements FindMemberInfoContract.PV{
    private FindMemberInfoEngine model;
    /**
     * Weak, so member lookups never pin the activity in memory; set to null by unBindView.
     */
    private WeakReference<HomeActivity> vWeakReference;

    public FindMemberInfoPresenter(HomeActivity vActivity){
        vWeakReference=new WeakReference<>(vActivity);
        model=new FindMemberInfoEngine(this);
    }

    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestFindMemberInfo(Map<String, Object> params) {
        if(model!=null){
            model.requestFindMemberInfo(params);
        }
    }

    @Override
    public void responseFindMemberInfoData(FindMemberInfoData findMemberInfoData) {
        // A response after unBindView finds a null reference and is ignored.
        if(vWeakReference==null){
            return;
        }
        HomeActivity vActivity=vWeakReference.get();
        // The activity must still exist and not be finishing. The data is posted to its UI thread
        // so the activity can touch its views.
        if(vActivity!=null && !vActivity.isFinishing()){
            vActivity.runOnUiThread(()->{
                vActivity.responseFindMemberInfoData(findMemberInfoData);
            });
        }
    }
}
