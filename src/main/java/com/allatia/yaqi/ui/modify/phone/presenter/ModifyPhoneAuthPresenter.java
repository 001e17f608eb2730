/*
 * Sits between ModifyPhoneActivity and ModifyPhoneAuthEngine for the three-factor phone check. The
 * activity calls checkPhoneAuth, the engine makes the request and calls back into
 * responseModifyPhoneAuthData or responseModifyPhoneAuthFail, and those methods post the result to
 * the activity on its UI thread. The activity is held only through a WeakReference, and unBindView
 * detaches it so that replies arriving later are dropped.
 */
package com.allatia.yaqi.ui.modify.phone.presenter;

import com.allatia.yaqi.bean.ThreeAuthBean;
import com.allatia.yaqi.ui.modify.phone.ModifyPhoneActivity;
import com.allatia.yaqi.ui.modify.phone.contract.ModifyPhoneAuthContract;
import com.allatia.yaqi.ui.modify.phone.engine.ModifyPhoneAuthEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ModifyPhoneAuthPresenter implements ModifyPhoneAuthContract.PV {
    /**
     * A weak reference, so the engine-to-presenter chain does not keep the activity reachable. It
     * becomes null after unBindView.
     */
    private WeakReference<ModifyPhoneActivity> vWeakReference;
    private ModifyPhoneAuthEngine model;

    public ModifyPhoneAuthPresenter(ModifyPhoneActivity activity){
        vWeakReference = new WeakReference<>(activity);
        model = new ModifyPhoneAuthEngine(this);
    }

    /**
     * Call this when the view goes away. Afterwards both response methods return at once, although
     * the engine and any pending request are left in place.
     */
    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }


    @Override
    public void checkPhoneAuth(Map<String,Object> paramsMap) {
        if(model!=null){
            model.checkPhoneAuth(paramsMap);
        }
    }

    @Override
    public void responseModifyPhoneAuthData(ThreeAuthBean response) {
        if(vWeakReference==null){
            return;
        }
        ModifyPhoneActivity activity = vWeakReference.get();
        // Skips delivery when the activity has been collected or is finishing, so no UI work runs
        // on a screen that is being torn down.
        if(activity!=null&&!activity.isFinishing()){
            activity.runOnUiThread(()->{activity.responseModifyPhoneAuthData(response);});
        }
    }

    @Override
    public void responseModifyPhoneAuthFail() {
        if(vWeakReference==null){
            return;
        }
        ModifyPhoneActivity activity = vWeakReference.get();
        if(activity!=null&&!activity.isFinishing()){
            activity.runOnUiThread(()->{activity.responseModifyPhoneAuthFail();});
        }
    }
}
