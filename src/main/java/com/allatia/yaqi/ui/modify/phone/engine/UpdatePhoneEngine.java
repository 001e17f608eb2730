/*
 * Sends the phone-number update through RequestManager. It forwards the generic BaseBean reply, or
 * a failure notice, to the UpdatePhonePresenter that created it and is held for the engine's life.
 */
package com.allatia.yaqi.ui.modify.phone.engine;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.modify.phone.contract.UpdatePhoneContract;
import com.allatia.yaqi.ui.modify.phone.presenter.UpdatePhonePresenter;

import java.util.Map;

public class UpdatePhoneEngine implements UpdatePhoneContract.M {
    private UpdatePhonePresenter presenter;

    public UpdatePhoneEngine(UpdatePhonePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void updatePhone(Map<String,Object> paramsMap) {
        // On success the BaseBean is passed on without being inspected here, so any reading of its
        // status is left to whatever handles responseUpdatePhoneData.
        RequestManager.updatePhone(true,paramsMap,new RequestCallBack<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                if(presenter!=null){
                    presenter.responseUpdatePhoneData(response);
                }
            }

            @Override
            public void onFail(Exception e) {
                // onFail discards e, so the presenter receives a signal with no detail.
                if(presenter!=null){
                    presenter.responseUpdatePhoneFail();
                }
            }
        });
    }
}
