/*
 * Carries out the account-detail request for its presenter: it hands the parameter map to
 * RequestManager.getBillDetail and routes the callback's success result or failure back to that
 * same presenter.
 */
package com.allatia.yaqi.ui.billingDetail.all.engine;

import com.allatia.yaqi.net.RequestCallBack;
import com.allatia.yaqi.net.RequestManager;
import com.allatia.yaqi.ui.billingDetail.all.contract.AllBillDetailContract;
import com.allatia.yaqi.ui.billingDetail.all.presenter.AllBillDetailPresenter;
import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;

import java.util.Map;

public class AllBillDetailEngine implements AllBillDetailContract.M{
    private AllBillDetailPresenter presenter;
    public AllBillDetailEngine(AllBillDetailPresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void requestAllBillDetail(Map<String, Object> params) {
        // The exception passed to onFail is dropped; the presenter only learns that the request
        // failed.
        RequestManager.getBillDetail(true,params, new RequestCallBack<BillDetailData>() {
            @Override
            public void onSuccess(BillDetailData result) {
                // Both callbacks check for null because the engine keeps whatever presenter
                // reference its constructor received.
                if(presenter!=null)
                    presenter.responseAllBillDetailData(result);
            }
            @Override
            public void onFail(Exception e) {
                if(presenter!=null)
                    presenter.responseAllBillDetailFail();

            }
        });

    }
}
