/*
 * Loads user info for HomeActivity through GetUserInfoEngine. requestUserInfo forwards the
 * parameter map to the engine. responseUserInfoData returns the UserInfo to the activity on the UI
 * thread. The activity is held weakly, and unBindView detaches it so that later responses are
 * dropped.
 */
package com.allatia.yaqi.ui.home.presenter;

import com.allatia.yaqi.http.bean.UserInfo;
import com.allatia.yaqi.ui.home.HomeActivity;
import com.allatia.yaqi.ui.home.contract.GetUserInfoContract;
import com.allatia.yaqi.ui.home.engine.GetUserInfoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class GetUserInfoPresenter implements GetUserInfoContract.PV{
    private GetUserInfoEngine model;
    /**
     * Weak reference to the view; null once unBindView has run.
     */
    private WeakReference<HomeActivity> vWeakReference;

    public GetUserInfoPresenter(HomeActivity vActivity){
        vWeakReference=new WeakReference<>(vActivity);
        model=new GetUserInfoEngine(this);
    }

    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestUserInfo(Map<String, Object> params) {
        if(model!=null){
            model.requestUserInfo(params);
        }
    }

    @Override
    public void responseUserInfoData(UserInfo userInfo) {
        // Returns early if the view was unbound.
        if(vWeakReference==null){
            return;
        }
        HomeActivity vActivity=vWeakReference.get();
        // Delivers only to an activity that is alive and not finishing, marshalled onto its UI
        // thread.
        if(vActivity!=null && !vActivity.isFinishing()){
            vActivity.runOnUiThread(()->{
                vActivity.responseUserInfoData(userInfo);
            });
        }
    }
}
