/*
 * Links InviteDriverFragment with DriverRefuseOrderEngine for refusing an order. A request from
 * the fragment goes to the engine, and the engine's reply comes back here and is run on the
 * activity's UI thread. The fragment is held through a WeakReference, so the presenter does not
 * keep it alive. After unBindView, or once the fragment is collected or detached, replies are
 * dropped without notice.
 */
package com.allatia.yaqi.ui.inviteRecord.driver.presenter;

import com.allatia.yaqi.base.BaseBean;
import com.allatia.yaqi.ui.inviteRecord.driver.InviteDriverFragment;
import com.allatia.yaqi.ui.inviteRecord.driver.contract.DriverRefuseOrderContract;
import com.allatia.yaqi.ui.inviteRecord.driver.engine.DriverRefuseOrderEngine;

import java.lang.ref.WeakReference;
import java.util.Map;

public class DriverRefuseOrderPresenter implements DriverRefuseOrderContract.PV {
    private DriverRefuseOrderEngine model;
    private WeakReference<InviteDriverFragment> vWeakReference;

    public DriverRefuseOrderPresenter(InviteDriverFragment fragment){
        vWeakReference = new WeakReference<>(fragment);
        model = new DriverRefuseOrderEngine(this);
    }

    /**
     * Clears and nulls the reference so every later reply returns at the first check; a second
     * call does nothing because of the null test.
     */
    public void unBindView(){
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestDriverRefuseOrder(Map<String, Object> param) {
        if (model != null) {
            model.requestDriverRefuseOrder(param);
        }
    }

    @Override
    public void responseDriverRefuseOrderData(BaseBean baseBean) {
        if (vWeakReference == null) {
            return;
        }
        InviteDriverFragment fragment = vWeakReference.get();
        if (fragment == null) {
            return;
        }
        // A fragment without an activity has no UI thread to post to, so the reply is discarded.
        if (fragment.getActivity() == null) {
            return;
        }
        // runOnUiThread makes the fragment update run on the UI thread whichever thread delivered
        // the reply.
        fragment.getActivity().runOnUiThread(() -> fragment.responseDriverRefuseOrderData(baseBean));
    }

    @Override
    public void responseDriverRefuseOrderFail() {
        if (vWeakReference == null) {
            return;
        }
        InviteDriverFragment fragment = vWeakReference.get();
        if (fragment == null) {
            return;
        }

        if (fragment.getActivity() == null) {
            return;
        }
        // Same guards as the success path, then the fragment's failure handler runs on the UI
        // thread.
        fragment.getActivity().runOnUiThread(fragment::responseDriverRefuseOrderFail);
    }
}
