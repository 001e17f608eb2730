/*
 * Sits between PersonalInfoActivity and UpdateUserInfoEngine for a user-info update: the activity
 * calls updateUserInfo, the engine answers through the two response methods, and these forward to
 * the activity only while it is still referenced and not finishing. The activity is held through a
 * WeakReference so a pending request does not keep it reachable. Once unBindView has run, every
 * later response is ignored.
 */
package com.allatia.yaqi.ui.personalInfo.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.personalInfo.PersonalInfoActivity;
import com.allatia.yaqi.ui.personalInfo.contract.UpdateUserInfoContract;
import com.allatia.yaqi.ui.personalInfo.engine.UpdateUserInfoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UpdateUserInfoPresenter implements UpdateUserInfoContract.PV {
    private UpdateUserInfoEngine model;
    private WeakReference<PersonalInfoActivity> vWeakReference;
    public UpdateUserInfoPresenter(PersonalInfoActivity personalInfoActivity){
        vWeakReference = new WeakReference<>(personalInfoActivity);
        model = new UpdateUserInfoEngine(this);
    }
    /**
     * Call from the activity's teardown; afterwards the engine's late callbacks stop at the null
     * check. System.gc only requests a collection and does not force one.
     */
    public void unBindView(){
        if (null != vWeakReference){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
    @Override
    public void updateUserInfo(Map<String, Object> map) {
        if(null != model){
            model.updateUserInfo(map);
        }
    }

    @Override
    public void responseUpdateUserInfoData(BaseBean baseBean) {
        if (null == vWeakReference) return;
        PersonalInfoActivity personalInfoActivity = vWeakReference.get();
        // get() returns null once the activity has been collected, and isFinishing filters out one
        // that is closing but still reachable.
        if (null != personalInfoActivity && !personalInfoActivity.isFinishing()){
            personalInfoActivity.responseUpdateUserInfoData(baseBean);
        }
    }
    @Override
    public void responseUpdateUserInfoFail() {
        if (null == vWeakReference) return;
        PersonalInfoActivity personalInfoActivity = vWeakReference.get();
        if (null != personalInfoActivity && !personalInfoActivity.isFinishing()){
            personalInfoActivity.responseUpdateUserInfoFail();
        }
    }
}
