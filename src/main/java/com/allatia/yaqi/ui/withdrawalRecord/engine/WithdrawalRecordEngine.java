/*
 * Sends the withdrawal-record query through RequestManager.applyWithdrawalRecord and hands the
 * outcome back to the presenter passed to the constructor. On success it passes the parsed
 * WithdrawalRecordData. On error it makes a bare failure call and drops the exception.
 */
package com.allatia.yaqi.ui.withdrawalRecord.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.withdrawalRecord.bean.WithdrawalRecordData;
import com.allatia.yaqi.ui.withdrawalRecord.contract.WithdrawalRecordContract;
import com.allatia.yaqi.ui.withdrawalRecord.presenter.WithdrawalRecordPresenter;

import java.util.Map;

public class WithdrawalRecordEngine implements WithdrawalRecordContract.M {

    private WithdrawalRecordPresenter presenter;

    public WithdrawalRecordEngine(WithdrawalRecordPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void requestWithdrawalRecord(Map<String, Object> map) {
        RequestManager.applyWithdrawalRecord(true, map, new RequestCallBack<WithdrawalRecordData>() {

            @Override
            public void onSuccess(WithdrawalRecordData withdrawalRecordData) {
                // The presenter is only checked for null; whether its view is still alive is
                // decided inside the presenter's response methods.
                if (presenter != null) {
                    presenter.responseWithdrawalRecordData(withdrawalRecordData);
                }
            }

            @Override
            public void onFail(Exception e) {
                if (presenter != null) presenter.responseWithdrawalRecordFail();
            }
        });
    }
}
