/*
 * Presenter between the income-detail fragment and its engine. A request goes from the fragment to
 * the engine, and the engine's callback comes back here. Each response is then handed to the
 * fragment on its activity's UI thread. The fragment is held only weakly, so pending requests
 * don't keep it alive. After unBindView, later responses are dropped.
 */
package com.allatia.yaqi.ui.billingDetail.income.presenter;

import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;
import com.allatia.yaqi.ui.billingDetail.income.IncomeBillingDetailFragment;
import com.allatia.yaqi.ui.billingDetail.income.contract.IncomeBillDetailContract;
import com.allatia.yaqi.ui.billingDetail.income.engine.IncomeBillDetailEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class IncomeBillDetailPresenter implements IncomeBillDetailContract.PV {

    private IncomeBillDetailEngine model;
    /**
     * Becomes null after unBindView; both response methods return early in that case.
     */
    private WeakReference<IncomeBillingDetailFragment> vWeakReference;


    public IncomeBillDetailPresenter(IncomeBillingDetailFragment fragment) {
        vWeakReference = new WeakReference<>(fragment);
        model = new IncomeBillDetailEngine(this);
    }

    @Override
    public void requestIncomeBillDetail(Map<String, Object> params) {
        if (model != null) {
            model.requestIncomeBillDetail(params);
        }
    }

    @Override
    public void responseIncomeBillDetailData(BillDetailData data) {
        if(vWeakReference == null)
            return;
        IncomeBillingDetailFragment fragment = vWeakReference.get();
        // A response is delivered only if the fragment still exists, still has an activity, and is
        // not detached; otherwise it is silently discarded.
        if (fragment != null && fragment.getActivity() != null && !fragment.isDetached()) {
            // runOnUiThread makes the fragment update run on the main thread, whatever thread the
            // network callback arrives on.
            fragment.getActivity().runOnUiThread(() -> fragment.responseIncomeBillDetailData(data));
        }
    }

    @Override
    public void responseIncomeBillDetailFail() {
        if(vWeakReference == null)
            return;
        IncomeBillingDetailFragment fragment = vWeakReference.get();
        if (fragment != null && fragment.getActivity() != null && !fragment.isDetached()) {
            fragment.getActivity().runOnUiThread(() -> fragment.responseIncomeBillDetailFail());
        }
    }

    /**
     * Call when the view goes away. It clears and drops the reference so any response still in
     * flight finds nothing to deliver to.
     */
    public void unBindView(){
        if(vWeakReference !=null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
