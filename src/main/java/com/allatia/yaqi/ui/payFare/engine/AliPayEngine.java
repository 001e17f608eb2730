/*
 * Carries out the model side of the payment request by passing the caller's map to
 * RequestManager.aliPay. It routes the result back to the presenter supplied at construction.
 * Success hands over the parsed AliPayData, and failure becomes a no-argument call. If the
 * presenter is null, both outcomes are silently dropped.
 */
package com.allatia.yaqi.ui.payFare.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.payFare.bean.AliPayData;
import com.allatia.yaqi.ui.payFare.contract.AliPayContract;
import com.allatia.yaqi.ui.payFare.presenter.AliPayPresenter;

import java.util.Map;

public class AliPayEngine implements AliPayContract.M {

    /**
     * The only link back to the caller; each callback reads it when the response arrives, not when
     * the request starts.
     */
    private AliPayPresenter presenter;

    public AliPayEngine(AliPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestAliPay(Map<String, Object> map) {
        RequestManager.aliPay(true, map, new RequestCallBack<AliPayData>() {
            @Override
            public void onSuccess(AliPayData aliPayData) {
                if(presenter!=null){
                    presenter.responseAliPayData(aliPayData);
                }
            }

            @Override
            public void onFail(Exception ex) {
                if(presenter!=null){
                    presenter.responseAliPayFail();
                }
            }
        });
    }
}
