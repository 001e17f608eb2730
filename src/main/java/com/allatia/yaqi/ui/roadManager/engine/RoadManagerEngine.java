/*
 * Performs the road-manager network request on behalf of a presenter: it hands the parameter map
 * to RequestManager.getCommonRoutesInfo and routes the asynchronous result back, forwarding the
 * parsed CommonRoadData on success and a bare failure signal on error.
 */
package com.allatia.yaqi.ui.roadManager.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.roadManager.bean.CommonRoadData;
import com.allatia.yaqi.ui.roadManager.contract.RoadManagerContract;
import com.allatia.yaqi.ui.roadManager.presenter.RoadManagerPresenter;

import java.util.Map;

public class RoadManagerEngine implements RoadManagerContract.M {
    private RoadManagerPresenter presenter;

    public RoadManagerEngine(RoadManagerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestRoadManager(Map<String, Object> paramMap) {
        RequestManager.getCommonRoutesInfo(true, paramMap, new RequestCallBack<CommonRoadData>() {
            @Override
            public void onSuccess(CommonRoadData commonRoadData) {
                // The presenter is checked on each callback, since the reply arrives some time
                // after the request was started.
                if(presenter != null){
                    presenter.responseRoadManagerData(commonRoadData);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception is not passed on, so the presenter learns only that the request
                // failed, not why.
                if(presenter != null){
                    presenter.responseRoadManagerFail();
                }
            }
        });
    }
}
