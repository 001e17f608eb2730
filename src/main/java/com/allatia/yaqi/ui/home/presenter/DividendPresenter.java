/*
 * Carries dividend requests from HomeActivity to DividendEngine, and returns the MovableData
 * result to the activity on its UI thread. The activity is referenced weakly. After unBindView
 * clears that reference, responses are ignored instead of reaching a closed screen.
 */
package com.allatia.yaqi.ui.home.presenter;

import com.allatia.yaqi.bean.MovableData;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.home.contract.DividendContract;
import com.allatia.yaqi.ui.home.engine.DividendEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DividendPresenter implements DividendContract.PV{
    private DividendEngine model;
    /**
     * Null after unBindView; responseDividendData checks this first.
     */
    private WeakReference<HomeActivity> vWeakReference;

    public DividendPresenter(HomeActivity vActivity){
        vWeakReference=new WeakReference<>(vActivity);
        model=new DividendEngine(this);
    }

    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestDividend(Map<String,Object> params){
        if(model!=null){
            model.requestDividend(params);
        }
    }

    @Override
    public void responseDividendData(MovableData dividendData) {
        // unBindView sets the reference to null, so a late response stops here.
        if(vWeakReference==null){
            return;
        }
        HomeActivity vActivity=vWeakReference.get();
        // Delivery needs a live activity that is not finishing. Posting to the UI thread keeps
        // view updates off the caller's thread.
        if(vActivity!=null && !vActivity.isFinishing()){
            vActivity.runOnUiThread(()->{
                vActivity.responseDividendData(dividendData);
            });
        }
    }
}
