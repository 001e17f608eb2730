/*
 * Relays record requests from the income detail fragment to the engine and forwards the engine's
 * results back to that fragment on its activity's UI thread. The fragment is held through a weak
 * reference, so a result is dropped when the fragment has been collected, has no activity, or
 * unBindView has already run.
 */
package com.allatia.yaqi.ui.peasDetail.income.presenter;

import com.allatia.yaqi.ui.peasDetail.income.IncomeAccountDetailFragment;
import com.allatia.yaqi.ui.peasDetail.all.bean.AllAccountDetailBean;
import com.allatia.yaqi.ui.peasDetail.income.contract.IncomePeasDetailContract;
import com.allatia.yaqi.ui.peasDetail.income.engine.IncomePeasDetailEngine;

import java.lang.ref.WeakReference;

public class IncomePeasDetailPresenter implements IncomePeasDetailContract.PV {

    private WeakReference<IncomeAccountDetailFragment> vWeakReference;
    private IncomePeasDetailEngine model;

    /**
     * The engine is built with this presenter, so engine callbacks come back into responseData and
     * requestFail below.
     */
    public IncomePeasDetailPresenter(IncomeAccountDetailFragment fragment) {
        vWeakReference = new WeakReference<>(fragment);
        model = new IncomePeasDetailEngine(this);
    }

    @Override
    public void request(int pageNum, String platform, String queryDate, String accountId) {
        model.request(pageNum, platform, queryDate, accountId);
    }

    @Override
    public void responseData(boolean isSuccess, AllAccountDetailBean data) {
        if (vWeakReference == null) {
            return;
        }
        // The fragment is read from the reference once and captured, so the same instance is
        // checked and then used inside the posted lambda.
        final IncomeAccountDetailFragment fragment = vWeakReference.get();
        if (fragment != null && fragment.getActivity() != null) {
            // Posting with runOnUiThread lets the fragment touch its views whatever thread the
            // engine callback ran on.
            fragment.getActivity().runOnUiThread(() -> fragment.responseData(isSuccess, data));
        }
    }

    @Override
    public void requestFail() {
        if (vWeakReference == null) {
            return;
        }
        final IncomeAccountDetailFragment fragment = vWeakReference.get();
        if (fragment != null && fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(fragment::requestFail);
        }
    }

    /**
     * Called at teardown; afterwards every response or failure returns at the null check, while
     * request still reaches the engine.
     */
    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
}
