/*
 * Sends a driver refuse-order request through RequestManager and hands the outcome back to the
 * presenter passed to the constructor. A success delivers the BaseBean unchanged, and any failure
 * becomes a call with no arguments. The engine keeps no other state than that presenter.
 */
package com.allatia.yaqi.ui.inviteRecord.driver.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.inviteRecord.driver.contract.DriverRefuseOrderContract;
import com.allatia.yaqi.ui.inviteRecord.driver.presenter.DriverRefuseOrderPresenter;

import java.util.Map;

public class DriverRefuseOrderEngine implements DriverRefuseOrderContract.M {
    private DriverRefuseOrderPresenter presenter;

    public DriverRefuseOrderEngine(DriverRefuseOrderPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestDriverRefuseOrder(Map<String, Object> param) {
        RequestManager.driverRefuseOrder(true, param, new RequestCallBack<BaseBean>() {

            @Override
            public void onSuccess(BaseBean response) {
                // The field is only assigned in the constructor, so this check guards against an
                // engine built with a null presenter.
                if (presenter == null) {
                    return;
                }
                presenter.responseDriverRefuseOrderData(response);
            }

            @Override
            public void onFail(Exception e) {
                // The exception is dropped here; the presenter only learns that the request
                // failed, not why.
                if (presenter == null) {
                    return;
                }
                presenter.responseDriverRefuseOrderFail();
            }
        });
    }
}
