/*
 * Fetches user info through RequestManager.getUserInfo2 and hands the parsed PersonalInfoData, or
 * a bare failure signal, to the presenter that created this engine.
 */
package com.allatia.yaqi.ui.personalInfo.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.personalInfo.bean.PersonalInfoData;
import com.allatia.yaqi.ui.personalInfo.contract.UserInfoContract;
import com.allatia.yaqi.ui.personalInfo.presenter.UserInfoPresenter;

import java.util.Map;

public class UserInfoEngine implements UserInfoContract.M {
    private UserInfoPresenter presenter;
    public UserInfoEngine(UserInfoPresenter userInfoPresenter){
        presenter = userInfoPresenter;
    }
    @Override
    public void requestUserInfo(Map<String, Object> map) {
        // The first argument is false here but true in the update engine; its effect is decided
        // inside RequestManager.
        RequestManager.getUserInfo2(false, map, new RequestCallBack<PersonalInfoData>() {
            @Override
            public void onSuccess(PersonalInfoData personalInfoData) {
                if (null != presenter){
                    presenter.responseUserInfoData(personalInfoData);
                }
            }

            @Override
            public void onFail(Exception error) {
                // As in the update engine, the error itself is dropped and only the fact of
                // failure reaches the presenter.
                if (null != presenter){
                    presenter.responseUserInfoFail();
                }
            }
        });
    }
}
