/*
 * Sits between the expenditure fragment and the engine. Requests pass straight down to the engine,
 * and each result comes back here and is forwarded to the fragment on its activity's UI thread.
 * The fragment is held only weakly, and once unBindView drops it, any later result is ignored.
 */
package com.allatia.yaqi.ui.billingDetail.expenditure.presenter;

import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;
import com.allatia.yaqi.ui.billingDetail.expenditure.ExpenditureBillingDetailFragment;
import com.allatia.yaqi.ui.billingDetail.expenditure.contract.ExpenditureBillDetailContract;
import com.allatia.yaqi.ui.billingDetail.expenditure.engine.ExpenditureBillDetailEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class ExpenditureBillDetailPresenter implements ExpenditureBillDetailContract.PV {

    private ExpenditureBillDetailEngine model;

    /**
     * Weak so that a pending result does not keep a destroyed fragment reachable. unBindView
     * clears it and sets it to null.
     */
    private WeakReference<ExpenditureBillingDetailFragment> vWeakReference;

    public ExpenditureBillDetailPresenter(ExpenditureBillingDetailFragment fragment){
        vWeakReference=new WeakReference<>(fragment);
        model = new ExpenditureBillDetailEngine(this);
    }

    public void unBindView(){
        if(vWeakReference!=null){
            vWeakReference.clear();
            vWeakReference=null;
            System.gc();
        }
    }

    @Override
    public void requestExpenditureBillDetail(Map<String, Object> map) {
        if(model!=null){
            model.requestExpenditureBillDetail(map);
        }
    }

    @Override
    public void responseExpenditureBillDetailData(final BillDetailData billDetailData) {
        if(vWeakReference==null){
            return;
        }
        final ExpenditureBillingDetailFragment fragment=vWeakReference.get();
        // Forwarding needs a live fragment that still has an activity and is not detached;
        // otherwise the result is dropped silently. runOnUiThread makes the fragment update its
        // views on the main thread, whatever thread the callback arrived on.
        if (fragment!=null&&fragment.getActivity()!=null&&!fragment.isDetached()) {
            fragment.getActivity().runOnUiThread(() -> fragment.responseExpenditureBillDetailData(billDetailData));
        }
    }

    @Override
    public void responseExpenditureBillDetailFail() {
        if(vWeakReference==null){
            return;
        }
        ExpenditureBillingDetailFragment fragment=vWeakReference.get();
        if (fragment!=null&&fragment.getActivity()!=null&&!fragment.isDetached()) {
            fragment.getActivity().runOnUiThread(fragment::responseExpenditureBillDetailFail);
        }
    }

}
