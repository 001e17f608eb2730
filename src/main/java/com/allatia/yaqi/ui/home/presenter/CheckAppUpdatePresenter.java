/*
 * Relays an app-update check between HomeActivity and CheckAppUpdateEngine. checkAppUpdate passes
 * the request parameters to the engine, and responseAppUpdateData hands the result back to the
 * activity on its UI thread. The activity is held only weakly, and once unBindView has run, any
 * result that arrives is dropped.
 */
package com.allatia.yaqi.ui.home.presenter;

import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.home.bean.AppUpdateData;
import com.allatia.yaqi.ui.home.contract.CheckAppUpdateContract;
import com.allatia.yaqi.ui.home.engine.CheckAppUpdateEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class CheckAppUpdatePresenter implements CheckAppUpdateContract.PV{
    private CheckAppUpdateEngine model;
    /**
     * Weak, so a pending request does not keep a closed activity reachable; it becomes null after
     * unBindView.
     */
    private WeakReference<HomeActivity> vWeakReference;

    public CheckAppUpdatePresenter(HomeActivity vActivity){
        vWeakReference=new WeakReference<>(vActivity);
        model=new CheckAppUpdateEngine(this);
    }

    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    /**
     * 检测版本更新
     * @param params
     */
    @Override
    public void checkAppUpdate(Map<String,Object> params) {
        // The engine is created in the constructor, so this check only matters if model is ever
        // cleared.
        if(model!=null){
            model.checkAppUpdate(params);
        }
    }

    @Override
    public void responseAppUpdateData(AppUpdateData appUpdateData) {
        if(vWeakReference==null){
            return;
        }
        HomeActivity vActivity=vWeakReference.get();
        // A result is skipped if the activity has been collected or is finishing. runOnUiThread
        // lets the activity update its views whichever thread delivers the result.
        if(vActivity!=null && !vActivity.isFinishing()){
            vActivity.runOnUiThread(()->{
                vActivity.responseAppUpdateData(appUpdateData);
            });
        }
    }
}
