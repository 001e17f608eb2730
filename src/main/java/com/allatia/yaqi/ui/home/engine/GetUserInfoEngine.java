/*
 * Fetches the user's info through RequestManager and forwards the parsed UserInfo to the presenter
 * given at construction, skipping the call when that presenter is null. Failures are ignored.
 */
package com.allatia.yaqi.ui.home.engine;

import com.allatia.yaqi.http.bean.UserInfo;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.home.contract.GetUserInfoContract;
import com.allatia.yaqi.ui.home.presenter.GetUserInfoPresenter;

import java.util.Map;

public class GetUserInfoEngine implements GetUserInfoContract.M {

    private GetUserInfoPresenter presenter;

    public GetUserInfoEngine(GetUserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestUserInfo(Map<String, Object> parames) {
        // This engine passes false as the first argument, while the other home engines pass true;
        // the effect is decided inside RequestManager.
        RequestManager.getUserInfo(false,parames, new RequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(UserInfo userInfo) {

                if (presenter != null) {
                    presenter.responseUserInfoData(userInfo);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
