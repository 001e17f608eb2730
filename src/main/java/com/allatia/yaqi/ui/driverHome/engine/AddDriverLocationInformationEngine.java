/*
 * Implements the model side of the driver-location contract: requestDriverLocationInfo hands the
 * caller's parameter map, unchanged, to RequestManager.addDriverLocationInformation along with a
 * true flag and a RequestCallBack typed to BaseBean.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.driverHome.contract.AddDriverLocationInformationContract;
import com.allatia.yaqi.ui.driverHome.presenter.AddDriverLocationInformationPresenter;

import java.util.Map;

public class AddDriverLocationInformationEngine implements AddDriverLocationInformationContract.M {
    /**
     * Presenter supplied at construction; nothing in this class reassigns the field afterwards.
     */
    private AddDriverLocationInformationPresenter presenter;
    public AddDriverLocationInformationEngine(AddDriverLocationInformationPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestDriverLocationInfo(Map<String, Object> objectMap) {
        RequestManager.addDriverLocationInformation(true, objectMap, new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean reportDriverLocationData) {

            }

            @Override
            public void onFail(Exception error) {
            }
        });
    }
}
