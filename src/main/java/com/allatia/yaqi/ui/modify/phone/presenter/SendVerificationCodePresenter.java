/*
 * Links ModifyPhoneActivity to SendVerificationCodeEngine for requesting a verification code.
 * sendVerificationCode goes out through the engine, and the engine's two callbacks come back here
 * to be posted onto the activity's UI thread. Only a WeakReference to the activity is kept, and
 * unBindView drops it so that a reply arriving afterwards is ignored.
 */
package com.allatia.yaqi.ui.modify.phone.presenter;

import com.allatia.yaqi.ui.modify.phone.ModifyPhoneActivity;
import com.allatia.yaqi.ui.modify.phone.bean.VerificationCodeData;
import com.allatia.yaqi.ui.modify.phone.contract.SendVerificationCodeContract;
import com.allatia.yaqi.ui.modify.phone.engine.SendVerificationCodeEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SendVerificationCodePresenter implements SendVerificationCodeContract.PV {
    private WeakReference<ModifyPhoneActivity> vWeakReference;
    /**
     * Created in the constructor and never cleared, so requests can still be sent after
     * unBindView. Their replies are then discarded by the null check in the response methods.
     */
    private SendVerificationCodeEngine model;

    public SendVerificationCodePresenter(ModifyPhoneActivity activity){
        vWeakReference = new WeakReference<>(activity);
        model = new SendVerificationCodeEngine(this);
    }

    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void sendVerificationCode(Map<String,Object> paramsMap) {
        if(model!=null){
            model.sendVerificationCode(paramsMap);
        }
    }

    @Override
    public void responseSendVerificationCodeData(VerificationCodeData response) {
        if(vWeakReference==null){
            return;
        }
        // get() returns null once the activity has been collected, and the next check handles that
        // case.
        ModifyPhoneActivity activity = vWeakReference.get();
        if(activity!=null&&!activity.isFinishing()){
            // runOnUiThread lets the activity update its views whatever thread the callback ran
            // on. The response object is captured and handed over unchanged.
            activity.runOnUiThread(()->{activity.responseSendVerificationCodeData(response);});
        }
    }

    @Override
    public void responseSendVerificationCodeFail() {
        if(vWeakReference==null){
            return;
        }
        // Same guard as the success path, so a failure also reaches only a live, non-finishing
        // activity.
        ModifyPhoneActivity activity = vWeakReference.get();
        if(activity!=null&&!activity.isFinishing()){
            activity.runOnUiThread(()->{activity.responseSendVerificationCodeFail();});
        }
    }
}
