/*
 * Submits the sponsor-order request through RequestManager.addDriverOrderInfo with the caller's
 * map and a true flag; a DriverSponsorOrderData reply goes to responseDriverSponsorOrderData, and
 * a failure passes the Exception itself to responseDriverSponsorOrderFail.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.bean.DriverSponsorOrderData;
import com.allatia.yaqi.ui.driverHome.contract.DriverSponsorOrderContract;
import com.allatia.yaqi.ui.driverHome.presenter.DriverSponsorOrderPresenter;

import java.util.Map;

public class DriverSponsorOrderEngine implements DriverSponsorOrderContract.M {
    private DriverSponsorOrderPresenter presenter;
    /**
     * Only assignment of the presenter, which receives both outcomes.
     */
    public DriverSponsorOrderEngine(DriverSponsorOrderPresenter driverSponsorOrderPresenter){
        this.presenter = driverSponsorOrderPresenter;
    }


    @Override
    public void requestDriverSponsorOrder(Map<String, Object> objectMap) {
        RequestManager.addDriverOrderInfo(true, objectMap, new RequestCallBack<DriverSponsorOrderData>() {
            @Override
            public void onSuccess(DriverSponsorOrderData driverSponsorOrderData) {
                if (presenter!=null){
                    presenter.responseDriverSponsorOrderData(driverSponsorOrderData);
                }
            }

            @Override
            public void onFail(Exception error) {
                // As on success, a presenter that was null at construction makes this a no-op;
                // otherwise the error object reaches the presenter unchanged.
                if (presenter!=null){
                    presenter.responseDriverSponsorOrderFail(error);
                }
            }
        });
    }
}
