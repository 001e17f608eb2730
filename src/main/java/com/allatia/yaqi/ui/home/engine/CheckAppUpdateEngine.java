/*
 * Sends the update check through RequestManager and hands the parsed AppUpdateData to the
 * presenter given at construction. That presenter reference is the only state. With a null
 * presenter a success does nothing, and a failure is only logged, so the presenter gets no
 * callback either way.
 */
package com.allatia.yaqi.ui.home.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.home.bean.AppUpdateData;
import com.allatia.yaqi.ui.home.contract.CheckAppUpdateContract;
import com.allatia.yaqi.ui.home.presenter.CheckAppUpdatePresenter;
import com.allatia.yaqi.utils.LoggUtil;

import java.util.Map;

public class CheckAppUpdateEngine implements CheckAppUpdateContract.M {

    private CheckAppUpdatePresenter presenter;

    public CheckAppUpdateEngine(CheckAppUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void checkAppUpdate(Map<String, Object> parames) {
        // The first argument is true here, while GetUserInfoEngine passes false; what it changes
        // is decided inside RequestManager.
        RequestManager.checkAppUpdate(true,parames, new RequestCallBack<AppUpdateData>() {
            @Override
            public void onSuccess(AppUpdateData appUpdateData) {
                if (presenter != null) {
                    presenter.responseAppUpdateData(appUpdateData);
                }
            }

            @Override
            public void onFail(Exception e) {
                LoggUtil.e("失败了---》");
            }
        });
    }
}
