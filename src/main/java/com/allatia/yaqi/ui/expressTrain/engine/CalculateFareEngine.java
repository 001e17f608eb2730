/*
 * Sends fare-calculation parameters to the server through RequestManager and passes the
 * asynchronous outcome to the presenter that created this engine. On success the parsed
 * CalculateFareData goes on. On failure the exception is dropped and only the failure is
 * signalled.
 */
package com.allatia.yaqi.ui.expressTrain.engine;

import com.allatia.yaqi.bean.CalculateFareData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.expressTrain.contract.CalculateFareContract;
import com.allatia.yaqi.ui.expressTrain.presenter.CalculateFarePresenter;

import java.util.Map;

/***
 * 计算费用
 */
public class CalculateFareEngine implements CalculateFareContract.M {

    private CalculateFarePresenter presenter;

    public CalculateFareEngine(CalculateFarePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void calculateFare(Map<String, Object> params) {

        // The callback runs later, and the presenter, not this class, moves each result onto the
        // UI thread.
        RequestManager.getChargingBySpecial(true, params, new RequestCallBack<CalculateFareData>() {
            @Override
            public void onSuccess(CalculateFareData result) {
                // Both callbacks check for a null presenter, so in that case the outcome is
                // silently dropped.
                if (presenter != null) {
                    presenter.responseCalculateFareData(result);
                }
            }

            @Override
            public void onFail(Exception error) {
                if (presenter != null) {
                    presenter.responseCalculateFareFail();
                }
            }
        });
    }
}
