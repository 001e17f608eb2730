/*
 * Asks its engine to switch the user to the passenger role, and returns the engine's success flag
 * and data to the mine fragment on the UI thread. Because the fragment is weakly referenced,
 * responses are discarded once it is collected, detached from its activity or unbound.
 */
package com.allatia.yaqi.ui.mine.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.mine.MineFragment;
import com.allatia.yaqi.ui.mine.contract.ChangPassengerContract;
import com.allatia.yaqi.ui.mine.engine.ChangPassengerEngine;

import java.lang.ref.WeakReference;

public class ChangPassengerPresenter implements ChangPassengerContract.PV {

    private WeakReference<MineFragment> vWeakReference;//view弱引用
    private ChangPassengerEngine model;//model处理类

    public ChangPassengerPresenter(MineFragment view) {
        vWeakReference = new WeakReference<MineFragment>(view);
        model = new ChangPassengerEngine(this);
    }

    /**
     * Call this when the fragment is torn down. Any request still running will then finish without
     * touching the view.
     */
    public void unBindView(){
        if(vWeakReference != null){
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }
    @Override
    public void requestTransformPassenger(String personId, String tenantId, String name, String phone, String deviceToken) {
        if (model != null){
            model.requestTransformPassenger(personId, tenantId, name, phone, deviceToken);
        }
    }

    @Override
    public void responsePassengerData(boolean isSuccess, final BaseBean data) {
        if (vWeakReference == null) return;
        final MineFragment view = vWeakReference.get();
        // runOnUiThread runs the lambda at once if already on the UI thread and posts it
        // otherwise, so the fragment can update views whichever thread the engine answers on.
        if (view != null && view.getActivity() != null) {
            view.getActivity().runOnUiThread(() -> {
                view.responsePassengerData(isSuccess,data);
            });
        }
    }
}
