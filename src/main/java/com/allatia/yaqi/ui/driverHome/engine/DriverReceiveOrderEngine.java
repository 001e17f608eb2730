/*
 * Sends the receive-order request through RequestManager.driverReceiveOrder with the caller's map
 * and a true flag; a DriverReceiveOrderData reply goes to responseDriverReceiveOrderData and a
 * failure to responseDriverReceiveOrderFail, which receives no exception.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.bean.DriverReceiveOrderData;
import com.allatia.yaqi.ui.driverHome.contract.DriverReceiveOrderContract;
import com.allatia.yaqi.ui.driverHome.presenter.DriverReceiveOrderPresenter;

import java.util.Map;

public class DriverReceiveOrderEngine implements DriverReceiveOrderContract.M {
    private DriverReceiveOrderPresenter presenter;
    /**
     * Presenter given here receives both outcomes; nothing else assigns it.
     */
    public DriverReceiveOrderEngine(DriverReceiveOrderPresenter driverReceiveOrderPresenter){
        this.presenter = driverReceiveOrderPresenter;
    }

    @Override
    public void requestDriverReceiveOrder(Map<String, Object> objectMap) {
        RequestManager.driverReceiveOrder(true, objectMap, new RequestCallBack<DriverReceiveOrderData>() {
            @Override
            public void onSuccess(DriverReceiveOrderData baseBean) {
                // A presenter that was null at construction makes both callbacks no-ops instead of
                // throwing.
                if (presenter!=null){
                    presenter.responseDriverReceiveOrderData(baseBean);
                }
            }

            @Override
            public void onFail(Exception error) {
                if (presenter!=null){
                    presenter.responseDriverReceiveOrderFail();
                }
            }
        });
    }
}
