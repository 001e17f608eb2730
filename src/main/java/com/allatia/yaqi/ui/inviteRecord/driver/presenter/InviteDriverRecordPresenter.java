/*
 * Links InviteDriverFragment with InviteDriverRecordEngine for loading the driver's invite
 * records. The fragment's request is forwarded to the engine, and the engine's InviteRecordData or
 * failure is passed back to the fragment on its activity's UI thread. Only a WeakReference to the
 * fragment is kept, so a reply that arrives after unBindView, or after the fragment is collected
 * or detached, is ignored.
 */
package com.allatia.yaqi.ui.inviteRecord.driver.presenter;

import com.allatia.yaqi.ui.inviteRecord.driver.InviteDriverFragment;
import com.allatia.yaqi.ui.inviteRecord.driver.contract.InviteDriverRecordContract;
import com.allatia.yaqi.ui.inviteRecord.driver.engine.InviteDriverRecordEngine;
import com.allatia.yaqi.ui.inviteRecord.passenger.bean.InviteRecordData;

import java.lang.ref.WeakReference;
import java.util.Map;

public class InviteDriverRecordPresenter implements InviteDriverRecordContract.PV {
    private InviteDriverRecordEngine model;
    private WeakReference<InviteDriverFragment> vWeakReference;

    public InviteDriverRecordPresenter(InviteDriverFragment fragment){
        vWeakReference = new WeakReference<>(fragment);
        model = new InviteDriverRecordEngine(this);
    }

    /**
     * Nulling the reference makes both response methods return early from then on; repeated calls
     * are harmless.
     */
    public void unBindView(){
        if (vWeakReference != null) {
            vWeakReference.clear();
            vWeakReference = null;
            System.gc();
        }
    }

    @Override
    public void requestInviteDriverRecord(Map<String, Object> param) {
        if (model != null) {
            model.requestInviteDriverRecord(param);
        }
    }

    @Override
    public void responseInviteDriverRecordData(InviteRecordData inviteRecordData) {
        if (vWeakReference == null) {
            return;
        }
        InviteDriverFragment fragment = vWeakReference.get();
        if (fragment == null) {
            return;
        }
        // With no activity there is nothing to post to, so the records are dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        // The lambda captures the local fragment, which keeps it reachable until the posted update
        // has run.
        fragment.getActivity().runOnUiThread(() -> fragment.responseInviteDriverRecordData(inviteRecordData));
    }

    @Override
    public void responseInviteDriverRecordFail() {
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
        // After the same three checks, the failure handler is posted to the UI thread.
        fragment.getActivity().runOnUiThread(fragment::responseInviteDriverRecordFail);
    }
}
