/*
 * Sends the bind-card request through RequestManager.addBindCard and routes the reply to the
 * BindBankCardPresenter that owns this engine. The caller's parameter map is handed over
 * unchanged. On success the AddBankCardData goes to the presenter's data callback, and on failure
 * only the no-argument failure callback runs.
 */
package com.allatia.yaqi.ui.addBank.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.addBank.bean.AddBankCardData;
import com.allatia.yaqi.ui.addBank.contract.BindBankCardContract;
import com.allatia.yaqi.ui.addBank.presenter.BindBankCardPresenter;

import java.util.Map;

public class BindBankCardEngine implements BindBankCardContract.M{

    /**
     * Assigned once by the constructor; the presenter constructs this engine with itself.
     */
    private BindBankCardPresenter presenter;

    public BindBankCardEngine(BindBankCardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void bindBankCard(Map<String, Object> param) {
        RequestManager.addBindCard(true, param, new RequestCallBack<AddBankCardData>(){

            @Override
            public void onSuccess(AddBankCardData bankCardData) {
                // Nothing is delivered when no presenter was supplied.
                if(presenter != null){
                    presenter.responseBindBankCardData(bankCardData);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception is not forwarded; the presenter is only told that binding failed.
                if(presenter != null){
                    presenter.responseBindBankCardFail();
                }
            }
        });
    }
}
