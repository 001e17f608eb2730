/*
 * Asks RequestManager for the user's driver types using the caller's map, then relays the typed
 * DriverTypeData or a failure to the presenter. The contract it implements and the presenter it
 * reports to both come from the driverHome package, not from the mine package this class sits in.
 */
package com.allatia.yaqi.ui.mine.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverHome.contract.FetchUserDriverTypesContract;
import com.allatia.yaqi.ui.driverHome.presenter.FetchUserDriverTypesPresenter;
import com.allatia.yaqi.ui.mine.bean.DriverTypeData;

import java.util.Map;

public class FetchUserDriverTypesEngine implements FetchUserDriverTypesContract.M {
    private FetchUserDriverTypesPresenter presenter;
    public FetchUserDriverTypesEngine(FetchUserDriverTypesPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestUserDriverTypes(Map<String, Object> mapRequest) {
        RequestManager.getUserDriverTypes(true,mapRequest, new RequestCallBack<DriverTypeData>() {
            @Override
            public void onSuccess(DriverTypeData driverTypeData) {
                if (null != presenter){
                    presenter.responseUserDriverTypesData(driverTypeData);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception itself is not passed on; the presenter only learns that the
                // request failed.
                if (null != presenter){
                    presenter.responseUserDriverTypesFail();
                }
            }
        });
    }
}
