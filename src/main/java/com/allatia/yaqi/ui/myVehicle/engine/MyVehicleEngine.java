/*
 * Implements M by passing the caller's parameter map to RequestManager.getVehicleBinding and
 * routing its asynchronous result back to the presenter given at construction. onSuccess hands the
 * parsed MyVehicleData on, while onFail drops the exception and reports only that the request
 * failed.
 */
package com.allatia.yaqi.ui.myVehicle.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.myVehicle.bean.MyVehicleData;
import com.allatia.yaqi.ui.myVehicle.contract.MyVehicleContract;
import com.allatia.yaqi.ui.myVehicle.presenter.MyVehiclePresenter;

import java.util.Map;

public class MyVehicleEngine implements MyVehicleContract.M
{
    private MyVehiclePresenter presenter;

    public MyVehicleEngine(MyVehiclePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestMyVehicle(Map<String, Object> paramsMap) {
        RequestManager.getVehicleBinding(true,paramsMap, new RequestCallBack<MyVehicleData>() {
            @Override
            public void onSuccess(MyVehicleData myVehicleData) {
                // The null check skips the callback when no presenter was supplied.
                if(null != presenter)
                {
                    presenter.responseMyVehicleData(myVehicleData);
                }
            }

            @Override
            public void onFail(Exception e) {
                if(null != presenter)
                {
                    presenter.responseMyVehicleFail();
                }
            }
        });
    }
}
