/*
 * Model that sends the update request through RequestManager and, on success, passes the parsed
 * AppUpdateData to the presenter. It calls back into the presenter directly, and the presenter
 * moves the result onto the UI thread.
 */
package com.allatia.yaqi.ui.checkUpdate.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.checkUpdate.contract.CheckAppUpdateContract;
import com.allatia.yaqi.ui.checkUpdate.presenter.CheckAppUpdatePresenter;
import com.allatia.yaqi.ui.home.bean.AppUpdateData;

import java.util.Map;

/**
 * 检查升级model
 */
public class CheckAppUpdateEngine implements CheckAppUpdateContract.M {
    /**
     * Back-reference used to deliver the result.
     */
    private CheckAppUpdatePresenter presenter;

    public CheckAppUpdateEngine(CheckAppUpdatePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void checkAppUpdate(Map<String, Object> map) {
        RequestManager.checkAppUpdate(true, map, new RequestCallBack<AppUpdateData>() {
            @Override
            public void onSuccess(final AppUpdateData obj) {
                // The reply is passed on only while a presenter is attached.
                if (null != presenter) {
                    presenter.responseAppUpdateData(obj);
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }
}
