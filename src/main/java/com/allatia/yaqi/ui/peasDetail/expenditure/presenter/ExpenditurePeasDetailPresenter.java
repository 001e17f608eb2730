/*
 * Sits between the expenditure detail fragment and ExpenditurePeasDetailEngine. A request from the
 * fragment goes straight to the engine. The engine's result or failure comes back here, is checked
 * against a weak reference to the fragment, and is posted to the UI thread of the fragment's
 * activity. After unBindView drops that reference, every later result is ignored.
 */
package com.allatia.yaqi.ui.peasDetail.expenditure.presenter;

import com.allatia.yaqi.ui.peasDetail.expenditure.ExpenditureAccountDetailFragment;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;
import com.allatia.yaqi.ui.peasDetail.expenditure.contract.ExpenditurePeasDetailContract;
import com.allatia.yaqi.ui.peasDetail.expenditure.engine.ExpenditurePeasDetailEngine;

import java.lang.ref.WeakReference;

public class ExpenditurePeasDetailPresenter implements ExpenditurePeasDetailContract.PV {
    /**
     * Held weakly so a request in flight does not keep a destroyed fragment in memory; it is null
     * after unBindView.
     */
    private WeakReference<ExpenditureAccountDetailFragment> vWeakReference;
    private ExpenditurePeasDetailEngine model;

    public ExpenditurePeasDetailPresenter(ExpenditureAccountDetailFragment view) {
        this.vWeakReference = new WeakReference<>(view);
        model = new ExpenditurePeasDetailEngine(this);
    }

    @Override
    public void request(int pageNum, String platform, String queryDate, String accountId) {
        model.request(pageNum,platform,queryDate,accountId);
    }

    @Override
    public void responseData(boolean isSuccess, AllAccountDetailBean expenditureAccountDetailBean) {
        if (vWeakReference == null) return;

        ExpenditureAccountDetailFragment fragment = vWeakReference.get();
        // Results are dropped when the fragment has been collected or has no activity, since there
        // is then no UI thread to post to.
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> fragment.responseData(isSuccess, expenditureAccountDetailBean));
        }
    }

    @Override
    public void requestFail() {
        if (vWeakReference == null) return;
        ExpenditureAccountDetailFragment fragment = vWeakReference.get();
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(() -> fragment.requestFail());
        }
    }


    public void unBindView(){
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
