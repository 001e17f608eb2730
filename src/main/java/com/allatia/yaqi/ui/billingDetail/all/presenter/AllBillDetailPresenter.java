/*
 * Connects the account-detail fragment to the engine: requests go out through the engine it
 * creates, and results come back through the two response methods, which post the call onto the
 * fragment's activity UI thread. The fragment is held only weakly, and once unBindView has run the
 * reference is gone, so later responses are dropped instead of reaching a destroyed view.
 */
package com.allatia.yaqi.ui.billingDetail.all.presenter;

import com.allatia.yaqi.ui.billingDetail.all.AllBillingDetailFragment;
import com.allatia.yaqi.ui.billingDetail.all.contract.AllBillDetailContract;
import com.allatia.yaqi.ui.billingDetail.all.engine.AllBillDetailEngine;
import com.allatia.yaqi.ui.billingDetail.bean.BillDetailData;

import java.lang.ref.WeakReference;
import java.util.Map;

public class AllBillDetailPresenter implements AllBillDetailContract.PV{
    private AllBillDetailEngine model;
    private WeakReference<AllBillingDetailFragment> vWeakReference;// 持有弱引用VH

    public AllBillDetailPresenter(AllBillingDetailFragment allBillingDetailFragment){
        vWeakReference=new WeakReference<>(allBillingDetailFragment);
        // The engine receives this presenter, so its callbacks come back here.
        model=new AllBillDetailEngine(this);
    }

    /**
     * Clears and nulls the reference; after this both response methods return early, so it belongs
     * in view teardown.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestAllBillDetail(Map<String, Object> params) {
        if (model != null) {
            model.requestAllBillDetail(params);
        }
    }

    @Override
    public void responseAllBillDetailData(BillDetailData data) {
        if (vWeakReference == null) {
            return;
        }
        AllBillingDetailFragment allBillingDetailFragment = vWeakReference.get();
        if (allBillingDetailFragment != null && allBillingDetailFragment.getActivity() != null) {
            // The lambda captures the local strong reference, so the fragment stays reachable
            // until the posted call runs.
            allBillingDetailFragment.getActivity().runOnUiThread(() -> {
                allBillingDetailFragment.responseAllBillDetailData(data);
            });

        }
    }

    @Override
    public void responseAllBillDetailFail() {
        if (vWeakReference == null) {
            return;
        }
        AllBillingDetailFragment allBillingDetailFragment = vWeakReference.get();
        // Unlike the success path, the failure path also skips a fragment that is detached.
        if (allBillingDetailFragment != null && allBillingDetailFragment.getActivity() != null && !allBillingDetailFragment.isDetached()) {
            allBillingDetailFragment.getActivity().runOnUiThread(allBillingDetailFragment::responseAllBillDetailFail);

        }
    }
}
