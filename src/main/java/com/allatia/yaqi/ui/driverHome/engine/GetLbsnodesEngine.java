/*
 * Holds a GetLbsnodesPresenter and exposes requestLbsnodesContract. That method's body is empty,
 * so calling it sends no request and never reaches the presenter.
 */
package com.allatia.yaqi.ui.driverHome.engine;

import com.allatia.yaqi.ui.driverHome.contract.GetLbsnodesContract;
import com.allatia.yaqi.ui.driverHome.presenter.GetLbsnodesPresenter;

import java.util.Map;

public class GetLbsnodesEngine implements GetLbsnodesContract.M {

    private GetLbsnodesPresenter presenter;
    public GetLbsnodesEngine(GetLbsnodesPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void requestLbsnodesContract(Map<String, Object> params) {

    }
}
