/*
 * Sends the driver's position through RequestManager and returns the reply to the
 * ReportDriverPositionPresenter that owns this engine. The reply is parsed as CommonRouteData, the
 * same type FetchRouteEngine uses for routes.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.bean.CommonRouteData;
import com.allatia.yaqi.ui.driverHome.contract.ReportDriverPositionContract;
import com.allatia.yaqi.ui.driverHome.presenter.ReportDriverPositionPresenter;

import java.util.Map;

public class ReportDriverPositionEngine implements ReportDriverPositionContract.M{

    private ReportDriverPositionPresenter presenter;

    public ReportDriverPositionEngine(ReportDriverPositionPresenter reportDriverPositionPresenter){
        this.presenter = reportDriverPositionPresenter;
    }

    @Override
    public void requestReportDriverPosition(Map<String, Object> params) {
        // The position values travel only in params, and this engine adds nothing to them.
        RequestManager.reportDriverPosition(true, params, new RequestCallBack<CommonRouteData>() {
            @Override
            public void onSuccess(CommonRouteData data) {
                if (presenter != null){
                    presenter.responseReportDriverPositionData(data);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
