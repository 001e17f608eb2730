/*
 * Sends the member's cancel-order request through RequestManager and routes the asynchronous
 * outcome to the presenter. Success delivers the parsed CancelOrderResultData, while any failure
 * becomes a call with no arguments, so the exception itself is not passed on. Each callback first
 * checks that the presenter reference is present.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.specialCar.takeCar.bean.CancelOrderResultData;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.CancelOrderByMemberContract;
import com.allatia.yaqi.ui.specialCar.takeCar.presenter.CancelOrderByMemberPresenter;

import java.util.Map;

public class CancelOrderByMemberEngine implements CancelOrderByMemberContract.M {

    /**
     * Receives both outcomes. It is supplied once at construction and is not replaced later.
     */
    private CancelOrderByMemberPresenter presenter;

    public CancelOrderByMemberEngine(CancelOrderByMemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestCancelOrderByMember(Map<String, Object> params) {
        // The params map is passed to RequestManager as given. The callback fires later, so the
        // presenter may have changed state in the meantime.
        RequestManager.cancelOrderByMember(true, params, new RequestCallBack<CancelOrderResultData>() {
            @Override
            public void onSuccess(CancelOrderResultData cancelOrderResultData) {
                // Skips delivery when no presenter was supplied, so a null presenter ignores the
                // results instead of throwing.
                if (presenter != null) {
                    presenter.responseCancelOrderByMemberData(cancelOrderResultData);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception is dropped here, and the presenter only learns that the request
                // failed.
                if (presenter != null) {
                    presenter.responseCancelOrderByMemberFail();
                }
            }
        });
    }
}
