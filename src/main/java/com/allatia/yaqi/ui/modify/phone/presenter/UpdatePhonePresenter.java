/*
 * Carries the phone-number update from ModifyPhoneActivity to UpdatePhoneEngine and routes the
 * BaseBean reply or failure back to the activity on the UI thread. The presenter and engine
 * reference each other, while the activity is reachable only weakly. Once unBindView has run, or
 * the activity is finishing or collected, replies are dropped silently.
 */
package com.allatia.yaqi.ui.modify.phone.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.modify.phone.ModifyPhoneActivity;
import com.allatia.yaqi.ui.modify.phone.contract.UpdatePhoneContract;
import com.allatia.yaqi.ui.modify.phone.engine.UpdatePhoneEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UpdatePhonePresenter implements UpdatePhoneContract.PV {
    private WeakReference<ModifyPhoneActivity> vWeakReference;
    private UpdatePhoneEngine model;

    public UpdatePhonePresenter(ModifyPhoneActivity activity){
        vWeakReference = new WeakReference<>(activity);
        model = new UpdatePhoneEngine(this);
    }

    /**
     * Nulls the field as well as clearing it, so the response methods can stop at their first null
     * check without calling get().
     */
    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void updatePhone(Map<String,Object> paramsMap) {
        if(model!=null){
            model.updatePhone(paramsMap);
        }
    }

    @Override
    public void responseUpdatePhoneData(BaseBean bean) {
        // Guards against calls that arrive after unBindView.
        if(vWeakReference==null){
            return;
        }
        ModifyPhoneActivity activity = vWeakReference.get();
        if(activity!=null&&!activity.isFinishing()){
            // The bean is passed through unchanged, and deciding whether it means success is left
            // to the activity.
            activity.runOnUiThread(()->{activity.responseUpdatePhoneData(bean);});
        }
    }

    @Override
    public void responseUpdatePhoneFail() {
        if(vWeakReference==null){
            return;
        }
        ModifyPhoneActivity activity = vWeakReference.get();
        if(activity!=null&&!activity.isFinishing()){
            activity.runOnUiThread(()->{activity.responseUpdatePhoneFail();});
        }
    }
}
