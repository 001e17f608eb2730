/*
 * Fetches a passenger's account through RequestManager and forwards the result to the presenter
 * given to the constructor. On success it passes true and the parsed bean; on failure it passes
 * false and null, and the exception is dropped. Each callback checks that the presenter is not
 * null before calling it.
 */
package com.allatia.yaqi.ui.wallet.engine;

import com.allatia.yaqi.bean.DriverInfoBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.wallet.contract.PassengerAccountContract;
import com.allatia.yaqi.ui.wallet.presenter.PassengerAccountPresenter;

import java.util.HashMap;
import java.util.Map;

public class PassengerAccountEngine implements PassengerAccountContract.M{

    private PassengerAccountPresenter presenter;

    public PassengerAccountEngine(PassengerAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestPassengerAccount(String userId, String tenantId, String personId) {
        // Keys are sent exactly as written, with the same mixed casing as the driver lookup:
        // tenantid and personid are lower-case, while userId is camel-case.
        Map<String,Object> params = new HashMap<>();
        params.put("tenantid",tenantId);
        params.put("userId",userId);
        params.put("personid",personId);
        // The reply here is typed DriverInfoBean too, the same bean the driver lookup uses.
        RequestManager.getPassengerAccountInfo(true, params, new RequestCallBack<DriverInfoBean>() {
            @Override
            public void onSuccess(DriverInfoBean driverInfoBean) {
                if(presenter != null){
                    presenter.responsePassengerAccountData(true,driverInfoBean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(presenter != null){
                    presenter.responsePassengerAccountData(false,null);
                }
            }
        });
    }

}
