/*
 * Fetches a driver's account through RequestManager and forwards the result to the presenter given
 * to the constructor. On success it passes true and the parsed DriverInfoBean; on failure it
 * passes false and null, and the exception is dropped. Each callback checks that the presenter is
 * not null before calling it.
 */
package com.allatia.yaqi.ui.wallet.engine;

import com.allatia.yaqi.bean.DriverInfoBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.wallet.contract.DriverAccountContract;
import com.allatia.yaqi.ui.wallet.presenter.DriverAccountPresenter;

import java.util.HashMap;
import java.util.Map;

public class DriverAccountEngine implements DriverAccountContract.M{

    private DriverAccountPresenter presenter;

    public DriverAccountEngine(DriverAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestDriverAccount(String userId, String tenantId, String personId) {
        // Keys are sent exactly as written, mixed casing included: tenantid and personid are
        // lower-case, while userId is camel-case.
        Map<String,Object> params = new HashMap<>();
        params.put("tenantid",tenantId);
        params.put("userId",userId);
        params.put("personid",personId);
        RequestManager.getDriverAccountInfo(true, params, new RequestCallBack<DriverInfoBean>() {
            @Override
            public void onSuccess(DriverInfoBean driverInfoBean) {
                if(presenter != null){
                    presenter.responseDriverAccountData(true,driverInfoBean);
                }
            }
            @Override
            public void onFail(Exception e) {
                // The presenter must handle a null bean on this path.
                if(presenter != null){
                    presenter.responseDriverAccountData(false,null);
                }
            }
        });
    }

}
