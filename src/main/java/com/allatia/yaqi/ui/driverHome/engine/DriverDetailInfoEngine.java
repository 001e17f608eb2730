/*
 * Fetches driver details through RequestManager.getDriverDetailInfo with the caller's map and a
 * true flag, forwarding a successful DriverDetailInfoData reply to the presenter given at
 * construction.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.bean.DriverDetailInfoData;
import com.allatia.yaqi.ui.driverHome.contract.DriverDetailInfoContract;
import com.allatia.yaqi.ui.driverHome.presenter.DriverDetailInfoPresenter;

import java.util.Map;

public class DriverDetailInfoEngine implements DriverDetailInfoContract.M {
    private DriverDetailInfoPresenter presenter;
    public DriverDetailInfoEngine(DriverDetailInfoPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestDriverDetailInfo(Map<String, Object> objectMap) {
        // The map is handed over as is; this engine adds no keys of its own.
        RequestManager.getDriverDetailInfo(true, objectMap, new RequestCallBack<DriverDetailInfoData>() {
            @Override
            public void onSuccess(DriverDetailInfoData infoData) {
                // Guards against an engine built with a null presenter; the reply is then dropped
                // instead of throwing NullPointerException.
                if (presenter!=null){
                    presenter.responseDriverDetailInfoData(infoData);
                }
            }

            @Override
            public void onFail(Exception error) {
            }
        });
    }
}
