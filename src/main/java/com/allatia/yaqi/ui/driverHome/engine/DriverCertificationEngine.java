/*
 * Requests driver certification through RequestManager.driverCertification with the caller's map
 * and a true flag; on success the AuthData reply goes to responseDriverCertificationData, and on
 * failure responseDriverCertificationFail is called without the exception.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.contract.DriverCertificationContract;
import com.allatia.yaqi.ui.driverHome.presenter.DriverCertificationPresenter;
import com.allatia.yaqi.ui.mine.bean.AuthData;

import java.util.Map;

public class DriverCertificationEngine implements DriverCertificationContract.M {
    private DriverCertificationPresenter presenter;
    public DriverCertificationEngine(DriverCertificationPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestDriverCertification(Map<String, Object> objectMap) {
        RequestManager.driverCertification(true, objectMap, new RequestCallBack<AuthData>() {
            @Override
            public void onSuccess(AuthData authData) {
                // Both callbacks check the presenter, which can be null only if the constructor
                // was given null, so a null presenter makes the callbacks do nothing.
                if (presenter!=null){
                    presenter.responseDriverCertificationData(authData);
                }
            }

            @Override
            public void onFail(Exception error) {
                if (presenter!=null){
                    presenter.responseDriverCertificationFail();
                }
            }
        });
    }
}
