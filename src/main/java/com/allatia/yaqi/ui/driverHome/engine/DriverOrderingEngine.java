/*
 * Loads the driver's order list through RequestManager.getDriverOrderList with the caller's map
 * and a true flag; a successful DriverOrderingData reply is forwarded to
 * responseDriverOrderingData on the presenter given at construction.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.bean.DriverOrderingData;
import com.allatia.yaqi.ui.driverHome.contract.DriverOrderingContract;
import com.allatia.yaqi.ui.driverHome.presenter.DriverOrderingPresenter;

import java.util.Map;

public class DriverOrderingEngine implements DriverOrderingContract.M {
    private DriverOrderingPresenter presenter;
    public DriverOrderingEngine(DriverOrderingPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestDriverOrdering(Map<String, Object> objectMap) {
        RequestManager.getDriverOrderList(true, objectMap, new RequestCallBack<DriverOrderingData>() {
            @Override
            public void onSuccess(DriverOrderingData driverOrderingData) {
                // A null presenter, possible only through the constructor, makes the reply a no-op
                // rather than a NullPointerException.
                if (presenter!=null){
                    presenter.responseDriverOrderingData(driverOrderingData);
                }
            }

            @Override
            public void onFail(Exception error) {
            }
        });
    }
}
