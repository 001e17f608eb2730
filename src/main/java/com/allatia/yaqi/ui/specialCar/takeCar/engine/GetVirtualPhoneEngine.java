/*
 * Requests a virtual phone number through RequestManager and forwards the asynchronous answer to
 * the presenter. The parsed VirtualPhoneData goes to the success callback, while any exception
 * collapses into a single failure call. A null presenter means the result is discarded on both
 * paths.
 */
package com.allatia.yaqi.ui.specialCar.takeCar.engine;

import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.specialCar.takeCar.contract.GetVirtualPhoneContract;
import com.allatia.yaqi.ui.specialCar.takeCar.presenter.GetVirtualPhonePresenter;

import java.util.Map;

public class GetVirtualPhoneEngine implements GetVirtualPhoneContract.M {

    /**
     * Target of both callbacks, assigned once by the constructor.
     */
    private GetVirtualPhonePresenter presenter;

    public GetVirtualPhoneEngine(GetVirtualPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestVirtualPhone(Map<String, Object> params) {
        // The caller's params map is sent as given, and the reply arrives later through the
        // anonymous callback.
        RequestManager.getVirtualPhone(true,params, new RequestCallBack<VirtualPhoneData>() {
            @Override
            public void onSuccess(VirtualPhoneData virtualPhoneData) {
                if(presenter!=null){
                    presenter.responseVirtualPhoneData(virtualPhoneData);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception is not forwarded, so the presenter cannot tell one failure cause
                // from another.
                if(presenter!=null){
                    presenter.responseVirtualPhoneFail();
                }
            }
        });
    }
}
