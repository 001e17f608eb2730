/*
 * Loads the user's driver types through RequestManager and reports the result to a
 * FetchUserDriverTypesPresenter. The presenter constructs this engine with itself and calls
 * requestUserDriverTypes. Success delivers the DriverTypeData, and failure calls
 * responseUserDriverTypesFail without passing the exception.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.mine.bean.DriverTypeData;
import com.allatia.yaqi.ui.mine.contract.FetchUserDriverTypesContract;
import com.allatia.yaqi.ui.mine.presenter.FetchUserDriverTypesPresenter;

import java.util.Map;

/**
 * Implements the model side of a contract defined under the mine package, although the class
 * itself sits in driverHome.
 */
public class FetchUserDriverTypesEngine implements FetchUserDriverTypesContract.M {

    private FetchUserDriverTypesPresenter presenter;
    public FetchUserDriverTypesEngine(FetchUserDriverTypesPresenter fetchUserDriverTypesPresenter){
        this.presenter = fetchUserDriverTypesPresenter;
    }

    @Override
    public void requestUserDriverTypes(Map<String, Object> params) {
        RequestManager.getUserDriverTypes(true, params, new RequestCallBack<DriverTypeData>() {
            @Override
            public void onSuccess(DriverTypeData data) {
                if (presenter != null){
                    presenter.responseUserDriverTypesData(data);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter != null){
                    presenter.responseUserDriverTypesFail();
                }
            }
        });
    }
}
