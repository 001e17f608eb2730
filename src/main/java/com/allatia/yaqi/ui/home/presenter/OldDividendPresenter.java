/*
 * Handles the old-style dividend request for HomeActivity. requestOldDividend sends the parameters
 * to OldDividendEngine. responseOldDividendData returns HomeDividendData to the activity on its
 * main thread. The activity is kept in a weak reference, and unBindView releases it so that later
 * responses do nothing.
 */
package com.allatia.yaqi.ui.home.presenter;

import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.home.bean.HomeDividendData;
import com.allatia.yaqi.ui.home.contract.OldDividendContract;
import com.allatia.yaqi.ui.home.engine.OldDividendEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class OldDividendPresenter implements OldDividendContract.PV{
    private OldDividendEngine model;
    /**
     * Kept weak so the request cannot outlive the activity's lifecycle; nulled by unBindView.
     */
    private WeakReference<HomeActivity> vWeakReference;

    public OldDividendPresenter(HomeActivity vActivity){
        vWeakReference=new WeakReference<>(vActivity);
        model=new OldDividendEngine(this);
    }

    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestOldDividend(Map<String, Object> params) {
        if(model!=null){
            model.requestOldDividend(params);
        }
    }

    @Override
    public void responseOldDividendData(HomeDividendData homeDividendData) {
        // After unBindView the reference is null and the response is discarded.
        if(vWeakReference==null){
            return;
        }
        HomeActivity vActivity=vWeakReference.get();
        // Skips delivery if the activity was collected or is finishing. The UI-thread post keeps
        // view work on the main thread.
        if(vActivity!=null && !vActivity.isFinishing()){
            vActivity.runOnUiThread(()->{
                vActivity.responseOldDividendData(homeDividendData);
            });
        }
    }
}
