/*
 * Connects PersonalInfoActivity to UserInfoEngine for loading user info: requestUserInfo goes to
 * the engine, and the engine's success or failure comes back here to be forwarded to the activity.
 * The activity is kept only through a WeakReference, and responses are delivered only while that
 * reference is set, not yet cleared and the activity is not finishing.
 */
package com.allatia.yaqi.ui.personalInfo.presenter;

import com.allatia.yaqi.ui.personalInfo.PersonalInfoActivity;
import com.allatia.yaqi.ui.personalInfo.bean.PersonalInfoData;
import com.allatia.yaqi.ui.personalInfo.contract.UserInfoContract;
import com.allatia.yaqi.ui.personalInfo.engine.UserInfoEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UserInfoPresenter implements UserInfoContract.PV {
    private UserInfoEngine model;
    private WeakReference<PersonalInfoActivity> vWeakReference;
    public UserInfoPresenter(PersonalInfoActivity personalInfoActivity){
        vWeakReference = new WeakReference<>(personalInfoActivity);
        model = new UserInfoEngine(this);
    }
    /**
     * After this runs, vWeakReference is null, so both response methods return at once.
     */
    public void unBindView(){
        if (null != vWeakReference){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
    @Override
    public void requestUserInfo(Map<String, Object> map) {
        if(null != model){
            model.requestUserInfo(map);
        }
    }

    @Override
    public void responseUserInfoData(PersonalInfoData personalInfoData) {
        // This guard covers responses that arrive after unBindView.
        if (null == vWeakReference) return;
        PersonalInfoActivity personalInfoActivity = vWeakReference.get();
        // This skips delivery when the activity has been collected or is closing.
        if (null != personalInfoActivity && !personalInfoActivity.isFinishing()){
            personalInfoActivity.responseUserInfoData(personalInfoData);
        }
    }
    @Override
    public void responseUserInfoFail() {
        if (null == vWeakReference) return;
        PersonalInfoActivity personalInfoActivity = vWeakReference.get();
        if (null != personalInfoActivity && !personalInfoActivity.isFinishing()){
            personalInfoActivity.responseUserInfoFail();
        }
    }
}
