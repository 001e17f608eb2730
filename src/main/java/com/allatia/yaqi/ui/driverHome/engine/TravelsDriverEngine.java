/*
 * Fetches trip details for the driver through RequestManager and delivers the parsed
 * TraverDetailData to the TravelsDriverPresenter that created this engine. Success calls
 * responseTravelsDriverData and failure calls responseTravelsDriverFail, each only when the
 * presenter is non-null.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.bean.TraverDetailData;
import com.allatia.yaqi.ui.driverHome.contract.TravelsDriverContract;
import com.allatia.yaqi.ui.driverHome.presenter.TravelsDriverPresenter;

import java.util.Map;

public class TravelsDriverEngine implements TravelsDriverContract.M {

    private TravelsDriverPresenter presenter;
    public TravelsDriverEngine(TravelsDriverPresenter travelsDriverPresenter){
        this.presenter = travelsDriverPresenter;
    }

    @Override
    public void requestTravelsDriver(Map<String, Object> params) {
        RequestManager.getTravelsDriver(true, params, new RequestCallBack<TraverDetailData>() {
            @Override
            public void onSuccess(TraverDetailData data) {
                if (presenter != null){
                    presenter.responseTravelsDriverData(data);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter != null){
                    presenter.responseTravelsDriverFail();
                }
            }
        });
    }
}
