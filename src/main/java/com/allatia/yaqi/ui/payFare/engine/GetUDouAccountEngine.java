/*
 * Fetches the account data for the payment screen by sending the caller's map through
 * RequestManager.getUdouAccount. The outcome goes to the presenter given at construction: the
 * parsed UDouPayData on success, or a detail-free failure call. A null presenter turns either
 * outcome into a no-op, so nothing is reported back.
 */
package com.allatia.yaqi.ui.payFare.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.payFare.bean.UDouPayData;
import com.allatia.yaqi.ui.payFare.contract.GetUDouAccountContract;
import com.allatia.yaqi.ui.payFare.presenter.GetUDouAccountPresenter;

import java.util.Map;

public class GetUDouAccountEngine implements GetUDouAccountContract.M {

    private GetUDouAccountPresenter presenter;

    public GetUDouAccountEngine(GetUDouAccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestUDouAccount(Map<String, Object> map) {
        RequestManager.getUdouAccount(true, map, new RequestCallBack<UDouPayData>() {
            @Override
            public void onSuccess(UDouPayData UDouPayData) {
                if(presenter!=null){
                    presenter.responseUDouAccountData(UDouPayData);
                }
            }

            @Override
            public void onFail(Exception ex) {
                if(presenter!=null){
                    presenter.responseUDouAccountFail();
                }
            }
        });
    }
}
