/*
 * Requests the common routes through RequestManager and forwards the parsed CommonRouteData to the
 * FetchRoutePresenter that built this engine.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.bean.CommonRouteData;
import com.allatia.yaqi.ui.driverHome.contract.FetchRouteContract;
import com.allatia.yaqi.ui.driverHome.presenter.FetchRoutePresenter;

import java.util.Map;

public class FetchRouteEngine implements FetchRouteContract.M {

    private FetchRoutePresenter presenter;
    public FetchRouteEngine(FetchRoutePresenter fetchRoutePresenter){
        this.presenter = fetchRoutePresenter;
    }

    @Override
    public void requestRouteInfo(Map<String, Object> params) {
        RequestManager.getCommonRoutesInfo(true, params, new RequestCallBack<CommonRouteData>() {
            @Override
            public void onSuccess(CommonRouteData data) {
                // Guards against an engine that was built with a null presenter.
                if (presenter != null){
                    presenter.responseRouteData(data);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
