/*
 * Forwards a special-car-driver application from the mine fragment to its engine, and passes the
 * engine's success or failure callback back to the fragment on the UI thread. The fragment is held
 * only weakly. If the fragment has been collected, detached from its activity or unbound through
 * unBindView, the result is silently dropped, and the pending request does not keep the fragment
 * alive.
 */
package com.allatia.yaqi.ui.mine.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.mine.MineFragment;
import com.allatia.yaqi.ui.mine.contract.ApplySpecialCarDriverContract;
import com.allatia.yaqi.ui.mine.engine.ApplySpecialCarDriverEngine;

import java.lang.ref.WeakReference;

public class ApplySpecialCarDriverPresenter implements ApplySpecialCarDriverContract.PV {

    /**
     * Held weakly so the presenter never keeps the fragment in memory. unBindView sets it to null,
     * after which both response methods return early.
     */
    private WeakReference<MineFragment> vWeakReference;// view弱引用
    private ApplySpecialCarDriverEngine model;// model处理类

    public ApplySpecialCarDriverPresenter(MineFragment view) {
        vWeakReference = new WeakReference<MineFragment>(view);
        // The engine receives this presenter as its callback target, so its answers arrive through
        // the two response methods below.
        model = new ApplySpecialCarDriverEngine(this);
    }

    @Override
    public void applySpecialCarDriver(String tenantId, String typeName,
                                      String partyId, String userId) {
        if (model != null) {
            model.applySpecialCarDriver(tenantId, typeName, partyId, userId);
        }
    }

    @Override
    public void responseApplySpecialCarDriverData(final BaseBean response) {
        // Null after unBindView, so a response that arrives late is discarded.
        if (vWeakReference == null) return;
        final MineFragment view = vWeakReference.get();
        // getActivity() is null once the fragment is detached; there is then no activity to post
        // to, and the result is dropped.
        if (view != null && view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> {
                view.responseApplySpecialCarDriverData(response);
            });
        }
    }

    @Override
    public void responseApplySpecialCarDriverFail() {
        if (vWeakReference == null) return;
        final MineFragment view = vWeakReference.get();
        if (view != null && view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> {
                view.responseApplySpecialCarDriverFail();
            });
        }
    }


    public void unBindView() {
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }


}
