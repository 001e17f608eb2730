/*
 * Sends the virtual phone request through RequestManager and forwards the outcome to
 * GetVirtualPhonePresenter. Success passes the VirtualPhoneData on, and failure passes the
 * exception along unchanged.
 */
package com.allatia.yaqi.ui.spassengerPay.engine;

import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.spassengerPay.contract.GetVirtualPhoneContract;
import com.allatia.yaqi.ui.spassengerPay.presenter.GetVirtualPhonePresenter;

import java.util.Map;

public class GetVirtualPhoneEngine implements GetVirtualPhoneContract.M{
    private GetVirtualPhonePresenter presenter;

    public GetVirtualPhoneEngine(GetVirtualPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestVirtualPhone(Map<String, Object> map) {
        // The call does not wait for the result; the anonymous callback later reports success or
        // failure to the presenter given at construction.
        RequestManager.getVirtualPhone(true, map, new RequestCallBack<VirtualPhoneData>() {
            @Override
            public void onSuccess(VirtualPhoneData virtualPhoneData) {
                if (presenter != null) {
                    presenter.responseVirtualPhoneData(virtualPhoneData);
                }
            }

            @Override
            public void onFail(Exception e) {
                // Reporting is skipped when no presenter was supplied.
                if(presenter!=null){
                    presenter.responseVirtualPhoneFail(e);
                }
            }
        });
    }
}
