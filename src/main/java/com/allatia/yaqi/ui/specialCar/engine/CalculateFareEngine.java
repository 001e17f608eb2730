/*
 * Asks RequestManager for a fare and relays the outcome to CalculateFarePresenter, which builds
 * this engine with itself. A parsed CalculateFareData goes to the success method, and any
 * exception becomes a bare failure call, so the presenter never sees the exception itself.
 */
package com.allatia.yaqi.ui.specialCar.engine;

import com.allatia.yaqi.bean.CalculateFareData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.specialCar.contract.CalculateFareContract;
import com.allatia.yaqi.ui.specialCar.presenter.CalculateFarePresenter;

import java.util.Map;

/**
 * 特快计价业务层
 */
public class CalculateFareEngine implements CalculateFareContract.M{

    /**
     * Set once in the constructor and never reassigned; the presenter keeps this engine in turn.
     */
    private CalculateFarePresenter presenter;

    public CalculateFareEngine(CalculateFarePresenter calculateFarePresenter) {
        this.presenter = calculateFarePresenter;
    }

    @Override
    public void calculateFare(Map<String, Object> params) {
        // The anonymous callback reaches presenter through this engine and keeps both reachable
        // while the callback is held.
        RequestManager.getChargingBySpecial(true, params, new RequestCallBack<CalculateFareData>() {
            @Override
            public void onSuccess(CalculateFareData result) {
                if(presenter!=null) {
                    presenter.responseCalculateFareData(result);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception is dropped here; only the fact of failure is passed on.
                if(presenter!=null) {
                    presenter.responseCalculateFareFail();
                }
            }
        });
    }
}
