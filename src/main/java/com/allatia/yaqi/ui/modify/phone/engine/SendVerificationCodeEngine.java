/*
 * Sends the verification-code request through RequestManager. It hands the typed
 * VerificationCodeData, or a bare failure signal, to the SendVerificationCodePresenter given at
 * construction. That presenter is the engine's only state.
 */
package com.allatia.yaqi.ui.modify.phone.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.modify.phone.bean.VerificationCodeData;
import com.allatia.yaqi.ui.modify.phone.contract.SendVerificationCodeContract;
import com.allatia.yaqi.ui.modify.phone.presenter.SendVerificationCodePresenter;

import java.util.Map;

public class SendVerificationCodeEngine implements SendVerificationCodeContract.M {
    private SendVerificationCodePresenter presenter;

    public SendVerificationCodeEngine(SendVerificationCodePresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void sendVerificationCode(Map<String,Object> paramsMap) {
        // The caller gets nothing back from this method. The outcome exists only as one of the two
        // callback methods below, each of which calls the matching presenter method.
        RequestManager.sendVerificationCode(true,paramsMap,new RequestCallBack<VerificationCodeData>() {
            @Override
            public void onSuccess(VerificationCodeData response) {
                if(presenter!=null){
                    presenter.responseSendVerificationCodeData(response);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The Exception is dropped here. Because the presenter gets only a no-argument
                // call, the view cannot tell one kind of failure from another.
                if(presenter!=null){
                    presenter.responseSendVerificationCodeFail();
                }
            }
        });
    }
}
