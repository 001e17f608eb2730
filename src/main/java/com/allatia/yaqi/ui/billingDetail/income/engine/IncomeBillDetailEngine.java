/*
 * Model side of the income-detail flow: it sends the request through RequestManager and reports
 * the outcome to the presenter that created it. The presenter passes itself into the constructor,
 * so both objects hold each other for the screen's lifetime.
 */
package com.allatia.yaqi.ui.billingDetail.income.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;
import com.allatia.yaqi.ui.billingDetail.income.contract.IncomeBillDetailContract;
import com.allatia.yaqi.ui.billingDetail.income.presenter.IncomeBillDetailPresenter;

import java.util.Map;

public class IncomeBillDetailEngine implements IncomeBillDetailContract.M {

    private IncomeBillDetailPresenter presenter;

    public IncomeBillDetailEngine(IncomeBillDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestIncomeBillDetail(Map<String, Object> params) {

        // The callback passes the parsed BillDetailData on success, or reports failure without
        // forwarding the exception, so the presenter only learns that the request failed.
        RequestManager.getBillDetail(true, params, new RequestCallBack<BillDetailData>() {
            @Override
            public void onSuccess(BillDetailData data) {
                // The null check means a response is dropped instead of throwing if no presenter
                // was supplied.
                if (presenter != null) {
                    presenter.responseIncomeBillDetailData(data);
                }
            }

            @Override
            public void onFail(Exception exception) {
                if (presenter != null) {
                    presenter.responseIncomeBillDetailFail();
                }
            }
        });

    }
}
