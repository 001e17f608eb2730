/*
 * Runs the bank-list request through RequestManager and hands its outcome back to the presenter
 * that created it. The parameter map goes to RequestManager as received. A success forwards the
 * BankListData to the presenter, and a failure only signals that it failed.
 */
package com.allatia.yaqi.ui.addBank.engine;

import com.allatia.yaqi.bean.BankListData;
import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.addBank.contract.BankListContract;
import com.allatia.yaqi.ui.addBank.presenter.BankListPresenter;

import java.util.Map;

public class BankListEngine implements BankListContract.M {

    /**
     * Set once by the constructor; the presenter passes itself in when it builds this engine.
     */
    private BankListPresenter presenter;

    public BankListEngine(BankListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestBankList(Map<String, Object> param) {
        RequestManager.getBankList(true, param, new RequestCallBack<BankListData>(){

            @Override
            public void onSuccess(BankListData bankListData) {

                // Skips delivery if the engine was built with a null presenter.
                if(presenter != null){
                    presenter.responseBankListData(bankListData);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception is not passed on, because the presenter's failure method takes no
                // arguments.
                if(presenter != null){
                    presenter.responseBankListFail();
                }
            }
        });
    }
}
