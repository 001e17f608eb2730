/*
 * Relays requests from the all-account detail fragment to the engine and posts each reply back to
 * that fragment on its activity's UI thread. The fragment is held only through a weak reference,
 * and once unBindView drops it, both reply methods return without effect.
 */
package com.allatia.yaqi.ui.peasDetail.all.presenter;

import com.allatia.yaqi.ui.peasDetail.all.AllAccountDetailFragment;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;
import com.allatia.yaqi.ui.peasDetail.all.contract.AllPeasDetailContract;
import com.allatia.yaqi.ui.peasDetail.all.engine.AllPeasDetailEngine;

import java.lang.ref.WeakReference;

/**
 * All账户明细
 */
public class AllPeasDetailPresenter implements AllPeasDetailContract.PV {

    private AllPeasDetailEngine model;

    private WeakReference<AllAccountDetailFragment> vWeakReference;

    public AllPeasDetailPresenter(AllAccountDetailFragment view) {
        this.vWeakReference = new WeakReference<AllAccountDetailFragment>(view);
        // The engine reports to this presenter, not to the fragment, so every reply passes through
        // the weak-reference checks below.
        model = new AllPeasDetailEngine(this);
    }

    @Override
    public void request(int pageNum, String platform, String queryDate, String accountId) {

        model.request(pageNum, platform, queryDate, accountId);

    }

    @Override
    public void responseData(final boolean isSuccess,final AllAccountDetailBean allAccountDetailBean) {

        if(vWeakReference == null)
            return;

        final AllAccountDetailFragment fragment = vWeakReference.get();
        // Skipped when the fragment has been collected or has no activity, so a reply that arrives
        // after it is gone does nothing.
        if(fragment != null && fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(() -> fragment.responseData(isSuccess,allAccountDetailBean));


    }

    @Override
    public void responseFail() {
        if(vWeakReference == null)
            return;

        final AllAccountDetailFragment fragment = vWeakReference.get();
        if(fragment != null && fragment.getActivity() != null)
            fragment.getActivity().runOnUiThread(() -> fragment.responseFail());
    }

    public void unBindView() {
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
