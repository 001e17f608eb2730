/*
 * Submits the fee payment by sending the caller's map through RequestManager.payResult and
 * reporting back to the presenter kept from construction. On success the presenter gets the
 * UDouPayFeeResultData, whose boolean datas carries the outcome. On failure it gets a bare failure
 * call with the exception discarded. With a null presenter, both results are dropped without
 * notice.
 */
package com.allatia.yaqi.ui.payFare.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.payFare.bean.UDouPayFeeResultData;
import com.allatia.yaqi.ui.payFare.contract.UDouPayContract;
import com.allatia.yaqi.ui.payFare.presenter.UDouPayPresenter;

import java.util.Map;

public class UDouPayEngine implements UDouPayContract.M {

    private UDouPayPresenter presenter;

    public UDouPayEngine(UDouPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestUDouPayFee(Map<String, Object> map) {
        RequestManager.payResult(true, map, new RequestCallBack<UDouPayFeeResultData>() {
            @Override
            public void onSuccess(UDouPayFeeResultData feeResultData) {
                if(presenter!=null){
                    presenter.responseUDouPayFeeData(feeResultData);
                }
            }

            @Override
            public void onFail(Exception ex) {
                if(presenter!=null){
                    presenter.responseUDouPayFeeFail();
                }
            }
        });
    }
}
