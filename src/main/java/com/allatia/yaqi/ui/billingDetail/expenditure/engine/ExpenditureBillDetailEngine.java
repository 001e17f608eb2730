/*
 * Sends the expenditure bill request through RequestManager and hands the outcome back to the
 * presenter that created it. Success goes to the data callback and failure to the fail callback.
 */
package com.allatia.yaqi.ui.billingDetail.expenditure.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;
import com.allatia.yaqi.ui.billingDetail.expenditure.contract.ExpenditureBillDetailContract;
import com.allatia.yaqi.ui.billingDetail.expenditure.presenter.ExpenditureBillDetailPresenter;

import java.util.Map;

public class ExpenditureBillDetailEngine implements ExpenditureBillDetailContract.M {

    /**
     * Held strongly. The presenter also holds this engine as its model, so the two refer to each
     * other.
     */
    private ExpenditureBillDetailPresenter presenter;

    public ExpenditureBillDetailEngine(ExpenditureBillDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestExpenditureBillDetail(Map<String, Object> map) {
        RequestManager.getBillDetail(true, map, new RequestCallBack<BillDetailData>() {
            @Override
            public void onSuccess(BillDetailData billDetailData) {
                if (presenter != null) {
                    presenter.responseExpenditureBillDetailData(billDetailData);
                }
            }

            @Override
            public void onFail(Exception e) {
                // The exception is dropped here, so the presenter learns only that the request
                // failed, not why.
                if (presenter != null) {
                    presenter.responseExpenditureBillDetailFail();
                }
            }
        });
    }
}
