/*
 * Issues the request that starts order listening and routes its outcome back to the owning
 * presenter. The presenter builds this engine with itself, calls requestDriverStartListenOrder,
 * and later receives either the BaseBean reply or a bare failure signal through the callback
 * below.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.driverHome.contract.DriverStartListenOrderContract;
import com.allatia.yaqi.ui.driverHome.presenter.DriverStartListenOrderPresenter;

import java.util.Map;

public class DriverStartListenOrderEngine implements DriverStartListenOrderContract.M {

    private DriverStartListenOrderPresenter presenter;
    public DriverStartListenOrderEngine(DriverStartListenOrderPresenter driverStartListenOrderPresenter){
        this.presenter = driverStartListenOrderPresenter;
    }

    @Override
    public void requestDriverStartListenOrder(Map<String, Object> params) {
        RequestManager.openListenOrder(true, params, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if (presenter != null){
                    presenter.responseDriverStartListenOrderData(data);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception is dropped here, so the presenter learns only that the call
                // failed, not why.
                if (presenter != null){
                    presenter.responseDriverStartListenOrderContractFail();
                }
            }
        });
    }
}
