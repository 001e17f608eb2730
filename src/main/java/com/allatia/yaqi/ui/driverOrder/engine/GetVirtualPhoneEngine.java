/*
 * Requests a virtual phone number through RequestManager.getVirtualPhone with the caller's
 * parameters. It relays the parsed VirtualPhoneData, or the exception on failure, to
 * GetVirtualPhonePresenter. The presenter creates this engine with itself as argument and decides
 * whether, and on which thread, the activity hears about the result.
 */
package com.allatia.yaqi.ui.driverOrder.engine;

import com.allatia.yaqi.bean.VirtualPhoneData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.driverOrder.contract.GetVirtualPhoneContract;
import com.allatia.yaqi.ui.driverOrder.presenter.GetVirtualPhonePresenter;

import java.util.Map;

public class GetVirtualPhoneEngine implements GetVirtualPhoneContract.M {
    private GetVirtualPhonePresenter presenter;
    public GetVirtualPhoneEngine(GetVirtualPhonePresenter getVirtualPhonePresenter) {
        this.presenter=getVirtualPhonePresenter;
    }

    @Override
    public void requestVirtualPhone(Map<String, Object> params) {
        RequestManager.getVirtualPhone(true, params, new RequestCallBack<VirtualPhoneData>() {
            @Override
            public void onSuccess(VirtualPhoneData bean) {
                if (presenter!=null){
                    presenter.responseVirtualPhoneData(bean);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter!=null){
                    presenter.responseVirtualPhoneFail(e);
                }
            }
        });
    }
}
