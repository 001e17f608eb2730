/*
 * Forwards a driver certification request to RequestManager using the caller's parameter map as
 * given, so the caller decides which keys are sent. The callback passes the returned BaseBean to
 * the presenter on success, and on any exception calls the fail method, which learns nothing about
 * the cause.
 */
package com.allatia.yaqi.ui.mine.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.mine.contract.DriverCertificationContract;
import com.allatia.yaqi.ui.mine.presenter.DriverCertificationPresenter;

import java.util.Map;

public class DriverCertificationEngine implements DriverCertificationContract.M {
    private DriverCertificationPresenter presenter;
    public DriverCertificationEngine(DriverCertificationPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestDriverCertification(Map<String, Object> params) {
        RequestManager.driverCertification(true,params, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // With a null presenter neither outcome is delivered.
                if (null != presenter){
                    presenter.responseDriverCertificationData(baseBean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (null != presenter){
                    presenter.responseDriverCertificationFail();
                }
            }
        });
    }
}
