/*
 * Sends the user-info update map through RequestManager and reports the outcome to the presenter
 * given at construction, passing the returned BaseBean on success and a bare failure call
 * otherwise.
 */
package com.allatia.yaqi.ui.personalInfo.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.personalInfo.contract.UpdateUserInfoContract;
import com.allatia.yaqi.ui.personalInfo.presenter.UpdateUserInfoPresenter;

import java.util.Map;

public class UpdateUserInfoEngine implements UpdateUserInfoContract.M{
    private UpdateUserInfoPresenter presenter;
    public UpdateUserInfoEngine(UpdateUserInfoPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void updateUserInfo(Map<String, Object> map) {
        RequestManager.updateUserInfo(true, map, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The presenter is null only if null was passed to the constructor; the check then
                // drops the result instead of throwing.
                if (null != presenter){
                    presenter.responseUpdateUserInfoData(baseBean);
                }
            }
            @Override
            public void onFail(Exception error) {
                // The exception is not forwarded, so the presenter learns only that the update
                // failed, not why.
                if (null != presenter){
                    presenter.responseUpdateUserInfoFail();
                }
            }
        });
    }
}
